/*
 * Runs the two currency network calls with RxJava and publishes each outcome as a one-shot event
 * on LiveData. Any failure posts an event with null content, whether it is a non-success status,
 * an empty body or a thrown error, so observers see only success or failure. A successful
 * store-currency response is also written to storage, and that copy is the activity's fallback.
 * Every subscription goes into one CompositeDisposable, which is disposed when the ViewModel is
 * cleared.
 */
package agc.com.ui.modules.tabs.me.change_currency;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.currency.StoreCurrenciesModel;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.modules.barcode.model.CustomerProfileModel;
import agc.com.utils.AppUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

public class ChangeCurrencyViewModel extends ViewModel {
    /**
     * Collects the request subscriptions so clearing the ViewModel cancels any still in flight.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Null content marks a failed fetch; observers must handle it.
     */
    public MutableLiveData<MutableLiveDataEvent<StoreCurrenciesModel>> liveDataStoreCurrencies = new MutableLiveData<>();
    /**
     * Null content marks a failed update; otherwise it holds the profile returned by the server.
     */
    public MutableLiveData<MutableLiveDataEvent<CustomerProfileModel>> liveDataUpdateCurrencyResult = new MutableLiveData<>();

    public void getStoreCurrencies(long storeId) {
        disposable.add(GoSellApi.getGoSellService().getStoreCurrencies(storeId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<StoreCurrenciesModel>>() {
                    @Override
                    public void onSuccess(Response<StoreCurrenciesModel> storeCurrenciesModelResponse) {
                        // Both a success status and a non-null body are required; a success with
                        // an empty body counts as failure.
                        if(storeCurrenciesModelResponse.isSuccessful() && storeCurrenciesModelResponse.body() != null) {
                            // Saved before posting, so the storage fallback already holds this
                            // list when the observer runs.
                            AppUtils.saveStoreCurrenciesToStorage(storeCurrenciesModelResponse.body());
                            // `postValue` works from any thread and hands the value to observers
                            // on the main thread.
                            liveDataStoreCurrencies.postValue(new MutableLiveDataEvent<>(storeCurrenciesModelResponse.body()));
                        } else {
                            liveDataStoreCurrencies.postValue(new MutableLiveDataEvent<>(null));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors are reduced to the same null event as a bad
                        // status.
                        liveDataStoreCurrencies.postValue(new MutableLiveDataEvent<>(null));
                    }
                }));
    }

    /**
     * Package-private: called only from the activity's Save handler when the user is logged in.
     */
    void updateCurrency(long storeId, long userId, String currencyCode) {
        disposable.add(GoSellApi.getGoSellService().updateCurrency(storeId, userId, currencyCode)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<CustomerProfileModel>>() {
                    @Override
                    public void onSuccess(Response<CustomerProfileModel> customerProfileModelResponse) {
                        // Same rule as the store-currency fetch: a success status with a body,
                        // otherwise a null event.
                        if(customerProfileModelResponse.isSuccessful() && customerProfileModelResponse.body() != null) {
                            liveDataUpdateCurrencyResult.postValue(new MutableLiveDataEvent<>(customerProfileModelResponse.body()));
                        } else {
                            liveDataUpdateCurrencyResult.postValue(new MutableLiveDataEvent<>(null));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveDataUpdateCurrencyResult.postValue(new MutableLiveDataEvent<>(null));
                    }
                }));
    }

    @Override
    protected void onCleared() {
        // Disposing cancels outstanding requests, so no result is posted after the owning screen
        // is gone.
        disposable.dispose();
        disposable.clear();
        super.onCleared();
    }
}
