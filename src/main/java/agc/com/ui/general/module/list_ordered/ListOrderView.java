/*
 * The presenter pairs calls: show progress before a load, then hide progress followed by exactly
 * one of success or error.
 */
package agc.com.ui.general.module.list_ordered;

import agc.com.mvp.MvpView;

/**
 * What ListOrderPresenterImp drives on the ordered-list screen.
 */
public interface ListOrderView extends MvpView {

    /**
     * A page of orders: a list of OrderModel.
     */
    void onLoadOrderSuccess(Object mData);

    void onLoadOrderError();

    void onShowProgressBar();

    void onHideProgressBar();
}
