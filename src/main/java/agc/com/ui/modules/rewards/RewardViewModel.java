/*
 * Holds the reward lists for one screen. One getRewards call fetches a single response and splits
 * it into active and past lists. Results go out through LiveData, so fragments observing either
 * list see the update. Any failure posts null to both lists, and a loading flag is raised before
 * the request and lowered when it ends. Pending requests are disposed when the ViewModel is
 * cleared.
 */
package agc.com.ui.modules.rewards;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.RewardModel;
import agc.com.shared.model.RewardResponse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.Response;

/**
 * This class is view model for reward
 */

public class RewardViewModel extends ViewModel {
    /**
     * Holds each request's subscription so onCleared can cancel any that are still running.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    private MutableLiveData<List<RewardModel>> liveDataActiveRewards = new MutableLiveData<>();
    private MutableLiveData<List<RewardModel>> liveDataPastRewards = new MutableLiveData<>();

    private MutableLiveData<Boolean> liveDataLoading = new MutableLiveData<>();

    public void getRewards(Long storeId, Long customerId) {
        // postValue can be called from any thread; observers receive the value on the main thread.
        liveDataLoading.postValue(true);

        // Each call adds a new subscription, so overlapping calls can both post results, and
        // whichever finishes last wins.
        disposable.add(GoSellApi.getGoSellService().getRewards(storeId, customerId).compose(RxFunctions.applyIOSchedulersSingle()).subscribeWith(new DisposableSingleObserver<Response<RewardResponse>>() {

            @Override
            public void onSuccess(Response<RewardResponse> rewardResponseResponse) {
                // A non-2xx status or an empty body posts null to both lists, which the fragment
                // reads as a failure.
                if (rewardResponseResponse.isSuccessful() && rewardResponseResponse.body() != null) {
                    RewardResponse rewardResponse = rewardResponseResponse.body();
                    liveDataActiveRewards.postValue(rewardResponse.activeRewards);
                    liveDataPastRewards.postValue(rewardResponse.pastRewards);
                } else {
                    liveDataActiveRewards.postValue(null);
                    liveDataPastRewards.postValue(null);
                }
                liveDataLoading.postValue(false);
            }

            @Override
            public void onError(Throwable e) {
                // On a network or parse error the loading flag is cleared before the lists are set
                // to null.
                liveDataLoading.postValue(false);
                liveDataActiveRewards.postValue(null);
                liveDataPastRewards.postValue(null);
            }
        }));
    }

    public MutableLiveData<Boolean> getLiveDataLoading() {
        return liveDataLoading;
    }

    public MutableLiveData<List<RewardModel>> getLiveDataActiveRewards() {
        return liveDataActiveRewards;
    }

    public MutableLiveData<List<RewardModel>> getLiveDataPastRewards() {
        return liveDataPastRewards;
    }

    @Override
    protected void onCleared() {
        // Disposing stops pending callbacks from posting to LiveData after the ViewModel is gone.
        disposable.dispose();
        disposable.clear();
        super.onCleared();
    }
}
