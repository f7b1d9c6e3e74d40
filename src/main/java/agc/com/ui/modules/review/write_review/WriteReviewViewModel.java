/*
 * Sends one review to the service and reports through two LiveData values that carry one-shot
 * events. networkStatus carries LOADING, then either LOADED or an error state. submitReviewStatus
 * carries true only for a successful HTTP response, and false otherwise. Values are posted with
 * postValue, so the callbacks may run on whatever thread RxFunctions.applyIOSchedulersSingle
 * delivers them on.
 */
package agc.com.ui.modules.review.write_review;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.tabs.home.model.ProductReviewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

public class WriteReviewViewModel extends ViewModel {
    /**
     * Each value is wrapped in an event so an observer can tell whether it was already handled.
     */
    private MutableLiveData<MutableLiveDataEvent<NetworkState>> networkStatus;
    private MutableLiveData<MutableLiveDataEvent<Boolean>> submitReviewStatus;

    public WriteReviewViewModel(){
        networkStatus = new MutableLiveData<>();
        submitReviewStatus = new MutableLiveData<>();
    }

    public void submitReview(ProductReviewModel reviewModel){
        // LOADING is posted before the request starts, so the activity shows its loading dialog
        // right away.
        networkStatus.postValue(new MutableLiveDataEvent<>(NetworkState.LOADING));
        GoSellApi.getGoSellService().submitReview(reviewModel)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<ProductReviewModel>>() {
                    @Override
                    public void onSuccess(Response<ProductReviewModel> productReviewModelResponse) {
                        // LOADED is posted for any HTTP response, including error codes, so the
                        // dialog closes before the result arrives.
                        networkStatus.postValue(new MutableLiveDataEvent<>(NetworkState.LOADED));
                        // Retrofit treats a status in the 200 to 299 range as successful. For
                        // example, a 400 response posts LOADED and then false.
                        if(productReviewModelResponse.isSuccessful()){
                            submitReviewStatus.postValue(new MutableLiveDataEvent<>(true));
                        } else {
                            submitReviewStatus.postValue(new MutableLiveDataEvent<>(false));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or conversion failure posts both an error state and false, so
                        // the loading dialog closes and the screen stays open.
                        networkStatus.postValue(new MutableLiveDataEvent<>(NetworkState.error(e.getMessage())));
                        submitReviewStatus.postValue(new MutableLiveDataEvent<>(false));
                    }
                });
    }

    public MutableLiveData<MutableLiveDataEvent<NetworkState>> getNetworkStatus() {
        return networkStatus;
    }

    public MutableLiveData<MutableLiveDataEvent<Boolean>> getSubmitReviewStatus() {
        return submitReviewStatus;
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
