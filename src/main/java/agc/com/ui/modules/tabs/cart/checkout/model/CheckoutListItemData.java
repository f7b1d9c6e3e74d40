/*
 * Wraps one cart item as a checkout list row; the item is fixed at construction, and nothing here
 * stops it from being null.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

/**
 * One product line of the order being paid, as the failed-payment screen lists it.
 */
public class CheckoutListItemData {
    private ShoppingCartItem cartData;

    public CheckoutListItemData(ShoppingCartItem cartData) {
        this.cartData = cartData;
    }

    public ShoppingCartItem getCartData() {
        return cartData;
    }
}
