package agc.com.ui.modules.tabs.cart.checkout.model;

/**
 * Body of the coupon check calls of GoSellService; no caller builds one yet.
 */
public class CheckCouponVM {
}
