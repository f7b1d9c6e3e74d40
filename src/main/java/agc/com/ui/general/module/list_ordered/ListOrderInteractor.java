/*
 * The contract the presenter uses to fetch product or deal orders a page at a time. Results come
 * back through OnLoadOrderListener; the activity casts the payload it receives to a List of
 * OrderModel.
 */
package agc.com.ui.general.module.list_ordered;

public interface ListOrderInteractor {

    void loadProductOrder(ListOrderActivity.PRODUCT_FILTER status,
                          OnLoadOrderListener onLoadOrderListener,
                          int currentPage);

    void loadDealOrder(ListOrderActivity.DEAL_FILTER status,
                       OnLoadOrderListener onLoadOrderListener,
                       int currentPage);

    void filterDealOrder(ListOrderActivity.DEAL_FILTER status,
                         OnLoadOrderListener onLoadOrderlistener);

    void clearData();

    /**
     * onSuccess carries the loaded orders, and onError is called when a load fails.
     */
    interface OnLoadOrderListener {
        void onSuccess(Object orders);
        void onError();
    }
}
