/*
 * Loads a buyer's loyalty data for one store from the GoSell service and exposes each result
 * through its own LiveData field for the screen to observe. Each of the four load methods starts
 * an Rx Single request, adds its subscription to one shared CompositeDisposable and, when the
 * request completes, posts either the response body or null. A failed call and an unsuccessful
 * HTTP response both post null, so null is the only failure signal a list observer gets. Only the
 * summary request drives the loading flag. cancelAllRunningDisposables drops pending requests but
 * leaves the ViewModel usable, while onCleared ends it for good.
 */
package agc.com.ui.modules.loyalty_points;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.loyalty.LoyaltyEarningPointModel;
import agc.com.shared.model.loyalty.LoyaltyPointValueModel;
import agc.com.shared.model.loyalty.LoyaltyRedeemPointModel;
import agc.com.ui.general.common.MutableLiveDataEvent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.Response;

public class LoyaltyPointViewModel extends ViewModel {

    /**
     * Holds every in-flight request so they can be cancelled together; clear() keeps it reusable,
     * dispose() does not.
     */
    private CompositeDisposable compositeDisposables = new CompositeDisposable();

    /**
     * Emits true when the summary request starts and false when it ends, whatever the outcome; the
     * other loaders never touch it.
     */
    public MutableLiveData<MutableLiveDataEvent<Boolean>> liveDataLoading = new MutableLiveData<>();
    public MutableLiveData<List<LoyaltyPointValueModel>> liveDataLoyaltyPointSummary = new MutableLiveData<>();
    public MutableLiveData<List<LoyaltyEarningPointModel>> liveDataEarnedPointsList= new MutableLiveData<>();
    public MutableLiveData<List<LoyaltyRedeemPointModel>> liveDataRedeemedPoints= new MutableLiveData<>();
    /**
     * Unlike the list fields, this single value is always posted inside a new
     * MutableLiveDataEvent, including on failure, so observers get a non-null wrapper around the
     * body or null.
     */
    public MutableLiveData<MutableLiveDataEvent<LoyaltyPointValueModel>> liveDataEarnedPoints= new MutableLiveData<>();

    /**
     * Sets loading on first, then requests the summary; both callbacks clear the loading flag
     * before posting data, so it is reset on every outcome.
     */
    public void getLoyaltyPointSummary(long storeId, String buyerId) {
        liveDataLoading.postValue(new MutableLiveDataEvent<>(true));

        compositeDisposables.add(
                GoSellApi.getGoSellService()
                        .getLoyaltyPointSummary(storeId, buyerId)
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribeWith(new DisposableSingleObserver<Response<List<LoyaltyPointValueModel>>>() {
                            @Override
                            public void onSuccess(Response<List<LoyaltyPointValueModel>> listResponse) {
                                liveDataLoading.postValue(new MutableLiveDataEvent<>(false));
                                // isSuccessful covers HTTP 200-299; any other status posts null,
                                // the same value a network error posts.
                                if (listResponse.isSuccessful()) {
                                    liveDataLoyaltyPointSummary.postValue(listResponse.body());
                                } else {
                                    liveDataLoyaltyPointSummary.postValue(null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                liveDataLoading.postValue(new MutableLiveDataEvent<>(false));
                                liveDataLoyaltyPointSummary.postValue(null);
                            }
                        })
        );
    }

    /**
     * Same request-and-post pattern as the summary load, but without toggling liveDataLoading.
     */
    public void getEarnedPointDetails(long storeId, String buyerId) {
        compositeDisposables.add(
                GoSellApi.getGoSellService()
                        .getLoyaltyEarnPointList(storeId, buyerId)
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribeWith(new DisposableSingleObserver<Response<List<LoyaltyEarningPointModel>>>() {
                            @Override
                            public void onSuccess(Response<List<LoyaltyEarningPointModel>> listResponse) {

                                if (listResponse.isSuccessful()) {
                                    liveDataEarnedPointsList.postValue(listResponse.body());
                                } else {
                                    liveDataEarnedPointsList.postValue(null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                liveDataEarnedPointsList.postValue(null);
                            }
                        })
        );
    }

    /**
     * Mirrors getEarnedPointDetails for spent points, posting the list or null to
     * liveDataRedeemedPoints.
     */
    public void getRedeemPointDetails(long storeId, String buyerId) {
        compositeDisposables.add(
                GoSellApi.getGoSellService()
                        .getLoyaltyRedeemPointList(storeId, buyerId)
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribeWith(new DisposableSingleObserver<Response<List<LoyaltyRedeemPointModel>>>() {
                            @Override
                            public void onSuccess(Response<List<LoyaltyRedeemPointModel>> listResponse) {

                                if (listResponse.isSuccessful()) {
                                    liveDataRedeemedPoints.postValue(listResponse.body());
                                } else {
                                    liveDataRedeemedPoints.postValue(null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                liveDataRedeemedPoints.postValue(null);
                            }
                        })
        );
    }

    /**
     * Fetches one value rather than a list; success posts the body and every other outcome posts a
     * wrapper holding null.
     */
    public void getLoyaltyEarnedPoints(long storeId, String buyerId) {
        compositeDisposables.add(
                GoSellApi.getGoSellService()
                        .getLoyaltyEarnedPoints(storeId, buyerId)
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribeWith(new DisposableSingleObserver<Response<LoyaltyPointValueModel>>() {
                            @Override
                            public void onSuccess(Response<LoyaltyPointValueModel> earnedPointResponse) {

                                if (earnedPointResponse.isSuccessful()) {
                                    liveDataEarnedPoints.postValue(new MutableLiveDataEvent<>(earnedPointResponse.body()));
                                } else {
                                    liveDataEarnedPoints.postValue(new MutableLiveDataEvent<>(null));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                liveDataEarnedPoints.postValue(new MutableLiveDataEvent<>(null));
                            }
                        })
        );
    }

    /**
     * Disposes every pending request so their callbacks won't post; the container stays open, so
     * later loads still run.
     */
    public void cancelAllRunningDisposables() {
        compositeDisposables.clear();
    }

    @Override
    protected void onCleared() {
        // After dispose(), any later add() disposes its argument at once, so a load started after
        // this never delivers.
        compositeDisposables.dispose();
        compositeDisposables.clear();
        super.onCleared();
    }
};
