/*
 * Passing true shows the loading dialog and false hides it.
 */
package agc.com.ui.modules.tabs.cart.checkout.order_complete;

import agc.com.mvp.MvpView;

/**
 * View of the legacy order result screens: it only shows or hides the loading dialog.
 */
public interface OrderCompletedView extends MvpView {
    void showLoading(boolean isShow);
}
