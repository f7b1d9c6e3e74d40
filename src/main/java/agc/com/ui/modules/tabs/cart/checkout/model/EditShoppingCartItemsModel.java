package agc.com.ui.modules.tabs.cart.checkout.model;

/**
 * Body of the several-lines cart calls (edit cart items, coupon checkout, smart PayPal checkout);
 * no caller builds one yet.
 */
public class EditShoppingCartItemsModel {
}
