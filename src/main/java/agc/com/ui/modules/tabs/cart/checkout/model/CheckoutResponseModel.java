package agc.com.ui.modules.tabs.cart.checkout.model;

/**
 * Answer of the legacy checkout calls (coupon checkout, buy link check, redeem order); no caller
 * reads its fields.
 */
public class CheckoutResponseModel {
}
