/*
 * Contract for loading the orders shown in the profile order tab, one request per call with the
 * answer delivered through the listener.
 */
package agc.com.ui.modules.tabs.me.beecow_profile.tab_product_order;

/**
 * Fetches the user's orders for ProfileProductOrderPresenterImp and reports them through
 * OnLoadOrderListener.
 */
public interface ProfileProductOrderInteractor {

    void loadProductOrder(ProfileProductOrderFragment.PRODUCT_FILTER status,
                          OnLoadOrderListener onLoadOrderListener,
                          int currentPage);

    void loadDealOrder(ProfileProductOrderFragment.DEAL_FILTER status,
                       OnLoadOrderListener onLoadOrderListener,
                       int currentPage);

    interface OnLoadOrderListener {
        /**
         * The payload is a list of OrderModel.
         */
        void onSuccess(Object orders);

        /**
         * Carries no reason; callers cannot tell a failed request from an unusable reply.
         */
        void onError();
    }
}
