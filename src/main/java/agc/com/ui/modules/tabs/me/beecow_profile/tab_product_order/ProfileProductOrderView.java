/*
 * Callbacks a presenter drives while loading orders: show or hide progress, deliver data, report
 * failure.
 */
package agc.com.ui.modules.tabs.me.beecow_profile.tab_product_order;

import agc.com.mvp.MvpView;

public interface ProfileProductOrderView extends MvpView {
    void onShowProgressBar();
    void onLoadOrderSuccess(Object data);
    void onLoadOrderError();
    void onHideProgressBar();
}
