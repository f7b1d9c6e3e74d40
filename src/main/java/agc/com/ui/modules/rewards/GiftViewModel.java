/*
 * Requests the gifts of a store for a user over the network and publishes the list and a loading
 * flag as LiveData. Each request's subscription goes into a CompositeDisposable, which is disposed
 * when the view model is cleared. A non-success HTTP response, a null body or a thrown error is
 * published as a null list, which observers treat as an error or empty state.
 */
package agc.com.ui.modules.rewards;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.GiftModel;
import agc.com.utils.AppUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.Response;

public class GiftViewModel extends ViewModel {

    /**
     * Holds the subscription of every request started by this view model.
     */
    private CompositeDisposable disposable;
    private MutableLiveData<List<GiftModel>> liveDataGifts;
    private MutableLiveData<Boolean> liveDataLoading;

    public GiftViewModel(){
        disposable = new CompositeDisposable();
        liveDataGifts = new MutableLiveData<>();
        liveDataLoading = new MutableLiveData<>();
    }

    /**
     * postValue is used so the callbacks can publish from any thread. The loading flag goes true,
     * then false on either outcome. Each call starts a new request and does not cancel earlier
     * ones, so the last request to finish sets the list.
     */
    public void getGiftsOfStoreForUser(Long storeId, final Long userId)
    {
        liveDataLoading.postValue(true);
        disposable.add(GoSellApi.getOrderService3()
                .getGiftsOfStoreForUser(storeId, userId, AppUtils.getUserChangedLang())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<List<GiftModel>>>() {
                    @Override
                    public void onSuccess(Response<List<GiftModel>> listResponse) {
                        // For example, HTTP 500, or HTTP 200 with a null body, both post null.
                        if(listResponse.isSuccessful() && listResponse.body() != null){
                            liveDataGifts.postValue(listResponse.body());
                        }else {
                            // Error case
                            liveDataGifts.postValue(null);
                        }
                        liveDataLoading.postValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveDataLoading.postValue(false);
                        liveDataGifts.postValue(null);
                    }
                }));
    }

    public MutableLiveData<Boolean> getLiveDataLoading() {
        return liveDataLoading;
    }

    public MutableLiveData<List<GiftModel>> getLiveDataGifts() {
        return liveDataGifts;
    }

    @Override
    protected void onCleared() {
        // Disposing cancels pending requests, so their callbacks no longer post into LiveData
        // after the view model is cleared.
        disposable.dispose();
        disposable.clear();
        super.onCleared();
    }
}
