/*
 * Wires the child views of an OrderSummaryView2 into its view fields and later clears them,
 * through ButterKnife's Unbinder contract. A constructor looks up every widget by resource id
 * under a source view, casts it to the field's type, and stores it straight into the target's
 * fields, so those fields must be visible from this package. unbind() reverses this by nulling the
 * same fields in one pass, and the binding holds the target only between construction and the
 * first unbind() call.
 */
package agc.com.ui.modules.tabs.cart.checkout.order_summary;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderSummaryView2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value marks this binding as already
   * released, which is how a second unbind() is detected.
   */
  private OrderSummaryView2 target;

  /**
   * Binds against the target itself as the source, so every id is searched within
   * OrderSummaryView2's own view hierarchy; use this once its layout has been inflated into it.
   */
  public OrderSummaryView2_ViewBinding(OrderSummaryView2 target) {
    this(target, target);
  }

  /**
   * Fills the fields in order and stops at the first lookup that fails, leaving the earlier fields
   * set and the later ones untouched. findRequiredView throws IllegalStateException when an id is
   * missing under source, and the quoted field name in each call appears in that message.
   */
  public OrderSummaryView2_ViewBinding(OrderSummaryView2 target, View source) {
    this.target = target;

    // backgroundView keeps the plain View type, so no cast happens here, unlike every other field.
    target.backgroundView = Utils.findRequiredView(source, R.id.layout_order_summary_view_background, "field 'backgroundView'");
    target.llSummaryGroup = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_ll_order_summary_group, "field 'llSummaryGroup'", LinearLayout.class);
    // findRequiredViewAsType also throws when the view found is not of the requested class; here
    // the view with id ivCollapse must be an ImageView.
    target.icBtnCollapse = Utils.findRequiredViewAsType(source, R.id.ivCollapse, "field 'icBtnCollapse'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_tv_title, "field 'tvTitle'", TextView.class);
    target.rlSubtotal = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_rl_subtotal, "field 'rlSubtotal'", RelativeLayout.class);
    // The id tvSubTotal differs in case from the field name tvSubtotal; a change to either must
    // keep the layout id and this reference in step.
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvSubtotal'", TextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rlTotalDiscount, "field 'rlDiscount'", RelativeLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvTotalDiscount, "field 'tvDiscount'", TextView.class);
    target.rlVat = Utils.findRequiredViewAsType(source, R.id.rlVAT, "field 'rlVat'", RelativeLayout.class);
    target.tvVat = Utils.findRequiredViewAsType(source, R.id.tvVAT, "field 'tvVat'", TextView.class);
    target.rlShippingFee = Utils.findRequiredViewAsType(source, R.id.rlShippingFee, "field 'rlShippingFee'", RelativeLayout.class);
    target.tvShippingFee = Utils.findRequiredViewAsType(source, R.id.tvShippingFee, "field 'tvShippingFee'", TextView.class);
    target.rlRedeemedPointContainer = Utils.findRequiredViewAsType(source, R.id.rlRedeemedPointContainer, "field 'rlRedeemedPointContainer'", RelativeLayout.class);
    target.tvPointTitle = Utils.findRequiredViewAsType(source, R.id.tvPointTitle, "field 'tvPointTitle'", TextView.class);
    target.tvUsedPointsToAmount = Utils.findRequiredViewAsType(source, R.id.tvUsedPointsToAmount, "field 'tvUsedPointsToAmount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvMembershipTitle = Utils.findRequiredViewAsType(source, R.id.tvMembershipTitle, "field 'tvMembershipTitle'", TextView.class);
    target.tvMembershipDiscount = Utils.findRequiredViewAsType(source, R.id.tvMembershipAmount, "field 'tvMembershipDiscount'", TextView.class);
    target.tvMaximumMembershipAmount = Utils.findRequiredViewAsType(source, R.id.tvMaximumMembershipAmount, "field 'tvMaximumMembershipAmount'", TextView.class);
    target.rlMembershipContainer = Utils.findRequiredViewAsType(source, R.id.rlMembershipContainer, "field 'rlMembershipContainer'", RelativeLayout.class);
    target.tvDiscountCampaignTitle = Utils.findRequiredViewAsType(source, R.id.tvDiscountCampaignTitle, "field 'tvDiscountCampaignTitle'", TextView.class);
    target.tvDiscountCampaignAmount = Utils.findRequiredViewAsType(source, R.id.tvDiscountCampaignAmount, "field 'tvDiscountCampaignAmount'", TextView.class);
    target.rlDiscountCampaignContainer = Utils.findRequiredViewAsType(source, R.id.rlDiscountCampaignContainer, "field 'rlDiscountCampaignContainer'", RelativeLayout.class);
    target.llDiscountLabelContainer = Utils.findRequiredViewAsType(source, R.id.llDiscountLabelContainer, "field 'llDiscountLabelContainer'", LinearLayout.class);
    target.llDiscountDetailContainer = Utils.findRequiredViewAsType(source, R.id.llDiscountDetailContainer, "field 'llDiscountDetailContainer'", LinearLayout.class);
    // The container with id rlDiscountCodeContainer is cast to LinearLayout, so the layout must
    // declare it as a LinearLayout (or a subclass) or this lookup throws.
    target.rlDiscountCodeContainer = Utils.findRequiredViewAsType(source, R.id.rlDiscountCodeContainer, "field 'rlDiscountCodeContainer'", LinearLayout.class);
    target.tvDiscountCodeAmount = Utils.findRequiredViewAsType(source, R.id.tvDiscountCodeAmount, "field 'tvDiscountCodeAmount'", TextView.class);
    target.tvDiscountCode = Utils.findRequiredViewAsType(source, R.id.tvDiscountCode, "field 'tvDiscountCode'", TextView.class);
    // This is the last required lookup; reaching the end means all 29 fields hold views from
    // source.
    target.ivDiscountDropDown = Utils.findRequiredViewAsType(source, R.id.ivDiscountDropDown, "field 'ivDiscountDropDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first, so the null check and the field clearing work on the same
    // reference.
    OrderSummaryView2 target = this.target;
    // A second unbind() on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are nulled means any later unbind() fails at the
    // check above.
    this.target = null;

    // Nulls every field set by the constructor, so the target no longer holds references to its
    // child views after unbinding.
    target.backgroundView = null;
    target.llSummaryGroup = null;
    target.icBtnCollapse = null;
    target.tvTitle = null;
    target.rlSubtotal = null;
    target.tvSubtotal = null;
    target.rlDiscount = null;
    target.tvDiscount = null;
    target.rlVat = null;
    target.tvVat = null;
    target.rlShippingFee = null;
    target.tvShippingFee = null;
    target.rlRedeemedPointContainer = null;
    target.tvPointTitle = null;
    target.tvUsedPointsToAmount = null;
    target.tvTotal = null;
    target.tvMembershipTitle = null;
    target.tvMembershipDiscount = null;
    target.tvMaximumMembershipAmount = null;
    target.rlMembershipContainer = null;
    target.tvDiscountCampaignTitle = null;
    target.tvDiscountCampaignAmount = null;
    target.rlDiscountCampaignContainer = null;
    target.llDiscountLabelContainer = null;
    target.llDiscountDetailContainer = null;
    target.rlDiscountCodeContainer = null;
    target.tvDiscountCodeAmount = null;
    target.tvDiscountCode = null;
    target.ivDiscountDropDown = null;
  }
}
