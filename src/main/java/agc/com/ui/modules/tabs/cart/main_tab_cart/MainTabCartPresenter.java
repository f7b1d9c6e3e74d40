/*
 * Implemented by the presenter that the cart fragment drives; storeId chooses whose carts are
 * counted.
 */
package agc.com.ui.modules.tabs.cart.main_tab_cart;

/**
 * Loads the product and service item counts of the cart; with updateBadgeOnly only the badge is
 * refreshed. abandonedCartId (may be null) restores an abandoned cart first.
 */
public interface MainTabCartPresenter {
    void getShoppingCartItemCount(long storeId, boolean updateBadgeOnly, String abandonedCartId);
}
