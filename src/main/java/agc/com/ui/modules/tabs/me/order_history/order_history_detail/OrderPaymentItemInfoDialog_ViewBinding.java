/*
 * Binds the payment info dialog's TextView fields to views in its layout through ButterKnife, and
 * clears them again. The constructor looks up each id under the given root view and assigns it to
 * the matching field of the target. unbind sets those fields to null so the dialog no longer holds
 * its views.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderPaymentItemInfoDialog_ViewBinding implements Unbinder {
  private OrderPaymentItemInfoDialog target;

  public OrderPaymentItemInfoDialog_ViewBinding(OrderPaymentItemInfoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or the view is not a TextView, and names
    // the quoted field in its message. The layout and the fields must therefore stay in step.
    target.tvAmountReceived = Utils.findRequiredViewAsType(source, R.id.tvAmountReceived, "field 'tvAmountReceived'", TextView.class);
    target.tvAmountReceivedValue = Utils.findRequiredViewAsType(source, R.id.tvAmountReceivedValue, "field 'tvAmountReceivedValue'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
    target.tvPaymentMethodValue = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethodValue, "field 'tvPaymentMethodValue'", TextView.class);
    target.tvPaymentReceivedBy = Utils.findRequiredViewAsType(source, R.id.tvPaymentReceivedBy, "field 'tvPaymentReceivedBy'", TextView.class);
    target.tvPaymentReceivedByValue = Utils.findRequiredViewAsType(source, R.id.tvPaymentReceivedByValue, "field 'tvPaymentReceivedByValue'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvNoteValue = Utils.findRequiredViewAsType(source, R.id.tvNoteValue, "field 'tvNoteValue'", TextView.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOK'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPaymentItemInfoDialog target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmountReceived = null;
    target.tvAmountReceivedValue = null;
    target.tvPaymentMethod = null;
    target.tvPaymentMethodValue = null;
    target.tvPaymentReceivedBy = null;
    target.tvPaymentReceivedByValue = null;
    target.tvNote = null;
    target.tvNoteValue = null;
    target.btnOK = null;
  }
}
