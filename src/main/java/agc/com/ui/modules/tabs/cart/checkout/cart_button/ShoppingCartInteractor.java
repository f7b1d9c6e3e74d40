/*
 * Contract for cart operations: adding an item, possibly with buy-X-get-Y promotion data, fetching
 * a shop's cart as an Observable, reading the cached product count and resetting the cart.
 */
package agc.com.ui.modules.tabs.cart.checkout.cart_button;

import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;

import io.reactivex.Observable;

public interface ShoppingCartInteractor {

    Observable<ShoppingCartInfoModel> addToCart(long itemId, long modelId, int quantity, long branchId, ShoppingCartItem shoppingCartItem);

    Observable<ShoppingCartInfoModel> getShoppingCartInfo(long shopId);

    int getCurrentNumberOfProductOnShoppingCart();

    void resetShoppingCard();
}
