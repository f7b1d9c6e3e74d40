package agc.com.ui.modules.tabs.cart.checkout.model;

/**
 * One wholesale price the server found for a cart line (GoSellService.checkWholesalePricing); the
 * cart data keeps the list as it came. No caller reads its fields.
 */
public class CheckWholesalePricingResponseModel {
}
