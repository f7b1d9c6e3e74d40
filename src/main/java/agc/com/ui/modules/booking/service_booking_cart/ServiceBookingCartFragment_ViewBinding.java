/*
 * Fills each view field of ServiceBookingCartFragment by looking up its id under a caller-supplied
 * root view. unbind nulls the same fields and drops the target. The views cover the refresh list,
 * the empty state, earning points, select-all, point redemption, the order summary toggle, the
 * total, discount, wholesale and coupon rows. The fragment's layout must therefore declare every
 * id listed here.
 */
package agc.com.ui.modules.booking.service_booking_cart;

import agc.com.R;
import agc.com.ui.modules.tabs.cart.checkout.order_summary.OrderSummaryView2;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ServiceBookingCartFragment_ViewBinding implements Unbinder {
    private ServiceBookingCartFragment target;

    /**
     * There is no decor-view constructor, so the caller must pass the inflated fragment view.
     * Lookups run in order, and a missing id throws partway through, with the fields bound before
     * it already set.
     */
    public ServiceBookingCartFragment_ViewBinding(ServiceBookingCartFragment target, View source) {
        this.target = target;

        // The swipe-to-refresh wrapper and the booking list it contains.
        target.srlRefreshData = Utils.findRequiredViewAsType(source, R.id.fragment_service_booking_cart_srl_refresh_data, "field 'srlRefreshData'", SwipeRefreshLayout.class);
        target.rlvServiceBooking = Utils.findRequiredViewAsType(source, R.id.fragment_service_booking_cart_rlv_booking_cart, "field 'rlvServiceBooking'", RecyclerView.class);
        // Empty-cart layout and the earning-point group with its text.
        target.cartEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cart_empty_layout, "field 'cartEmptyLayout'", RelativeLayout.class);
        target.layoutEarningPoint = Utils.findRequiredViewAsType(source, R.id.fragment_service_booking_cart_group_earning_point, "field 'layoutEarningPoint'", RelativeLayout.class);
        target.tvEarningPoint = Utils.findRequiredViewAsType(source, R.id.fragment_service_booking_cart_tv_earning_point, "field 'tvEarningPoint'", FontTextView.class);
        target.llBookingCartContainer = Utils.findRequiredViewAsType(source, R.id.fragment_service_booking_cart_ll_booking_cart_container, "field 'llBookingCartContainer'", LinearLayout.class);
        // Bottom bar container, followed by the select-all row and its checkbox icon.
        target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.llBottomContainer, "field 'llBottomContainer'", LinearLayout.class);
        target.rlSelectAllContainer = Utils.findRequiredViewAsType(source, R.id.fragment_service_booking_cart_rl_select_all_container, "field 'rlSelectAllContainer'", RelativeLayout.class);
        target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.fragment_service_booking_cart_iv_select_all, "field 'ivSelectAll'", ImageView.class);
        // Views of the point redemption section: available points, the container, the error text,
        // and later the cover, the arrow, the icon, the label and the use-point text.
        target.tvAvailablePoints = Utils.findRequiredViewAsType(source, R.id.tvAvailablePoints, "field 'tvAvailablePoints'", TextView.class);
        target.llRedeemPointContainer = Utils.findRequiredViewAsType(source, R.id.llRedeemPointContainer, "field 'llRedeemPointContainer'", LinearLayout.class);
        target.tvErrorUsePoint = Utils.findRequiredViewAsType(source, R.id.tvErrorUsePoint, "field 'tvErrorUsePoint'", TextView.class);
        // The order summary widget is the checkout module's OrderSummaryView2, bound here together
        // with its toggle icon.
        target.orderSummaryView = Utils.findRequiredViewAsType(source, R.id.orderSummary, "field 'orderSummaryView'", OrderSummaryView2.class);
        target.ivToggleOrderSummaryView = Utils.findRequiredViewAsType(source, R.id.ivToggleSummary, "field 'ivToggleOrderSummaryView'", ImageView.class);
        // Bound with findRequiredView and no type argument, so any View class in the layout is
        // accepted for this field.
        target.vCoverUsePointContainer = Utils.findRequiredView(source, R.id.vCoverUsePointContainer, "field 'vCoverUsePointContainer'");
        target.ivUsePointArrow = Utils.findRequiredViewAsType(source, R.id.ivUsePointArrow, "field 'ivUsePointArrow'", ImageView.class);
        target.ivIconUsePoint = Utils.findRequiredViewAsType(source, R.id.ivIconUsePoint, "field 'ivIconUsePoint'", ImageView.class);
        target.tvAvailablePointLabel = Utils.findRequiredViewAsType(source, R.id.tvAvailablePointLabel, "field 'tvAvailablePointLabel'", TextView.class);
        target.tvUsePoint = Utils.findRequiredViewAsType(source, R.id.tvUsePoint, "field 'tvUsePoint'", TextView.class);
        target.llContinue = Utils.findRequiredViewAsType(source, R.id.llContinue, "field 'llContinue'", LinearLayout.class);
        target.rlToggleOrderSummary = Utils.findRequiredViewAsType(source, R.id.rlToggleOrderSummary, "field 'rlToggleOrderSummary'", RelativeLayout.class);
        // The id carries the product cart prefix, so the service cart layout must reuse that exact
        // id for its total.
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_tv_total, "field 'tvTotalPrice'", TextView.class);
        // Discount row: container, icon, arrow and title.
        target.llDiscountContainer = Utils.findRequiredViewAsType(source, R.id.llDiscountContainer, "field 'llDiscountContainer'", LinearLayout.class);
        target.ivDiscountIcon = Utils.findRequiredViewAsType(source, R.id.ivDiscountIcon, "field 'ivDiscountIcon'", ImageView.class);
        target.ivDiscountArrow = Utils.findRequiredViewAsType(source, R.id.ivDiscountArrow, "field 'ivDiscountArrow'", ImageView.class);
        target.tvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tvDiscountTitle, "field 'tvDiscountTitle'", TextView.class);
        // Wholesale row container and its text.
        target.llWholesaleContainer = Utils.findRequiredViewAsType(source, R.id.llWholesaleContainer, "field 'llWholesaleContainer'", LinearLayout.class);
        target.tvWholesale = Utils.findRequiredViewAsType(source, R.id.tvWholesale, "field 'tvWholesale'", TextView.class);
        // Coupon row: container, the clear button frame and the applied-coupon text.
        target.llCouponContainer = Utils.findRequiredViewAsType(source, R.id.llCouponContainer, "field 'llCouponContainer'", LinearLayout.class);
        target.flClearCoupon = Utils.findRequiredViewAsType(source, R.id.flClearCoupon, "field 'flClearCoupon'", FrameLayout.class);
        target.tvAppliedCoupon = Utils.findRequiredViewAsType(source, R.id.tvAppliedCoupon, "field 'tvAppliedCoupon'", TextView.class);
        // The field name differs from its id: tvSelectOrInputCode is found under R.id.tvCoupon.
        target.tvSelectOrInputCode = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvSelectOrInputCode'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceBookingCartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a repeated unbind hits the
        // check above and throws.
        this.target = null;

        // After this block the fragment holds no references to these views, and any later access
        // to the fields sees null.
        target.srlRefreshData = null;
        target.rlvServiceBooking = null;
        target.cartEmptyLayout = null;
        target.layoutEarningPoint = null;
        target.tvEarningPoint = null;
        target.llBookingCartContainer = null;
        target.llBottomContainer = null;
        target.rlSelectAllContainer = null;
        target.ivSelectAll = null;
        target.tvAvailablePoints = null;
        target.llRedeemPointContainer = null;
        target.tvErrorUsePoint = null;
        target.orderSummaryView = null;
        target.ivToggleOrderSummaryView = null;
        target.vCoverUsePointContainer = null;
        target.ivUsePointArrow = null;
        target.ivIconUsePoint = null;
        target.tvAvailablePointLabel = null;
        target.tvUsePoint = null;
        target.llContinue = null;
        target.rlToggleOrderSummary = null;
        target.tvTotalPrice = null;
        target.llDiscountContainer = null;
        target.ivDiscountIcon = null;
        target.ivDiscountArrow = null;
        target.tvDiscountTitle = null;
        target.llWholesaleContainer = null;
        target.tvWholesale = null;
        target.llCouponContainer = null;
        target.flClearCoupon = null;
        target.tvAppliedCoupon = null;
        // This list mirrors the constructor, so a field bound there has to be cleared here as
        // well.
        target.tvSelectOrInputCode = null;
    }
}
