/*
 * Connects the view holder's widget fields to the views inside one inflated coupon row, and later
 * releases them. The constructor looks up each of the nine views by id in the source view and
 * stores it in the holder. Unbind clears the same nine fields and may run only once per binding
 * object.
 */
package agc.com.ui.modules.tabs.cart.dialog.adapter;

import agc.com.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it stays set until unbind, whose null check relies on it.
   */
  private CouponAdapter.CouponViewHolder target;

  public CouponAdapter$CouponViewHolder_ViewBinding(CouponAdapter.CouponViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent from the row layout
    // or the view has another class, so the layout must contain all nine ids with these view
    // types.
    target.llCouponContainer = Utils.findRequiredViewAsType(source, R.id.llCouponContainer, "field 'llCouponContainer'", LinearLayout.class);
    target.flDiscountIconBackground = Utils.findRequiredViewAsType(source, R.id.flDiscountIconBackground, "field 'flDiscountIconBackground'", FrameLayout.class);
    target.ivCouponIcon = Utils.findRequiredViewAsType(source, R.id.ivCouponIcon, "field 'ivCouponIcon'", ImageView.class);
    target.tvCampaignName = Utils.findRequiredViewAsType(source, R.id.tvCampaignName, "field 'tvCampaignName'", TextView.class);
    target.tvCouponCode = Utils.findRequiredViewAsType(source, R.id.tvCouponCode, "field 'tvCouponCode'", TextView.class);
    target.tvApplyCoupon = Utils.findRequiredViewAsType(source, R.id.tvApplyCoupon, "field 'tvApplyCoupon'", TextView.class);
    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tvCouponValue, "field 'tvCouponValue'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiryDate, "field 'tvExpiryDate'", TextView.class);
    target.tvViewCondition = Utils.findRequiredViewAsType(source, R.id.tvViewCondition, "field 'tvViewCondition'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponAdapter.CouponViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCouponContainer = null;
    target.flDiscountIconBackground = null;
    target.ivCouponIcon = null;
    target.tvCampaignName = null;
    target.tvCouponCode = null;
    target.tvApplyCoupon = null;
    target.tvCouponValue = null;
    target.tvExpiryDate = null;
    target.tvViewCondition = null;
  }
}
