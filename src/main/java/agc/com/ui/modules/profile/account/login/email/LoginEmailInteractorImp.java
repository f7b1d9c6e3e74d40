/*
 * Signs a user in with email and password through the social service and, on success, caches the
 * returned user before telling the listener. A successful login then starts two more requests, one
 * for the notification bell count and one for the shop's wholesale status. Their results only
 * update caches, and their errors are ignored. Failures reach the listener as a RestError whose
 * code is the HTTP status, -3 for a socket timeout, or -1 for any other error.
 */
package agc.com.ui.modules.profile.account.login.email;

import agc.com.GoSellApplication;
import agc.com.firebase.NodeNotifier;
import agc.com.rest.GoSellApi;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.profile.ProfileUtils;
import agc.com.ui.modules.tabs.home.model.WholeSaleUser;
import agc.com.utils.AppEventHelper;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;
import agc.com.utils.ValidationUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class LoginEmailInteractorImp implements LoginEmailInteractor {

    @Override
    public void loginEmail(String email, String password, boolean isSave, final RegisterListener listener) {
        // Any exception thrown while building the request or subscribing, such as a null email on
        // trim, is only logged below, and the listener then gets no callback.
        try {
            // The body carries the trimmed email as username, rememberMe always false, and
            // partnerCode only when a partner referral code is present.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("username", email.trim());
            jsonObject.put("rememberMe", false);
            jsonObject.put("password", password);
            if (AppUtils.getPartnerRefCode() != null)
                jsonObject.put("partnerCode", AppUtils.getPartnerRefCode());

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            GoSellApi.getSocialService().loginEmail(requestBody)
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<GoSellUser>>() {
                        @Override
                        public void onSuccess(Response<GoSellUser> response) {
                            // A non-2xx status or an empty body goes to the else branch, which
                            // passes the HTTP status code, such as 401, so the presenter reports
                            // an authentication failure.
                            if (response.isSuccessful() && response.body() != null) {
                                GoSellUser goSellUser = response.body();
                                // Keep the cached tokens when the response does not carry new ones
                                if (StringUtils.isEmpty(goSellUser.getAccessToken())) {
                                    goSellUser.setAccessToken(AppUtils.getGoSellUserCache().getAccessToken());
                                }
                                if (StringUtils.isEmpty(goSellUser.getRefreshToken())) {
                                    goSellUser.setRefreshToken(AppUtils.getGoSellUserCache().getRefreshToken());
                                }
                                // The user is marked logged in and the cache writes are made
                                // before onRegisterSuccess is called.
                                goSellUser.setLogged(true);
                                // The id, the whole user object and its location code go under
                                // separate keys; the id key is spelled key_uer_id, and readers
                                // must use that exact string.
                                GoSellCacheHelper.getSocialCache().putLong("key_uer_id", goSellUser.getId());
                                GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(goSellUser);
                                GoSellCacheHelper.getSocialCache().putString("city", goSellUser.getLocationCode());
                                NodeNotifier.publishUser(goSellUser.getId());

                                // The follow-up requests run on their own and do not delay or
                                // change the listener callback.
                                loadNotificationCount();
                                listener.onRegisterSuccess(goSellUser);
                                ProfileUtils.loadUpcomingBookingEvent();
                                // The shop id comes from the app's mobile theme config, so the
                                // wholesale check applies to the current shop.
                                checkUserIsWholeSale(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), goSellUser.getId());
                                AppEventHelper.getInstance().setUserId(String.valueOf(goSellUser.getId()));
                            } else {
                                RestError restError = new RestError();
                                restError.setCode(response.code());
                                listener.onRegisterError(restError);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            RestError restError = new RestError();
                            // A SocketTimeoutException maps to -3, and every other throwable,
                            // including non-network errors, maps to -1; the presenter shows these
                            // as timeout and no-connection.
                            if (e instanceof SocketTimeoutException) {
                                restError.setCode(-3);
                            } else {
                                restError.setCode(-1);
                            }
                            listener.onRegisterError(restError);
                        }
                    });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public boolean isValidEmail(String input) {
        return ValidationUtils.isValidEmail(input);
    }

    @Override
    public boolean validatePassword(String password) {
        return ValidationUtils.validatePassword(password);
    }

    /**
     * Fetches the notification count and stores it under NotificationCount in the market cache; on
     * failure or an empty body the cached value stays unchanged.
     */
    private void loadNotificationCount() {
        GoSellApi.getMarketService().getNotificationBell()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<Integer>>() {
                    @Override
                    public void onSuccess(Response<Integer> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            GoSellCacheHelper.getMarketCache().putInt("NotificationCount", response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Asks whether the user has wholesale access in the given shop and stores the flag under
     * IS_WHOLE_SALE; on error or an empty body the previous flag is kept.
     */
    private void checkUserIsWholeSale(long shopId, long userId) {
        GoSellApi.getGoSellService().checkUserHasWholeSale(shopId, userId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<WholeSaleUser>>() {
                    @Override
                    public void onSuccess(Response<WholeSaleUser> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            GoSellCacheHelper.getGoSellCache().putBoolean("IS_WHOLE_SALE", response.body().isWholeSale());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

}
