/*
 * Binds the child views of an OrderSummaryView into its view fields by resource id, and clears
 * them again, through ButterKnife's Unbinder interface. The constructor walks a fixed list of ids
 * under a source view and stores each cast result directly in the target's fields. unbind() nulls
 * the same set of fields, the two debt-related ones included. Call order is construct once, then
 * unbind() at most once, because a second call throws.
 */
package agc.com.ui.modules.tabs.cart.checkout.order_summary;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderSummaryView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind() runs; null afterwards, which is what the double-unbind
   * check tests.
   */
  private OrderSummaryView target;

  /**
   * Uses the target as its own lookup root, so all ids must resolve inside OrderSummaryView's
   * inflated children.
   */
  public OrderSummaryView_ViewBinding(OrderSummaryView target) {
    this(target, target);
  }

  /**
   * Each lookup throws IllegalStateException if the id is absent under source or the view is of an
   * incompatible class. Because fields are assigned one at a time, a throw partway through leaves
   * only the fields before it set.
   */
  public OrderSummaryView_ViewBinding(OrderSummaryView target, View source) {
    this.target = target;

    // backgroundView is fetched as a plain View, so any view type with this id is accepted.
    target.backgroundView = Utils.findRequiredView(source, R.id.layout_order_summary_view_background, "field 'backgroundView'");
    target.llSummaryGroup = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_ll_order_summary_group, "field 'llSummaryGroup'", LinearLayout.class);
    target.icBtnCollapse = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_btn_collapse, "field 'icBtnCollapse'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_tv_title, "field 'tvTitle'", TextView.class);
    target.rlSubtotal = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_rl_subtotal, "field 'rlSubtotal'", RelativeLayout.class);
    // The subtotal, total-discount, VAT and shipping-fee amounts are requested as FontTextView, so
    // those ids must be FontTextView instances in the layout or the cast check throws.
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_tv_subtotal, "field 'tvSubtotal'", FontTextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_rl_total_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_tv_total_discount, "field 'tvDiscount'", FontTextView.class);
    target.rlVat = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_rl_vat, "field 'rlVat'", RelativeLayout.class);
    target.tvVat = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_tv_vat, "field 'tvVat'", FontTextView.class);
    target.rlShippingFee = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_rl_shipping_fee, "field 'rlShippingFee'", RelativeLayout.class);
    target.tvShippingFee = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_tv_shipping_fee, "field 'tvShippingFee'", FontTextView.class);
    // From here on the ids are short camel-case names instead of the layout_order_summary_view_
    // prefix; the layout must still define each one.
    target.rlRedeemedPointContainer = Utils.findRequiredViewAsType(source, R.id.rlRedeemedPointContainer, "field 'rlRedeemedPointContainer'", RelativeLayout.class);
    target.tvPointTitle = Utils.findRequiredViewAsType(source, R.id.tvPointTitle, "field 'tvPointTitle'", TextView.class);
    target.tvUsedPointsToAmount = Utils.findRequiredViewAsType(source, R.id.tvUsedPointsToAmount, "field 'tvUsedPointsToAmount'", TextView.class);
    // rlDebtContainer and tvDebtAmount are bound only in this class, so a layout used with
    // OrderSummaryView must define both ids.
    target.rlDebtContainer = Utils.findRequiredViewAsType(source, R.id.rlDebtContainer, "field 'rlDebtContainer'", RelativeLayout.class);
    target.tvDebtAmount = Utils.findRequiredViewAsType(source, R.id.tvDebtAmount, "field 'tvDebtAmount'", TextView.class);
    target.tvMembershipTitle = Utils.findRequiredViewAsType(source, R.id.tvMembershipTitle, "field 'tvMembershipTitle'", TextView.class);
    target.tvMembershipDiscount = Utils.findRequiredViewAsType(source, R.id.tvMembershipAmount, "field 'tvMembershipDiscount'", TextView.class);
    target.rlMembershipContainer = Utils.findRequiredViewAsType(source, R.id.rlMembershipContainer, "field 'rlMembershipContainer'", RelativeLayout.class);
    target.tvMaximumMembershipAmount = Utils.findRequiredViewAsType(source, R.id.tvMaximumMembershipAmount, "field 'tvMaximumMembershipAmount'", TextView.class);
    target.tvDiscountCampaignTitle = Utils.findRequiredViewAsType(source, R.id.tvDiscountCampaignTitle, "field 'tvDiscountCampaignTitle'", TextView.class);
    target.tvDiscountCampaignAmount = Utils.findRequiredViewAsType(source, R.id.tvDiscountCampaignAmount, "field 'tvDiscountCampaignAmount'", TextView.class);
    target.rlDiscountCampaignContainer = Utils.findRequiredViewAsType(source, R.id.rlDiscountCampaignContainer, "field 'rlDiscountCampaignContainer'", RelativeLayout.class);
    target.llDiscountLabelContainer = Utils.findRequiredViewAsType(source, R.id.llDiscountLabelContainer, "field 'llDiscountLabelContainer'", LinearLayout.class);
    target.llDiscountDetailContainer = Utils.findRequiredViewAsType(source, R.id.llDiscountDetailContainer, "field 'llDiscountDetailContainer'", LinearLayout.class);
    // Although the field and id start with rl, the view is requested as a LinearLayout, and the
    // layout element must match that type.
    target.rlDiscountCodeContainer = Utils.findRequiredViewAsType(source, R.id.rlDiscountCodeContainer, "field 'rlDiscountCodeContainer'", LinearLayout.class);
    target.tvDiscountCodeAmount = Utils.findRequiredViewAsType(source, R.id.tvDiscountCodeAmount, "field 'tvDiscountCodeAmount'", TextView.class);
    target.tvDiscountCode = Utils.findRequiredViewAsType(source, R.id.tvDiscountCode, "field 'tvDiscountCode'", TextView.class);
    // Final lookup; after it returns, all 30 fields are non-null views taken from source.
    target.ivDiscountDropDown = Utils.findRequiredViewAsType(source, R.id.ivDiscountDropDown, "field 'ivDiscountDropDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the check and the clearing below use one reference.
    OrderSummaryView target = this.target;
    // Guards against a repeated unbind(): once target is null the call fails fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding drops its own reference to the target.
    this.target = null;

    // Clears each field assigned in the constructor, matching them one for one, so none of the
    // bound child views stays referenced from the target.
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
    target.rlDebtContainer = null;
    target.tvDebtAmount = null;
    target.tvMembershipTitle = null;
    target.tvMembershipDiscount = null;
    target.rlMembershipContainer = null;
    target.tvMaximumMembershipAmount = null;
    target.tvDiscountCampaignTitle = null;
    target.tvDiscountCampaignAmount = null;
    target.rlDiscountCampaignContainer = null;
    target.llDiscountLabelContainer = null;
    target.llDiscountDetailContainer = null;
    target.rlDiscountCodeContainer = null;
    target.tvDiscountCodeAmount = null;
    target.tvDiscountCode = null;
    // Last field cleared; any code that touches these fields after unbind() will see null.
    target.ivDiscountDropDown = null;
  }
}
