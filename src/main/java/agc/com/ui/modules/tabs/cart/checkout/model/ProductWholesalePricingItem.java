package agc.com.ui.modules.tabs.cart.checkout.model;

/**
 * One wholesale price tier of a product, as GoSellService returns them for the product detail.
 * No caller reads its fields yet.
 */
public class ProductWholesalePricingItem {
}
