/*
 * Backs the account tab: it loads the store's membership tiers together with the customer's
 * current level, and it loads the loyalty, review and Facebook-login settings, the current user
 * profile and the customer profile. It also performs a social login. Each request runs as an
 * RxJava Single off the main thread and publishes its outcome through a LiveData field. Failures
 * post null, an empty list or an event with null content, so observers always get a value and not
 * silence. Membership results are also kept in plain fields, which callers can read synchronously
 * once getMembershipInformation has delivered. Subscriptions added to compositeDisposables are
 * stopped by cancelAllRunningDisposables and onCleared, which also reset the membership fields.
 */
package agc.com.ui.modules.tabs.me.main_tab_me;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.ReviewSettingModel;
import agc.com.shared.model.loyalty.LoyaltyPointSettingModel;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.general.model.LoginFacebookSettingModel;
import agc.com.ui.modules.barcode.model.CustomerProfileModel;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.MembershipInformation;
import agc.com.ui.modules.profile.ProfileUtils;
import agc.com.utils.AppEventHelper;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.facebook.FacebookSdk;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class MainTabAccountViewModel extends ViewModel {


    /**
     * The customer's level from the last getMembershipInformation result. It stays in step with
     * membershipLevelLiveData and is null when no level came back, after an error, or after a
     * reset.
     */
    private MembershipInformation membershipLevel;

    /**
     * Collects subscriptions so they can be cancelled together. clear() leaves it usable for new
     * requests, while dispose() in onCleared does not.
     */
    private CompositeDisposable compositeDisposables = new CompositeDisposable();

    /**
     * Only getMembershipInformation drives this state, moving from LOADING to LOADED or to an
     * error carrying the exception message.
     */
    private MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
    private MutableLiveData<List<MembershipInformation>> membershipInformationLiveData = new MutableLiveData<>();
    private MutableLiveData<MembershipInformation> membershipLevelLiveData = new MutableLiveData<>();

    public MutableLiveData<LoyaltyPointSettingModel> liveDataLoyaltySettings = new MutableLiveData<>();
    public MutableLiveData<ReviewSettingModel> liveDataReviewSettings = new MutableLiveData<>();
    /**
     * Every result on these event-typed fields is wrapped in a new MutableLiveDataEvent, and a
     * failed request wraps null.
     */
    public MutableLiveData<MutableLiveDataEvent<LoginFacebookSettingModel>> liveDataLoginFacebookSetting = new MutableLiveData<>();
    public MutableLiveData<MutableLiveDataEvent<GoSellUser>> liveDataLoginFBResult = new MutableLiveData<>();
    public MutableLiveData<MutableLiveDataEvent<GoSellUser>> liveDataUserProfileUpdated = new MutableLiveData<>();
    /**
     * Backing list returned by getMembershipList. After a successful response it holds the same
     * tiers that were posted to membershipInformationLiveData.
     */
    private ArrayList<MembershipInformation> membershipInformationList = new ArrayList<>();
    public MutableLiveData<MutableLiveDataEvent<CustomerProfileModel>> liveDataCustomerProfile = new MutableLiveData<>();

    /**
     * Zips two requests: the first page of tiers (page 0, size 10, ordered by "priority,desc") and
     * the customer's level. Zip emits only when both succeed, so one failing call routes
     * everything to onError. For example, with 12 tiers only 10 are returned.
     */
    public void getMembershipInformation(long store_id, long customer_id) {
        networkState.postValue(NetworkState.LOADING);
        compositeDisposables.add(Single
                .zip(GoSellApi.getGoSellService().getMembershipInformation(store_id, 0, 10, "priority,desc"),
                        GoSellApi.getGoSellService().getMembershipLevel(store_id, customer_id),
                        (membersList, membershipLevel) -> {
                            // Index 0 holds the tier list body and index 1 the level body. Either
                            // body can be null on a non-2xx response, and onSuccess handles this
                            // through instanceof checks, which are false for null.
                            List<Object> mixList = new ArrayList<>();
                            mixList.add(membersList.body()); //Responce of membership list
                            mixList.add(membershipLevel.body()); // (membership level)
                            return mixList;
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<Object>>() {
                    @Override
                    public void onSuccess(List<Object> response) {
                        networkState.postValue(NetworkState.LOADED);
                        // A null or non-MembershipInformation level, such as an empty error body,
                        // falls to the else branch and clears the cached level.
                        if (response.size() > 1 && response.get(1) instanceof MembershipInformation) {
                            membershipLevelLiveData.postValue(((MembershipInformation) response.get(1)));
                            membershipLevel = ((MembershipInformation) response.get(1));
                        } else {
                            membershipLevel = null;
                            membershipLevelLiveData.postValue(null);
                        }
                        // An empty tier list is treated the same as a missing one, so observers
                        // receive a fresh empty ArrayList.
                        if (response.size() > 0 && response.get(0) instanceof List && ((List) response.get(0)).size() > 0) {
                            // Clearing before addAll makes a repeated call replace the previous
                            // tiers and not append to them.
                            if (membershipInformationList.size() > 0)
                                membershipInformationList.clear();
                            membershipInformationList.addAll((Collection<? extends MembershipInformation>) response.get(0));
                            // Posts the response list itself, so the LiveData value and the
                            // backing field are separate lists holding the same elements.
                            membershipInformationLiveData.postValue((List<MembershipInformation>) response.get(0));
                        } else {
                            if (membershipInformationList.size() > 0)
                                membershipInformationList.clear();
                            membershipInformationLiveData.postValue(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Resets both the lists and the level so screens do not keep showing data
                        // from an earlier customer or store.
                        networkState.postValue(NetworkState.error(e.getMessage()));
                        membershipInformationList.clear();
                        membershipInformationLiveData.postValue(new ArrayList<>());
                        membershipLevel = null;
                        membershipLevelLiveData.postValue(null);
                    }
                }));
    }


    /**
     * On success the settings are posted and also stored on the application instance. On failure
     * only null is posted, and the application-wide value is left unchanged.
     */
    public void getLoyaltySettings(long storeId) {
        compositeDisposables.add(GoSellApi.getGoSellService().getLoyaltySettings(storeId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<LoyaltyPointSettingModel>>() {
                    @Override
                    public void onSuccess(Response<LoyaltyPointSettingModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            liveDataLoyaltySettings.postValue(response.body());
                            GoSellApplication.getInstance().setLoyaltyPointSetting(response.body());
                        } else
                            liveDataLoyaltySettings.postValue(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveDataLoyaltySettings.postValue(null);
                    }
                }));
    }

    /**
     * Mirrors getLoyaltySettings for review settings: the body is posted and stored on the
     * application instance, or null is posted on any failure.
     */
    public void getReviewSettings(long storeId) {
        compositeDisposables.add(GoSellApi.getGoSellService().getReviewSettings(storeId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<ReviewSettingModel>>() {
                    @Override
                    public void onSuccess(Response<ReviewSettingModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            liveDataReviewSettings.postValue(response.body());
                            GoSellApplication.getInstance().setReviewSetting(response.body());
                        } else
                            liveDataReviewSettings.postValue(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveDataReviewSettings.postValue(null);
                    }
                }));
    }

    /**
     * Issues two independent requests. The login setting for storeId goes to
     * liveDataLoginFacebookSetting, and the Facebook app ID for the theme's shop configures the
     * SDK.
     */
    public void getLoginFacebookSetting(long storeId) {
        compositeDisposables.add(GoSellApi.getGoSellService().getLoginFacebookSetting(storeId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<LoginFacebookSettingModel>>() {
                    @Override
                    public void onSuccess(Response<LoginFacebookSettingModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            liveDataLoginFacebookSetting.postValue(new MutableLiveDataEvent<>(response.body()));
                        } else
                            liveDataLoginFacebookSetting.postValue(new MutableLiveDataEvent<>(null));
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveDataLoginFacebookSetting.postValue(new MutableLiveDataEvent<>(null));
                    }
                }));

        // This request uses the shop id from the mobile theme config, not the storeId argument.
        // Its result reaches no LiveData and only sets the SDK application id.
        GoSellApi.getGoSellService().getFacebookAppID(GoSellApplication.getInstance().getMobileThemeConfig().getShopId())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<LoginFacebookSettingModel>>() {
                    @Override
                    public void onSuccess(Response<LoginFacebookSettingModel> loginFacebookSettingModelResponse) {
                        if (loginFacebookSettingModelResponse != null) {
                            LoginFacebookSettingModel loginFacebookSettingModel = loginFacebookSettingModelResponse.body();
                            // A null body or an empty clientId leaves the SDK's current
                            // application id untouched.
                            if (loginFacebookSettingModel != null && !StringUtils.isEmpty(loginFacebookSettingModel.clientId))
                                FacebookSdk.setApplicationId(loginFacebookSettingModel.clientId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Re-reads the signed-in user from the social service and publishes it, or null content on any
     * failure.
     */
    public void updateUserProfile() {
        compositeDisposables.add(GoSellApi.getSocialService().getCurrentUserProfile()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<GoSellUser>>() {
                    @Override
                    public void onSuccess(Response<GoSellUser> response) {
                        if (response.isSuccessful() && response.body() != null)
                            liveDataUserProfileUpdated.postValue(new MutableLiveDataEvent<>(response.body()));
                        else
                            liveDataUserProfileUpdated.postValue(new MutableLiveDataEvent<>(null));
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveDataUserProfileUpdated.postValue(new MutableLiveDataEvent<>(null));
                    }
                }));
    }

    public void getCustomerProfile() {
        // When the cached user is not logged in, no request is made and nothing is posted, so
        // observers receive no event at all.
        if (AppUtils.getGoSellUserCache().isLogged()) {
            compositeDisposables.add(GoSellApi.getGoSellService().getCustomerProfile(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), AppUtils.getGoSellUserCache().getId())
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribeWith(new DisposableSingleObserver<Response<CustomerProfileModel>>() {
                        @Override
                        public void onSuccess(Response<CustomerProfileModel> response) {
                            if (response.isSuccessful() && response.body() != null)
                                liveDataCustomerProfile.postValue(new MutableLiveDataEvent<>(response.body()));
                            else
                                liveDataCustomerProfile.postValue(new MutableLiveDataEvent<>(null));
                        }

                        @Override
                        public void onError(Throwable e) {
                            liveDataCustomerProfile.postValue(new MutableLiveDataEvent<>(null));
                        }
                    }));
        }
    }

    public void socialLogin(String provider_id, long store_id, String mergeUserId, String accessToken, String goSellShopName, String goSellShopUrl) {
        // The cached user supplies the language and location sent with the login. The calls on it
        // below assume it is non-null.
        GoSellUser goSellUser = AppUtils.getGoSellUserCache();
        // get json object
        JSONObject json = new JSONObject();
        // append json object
        try {
            json.put("mergeWithUserId", mergeUserId);
            json.put("token", accessToken);
            json.put("langKey", goSellUser.getLangKey());
            json.put("location", goSellUser.getLocationCode());
            json.put("domain", "goSell");
            json.put("goSellShopName", goSellShopName);
            json.put("goSellShopUrl", goSellShopUrl);
            json.put("fromStore", store_id);
        } catch (Exception ex){
            LogUtils.e(ex.getMessage());
        }

        // convert json to String RequestBody
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json.toString());

        GoSellApi.getSocialService().socialLogin(body,provider_id)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<GoSellUser>>() {
                    @Override
                    public void onSuccess(Response<GoSellUser> goSellUserResponse) {
                        // Only a 2xx response with a body counts as a successful login.
                        if (goSellUserResponse.isSuccessful() && goSellUserResponse.body() != null) {
                            GoSellUser user = goSellUserResponse.body();
                            // Upcoming bookings are loaded as soon as the user is known.
                            ProfileUtils.loadUpcomingBookingEvent();
                            // When the login response omits tokens, the ones already cached are
                            // carried over so the session keeps working.
                            if(StringUtils.isEmpty(user.getAccessToken())){
                                user.setAccessToken(AppUtils.getGoSellUserCache().getAccessToken());
                            }
                            if(StringUtils.isEmpty(user.getRefreshToken())){
                                user.setRefreshToken(AppUtils.getGoSellUserCache().getRefreshToken());
                            }
                            // The user is marked logged in and written to the social cache
                            // synchronously before the result is posted, so observers that read
                            // the cache see the new user.
                            user.setLogged(true);
                            GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(user);
                            // Stores the user id and location code under separate keys alongside
                            // the serialized user.
                            GoSellCacheHelper.getSocialCache().putLong("key_uer_id",user.getId());
                            GoSellCacheHelper.getSocialCache().putString("city", user.getLocationCode());
                            liveDataLoginFBResult.postValue(new MutableLiveDataEvent<>(user));
                            // Refreshes the notification badge count once the new user is in
                            // place.
                            loadNotificationCount();

                            // Ties later app events to the logged-in user's id.
                            AppEventHelper.getInstance().setUserId(String.valueOf(user.getId()));
                        } else {
                            // A non-2xx login or an empty body posts an event with null content,
                            // the same as a network error.
                            liveDataLoginFBResult.postValue(new MutableLiveDataEvent<>(null));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveDataLoginFBResult.postValue(new MutableLiveDataEvent<>(null));
                    }
                });
    }

    /**
     * Stores the bell count in the market cache under "NotificationCount". A failed or empty
     * response leaves the previously stored count as it was.
     */
    private void loadNotificationCount() {
        GoSellApi.getMarketService().getNotificationBell()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<Integer>>() {
                    @Override
                    public void onSuccess(Response<Integer> notificationCountRes) {
                        if (notificationCountRes.isSuccessful() && notificationCountRes.body() != null)
                            GoSellCacheHelper.getMarketCache().putInt("NotificationCount", notificationCountRes.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    public MutableLiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    public MutableLiveData<List<MembershipInformation>> getMembershipInformationLiveData() {
        return membershipInformationLiveData;
    }

    public MutableLiveData<MembershipInformation> getMembershipLevelLiveData() {
        return membershipLevelLiveData;
    }

    /**
     * Returns the field itself, so changes the caller makes affect this view model. The contents
     * are emptied by cancelAllRunningDisposables and onCleared.
     */
    public ArrayList<MembershipInformation> getMembershipList() {
        return membershipInformationList;
    }

    /**
     * Null until a level has been received, and null again after an error or a reset.
     */
    public MembershipInformation getMembershipLevel() {
        return membershipLevel;
    }

    /**
     * Cancels the tracked requests but keeps the container usable for later calls. The LiveData
     * fields keep their last posted values.
     */
    public void cancelAllRunningDisposables() {
        compositeDisposables.clear();
        membershipInformationList.clear();
        membershipLevel = null;
    }

    @Override
    protected void onCleared() {
        // After dispose, any further add disposes the new subscription at once, so no tracked
        // request can start once the view model is cleared.
        compositeDisposables.dispose();
        compositeDisposables.clear();
        membershipInformationList.clear();
        membershipLevel = null;
        super.onCleared();
    }
}
