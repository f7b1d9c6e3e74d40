/*
 * Adds authentication and app headers to each outgoing OkHttp request, then checks the reply for
 * 403 Forbidden. The access token comes from TokenAuthenticator's shared holder. On a 403 it
 * either replays the request with the token stored on the cached user, when that differs from the
 * one sent, or asks TokenAuthenticator to refresh the token and build a retry. 403 handling is
 * serialized on the interceptor instance, and the first reply is closed before any second call to
 * proceed.
 */
package agc.com.rest.authenticator;

import agc.com.GoSellApplication;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.system_upgrade.SystemUpgradeActivity;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.content.Intent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor {

    private static final String TAG = NetworkInterceptor.class.getSimpleName();
    /**
     * Set when the upgrade screen is opened. Together with the top-activity check, it stops the
     * screen from being opened again while it is already in front.
     */
    private static final AtomicBoolean isSystemUpgradeShowing = new AtomicBoolean(false);

    /* Add auth and app headers; on 403 retry with the cached token or refresh it */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        String accessToken = TokenAuthenticator.getInstance().getAccessToken();
        // A null or empty token still sets the Authorization header, just with an empty value, so
        // the header is present on every request.
        if (StringUtils.isEmpty(accessToken)) {
            accessToken = "";
        } else {
            accessToken = "Bearer " + TokenAuthenticator.getInstance().getAccessToken();
        }

        LogUtils.d(TAG + " -> intercept   URL: " + original.url().toString());
        // The log shows only whether a token was sent, masking its value.
        LogUtils.d(TAG + " -> intercept TOKEN: " + (accessToken.isEmpty() ? "" : "Bearer ***"));
        LogUtils.d(TAG + " -> intercept   VER: " + AppUtils.getVersionName());

        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder()
                .header("Authorization", accessToken)
                .header("Accept", "application/json; charset=utf-8")
                .header("Platform", "ANDROID")
                .header("FromApp", "BUYER")
                .header("Time-Zone", TimeZone.getDefault().getID())
                .header("gs-version", AppUtils.getVersionName())
                .header("langKey", (AppUtils.getGoSellUserCache() != null
                        && AppUtils.getGoSellUserCache().getLangKey() != null)
                        ? AppUtils.getGoSellUserCache().getLangKey() : "vi")
                .method(original.method(), original.body());
        // Add store Id & isInternational to headers if have MobileThemeConfig
        if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            // StoreId and isInternational are only added once a theme config is loaded.
            requestBuilder.header("StoreId", String.valueOf(GoSellApplication.getInstance().getMobileThemeConfig().getShopId()));
            requestBuilder.header("isInternational", GoSellApplication.getInstance().getMobileThemeConfig().isInternational().toString());
        }
        Request request = requestBuilder.build();

        Response response = chain.proceed(request);
        // A rebuilt copy of the reply, used for the status check and as the source request when
        // building a retry.
        final Response newestResponse = response.newBuilder()
                .build();

        // Received 403 Forbidden
        // If the cached token differs from the one sent, retry with it; otherwise refresh
        if (newestResponse.code() == HttpURLConnection.HTTP_FORBIDDEN) {
            // Threads sharing this interceptor handle 403s one at a time, so a later caller sees
            // any token stored by an earlier one.
            synchronized (this) {
                // Compares the raw token that was sent against the cached user's token; if another
                // call has already stored a newer one, that one is reused and no refresh runs.
                // With no cached user the original 403 response is returned.
                if (AppUtils.getGoSellUserCache() == null) return response;
                // Example: if "Bearer abc" was sent and the cache holds "xyz", stripping the
                // prefix gives "abc", which differs, so the request is replayed with "xyz". An
                // empty header also differs from a stored token.
                if (!accessToken.replace("Bearer ", "").equals(AppUtils.getGoSellUserCache().getAccessToken())) {
                    final Request request1 = TokenAuthenticator.getInstance().createRetryRequest(newestResponse, AppUtils.getGoSellUserCache().getAccessToken());
                    // The 403 reply is closed so its resources are released before the request is
                    // sent again.
                    response.close();
                    response = chain.proceed(request1);
                } else {
                    final Request request1 = TokenAuthenticator.getInstance().checkAuthOutside(newestResponse);
                    // A null request means no refresh happened: the token has not expired, the
                    // call was the refresh endpoint itself, there is no refresh token, or the
                    // refresh failed. The 403 is then returned as is.
                    if (request1 != null) {
                        response.close();
                        response = chain.proceed(request1);
                    }
                }
            }
        }

        return response;
    }

    /**
     * Opens the upgrade screen from the current top activity. It does nothing when no activity is
     * on top, or when that activity is already the upgrade screen and the flag is set.
     */
    private void showSystemUpgrade() {
        BaseActivity baseActivity = GoSellApplication.getInstance().getTopActivity();
        if (baseActivity == null) return;
        if (baseActivity instanceof SystemUpgradeActivity && isSystemUpgradeShowing.get()) return;
        isSystemUpgradeShowing.set(true);
        Intent intent = new Intent(baseActivity, SystemUpgradeActivity.class);
        baseActivity.openOtherActivityWithAnimation(intent);
    }
}
