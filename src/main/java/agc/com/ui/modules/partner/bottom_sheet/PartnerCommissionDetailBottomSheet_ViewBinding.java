/*
 * ButterKnife binding that fills PartnerCommissionDetailBottomSheet's close icon, title, rate text
 * and detail list from the given root view, and clears them on unbind.
 */
package agc.com.ui.modules.partner.bottom_sheet;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the close icon, title, commission rate and detail list of the partner commission sheet.
 */
public class PartnerCommissionDetailBottomSheet_ViewBinding implements Unbinder {
  private PartnerCommissionDetailBottomSheet target;

  public PartnerCommissionDetailBottomSheet_ViewBinding(PartnerCommissionDetailBottomSheet target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has another type, and names the
    // field in the message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FontTextView.class);
    target.tvCommissionRateValue = Utils.findRequiredViewAsType(source, R.id.tvCommissionRateValue, "field 'tvCommissionRateValue'", TextView.class);
    target.rvPartnerCommissionDetail = Utils.findRequiredViewAsType(source, R.id.rvPartnerCommissionDetail, "field 'rvPartnerCommissionDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PartnerCommissionDetailBottomSheet target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the sheet's references to its views.
    target.ivClose = null;
    target.tvTitle = null;
    target.tvCommissionRateValue = null;
    target.rvPartnerCommissionDetail = null;
  }
}
