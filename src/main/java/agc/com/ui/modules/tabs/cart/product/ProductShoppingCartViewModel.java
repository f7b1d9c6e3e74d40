/*
 * Fetches the customer's order summary for a store, customer and user and hands it to observers
 * through liveDataCustomerOrderSummary. Each value is wrapped in a MutableLiveDataEvent.
 * getCustomerOrderSummary adds its subscription to the inherited disposable container. The
 * observer turns every outcome, whether a success, an HTTP error or a thrown error, into exactly
 * one posted value.
 */
package agc.com.ui.modules.tabs.cart.product;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.debt.CustomerOrderSummaryModel;
import agc.com.ui.general.base.BaseViewModel;
import agc.com.ui.general.common.MutableLiveDataEvent;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

/**
 * The customer's order summary (their debt to the shop), which the cart and the order screens
 * show beside the order.
 */
public class ProductShoppingCartViewModel extends BaseViewModel {

    /**
     * Values arrive through postValue, which works from any thread; if several are posted before
     * the main thread runs, observers see only the last.
     */
    public final MutableLiveData<MutableLiveDataEvent<CustomerOrderSummaryModel>> liveDataCustomerOrderSummary = new MutableLiveData<>();

    /**
     * A failed request posts null, so the screen shows no debt rather than an old one.
     */
    public void getCustomerOrderSummary(long storeId, String customerId, String userId) {
        disposable.add(GoSellApi.getGoSellService().getCustomerOrderSummary(storeId, customerId, userId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<CustomerOrderSummaryModel>>() {
                    @Override
                    public void onSuccess(Response<CustomerOrderSummaryModel> response) {
                        // Because the Single emits the whole Response, an HTTP error reply such as
                        // a 404 still arrives here rather than in onError; isSuccessful is false
                        // for it, so null is posted.
                        liveDataCustomerOrderSummary.postValue(new MutableLiveDataEvent<>(response.isSuccessful() ? response.body() : null));
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveDataCustomerOrderSummary.postValue(new MutableLiveDataEvent<>(null));
                    }
                }));
    }
}
