package agc.com.ui.modules.tabs.cart.checkout.model;

/**
 * Answer of the coupon check for a cart (GoSellService.checkCouponCode); the cart data keeps the
 * last one as the applied coupon. No caller reads its fields.
 */
public class CheckCouponResponseModel {
}
