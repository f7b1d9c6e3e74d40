/*
 * Connects DiscountDetailBottomSheet's annotated fields to its views and later releases them. The
 * constructor looks up each id in the source view and assigns it to the matching package-private
 * field on the target; unbind then nulls every one of those fields. Each lookup is both required
 * and typed, so a missing id or an unexpected view class fails at bind time. Unbinding works only
 * once, because the target reference is cleared on the first call.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DiscountDetailBottomSheet_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards, which marks the binding as
   * released.
   */
  private DiscountDetailBottomSheet target;

  @UiThread
  public DiscountDetailBottomSheet_ViewBinding(DiscountDetailBottomSheet target, View source) {
    this.target = target;

    // The quoted "field '...'" text names the Java field, so a lookup failure reports the field
    // rather than just the id.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvPointTitle = Utils.findRequiredViewAsType(source, R.id.tvPointTitle, "field 'tvPointTitle'", TextView.class);
    target.rlRedeemedPointContainer = Utils.findRequiredViewAsType(source, R.id.rlRedeemedPointContainer, "field 'rlRedeemedPointContainer'", RelativeLayout.class);
    target.tvUsedPointsToAmount = Utils.findRequiredViewAsType(source, R.id.tvUsedPointsToAmount, "field 'tvUsedPointsToAmount'", TextView.class);
    // Some ids differ from their field names, such as rlMembershipContainer bound to
    // rlMembershipDiscount, so renaming an id in the layout means changing it here as well.
    target.rlMembershipDiscount = Utils.findRequiredViewAsType(source, R.id.rlMembershipContainer, "field 'rlMembershipDiscount'", RelativeLayout.class);
    target.tvMembershipDiscount = Utils.findRequiredViewAsType(source, R.id.tvMembershipAmount, "field 'tvMembershipDiscount'", TextView.class);
    target.tvMembershipTitle = Utils.findRequiredViewAsType(source, R.id.tvMembershipTitle, "field 'tvMembershipTitle'", TextView.class);
    target.tvMaximumMembershipAmount = Utils.findRequiredViewAsType(source, R.id.tvMaximumMembershipAmount, "field 'tvMaximumMembershipAmount'", TextView.class);
    target.rlDiscountCampaignAmount = Utils.findRequiredViewAsType(source, R.id.rlDiscountCampaignContainer, "field 'rlDiscountCampaignAmount'", RelativeLayout.class);
    target.tvDiscountCampaignAmount = Utils.findRequiredViewAsType(source, R.id.tvDiscountCampaignAmount, "field 'tvDiscountCampaignAmount'", TextView.class);
    target.tvDiscountCampaignTitle = Utils.findRequiredViewAsType(source, R.id.tvDiscountCampaignTitle, "field 'tvDiscountCampaignTitle'", TextView.class);
    // The class given must match the view in the layout, which here is a LinearLayout; a different
    // class fails this lookup.
    target.rlDiscountCodeContainer = Utils.findRequiredViewAsType(source, R.id.rlDiscountCodeContainer, "field 'rlDiscountCodeContainer'", LinearLayout.class);
    target.rlDiscountCodeValueContainer = Utils.findRequiredViewAsType(source, R.id.rlDiscountCodeValueContainer, "field 'rlDiscountCodeValueContainer'", RelativeLayout.class);
    target.tvDiscountCodeAmount1 = Utils.findRequiredViewAsType(source, R.id.tvDiscountCodeAmount1, "field 'tvDiscountCodeAmount1'", TextView.class);
    target.tvDiscountCodeAmount = Utils.findRequiredViewAsType(source, R.id.tvDiscountCodeAmount, "field 'tvDiscountCodeAmount'", TextView.class);
    target.tvDiscountCode = Utils.findRequiredViewAsType(source, R.id.tvDiscountCode, "field 'tvDiscountCode'", TextView.class);
    target.rlDiscountFixAmount = Utils.findRequiredViewAsType(source, R.id.rlFixAmountContainer, "field 'rlDiscountFixAmount'", RelativeLayout.class);
    target.tvFixAmountDiscount = Utils.findRequiredViewAsType(source, R.id.tvFixAmountDiscountAmount, "field 'tvFixAmountDiscount'", TextView.class);
    target.rlDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.rlPercentageContainer, "field 'rlDiscountPercentage'", RelativeLayout.class);
    target.tvPercentageDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tvPercentageDiscountAmount, "field 'tvPercentageDiscountAmount'", TextView.class);
    target.tvPercentageDiscountLabel = Utils.findRequiredViewAsType(source, R.id.tvPercentageDiscountLabel, "field 'tvPercentageDiscountLabel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountDetailBottomSheet target = this.target;
    // A second unbind call finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields are nulled is what makes that repeat-call check
    // work.
    this.target = null;

    // Nulling each field drops the sheet's references to views from the destroyed hierarchy.
    target.ivClose = null;
    target.tvPointTitle = null;
    target.rlRedeemedPointContainer = null;
    target.tvUsedPointsToAmount = null;
    target.rlMembershipDiscount = null;
    target.tvMembershipDiscount = null;
    target.tvMembershipTitle = null;
    target.tvMaximumMembershipAmount = null;
    target.rlDiscountCampaignAmount = null;
    target.tvDiscountCampaignAmount = null;
    target.tvDiscountCampaignTitle = null;
    target.rlDiscountCodeContainer = null;
    target.rlDiscountCodeValueContainer = null;
    target.tvDiscountCodeAmount1 = null;
    target.tvDiscountCodeAmount = null;
    target.tvDiscountCode = null;
    target.rlDiscountFixAmount = null;
    target.tvFixAmountDiscount = null;
    target.rlDiscountPercentage = null;
    target.tvPercentageDiscountAmount = null;
    target.tvPercentageDiscountLabel = null;
    target.tvTitle = null;
  }
}
