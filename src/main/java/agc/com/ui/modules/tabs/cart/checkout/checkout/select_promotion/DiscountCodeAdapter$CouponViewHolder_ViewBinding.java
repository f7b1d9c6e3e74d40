/*
 * Connects a DiscountCodeAdapter.CouponViewHolder to the eight views of a coupon row via
 * ButterKnife. The constructor fills each holder field from the row root, and unbind sets them all
 * back to null and forgets the holder, so the holder's view fields are null after it.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.select_promotion;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DiscountCodeAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  private DiscountCodeAdapter.CouponViewHolder target;

  @UiThread
  public DiscountCodeAdapter$CouponViewHolder_ViewBinding(
      DiscountCodeAdapter.CouponViewHolder target, View source) {
    this.target = target;

    target.llCouponContainer = Utils.findRequiredViewAsType(source, R.id.llCouponContainer, "field 'llCouponContainer'", LinearLayout.class);
    target.ivCouponIcon = Utils.findRequiredViewAsType(source, R.id.ivCouponIcon, "field 'ivCouponIcon'", ImageView.class);
    target.tvCampaignName = Utils.findRequiredViewAsType(source, R.id.tvCampaignName, "field 'tvCampaignName'", TextView.class);
    target.tvCouponCode = Utils.findRequiredViewAsType(source, R.id.tvCouponCode, "field 'tvCouponCode'", TextView.class);
    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tvCouponValue, "field 'tvCouponValue'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiryDate, "field 'tvExpiryDate'", TextView.class);
    target.tvViewCondition = Utils.findRequiredViewAsType(source, R.id.tvViewCondition, "field 'tvViewCondition'", TextView.class);
    target.ivIconSelected = Utils.findRequiredViewAsType(source, R.id.ivIconSelected, "field 'ivIconSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCodeAdapter.CouponViewHolder target = this.target;
    // Clearing target first makes the binding single-use: a second unbind throws rather than
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCouponContainer = null;
    target.ivCouponIcon = null;
    target.tvCampaignName = null;
    target.tvCouponCode = null;
    target.tvCouponValue = null;
    target.tvExpiryDate = null;
    target.tvViewCondition = null;
    target.ivIconSelected = null;
  }
}
