/*
 * Logs a user out of the app and keeps the cached user profile in step with the server. logout can
 * first cancel pending requests. It then wipes local session data through clearDataForLogout and
 * asks the server for a pre-activated guest user through logoutUser. The guest user's tokens and
 * record then replace the cached ones, and its language may be synced back through
 * updateGuestLang. A lazily created singleton holds mGoSellUser: init and clearUser reload it from
 * the user cache, clearDataForLogout resets it, and updateUserProfile replaces it with a merged
 * server copy. Network callbacks change the cache and tokens whenever their requests finish, not
 * inside the calling method.
 */
package agc.com.ui.modules.profile;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.alarm.BookingEventManager;
import agc.com.fcm.badge.BadgeController;
import agc.com.firebase.UserControllerImp;
import agc.com.rest.GoSellApi;
import agc.com.rest.ServiceGenerator;
import agc.com.rest.authenticator.TokenAuthenticator;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.cache.SPCache;
import agc.com.ui.general.event.ChangeCurrencyEvent;
import agc.com.ui.modules.booking.model.ServiceBookingListModel;
import agc.com.ui.modules.messenger.data.repository.ContactListResposioty;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.chat.FireBaseUserChatRoom;
import agc.com.ui.modules.messenger.model.event.LogoutEvent;
import agc.com.ui.modules.partner.PartnerOrderManagement;
import agc.com.ui.modules.tabs.cart.checkout.cart_button.ShoppingCartInteractorImp;
import agc.com.ui.modules.tabs.home.model.CreatePageModel;
import agc.com.ui.modules.tabs.home.model.PostProductModel;
import agc.com.utils.AppEventHelper;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.app.NotificationManager;
import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ProfileUtils{
    /**
     * Prefix for every log line written here, so the logs of this class can be filtered together.
     */
    public static final String TAG = "ProfileUtils";
    /**
     * SPCache key under which logout stores the device token when there is no network, so it can
     * be sent to the server later.
     */
    public static final String LOGOUT_DEVICE_TOKEN_FAIL_KEY = "logoutDeviceTokenFail";

    /**
     * Created on the first getInstance call and then reused for the rest of the process.
     */
    private static ProfileUtils instance;

    /**
     * In-memory copy of the cached user, shared by the instance methods and by clearDataForLogout;
     * null until init or clearDataForLogout loads one.
     */
    private GoSellUser mGoSellUser;

    /**
     * Creates the instance without locking on the first call and returns that same object on every
     * later call.
     */
    public static ProfileUtils getInstance(){
        if (instance == null){
            instance = new ProfileUtils();
        }
        return instance;
    }

    /**
     * updateUserProfile does nothing while mGoSellUser is null, so this has to run before it.
     */
    public void init(){
        mGoSellUser = AppUtils.getGoSellUserCache();
    }

    /**
     * The steps run in this order: cancel requests if asked, clear local data, request the guest
     * user, then sign out of Facebook or save the token. logoutUser is called before the network
     * check, so the guest request is sent even when offline; its failure path then clears the
     * stored tokens. The token argument is used only in the offline branch.
     */
    public static void logout(Context context, final String token, boolean isCancelAllRequests) {
        if (isCancelAllRequests){
            ServiceGenerator.cancelAllRequests();
        }
        clearDataForLogout();
        logoutUser();

        if (AppUtils.isNetworkAvailable(context)) {
            try {
                // Facebook sign-out is attempted only when a facebook_app_id string is configured
                // and an access token is present. Any exception is logged and swallowed, so local
                // logout still completes.
                if (!StringUtils.isEmpty(GoSellApplication.getInstance().getString(R.string.facebook_app_id))) {
                    if (LoginManager.getInstance() != null) {
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut();
                        }
                    }
                }
            } catch (Exception ex) {
                LogUtils.e("Can not init FacebookSdk: " + ex.toString());
            }
        } else {
            // NO NETWORK
            if (token!= null) {
                // SAVE THIS TOKEN to send to server when network available again
                SPCache.getInstance().setString(LOGOUT_DEVICE_TOKEN_FAIL_KEY, token);
            }
            GoSellStatusSnackbar.INSTANCE.shortError(R.string.general_no_internet_connection);
        }
    }

    public void clearUser(){
        mGoSellUser = AppUtils.getGoSellUserCache();
        if (mGoSellUser != null){
            mGoSellUser.setLogged(false);
            GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(mGoSellUser);
        }
    }

    /**
     * Clears, synchronously and in one pass, every piece of session state this code knows about:
     * the messaging token, notifications, badge count, cart, booking events, cached keys, user id
     * and partner data. Only the contact list deletion runs in the background, and the method does
     * not wait for it.
     */
    public static void clearDataForLogout() {
        FirebaseMessaging.getInstance().deleteToken();
        NotificationManager nManager = (NotificationManager) GoSellApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.cancelAll();
        nManager.cancelAll();
        // A badge count of 0 clears any unread badge left over from the logged-out session.
        BadgeController.setBadge(0);

        UserControllerImp.getInstance().logout();
        ShoppingCartInteractorImp.getInstance().resetShoppingCard();

        // Clear the lastest upcoming booking event
        BookingEventManager.getInstance().updateLatestUpcomingBookingEvents(new ArrayList<>());
        // These keys are overwritten with false or an empty string rather than removed, unlike the
        // keys cleared below.
        GoSellCacheHelper.getSocialCache().putBoolean("BEECOW_COMMAND", false);
        GoSellCacheHelper.getSocialCache().putString("pref_beecow_user_node_2", "");
        GoSellCacheHelper.getSocialCache().putString("pref_beecow_shop_node_1", "");
        // XOA CREATE PAGE
        GoSellCacheHelper.getMarketCache().removeKeyOnPreference(CreatePageModel.class.getName());
        GoSellCacheHelper.getMarketCache().removeKeyOnPreference(PostProductModel.class.getName());
        GoSellCacheHelper.getMarketCache().removeKeyOnPreference(PostProductModel.class.getName());

        // These two entries live in file storage, so they are removed with removeKeyOnFile rather
        // than removeKeyOnPreference.
        GoSellCacheHelper.getMarketCache().removeKeyOnFile("MyDealOrder");
        GoSellCacheHelper.getMarketCache().removeKeyOnFile("MyProductOrder");

        // XOA LIST CONTACT
        GoSellCacheHelper.getSocialCache().removeKeyOnPreference("ContactList");
        GoSellCacheHelper.getSocialCache().removeKeyOnPreference("ContactListCount");

        // CLEAR USER INFO
        getInstance().mGoSellUser = null;
        // The cached user record is kept but marked logged out, with an empty customer profile id
        // and the BeeFriend flag set to false, and is then written back.
        if (AppUtils.getGoSellUserCache() != null) {
            getInstance().mGoSellUser = AppUtils.getGoSellUserCache();
            getInstance().mGoSellUser.setLogged(false);
            getInstance().mGoSellUser.setCustomerProfileId("");
            getInstance().mGoSellUser.setHasBeeFriendAccount(false);
            // UPDATE GOSELL USER
            GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(getInstance().mGoSellUser);
        }

        /* CLEAR USER ID */
        GoSellCacheHelper.getSocialCache().removeKeyOnPreference("key_uer_id");
        // Clears the user id held by AppEventHelper; logoutUser clears it again after the guest
        // user arrives.
        AppEventHelper.getInstance().setUserId(null);

        // Delete contact list
        deleteContactList();

        // Clear Partner account data
        GoSellCacheHelper.getSocialCache().removeKeyOnPreference("IS_WHOLE_SALE");
        // Clear common stuff in Partner module
        PartnerOrderManagement.getInstance().clearData();
        GoSellApplication.getInstance().setPartnerProfile(null);
        AppUtils.clearCustomerId();
    }

    /**
     * Requests a guest user for the store country and the cached language. On success it merges in
     * cached values, stores the guest's id, tokens and record, resets the currency, posts logout
     * and currency events, and then syncs the language. An unsuccessful response or an error
     * clears the access and refresh tokens instead.
     */
    private static void logoutUser() {
        String language = GoSellCacheHelper.getSocialCache().getString("language_iso");
        String countryCode = AppUtils.getStoreCountryCode();
        GoSellApi.getSocialService().createNewPreActivateUser(countryCode, language)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<GoSellUser>>() {
                    @Override
                    public void onSuccess(Response<GoSellUser> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // GET GUEST DATA FROM SERVER
                            GoSellUser preActivateUser = response.body();

                            // FILL EXISTING DATA
                            GoSellUser exstingUser = AppUtils.getGoSellUserCache();
                            // The server copy takes priority, and cached values fill only empty
                            // fields: if the server returns an empty langKey and the cache holds
                            // "en", the guest keeps "en".
                            if (StringUtils.isEmpty(preActivateUser.getLocationCode()))
                                preActivateUser.setLocationCode(AppUtils.getGoSellUserCache().getLocationCode());
                            if (StringUtils.isEmpty(preActivateUser.getLangKey()))
                                preActivateUser.setLangKey(AppUtils.getGoSellUserCache().getLangKey());

                            preActivateUser.setLogged(false);
                            preActivateUser.setCustomerProfileId("");
                            // The BeeFriend flag is copied from the cached user, which
                            // clearDataForLogout has already set to false.
                            preActivateUser.setHasBeeFriendAccount(exstingUser.isHasBeeFriendAccount());

                            // Save UserID
                            GoSellCacheHelper.getSocialCache().putLong("key_uer_id", preActivateUser.getId());
                            AppEventHelper.getInstance().setUserId(null);
                            // SAVE ACCESS TOKEN FOR SENDING TO SERVER
                            TokenAuthenticator.getInstance().updateToken(preActivateUser.getAccessToken(), preActivateUser.getRefreshToken());

                            // SAVE GOSELL USER
                            GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(preActivateUser);

                            // RESET CURRENCY CODE ON LOGOUT
                            AppUtils.setUserCurrencyCode(AppUtils.getStoreBaseCurrencyCode());

                            LogUtils.d(TAG + " | logoutUser() SUCCESS --> Now Save Preactivate GoSellUser id = " + preActivateUser.getId());

                            // For Messenger LOGOUT
                            EventBus.getDefault().post(new LogoutEvent(TAG));

                            // RESET currency => post su kien de update currency
                            EventBus.getDefault().post(new ChangeCurrencyEvent());

                            // Compares the guest's default language with the language the user
                            // chose in the app, and pushes the choice only when the two differ.
                            updateGuestLang(preActivateUser.getLangKey(), AppUtils.getUserChangedLang());
                        } else {
                            // ERROR CASE
                            TokenAuthenticator.getInstance().updateToken(null, null);
                            if (response == null) {
                                LogUtils.d(TAG + " | logoutUser() FAILED --> Response NULL");
                            } else {
                                LogUtils.d(TAG + " | logoutUser() FAILED --> Response.code =  = " + response.code() + " | BODY = " + String.valueOf(response.body()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        LogUtils.d(TAG + " | logoutUser() FAILED --> Error = " + error.toString());
                        // A failed request leaves no usable tokens, so both are cleared rather
                        // than keeping those of the logged-out user.
                        TokenAuthenticator.getInstance().updateToken(null, null);
                    }
                });
    }

    // Sync the user-changed language to server and cache if it differs from the guest default
    private static void updateGuestLang(String langKeyDefault, String langCurrent){
            // NEU SO SANH NO TRA VE FALSE THI MOI UPDATE
            if (!Objects.equals(langKeyDefault, langCurrent)) {
                // Fired without waiting. The cached langKey is updated right away even if the
                // request later fails; that failure is recorded under changeLanguageFail instead.
                // Example: a default of "en" and a current value of "vi" update both the server
                // and the cache to "vi". Equal values, including two nulls under Objects.equals,
                // change nothing.
                updateNewLanguageToServer(langCurrent);
                GoSellUser user = AppUtils.getGoSellUserCache();
                if (user != null){
                    user.setLangKey(langCurrent);
                    GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(user);
                }
            }
    }

    /**
     * Sends langKey to the server. Success removes the changeLanguageFail marker; an error stores
     * langKey under it.
     */
    private static void updateNewLanguageToServer(final String langKey){
        GoSellApi.getGeneralService().updateUserLang(langKey)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response that is not successful records changeLanguageFail, so a
                        // later retry finds it.
                        if (response != null && response.isSuccessful()){
                            // Save status to disk
                            SPCache.getInstance().removeString("changeLanguageFail");
                            // PROVIDE LOG
                            LogUtils.d(TAG + " | changeLanguage(" + langKey + ") | SUCCESS - status: "+ response.code());
                        } else {
                            SPCache.getInstance().setString("changeLanguageFail", langKey);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // SAVE lang key to disk
                        SPCache.getInstance().setString("changeLanguageFail", langKey);
                        // PROVIDE LOG
                        LogUtils.d(TAG + " | changeLanguage(" + langKey + ") | FAILED - error: "+ error.toString() + " | RETRY LATER");
                    }
                });
    }

    /**
     * Runs clearData on the IO scheduler as fire-and-forget. The observable never emits or
     * completes, and no result is awaited.
     */
    private static void deleteContactList() {
        Observable.create((ObservableOnSubscribe<List<FireBaseUserChatRoom>>) emiter -> {
            new ContactListResposioty().clearData();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Runs only for a logged-in user. It fetches the current profile and merges it with the cached
     * user. Failures are only logged and leave mGoSellUser unchanged.
     */
    public void updateUserProfile(){
        if (mGoSellUser != null && mGoSellUser.isLogged()) {
            GoSellApi.getSocialService().getCurrentUserProfile()
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<GoSellUser>>() {
                        @Override
                        public void onSuccess(Response<GoSellUser> profileResponse) {
                            if (profileResponse == null || profileResponse.body() == null || !profileResponse.isSuccessful()) {
                                // FAILED
                                String error = (profileResponse != null) ? profileResponse.message() + " | Status = " + profileResponse.code() : "Response NULL";
                                LogUtils.d(TAG + " | GET BEECOW PROFILE FAILED: " + error);

                            } else {
                                // SUCCESS
                                GoSellUser response = profileResponse.body();
                                // Re-reads the cache so that the merge uses what is stored now
                                // rather than the copy loaded by init.
                                mGoSellUser = AppUtils.getGoSellUserCache(); // UPDATED
                                // FILL ACCESS/REFRESH TOKEN
                                if (StringUtils.isEmpty(response.getAccessToken())) response.setAccessToken(mGoSellUser.getAccessToken());
                                if (StringUtils.isEmpty(response.getRefreshToken())) response.setRefreshToken(mGoSellUser.getRefreshToken());
                                // FILL USER CURRENT LOGIN TYPE
                                response.setLoginType(mGoSellUser.getLoginType());
                                // CONFIRM USER LOGGED
                                response.setLogged(true);
                                // UPDATE BEEFRIEND ACCOUNT STATUS
                                response.setHasBeeFriendAccount(response.isHasBeeFriendAccount() || mGoSellUser.isHasBeeFriendAccount());
                                // REPLACE OLD DATA
                                mGoSellUser = response;

                                // SAVE GOSELL USER
                                GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(mGoSellUser);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            LogUtils.d(TAG + " | GET BEECOW PROFILE FAILED: " + error.getMessage());
                        }
                    });
        }
    }

    /**
     * Loads upcoming bookings for the shop id in the mobile theme config. The response body is
     * passed on as-is, and errors are ignored.
     */
    public static void loadUpcomingBookingEvent() {
        // Call service to load next upcoming booking event
        GoSellApi.getGoSellService().getUpcomingBooking(GoSellApplication.getInstance().getMobileThemeConfig().getShopId())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<List<ServiceBookingListModel>>>() {
                    @Override
                    public void onSuccess(Response<List<ServiceBookingListModel>> listResponse) {
                        BookingEventManager.getInstance().updateLatestUpcomingBookingEvents(listResponse.body());
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
    }
}
