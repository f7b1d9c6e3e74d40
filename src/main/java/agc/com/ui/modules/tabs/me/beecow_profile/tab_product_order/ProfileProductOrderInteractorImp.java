/*
 * Both loads fetch the whole list from the market service, filter it locally by status and pass
 * the orders that pass as a List of OrderModel. A failed request, a non-2xx reply or a missing
 * body goes to onError instead; deal orders also need the page content to be present.
 */
package agc.com.ui.modules.tabs.me.beecow_profile.tab_product_order;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.tabs.home.model.ListDealOrderedModel;
import agc.com.ui.modules.tabs.home.model.OrderModel;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The user's product orders (my-products) or deal orders (my-deals) filtered by status; the
 * services return the whole list at once, so only page 0 carries orders.
 */
public class ProfileProductOrderInteractorImp implements ProfileProductOrderInteractor {

    @Override
    public void loadProductOrder(ProfileProductOrderFragment.PRODUCT_FILTER status, OnLoadOrderListener listener, int currentPage) {
        GoSellApi.getMarketService().getListMyProductOrder()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<List<OrderModel>>>() {
                    @Override
                    public void onSuccess(Response<List<OrderModel>> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            listener.onError();
                            return;
                        }
                        List<OrderModel> orders = new ArrayList<>();
                        // Any later page yields an empty list that is still reported as success,
                        // e.g. currentPage 1 gives onSuccess with no orders.
                        if (currentPage == 0) {
                            for (OrderModel order : response.body()) {
                                // status.toString() is the enum name, so IN_DELIVERY keeps orders
                                // whose status is "in_delivery" or "IN_DELIVERY"; an order with a
                                // null status only passes under ALL.
                                if (status == ProfileProductOrderFragment.PRODUCT_FILTER.ALL || status.toString().equalsIgnoreCase(order.getStatus())) {
                                    orders.add(order);
                                }
                            }
                        }
                        listener.onSuccess(orders);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any Throwable from the request is reported as a plain onError.
                        listener.onError();
                    }
                });
    }

    @Override
    public void loadDealOrder(ProfileProductOrderFragment.DEAL_FILTER status, OnLoadOrderListener listener, int currentPage) {
        GoSellApi.getMarketService().getListMyDealOrder()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<ListDealOrderedModel>>() {
                    @Override
                    public void onSuccess(Response<ListDealOrderedModel> response) {
                        // The deal service wraps the orders in a page object, so its content list
                        // is checked too.
                        if (!response.isSuccessful() || response.body() == null || response.body().getContent() == null) {
                            listener.onError();
                            return;
                        }
                        List<OrderModel> orders = new ArrayList<>();
                        if (currentPage == 0) {
                            for (OrderModel order : response.body().getContent()) {
                                // Same matching as product orders, e.g. DEAL_FILTER.USED keeps
                                // orders whose status equals "used" in any case.
                                if (status == ProfileProductOrderFragment.DEAL_FILTER.ALL || status.toString().equalsIgnoreCase(order.getStatus())) {
                                    orders.add(order);
                                }
                            }
                        }
                        listener.onSuccess(orders);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError();
                    }
                });
    }
}
