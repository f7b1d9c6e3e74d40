/*
 * Keeps the current access and refresh tokens in static atomic references and mirrors the
 * logged-in flag onto the cached user. OkHttp calls authenticate on a 401, and NetworkInterceptor
 * calls checkAuthOutside or createRetryRequest on a 403. Both refresh paths run through the
 * synchronized reAuthenticateRequestUsingRefreshToken: it calls the refresh API synchronously,
 * stores the new tokens in the cache and in the atomics, then rebuilds the failed request. A
 * missing refresh token, or a 4xx from refresh, logs the user out by clearing data, creating a
 * pre-activated user and restarting at home. forceRefreshToken performs the same refresh
 * asynchronously and reports through a listener.
 */
package agc.com.rest.authenticator;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rest.ServiceGenerator;
import agc.com.rx.RxFunctions;
import agc.com.ui.MainActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.event.ChangeCurrencyEvent;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.profile.ProfileUtils;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.content.Intent;
import android.text.TextUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Authenticator;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;

public class TokenAuthenticator implements Authenticator {

    private static final String TAG = TokenAuthenticator.class.getSimpleName();
    private static TokenAuthenticator instance = null;
    /**
     * Static, so every instance and caller reads the same tokens; the constructor seeds them from
     * the cached user.
     */
    private static final AtomicReference<String> atomicAccessToken;
    private static final AtomicReference<String> atomicRefreshToken;

    static {
        atomicAccessToken = new AtomicReference<>();
        atomicRefreshToken = new AtomicReference<>();
    }

    public interface OnRefreshTokenListener {
        /**
         * authFailure is true when there is no refresh token or the refresh reply is 4xx. It is
         * false on success, on other codes and on exceptions.
         */
        void onRefreshTokenCompleted(boolean authFailure);
    }

    /**
     * Replaces both tokens together. The login flag is derived from whether the access token
     * carries the user role, and is then persisted on the cached user.
     */
    public void updateToken(String accessToken, String refreshToken) {
        atomicAccessToken.set(accessToken);
        atomicRefreshToken.set(refreshToken);

        if (accessToken == null) {
            LogUtils.d(TAG + " updateToken(refreshToken: " + (refreshToken != null ? "***" : null) + ", accessToken: " + accessToken + ")");
        }

        boolean isLogged = StringUtils.extractJwtTokenHasRoleUser(accessToken);
        GoSellUser goSellUser = AppUtils.getGoSellUserCache();
        if (goSellUser != null) {
            goSellUser.setLogged(isLogged);
            GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(goSellUser);
        }
    }

    public String getAccessToken() {
        return atomicAccessToken.get();
    }

    public String getRefreshToken() {
        return atomicRefreshToken.get();
    }

    /**
     * Created lazily on first use, which runs the constructor's token seeding.
     */
    public static TokenAuthenticator getInstance() {
        if (instance == null) {
            instance = new TokenAuthenticator();
        }
        return instance;
    }

    public TokenAuthenticator() {
        GoSellUser goSellUser = AppUtils.getGoSellUserCache();
        // Update Token in first open App
        if (goSellUser != null) {
            updateToken(goSellUser.getAccessToken(), goSellUser.getRefreshToken());
        }
    }

    @Override
    public Request authenticate(Route route, Response response) {
        // Returning null tells OkHttp to give up and deliver the 401. This happens when the token
        // has not expired yet or the failing call was the refresh endpoint.
        if (ignore401(atomicAccessToken.get(), response)) return null;
        LogUtils.d(TAG + " reAuthenticateRequestUsingRefreshToken - From: Authenticator");
        return reAuthenticateRequestUsingRefreshToken(response);
    }

