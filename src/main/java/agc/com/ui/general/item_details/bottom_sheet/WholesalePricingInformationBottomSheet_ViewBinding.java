/*
 * Looks up the bottom sheet's wholesale-pricing RecyclerView and close button inside the given
 * root view and stores them in the target's fields. unbind then clears both fields and the target,
 * so one binding can be released only once.
 */
package agc.com.ui.general.item_details.bottom_sheet;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WholesalePricingInformationBottomSheet_ViewBinding implements Unbinder {
  private WholesalePricingInformationBottomSheet target;

  public WholesalePricingInformationBottomSheet_ViewBinding(
      WholesalePricingInformationBottomSheet target, View source) {
    this.target = target;

    target.rcWholesalePricing = Utils.findRequiredViewAsType(source, R.id.rcWholesalePricing, "field 'rcWholesalePricing'", RecyclerView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    WholesalePricingInformationBottomSheet target = this.target;
    // A second unbind finds the target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcWholesalePricing = null;
    target.btnClose = null;
  }
}
