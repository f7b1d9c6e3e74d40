/*
 * Exchanges a Facebook token for a user account by posting JSON to the social service, with the
 * call running on IO schedulers. On success it fills any missing tokens from the cached user,
 * marks the user as logged in, and saves the user, its id and its city. It then notifies the
 * listener. After that it publishes Firebase user and store nodes if needed, caches the
 * notification count and sets the analytics user id. Failures reach the listener as an HTTP code
 * or an exception string.
 */
package agc.com.ui.modules.profile.account.login;

import agc.com.firebase.NodeNotifier;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.profile.ProfileUtils;
import agc.com.utils.AppEventHelper;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import io.reactivex.observers.DisposableSingleObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class LoginFacebookInteractorImp implements LoginFacebookInteractor {

    @Override
    public void socialLogin(String providerId, String mergeWithUserId, String token,
                            String goSellShopName, String goSellShopUrl, final LoginFBListener listener) {
        // Language and location are taken from the user already cached on the device, not from the
        // Facebook profile.
        GoSellUser goSellUserCache = AppUtils.getGoSellUserCache();
        // Convert data to json
        JSONObject submitData = new JSONObject();
        try {
            submitData.put("mergeWithUserId", mergeWithUserId);
            submitData.put("token", token);
            submitData.put("langKey", goSellUserCache.getLangKey());
            submitData.put("location", goSellUserCache.getLocationCode());
            submitData.put("domain", "goSell");
            submitData.put("goSellShopName", goSellShopName);
            submitData.put("goSellShopUrl", goSellShopUrl);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), submitData.toString());

        // providerId picks the login provider on the server, and the JSON body carries the token
        // and the shop details.
        GoSellApi.getSocialService()
                .socialLogin(body, providerId)
                .compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new DisposableSingleObserver<Response<GoSellUser>>() {
            @Override
            public void onSuccess(Response<GoSellUser> loginResponse) {
                // Success needs both a 2xx status and a body; for example, a 401 reply reaches the
                // listener as "code: 401".
                if (loginResponse.isSuccessful() && loginResponse.body() != null) {
                    // set value for user
                    GoSellUser goSellUser = loginResponse.body();

                    ProfileUtils.loadUpcomingBookingEvent();

                    // Empty tokens fall back to the cached ones, so the stored user still has a
                    // token pair.
                    if (StringUtils.isEmpty(goSellUser.getAccessToken())) {
                        goSellUser.setAccessToken(AppUtils.getGoSellUserCache().getAccessToken());
                    }
                    if (StringUtils.isEmpty(goSellUser.getRefreshToken())) {
                        goSellUser.setRefreshToken(AppUtils.getGoSellUserCache().getRefreshToken());
                    }
                    goSellUser.setLogged(true);
                    // body() returns the same object as goSellUser, so the saved copy already
                    // holds the filled tokens and the logged flag.
                    GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(loginResponse.body());
                    GoSellCacheHelper.getSocialCache().putLong("key_uer_id", goSellUser.getId());
                    GoSellCacheHelper.getSocialCache().putString("city", goSellUser.getLocationCode());

                    // The listener is told before the follow-up calls, so the dialog can continue
                    // without waiting for them.
                    listener.onLoginFBSuccess(goSellUser);

                    getFirebaseUserNode();
                    loadNotificationCount();

                    AppEventHelper.getInstance().setUserId(String.valueOf(goSellUser.getId()));


                } else {

                    listener.onLoginFBFail("code: " + loginResponse.code());
                }

            }

            @Override
            public void onError(Throwable e) {
                listener.onLoginFBFail(e.toString());

            }
        });
    }

    /**
     * Stores the unread count under NotificationCount in the market cache; a failed reply or an
     * error leaves the old value.
     */
    private void loadNotificationCount() {
        GoSellApi.getMarketService().getNotificationBell()
                .compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new DisposableSingleObserver<Response<Integer>>() {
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
     * Publishes the user and store nodes only when no node key is cached yet, using the user id
     * stored just before in key_uer_id.
     */
    private void getFirebaseUserNode() {
        if (StringUtils.isEmpty(GoSellCacheHelper.getSocialCache().getString("pref_beecow_user_node_2"))) {
            NodeNotifier.publishUser(GoSellCacheHelper.getSocialCache().getLong("key_uer_id"));
            NodeNotifier.publishStore(AppUtils.getGoSellUserCache().getBeeCowUserStore());
        }

    }
}
