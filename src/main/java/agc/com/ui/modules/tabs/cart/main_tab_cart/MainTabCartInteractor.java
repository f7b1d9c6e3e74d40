/*
 * Contract for loading both item counts of a store's carts; abandonedCartId may be null, and the
 * listener gets both counts together or one RestError.
 */
package agc.com.ui.modules.tabs.cart.main_tab_cart;

import agc.com.rest.response.RestError;

/**
 * Reads the user's carts of the store and reports how many products and services they hold.
 */
public interface MainTabCartInteractor {
    interface OnShoppingCartItemCountListener {
        void onSuccess(int productItemCount, int serviceItemCount);

        void onError(RestError restError);
    }

    void loadMyShoppingCart(long storeId, String abandonedCartId, OnShoppingCartItemCountListener listener);
}
