/*
 * Fills the sheet's view fields from its inflated layout and clears them again. The constructor
 * looks up each view by id and casts it, and fails at once if a view is missing or has the wrong
 * type; unbind nulls the same fields. tvBankContent is read from the id tvContent.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the order group id, transfer content, total, order ids and close icon of the bank transfer
 * content sheet.
 */
public class BankTransferContentOrderCompleteBottomSheet_ViewBinding implements Unbinder {
  private BankTransferContentOrderCompleteBottomSheet target;

  public BankTransferContentOrderCompleteBottomSheet_ViewBinding(BankTransferContentOrderCompleteBottomSheet target, View source) {
    this.target = target;

    target.tvBcOrderGroupId = Utils.findRequiredViewAsType(source, R.id.tvBcOrderGroupId, "field 'tvBcOrderGroupId'", TextView.class);
    target.tvBankContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvBankContent'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvOrderIds = Utils.findRequiredViewAsType(source, R.id.tvOrderIds, "field 'tvOrderIds'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    BankTransferContentOrderCompleteBottomSheet target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBcOrderGroupId = null;
    target.tvBankContent = null;
    target.tvTotalAmount = null;
    target.tvOrderIds = null;
    target.ivClose = null;
  }
}
