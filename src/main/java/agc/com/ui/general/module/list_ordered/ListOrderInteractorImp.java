/*
 * Serves the order-list screen for both product and deal orders. Each kind has its own kept list,
 * filled by the first successful page-0 load and reused for every later filter, so switching
 * status tabs makes no request. Results and errors both go back through the one
 * OnLoadOrderListener passed in.
 */
package agc.com.ui.general.module.list_ordered;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.tabs.home.model.ListDealOrderedModel;
import agc.com.ui.modules.tabs.home.model.OrderModel;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The order endpoints are not paged: page 0 fetches the user's whole list and keeps it, every
 * status filter is applied on that kept list, and later pages are empty. clearData drops the kept
 * lists so the next page 0 fetches again.
 */
public class ListOrderInteractorImp implements ListOrderInteractor {

    /**
     * Null until a page-0 product load succeeds, and again after clearData.
     */
    private List<OrderModel> mProductOrders;
    /**
     * Same for deal orders; filterDealOrder reports an error while it is null.
     */
    private List<OrderModel> mDealOrders;

    @Override
    public void loadProductOrder(final ListOrderActivity.PRODUCT_FILTER status, final OnLoadOrderListener onLoadOrderListener, int currentPage) {
        // Any page past 0 answers at once with an empty list, since page 0 already delivered
        // everything.
        if (currentPage > 0) {
            onLoadOrderListener.onSuccess(new ArrayList<OrderModel>());
            return;
        }
        // With a kept list no request is made; e.g. after ALL loaded 5 orders, switching to
        // another status filters those same 5.
        if (mProductOrders != null) {
            onLoadOrderListener.onSuccess(filter(mProductOrders, status.name()));
            return;
        }
        GoSellApi.getMarketService().getListMyProductOrder()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<List<OrderModel>>>() {
                    @Override
                    public void onSuccess(Response<List<OrderModel>> response) {
                        // A failed HTTP status or empty body reports onError and keeps
                        // mProductOrders null, so the next page 0 tries the network again.
                        if (response.isSuccessful() && response.body() != null) {
                            mProductOrders = response.body();
                            onLoadOrderListener.onSuccess(filter(mProductOrders, status.name()));
                        } else {
                            onLoadOrderListener.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoadOrderListener.onError();
                    }
                });
    }

    @Override
    public void loadDealOrder(final ListOrderActivity.DEAL_FILTER status, final OnLoadOrderListener onLoadOrderListener, int currentPage) {
        if (currentPage > 0) {
            onLoadOrderListener.onSuccess(new ArrayList<OrderModel>());
            return;
        }
        if (mDealOrders != null) {
            filterDealOrder(status, onLoadOrderListener);
            return;
        }
        GoSellApi.getMarketService().getListMyDealOrder()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<ListDealOrderedModel>>() {
                    @Override
                    public void onSuccess(Response<ListDealOrderedModel> response) {
                        // The deal endpoint wraps the list in ListDealOrderedModel; a missing
                        // content counts as an error too.
                        if (response.isSuccessful() && response.body() != null && response.body().getContent() != null) {
                            mDealOrders = response.body().getContent();
                            filterDealOrder(status, onLoadOrderListener);
                        } else {
                            onLoadOrderListener.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoadOrderListener.onError();
                    }
                });
    }

    /**
     * Filters the kept deal orders; an error when none were loaded yet.
     */
    @Override
    public void filterDealOrder(ListOrderActivity.DEAL_FILTER status, OnLoadOrderListener onLoadOrderlistener) {
        if (mDealOrders == null) {
            onLoadOrderlistener.onError();
            return;
        }
        onLoadOrderlistener.onSuccess(filter(mDealOrders, status.name()));
    }

    /**
     * Call before a refresh: the next page-0 load of either kind goes to the network.
     */
    @Override
    public void clearData() {
        mProductOrders = null;
        mDealOrders = null;
    }

    /**
     * "ALL" keeps every order; another status keeps the orders whose status has that name.
     */
    private List<OrderModel> filter(List<OrderModel> orders, String status) {
        // Always a new list, so callers may change it without touching the kept one.
        List<OrderModel> result = new ArrayList<>();
        for (OrderModel order : orders) {
            // ALL is matched case-sensitively against the enum name, while order statuses are
            // matched ignoring case; e.g. filter ORDERED keeps an order with status "ordered". An
            // order with a null status is kept only under ALL.
            if ("ALL".equals(status) || status.equalsIgnoreCase(order.getStatus())) {
                result.add(order);
            }
        }
        return result;
    }
}
