/*
 * Links the views of the product cart fragment's layout to its fields and releases them again. The
 * constructor looks up each view by resource id under the given root and casts it to the field's
 * type. unbind sets every field back to null. The lookups use ButterKnife's required-view helpers,
 * so a missing id or a wrong type fails construction instead of leaving a null field. unbind may
 * run only once; a second call throws.
 */
package agc.com.ui.modules.tabs.cart.product;

import agc.com.R;
import agc.com.ui.modules.tabs.cart.checkout.order_summary.OrderSummaryView2;
import agc.com.ui.widget.HomeActionBar;
import agc.com.ui.widget.NoInternetConnectionView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null so a repeated call can be
   * detected.
   */
  private ProductShoppingCartFragment target;

  /**
   * source must be the root that contains every id below. Each quoted field description is used in
   * the exception message when its view is missing or has the wrong type.
   */
  public ProductShoppingCartFragment_ViewBinding(ProductShoppingCartFragment target,
      View source) {
    this.target = target;

    // Each assignment is independent of the others, so the order of lookups does not matter.
    target.mActionBarHome = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_action_bar, "field 'mActionBarHome'", HomeActionBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_rc_list, "field 'rcList'", RecyclerView.class);
    target.rlLayoutCheckout = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_layout_checkout, "field 'rlLayoutCheckout'", RelativeLayout.class);
    // btnCheckout is typed as LinearLayout and found by the llContinue id. The layout element and
    // the field type must change together, or the cast check fails.
    target.btnCheckout = Utils.findRequiredViewAsType(source, R.id.llContinue, "field 'btnCheckout'", LinearLayout.class);
    target.rlSmartPayPal = Utils.findRequiredViewAsType(source, R.id.rlSmartPayPal, "field 'rlSmartPayPal'", RelativeLayout.class);
    // The container and the image button inside it are bound as two separate fields.
    target.btnSmartPayPal = Utils.findRequiredViewAsType(source, R.id.btnSmartPayPal, "field 'btnSmartPayPal'", ImageButton.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_tv_total, "field 'tvTotal'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_no_internet_connection_view, "field 'noInternetConnectionView'", NoInternetConnectionView.class);
    target.groupCheckoutPrice = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_group_checkout_price, "field 'groupCheckoutPrice'", RelativeLayout.class);
    // The cast check accepts the layout element only if it is OrderSummaryView2 or a subclass of
    // it.
    target.orderSummaryView = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_order_summary_view, "field 'orderSummaryView'", OrderSummaryView2.class);
    target.ivToggleOrderSummaryView = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_iv_toggle_order_summary, "field 'ivToggleOrderSummaryView'", ImageView.class);
    target.rlToggleOrderSummary = Utils.findRequiredViewAsType(source, R.id.rlToggleOrderSummary, "field 'rlToggleOrderSummary'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.cart_empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.llDiscountContainer = Utils.findRequiredViewAsType(source, R.id.llDiscountContainer, "field 'llDiscountContainer'", LinearLayout.class);
    target.layoutEarningPoint = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_group_earning_point, "field 'layoutEarningPoint'", RelativeLayout.class);
    target.tvEarningPoint = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_tv_earning_point, "field 'tvEarningPoint'", TextView.class);
    target.llRedeemPointContainer = Utils.findRequiredViewAsType(source, R.id.llRedeemPointContainer, "field 'llRedeemPointContainer'", LinearLayout.class);
    // Bound with findRequiredView without a cast, so this field is a plain View.
    target.vCoverUsePointContainer = Utils.findRequiredView(source, R.id.vCoverUsePointContainer, "field 'vCoverUsePointContainer'");
    target.tvAvailablePoints = Utils.findRequiredViewAsType(source, R.id.tvAvailablePoints, "field 'tvAvailablePoints'", TextView.class);
    target.tvAppliedCoupon = Utils.findRequiredViewAsType(source, R.id.tvAppliedCoupon, "field 'tvAppliedCoupon'", TextView.class);
    target.ivDiscountIcon = Utils.findRequiredViewAsType(source, R.id.ivDiscountIcon, "field 'ivDiscountIcon'", ImageView.class);
    target.llWholesaleContainer = Utils.findRequiredViewAsType(source, R.id.llWholesaleContainer, "field 'llWholesaleContainer'", LinearLayout.class);
    target.tvWholesale = Utils.findRequiredViewAsType(source, R.id.tvWholesale, "field 'tvWholesale'", TextView.class);
    target.ivUsePointArrow = Utils.findRequiredViewAsType(source, R.id.ivUsePointArrow, "field 'ivUsePointArrow'", ImageView.class);
    target.ivIconUsePoint = Utils.findRequiredViewAsType(source, R.id.ivIconUsePoint, "field 'ivIconUsePoint'", ImageView.class);
    target.tvAvailablePointLabel = Utils.findRequiredViewAsType(source, R.id.tvAvailablePointLabel, "field 'tvAvailablePointLabel'", TextView.class);
    target.tvUsePoint = Utils.findRequiredViewAsType(source, R.id.tvUsePoint, "field 'tvUsePoint'", TextView.class);
    target.tvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tvDiscountTitle, "field 'tvDiscountTitle'", TextView.class);
    target.llCouponContainer = Utils.findRequiredViewAsType(source, R.id.llCouponContainer, "field 'llCouponContainer'", LinearLayout.class);
    target.flClearCoupon = Utils.findRequiredViewAsType(source, R.id.flClearCoupon, "field 'flClearCoupon'", FrameLayout.class);
    target.ivDiscountArrow = Utils.findRequiredViewAsType(source, R.id.ivDiscountArrow, "field 'ivDiscountArrow'", ImageView.class);
    target.tvDebtAmount = Utils.findRequiredViewAsType(source, R.id.tvDebtAmount, "field 'tvDebtAmount'", TextView.class);
    target.rlDebtContainer = Utils.findRequiredViewAsType(source, R.id.rlDebtContainer, "field 'rlDebtContainer'", RelativeLayout.class);
    target.ivIconDebt = Utils.findRequiredViewAsType(source, R.id.ivIconDebt, "field 'ivIconDebt'", ImageView.class);
    // The field name differs from its id: tvSelectOrInputCode is found by the tvCoupon id.
    target.tvSelectOrInputCode = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvSelectOrInputCode'", TextView.class);
  }

  @Override
  public void unbind() {
    // Keeps the target in a local before the member is cleared, so the nulling below still reaches
    // the fragment.
    ProductShoppingCartFragment target = this.target;
    // A null target means unbind already ran; throwing makes a double unbind visible instead of
    // silently ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A field added to one list must also be
    // added to the other, or its view stays referenced after unbind.
    target.mActionBarHome = null;
    target.swipeRefreshLayout = null;
    target.rcList = null;
    target.rlLayoutCheckout = null;
    target.btnCheckout = null;
    target.rlSmartPayPal = null;
    target.btnSmartPayPal = null;
    target.tvTotal = null;
    target.noInternetConnectionView = null;
    target.groupCheckoutPrice = null;
    target.orderSummaryView = null;
    target.ivToggleOrderSummaryView = null;
    target.rlToggleOrderSummary = null;
    target.emptyLayout = null;
    target.llDiscountContainer = null;
    target.layoutEarningPoint = null;
    target.tvEarningPoint = null;
    target.llRedeemPointContainer = null;
    target.vCoverUsePointContainer = null;
    target.tvAvailablePoints = null;
    target.tvAppliedCoupon = null;
    target.ivDiscountIcon = null;
    target.llWholesaleContainer = null;
    target.tvWholesale = null;
    target.ivUsePointArrow = null;
    target.ivIconUsePoint = null;
    target.tvAvailablePointLabel = null;
    target.tvUsePoint = null;
    target.tvDiscountTitle = null;
    target.llCouponContainer = null;
    target.flClearCoupon = null;
    target.ivDiscountArrow = null;
    target.tvDebtAmount = null;
    target.rlDebtContainer = null;
    target.ivIconDebt = null;
    target.tvSelectOrInputCode = null;
  }
}
