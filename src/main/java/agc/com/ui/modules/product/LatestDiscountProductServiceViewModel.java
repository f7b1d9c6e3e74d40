/*
 * Fetches one page of latest products, latest services or discounted products from the GoSell API
 * and reports the outcome through three LiveData streams of MutableLiveDataEvent. Each fetch posts
 * loading true first. On success it posts the X-Total-Count header as the total and the body as
 * the list; on any failure it posts a null list. Every path ends by posting loading false. The
 * three fetch methods differ only in the endpoint they call, and their subscriptions are kept in
 * one CompositeDisposable that onCleared disposes.
 */
package agc.com.ui.modules.product;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.modules.tabs.home.model.GSProductModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.Response;

public class LatestDiscountProductServiceViewModel extends ViewModel {

    /**
     * Holds every in-flight request of this ViewModel so they can be cancelled together.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * postValue is used throughout because it may be called from any thread and delivers on the
     * main thread.
     */
    public MutableLiveData<MutableLiveDataEvent<Boolean>> liveDataLoading = new MutableLiveData<>();
    public MutableLiveData<MutableLiveDataEvent<List<GSProductModel>>> liveDataProducts = new MutableLiveData<>();
    /**
     * Total count from the X-Total-Count response header; the caller compares it with the items
     * shown to decide whether more pages exist.
     */
    public MutableLiveData<MutableLiveDataEvent<Long>> liveDataTotalItems = new MutableLiveData<>();

    /**
     * page and pageSize are passed to the endpoint unchanged; the activity counts pages from 0.
     */
    public void getLatestProduct(long storeId, int page, int pageSize, String langKey) {
        liveDataLoading.postValue(new MutableLiveDataEvent<>(true));
        disposable.add(GoSellApi.getGoSellService().getLatestProducts(storeId, page, pageSize, langKey)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<List<GSProductModel>>>() {
                    @Override
                    public void onSuccess(Response<List<GSProductModel>> listResponse) {
                        // A non-2xx response or a null body is reported the same way as a network
                        // error, as a null list, which the activity reads as a failed page.
                        if (listResponse.isSuccessful() && listResponse.body() != null) {
                            long totalItems = Long.parseLong(listResponse.headers().get("X-Total-Count"));
                            liveDataTotalItems.postValue(new MutableLiveDataEvent<>(totalItems));
                            liveDataProducts.postValue(new MutableLiveDataEvent<>(listResponse.body()));
                        } else {
                            liveDataProducts.postValue(new MutableLiveDataEvent<>(null));
                        }

                        // Posted after the list so loading ends even when the response carried no
                        // data.
                        liveDataLoading.postValue(new MutableLiveDataEvent<>(false));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request also yield a null list, so callers need only one
                        // failure check.
                        liveDataProducts.postValue(new MutableLiveDataEvent<>(null));
                        liveDataLoading.postValue(new MutableLiveDataEvent<>(false));
                    }
                }));
    }

    /**
     * Same flow as getLatestProduct, against the latest-services endpoint.
     */
    public void getLatestService(long storeId, int page, int pageSize, String langKey) {
        liveDataLoading.postValue(new MutableLiveDataEvent<>(true));
        disposable.add(GoSellApi.getGoSellService().getLatestServices(storeId, page, pageSize, langKey)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<List<GSProductModel>>>() {
                    @Override
                    public void onSuccess(Response<List<GSProductModel>> listResponse) {
                        if (listResponse.isSuccessful() && listResponse.body() != null) {
                            long totalItems = Long.parseLong(listResponse.headers().get("X-Total-Count"));
                            liveDataTotalItems.postValue(new MutableLiveDataEvent<>(totalItems));
                            liveDataProducts.postValue(new MutableLiveDataEvent<>(listResponse.body()));
                        } else {
                            liveDataProducts.postValue(new MutableLiveDataEvent<>(null));
                        }
                        liveDataLoading.postValue(new MutableLiveDataEvent<>(false));
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveDataProducts.postValue(new MutableLiveDataEvent<>(null));
                        liveDataLoading.postValue(new MutableLiveDataEvent<>(false));
                    }
                }));
    }

    /**
     * Same flow as getLatestProduct, against the discounted-products endpoint.
     */
    public void getDiscountProducts(long storeId, int page, int pageSize, String langKey) {
        liveDataLoading.postValue(new MutableLiveDataEvent<>(true));
        disposable.add(GoSellApi.getGoSellService().getDiscountProducts(storeId, page, pageSize, langKey)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<List<GSProductModel>>>() {
                    @Override
                    public void onSuccess(Response<List<GSProductModel>> listResponse) {
                        if (listResponse.isSuccessful() && listResponse.body() != null) {
                            long totalItems = Long.parseLong(listResponse.headers().get("X-Total-Count"));
                            liveDataTotalItems.postValue(new MutableLiveDataEvent<>(totalItems));
                            liveDataProducts.postValue(new MutableLiveDataEvent<>(listResponse.body()));
                        } else {
                            liveDataProducts.postValue(new MutableLiveDataEvent<>(null));
                        }
                        liveDataLoading.postValue(new MutableLiveDataEvent<>(false));
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveDataProducts.postValue(new MutableLiveDataEvent<>(null));
                        liveDataLoading.postValue(new MutableLiveDataEvent<>(false));
                    }
                }));
    }


    @Override
    protected void onCleared() {
        // Disposing cancels every pending request, so no callback posts into this ViewModel after
        // it is cleared.
        disposable.dispose();
        disposable.clear();
        super.onCleared();
    }
}