    public void logoutAndGoHome() {
        ServiceGenerator.cancelAllRequests();
        ProfileUtils.clearDataForLogout();

        String countryCode = GoSellCacheHelper.getSocialCache().getString("language_iso");
        // The language key is a fixed value; only the country code comes from the cache.
        String langKey = "VN-SG".toLowerCase();

        // Clears both atomics, so requests made after logout carry an empty Authorization header.
        updateToken(null, null);

        // Create new pre-activated user
        GoSellApi.getSocialService().createNewPreActivateUser(langKey.toLowerCase(), countryCode.toLowerCase()).compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<retrofit2.Response<GoSellUser>>() {
                    @Override
                    public void onSuccess(retrofit2.Response<GoSellUser> response) {
                        // On success, the new anonymous user is stored with logged set to false
                        // and its id saved under its own key. goHome runs whether or not this call
                        // succeeds, so the user ends up at home either way.
                        if (response.isSuccessful() && response.body() != null) {
                            GoSellUser goSellUser = response.body();
                            goSellUser.setLogged(false);
                            goSellUser.setAccessToken(goSellUser.getAccessToken());
                            TokenAuthenticator.getInstance().updateToken(goSellUser.getAccessToken(), goSellUser.getRefreshToken());
                            GoSellCacheHelper.getSocialCache().putLong("key_uer_id", goSellUser.getId());
                            GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(goSellUser);
                        }

                        goHome();
                    }

                    @Override
                    public void onError(Throwable e) {
                        goHome();
                    }
                });
    }

    /**
     * Starts MainActivity as a new task with the back stack cleared, resets the user currency to
     * the store's base currency and posts a currency change event.
     */
    private void goHome() {
        LogUtils.d(TAG + " goHome() - Logout because refreshToken failed --> Go Home");
        /* Go to home */
        Intent intent = new Intent(GoSellApplication.getInstance(), MainActivity.class);
        MainActivity.backToHome = true;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        GoSellApplication.getInstance().startActivity(intent);
        AppUtils.setUserCurrencyCode(AppUtils.getStoreBaseCurrencyCode());
        new EventBus().post(new ChangeCurrencyEvent());
    }

    /**
     * Decides whether a 401 should be left alone. With a null token or null response it returns
     * false, so a refresh is attempted. Otherwise it returns true when the token is still valid or
     * the failing call was the refresh endpoint.
     */
    private boolean ignore401(String accessToken, Response response) {
        if (accessToken == null) {
            return false;
        }

        if (response == null) {
            return false;
        }

        boolean isRefreshTokenApi = response.request().url().toString().contains("/api/authenticate/refresh");
        return (!isTokenExpired(accessToken) || isRefreshTokenApi);
    }

    private boolean isTokenExpired(String accessToken) {
        if (accessToken != null) {
            final long accessTokenExpireDate = StringUtils.extractJwtTokenExpireDate(accessToken);
            // The expiry is in seconds and is compared with the current time in seconds. Example:
            // now is 5000 ms, giving 5 s; an exp of 5 counts as expired because the check uses >=.
            return (System.currentTimeMillis() / 1000) >= accessTokenExpireDate;
        }
        return true;
    }

    /**
     * Rebuilds the failed request with the refreshed token of the cached user. It returns null
     * when there is no cached user or the failing call was the refresh endpoint, so in those cases
     * no retry is made even though the tokens were updated.
     */
    private Request doRetry(GoSellUser user, Response response) {
        boolean isRefreshTokenApi = response.request().url().toString().contains("/api/authenticate/refresh");
        if (user == null || isRefreshTokenApi) {
            return null;
        }

        LogUtils.d(TAG + " REFRESH TOKEN: --> Retry: " + response.request().url().toString());
        Request.Builder requestBuilder = response.request().newBuilder()
                .header("Accept", "application/json")
                .header("Platform", "ANDROID")
                .header("FromApp", "BUYER")
                .header("Authorization", "Bearer " + user.getAccessToken())
                .header("gs-version", AppUtils.getVersionName());
        if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            requestBuilder.header("StoreId", String.valueOf(GoSellApplication.getInstance().getMobileThemeConfig().getShopId()));
        }

        return requestBuilder.build();
    }

    /**
     * Same rebuild as doRetry, but using the token passed in. An empty token or the refresh
     * endpoint gives null.
     */
    public Request createRetryRequest(Response response, String accessToken) {
        boolean isRefreshTokenApi = response.request().url().toString().contains("/api/authenticate/refresh");
        if (TextUtils.isEmpty(accessToken) || isRefreshTokenApi) {
            return null;
        }

        LogUtils.d(TAG + " REFRESH TOKEN: --> Retry: " + response.request().url().toString());
        Request.Builder requestBuilder = response.request().newBuilder()
                .header("Accept", "application/json")
                .header("Platform", "ANDROID")
                .header("FromApp", "BUYER")
                .header("Authorization", "Bearer " + accessToken)
                .header("gs-version", AppUtils.getVersionName());
        if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            requestBuilder.header("StoreId", String.valueOf(GoSellApplication.getInstance().getMobileThemeConfig().getShopId()));
        }

        return requestBuilder.build();
    }

    /**
     * Synchronized, so concurrent 401 and 403 refreshes run one after another on this instance.
     */
    private synchronized Request reAuthenticateRequestUsingRefreshToken(Response response) {
        try {
            if (getInstance().getRefreshToken() == null) {
                logoutAndGoHome();
                return null;
            }

            LogUtils.d(TAG + " reAuthenticateRequestUsingRefreshToken - START REFRESH TOKEN");
            JSONObject param = new JSONObject();
            param.put("refreshToken", atomicRefreshToken.get());
            param.put("forceGosellStore", false);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());
            Call<GoSellUser> call = GoSellApi.getSocialService().refreshToken(requestBody);

            // When offline, no call is made and null is returned without logging out.
            if (AppUtils.isNetworkAvailable(GoSellApplication.getInstance())) {
                // Runs synchronously on the calling network thread, which blocks that thread until
                // the refresh reply arrives.
                retrofit2.Response<GoSellUser> goSellUserResponse = call.execute();
                if (goSellUserResponse.isSuccessful()) {
                    // Refresh token success!
                    GoSellUser goSellUser = goSellUserResponse.body();
                    // A 2xx reply with no body or no token falls through to the 4xx check, which
                    // does not match, so null is returned without logging out.
                    if (goSellUser != null && goSellUser.getAccessToken() != null) {
                        LogUtils.d(TAG + " reAuthenticateRequestUsingRefreshToken - REFRESH TOKEN SUCCESS!");
                        GoSellUser user = AppUtils.getGoSellUserCache();
                        if (user != null) {
                            user.setAccessToken(goSellUser.getAccessToken());
                            user.setRefreshToken(goSellUser.getRefreshToken());
                            GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(user);
                        } else {
                            GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(goSellUser);
                        }
                        // The cache is written before the atomics are updated, so updateToken
                        // persists the login flag onto the already-updated user.
                        updateToken(goSellUser.getAccessToken(), goSellUser.getRefreshToken());
                        return doRetry(user, response);
                    } else {
                        LogUtils.d(TAG + " reAuthenticateRequestUsingRefreshToken -> FAILED: - REFRESH TOKEN ERROR ACCESS TOKEN EMPTY!");
                    }
                } else {
                    // Refresh token failure
                    LogUtils.d(TAG + " reAuthenticateRequestUsingRefreshToken -> FAILED: REFRESH TOKEN ERROR CODE = " + goSellUserResponse.code() + " | error: " + goSellUserResponse.errorBody());
                }

                // Checks the code of the refresh reply. Only a 4xx there logs the user out once
                // the refresh fails.
                if ((goSellUserResponse.code() / 100) == 4) {
                    logoutAndGoHome();
                }
            }
        } catch (Exception e) {
            LogUtils.d(TAG + " reAuthenticateRequestUsingRefreshToken -> FAILED: Exception = " + e.getMessage());
        }
        // Reached after a failed refresh, when offline, on 5xx (for example 503 / 100 = 5, so no
        // logout) or after an exception. The caller then delivers the original error reply.
        return null;
    }

    /**
     * A refresh runs only when ignore401 is false and a non-empty refresh token exists. Otherwise
     * null is returned and the 403 stands.
     */
    public Request checkAuthOutside(Response response) {
        if (!ignore401(atomicAccessToken.get(), response)) {
            if (!StringUtils.isEmpty(atomicRefreshToken.get())) {
                LogUtils.d(TAG + " reAuthenticateRequestUsingRefreshToken - From: checkAuthOutside()");
                return reAuthenticateRequestUsingRefreshToken(response);
            }
        }
        return null;
    }

    /**
     * Asynchronous counterpart of the synchronous refresh. Each path shown calls the listener
     * once: no refresh token, a reply, an error, or an exception while building the call.
     */
    public void forceRefreshToken(final OnRefreshTokenListener completionHandler) {
        try {
            if (getInstance().getRefreshToken() == null) {
                LogUtils.d(TAG + " forceRefreshToken -> FAILED");
                completionHandler.onRefreshTokenCompleted(true);
                return;
            }

            LogUtils.d(TAG + " forceRefreshToken - START REFRESH TOKEN");
            JSONObject param = new JSONObject();
            param.put("refreshToken", atomicRefreshToken.get());
            param.put("forceGosellStore", false);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());
            GoSellApi.getSocialService().forceRefreshToken(requestBody).compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<retrofit2.Response<GoSellUser>>() {
                        @Override
                        public void onSuccess(retrofit2.Response<GoSellUser> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                GoSellUser userInfo = response.body();
                                if (userInfo != null && userInfo.getAccessToken() != null) {
                                    LogUtils.d(TAG + " forceRefreshToken - REFRESH TOKEN SUCCESS!");
                                    // The atomics are updated before the cache here, the reverse
                                    // of the synchronous path, so updateToken writes the login
                                    // flag to the user before its tokens change.
                                    updateToken(userInfo.getAccessToken(), userInfo.getRefreshToken());
                                    GoSellUser goSellUser = AppUtils.getGoSellUserCache();
                                    if (goSellUser != null) {
                                        goSellUser.setAccessToken(userInfo.getAccessToken());
                                        goSellUser.setRefreshToken(userInfo.getRefreshToken());
                                        GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(goSellUser);
                                    } else {
                                        GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(userInfo);
                                    }
                                } else {
                                    LogUtils.d(TAG + " forceRefreshToken -> FAILED: empty user Access token");
                                }
                            } else {
                                LogUtils.d(TAG + " forceRefreshToken -> FAILED: code = " + response.code());
                            }
                            // Example: 401 / 100 = 4 gives true; 200 and 500 give false. A
                            // successful refresh therefore reports false.
                            completionHandler.onRefreshTokenCompleted(response.code() / 100 == 4);
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.d(TAG + " forceRefreshToken -> FAILED: Exception = " + e.getMessage());
                            // Network or parsing errors are not treated as auth failures, so the
                            // caller is not told to log out.
                            completionHandler.onRefreshTokenCompleted(false);
                        }
                    });
        } catch (Exception e) {
            LogUtils.d(TAG + " forceRefreshToken -> FAILED: Exception = " + e.getMessage());
            completionHandler.onRefreshTokenCompleted(false);
        }
    }

}
