/*
 * View contract for cart count results, with product and service counts always passed separately.
 */
package agc.com.ui.modules.tabs.cart.main_tab_cart;

import agc.com.mvp.MvpView;
import agc.com.rest.response.RestError;

public interface MainTabCartView extends MvpView {
    void onUpdateCartItemBadge(int productItemCount, int serviceItemCount);
    void onGetShoppingCartItemCountSuccess(int productItemCount, int serviceItemCount);
    void onGetShoppingCartItemCountError(RestError restError);
}
