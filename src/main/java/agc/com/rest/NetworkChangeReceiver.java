/*
 * Reacts to connectivity broadcasts by first retrying server updates that earlier failed and were
 * saved in SPCache, then posting an InternetConnectionEvent with the current online state on
 * EventBus. The static helpers are also callable directly, so other code can check connectivity or
 * trigger the retries without a broadcast.
 */
package agc.com.rest;

import agc.com.GoSellApplication;
import agc.com.fcm.GoSellFirebaseMessagingService;
import agc.com.ui.general.cache.SPCache;
import agc.com.ui.general.event.InternetConnectionEvent;
import agc.com.ui.modules.firstlaunch.FirstLaunchChooseCityFragment;
import agc.com.ui.modules.firstlaunch.FirstLaunchChooseLanguageFragment;
import agc.com.utils.StringUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A null context falls back to the application instance so the retries and the check still
        // have something to query.
        Context ctx = context;
        if (ctx == null) {
            ctx = GoSellApplication.getInstance();
        }

        // try to resend save fail request to server
        retryFailRequest(ctx);

        // send event internet to UI
        EventBus.getDefault().post(new InternetConnectionEvent(isOnline(ctx)));
    }

    public static boolean isOnline() {
        return isOnline(null);
    }

    /**
     * Defaults to true when no context is available at all, so a missing application instance
     * reads as online. Otherwise it reports false when there is no active network or it is not
     * connected.
     */
    public static boolean isOnline(Context context) {
        boolean isOnline = true;
        Context ctx = context;
        if (ctx == null) {
            ctx = GoSellApplication.getInstance();
        }

        if (ctx != null) {
            ConnectivityManager cm =
                    (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo netInfo = cm.getActiveNetworkInfo();

            if (netInfo == null || !netInfo.isConnected()) {
                isOnline = false;
            }
        }
        return isOnline;
    }

    /**
     * Does nothing while offline. Each saved value defaults to an empty string, and each retry
     * helper skips empty values, so only the failed updates that were stored get resent, in the
     * order language, location, device token.
     */
    public static void retryFailRequest(Context ctx) {
        if (isOnline(ctx)) {
            // retry change language
            String languageKey = SPCache.getInstance().getString("changeLanguageFail", "");
            retryChangeLanguage(ctx, languageKey);

            // retry change location
            String locationCode = SPCache.getInstance().getString("changeLocationFail", "");
            retryChangeLocation(ctx, locationCode);

            //retry update token
            String deviceToken = SPCache.getInstance().getString("registerDeviceTokenFail", "");
            retryUpdateDeviceToken(deviceToken);
        }
    }

    public static void retryChangeLanguage(Context ctx, String languageKey) {
        if (!StringUtils.isEmpty(languageKey)) {
            FirstLaunchChooseLanguageFragment.updateNewLanguageToServer(ctx, languageKey);
        }
    }

    public static void retryChangeLocation(Context ctx, String newLocationCode) {
        if (!StringUtils.isEmpty(newLocationCode)) {
            FirstLaunchChooseCityFragment.updateNewLocationToServer(ctx, newLocationCode);
        }
    }

    public static void retryUpdateDeviceToken(String newDeviceToken) {
        if (!StringUtils.isEmpty(newDeviceToken)) {
            GoSellFirebaseMessagingService.sendRegistrationDeviceTokenToServer(newDeviceToken);
        }
    }

}
