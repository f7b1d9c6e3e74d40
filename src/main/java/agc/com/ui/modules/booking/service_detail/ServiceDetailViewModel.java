/*
 * Loads the data for a service detail screen from REST endpoints with RxJava and publishes each
 * result to its own LiveData for the UI to observe: the service itself, similar services, the
 * shop's chat page, a combined cart count and loyalty settings. The detail and similar-service
 * loads also report a NetworkState on separate LiveData. Callbacks publish with postValue. All
 * subscriptions except the cart count's go into compositeDisposable, so onCleared can cancel them.
 * The methods share no state besides that container and can be called in any order.
 */
package agc.com.ui.modules.booking.service_detail;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.TrackingUserActions;
import agc.com.shared.model.loyalty.LoyaltyPointSettingModel;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import agc.com.ui.modules.tabs.cart.product.model.BranchesShopCartDataV2;
import agc.com.ui.modules.tabs.home.model.ChatPageModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.utils.AppUtils;
import agc.com.utils.UserActionLogUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class ServiceDetailViewModel extends ViewModel {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MutableLiveData<NetworkState> networkStateMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<NetworkState> similarServiceNetworkState = new MutableLiveData<>();
    private MutableLiveData<GSProductModel> productModelMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<GSProductModel>> similarServiceMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ChatPageModel> chatPageLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> shoppingCartCounterLiveData = new MutableLiveData<>();

    /**
     * Public, and each value is wrapped in MutableLiveDataEvent; every getLoyaltySettings call
     * ends by posting one event, which holds null on any failure.
     */
    public MutableLiveData<MutableLiveDataEvent<LoyaltyPointSettingModel>> liveDataLoyaltySettings = new MutableLiveData<>();

    /**
     * Posts LOADING, then LOADED or an error state. A non-successful HTTP response still ends as
     * LOADED but leaves the product LiveData unchanged. Both outcomes log a VIEW_SERVICE action
     * with the id as a string, so 42 becomes "42", passing either the response or the error text.
     */
    public void loadServiceDetail(long serviceId) {
        networkStateMutableLiveData.postValue(NetworkState.LOADING);
        compositeDisposable.add(GoSellApi.getGoSellService()
                .getItemDetails(serviceId, true, AppUtils.getUserChangedLang())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<GSProductModel>>() {
                    @Override
                    public void onSuccess(Response<GSProductModel> response) {
                        if (response.isSuccessful()) {
                            productModelMutableLiveData.postValue(response.body());
                        }
                        networkStateMutableLiveData.postValue(NetworkState.LOADED);
                        UserActionLogUtils.trackAction(TrackingUserActions.VIEW_SERVICE,
                                "" +serviceId,
                                "" +serviceId,
                                response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        networkStateMutableLiveData.postValue(NetworkState.error(e.getMessage()));
                        UserActionLogUtils.trackAction(TrackingUserActions.VIEW_SERVICE,
                                "" +serviceId,
                                "" + serviceId,
                                e.toString());
                    }
                })
        );
    }

    /**
     * Its loading state and result are reported only through similarServiceNetworkState.
     */
    public void loadSimilarService(long storeId, long serviceId) {
        similarServiceNetworkState.postValue(NetworkState.LOADING);
        compositeDisposable.add(GoSellApi.getGoSellService()
                .getSimilarServiceItems(storeId, serviceId, AppUtils.getUserChangedLang())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<List<GSProductModel>>>() {
                    @Override
                    public void onSuccess(Response<List<GSProductModel>> response) {
                        // A null response, a non-2xx status or a missing body all count as an
                        // error, and the list is reset to null so observers receive null instead
                        // of keeping an earlier list.
                        if(response == null || !response.isSuccessful() || response.body() == null) {
                            similarServiceNetworkState.postValue(NetworkState.error("Cannot get similar service"));
                            similarServiceMutableLiveData.postValue(null);
                            return;
                        }

                        similarServiceNetworkState.postValue(NetworkState.LOADED);
                        similarServiceMutableLiveData.postValue(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures take the same path as the error above, but
                        // carry the exception message.
                        similarServiceNetworkState.postValue(NetworkState.error(e.getMessage()));
                        similarServiceMutableLiveData.postValue(null);
                    }
                })
        );
    }

    /**
     * Only a successful response updates chatPageLiveData, with its body even if that is null;
     * failures are ignored, so the LiveData keeps its last value.
     */
    public void getChatPage(long shopId) {
        compositeDisposable.add(GoSellApi.getGoSellService()
                .getChatPage(shopId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<ChatPageModel>>() {
                    @Override
                    public void onSuccess(Response<ChatPageModel> response) {
                        if(response != null && response.isSuccessful()) {
                            chatPageLiveData.postValue(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );
    }

    /**
     * Sums the shop cart's product count and the booking cart's item count and posts the total to
     * shoppingCartCounterLiveData. Each source is a lambda SingleSource that runs its own request
     * and always calls onSuccess, mapping failures and empty bodies to 0, so zip always reaches
     * the combiner. For example, 2 products and 1 booking item post 3.
     */
    public void getShoppingCartNumber(Long storeId) {
        Single.zip(single -> {
            GoSellApi.getOrderService3()
                    .getShoppingCartData(storeId, null)
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<BranchesShopCartDataV2>>() {
                        @Override
                        public void onSuccess(Response<BranchesShopCartDataV2> response) {
                            // A missing response, an error status or an empty body counts as 0
                            // rather than failing the zip.
                            if (response != null && response.isSuccessful() && response.body() != null) {
                                single.onSuccess(response.body().getProductsCount());
                                return;
                            }

                            single.onSuccess(0);
                        }

                        @Override
                        public void onError(Throwable e) {
                            single.onSuccess(0);
                        }
                    });
        }, single -> {
            GoSellApi.getGoSellService()
                    .getMyBookingShoppingCartInfo(storeId, AppUtils.getUserChangedLang())
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new BeeCowResponse<Response<ShoppingCartInfoModel>>() {
                        // This observer type delivers data through onData and failures as
                        // RestError; both paths still emit a count.
                        @Override
                        public void onData(Response<ShoppingCartInfoModel> response) {
                            if (response != null && response.isSuccessful() && response.body() != null) {
                                single.onSuccess(response.body().getItemCount());
                                return;
                            }

                            single.onSuccess(0);
                        }

                        @Override
                        public void onError(RestError restError) {
                            single.onSuccess(0);
                        }
                    });

        }, (count1, count2) -> {
            // The combiner's return value is unused: the empty string only satisfies zip's rule
            // against null results, and subscribe() attaches no handlers.
            shoppingCartCounterLiveData.postValue((int) count1 + (int) count2);
            return "";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public void getLoyaltySettings(long businessBranchId) {
        compositeDisposable.add(GoSellApi.getGoSellService()
                .getLoyaltySettings(businessBranchId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<LoyaltyPointSettingModel>>() {
                    @Override
                    public void onSuccess(Response<LoyaltyPointSettingModel> loyaltySettingModelResponse) {
                        // Only a successful response with a body is published, and that body is
                        // also stored on the application instance.
                        if (loyaltySettingModelResponse.isSuccessful() && loyaltySettingModelResponse.body() != null) {
                            liveDataLoyaltySettings.postValue(new MutableLiveDataEvent<>(loyaltySettingModelResponse.body()));
                            GoSellApplication.getInstance().setLoyaltyPointSetting(loyaltySettingModelResponse.body());
                        } else {
                            // Failures publish an event holding null, so observers still get a
                            // reply to the request.
                            liveDataLoyaltySettings.postValue(new MutableLiveDataEvent<>(null));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        liveDataLoyaltySettings.postValue(new MutableLiveDataEvent<>(null));
                    }
                })
        );
    }

    /**
     * The getters hand out the MutableLiveData instances themselves, the same ones the requests
     * post to.
     */
    public MutableLiveData<NetworkState> getNetworkState() {
        return networkStateMutableLiveData;
    }

    public MutableLiveData<GSProductModel> getProductModelMutableLiveData() {
        return productModelMutableLiveData;
    }

    public MutableLiveData<NetworkState> getSimilarServiceNetworkState() {
        return similarServiceNetworkState;
    }

    public MutableLiveData<List<GSProductModel>> getSimilarServiceMutableLiveData() {
        return similarServiceMutableLiveData;
    }

    public MutableLiveData<ChatPageModel> getChatPageLiveData() {
        return chatPageLiveData;
    }

    public MutableLiveData<Integer> getShoppingCartCounterLiveData() {
        return shoppingCartCounterLiveData;
    }

    @Override
    public void onCleared() {
        // Disposing cancels pending requests, so their callbacks no longer post once the ViewModel
        // is gone.
        compositeDisposable.dispose();
        compositeDisposable.clear();
        super.onCleared();
    }
}
