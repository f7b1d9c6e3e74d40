/*
 * Receives Firebase Cloud Messaging callbacks for the app. New registration tokens go to the
 * backend through the static sendRegistrationDeviceTokenToServer, which takes only the token and
 * reads user and shop from app state. Data messages with a non-empty payload are forwarded to
 * FCMCommandCenter's background path, with the service as Context. Messages without data are only
 * logged. A token whose registration fails is kept in SPCache under
 * REGISTER_DEVICE_TOKEN_FAIL_KEY, and a later successful registration removes that entry.
 */
package agc.com.fcm;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.cache.SPCache;
import agc.com.ui.modules.tabs.home.model.Receiver;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GoSellFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = GoSellFirebaseMessagingService.class.getSimpleName();
    /**
     * SPCache key holding the raw, unprefixed token from the latest failed registration.
     */
    public static final String REGISTER_DEVICE_TOKEN_FAIL_KEY = "registerDeviceTokenFail";

    public GoSellFirebaseMessagingService() {
        super();
    }

    public static void sendRegistrationDeviceTokenToServer(final String token) {
        // Returns without any request and without recording a failure unless a user is cached and
        // logged in and the theme config has a shop id above zero.
        if (AppUtils.getGoSellUserCache() == null
                || !AppUtils.getGoSellUserCache().isLogged()
                || GoSellApplication.getInstance().getMobileThemeConfig() == null
                || GoSellApplication.getInstance().getMobileThemeConfig().getShopId() <= 0) {
            return;
        }

        long userId = AppUtils.getGoSellUserCache().getId();
        // The server receives the token with an ANDROID_ prefix, so abc becomes ANDROID_abc. The
        // failure entry stores the unprefixed token.
        String deviceToken = "ANDROID_" + token;
        long sellerId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();

        LogUtils.d(TAG + " | NotificationUserTokenModel: user_id = " + userId);
        LogUtils.d(TAG + " | NotificationUserTokenModel: device_token = " + deviceToken);
        LogUtils.d(TAG + " | NotificationUserTokenModel: sellerId = " + sellerId);

        JSONObject object = new JSONObject();
        // Both keys are constant strings. The catch only prints the stack trace, and the body is
        // still built from whatever was put.
        try {
            object.put("deviceToken", deviceToken);
            // The shop id is sent as senderId in the body, while the user id is passed separately
            // as the first argument of registerDeviceToken.
            object.put("senderId", sellerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        // When offline at call time, no request is made and the token is recorded as failed
        // immediately.
        if (AppUtils.isNetworkAvailable(GoSellApplication.getInstance())) {
            GoSellApi.getGeneralService().registerDeviceToken(userId, body)
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<List<Receiver>>>() {
                        @Override
                        public void onSuccess(Response<List<Receiver>> response) {
                            // An unsuccessful HTTP response, a success with no body, a thrown
                            // error or no network stores the token as failed.
                            if (response != null && response.isSuccessful()) {
                                if (response.body() != null) {
                                    List<Receiver> result = response.body();
                                    // The returned receiver list is saved to SPCache before the
                                    // failure key is removed.
                                    SPCache.getInstance().saveObjectGSON(result);
                                    SPCache.getInstance().removeString(REGISTER_DEVICE_TOKEN_FAIL_KEY);
                                    LogUtils.d(TAG + " | registerDeviceToken Refreshed token SUCCESS: " + new Gson().toJson(result));
                                } else {
                                    SPCache.getInstance().setString(REGISTER_DEVICE_TOKEN_FAIL_KEY, token);
                                    LogUtils.d(TAG + " | registerDeviceToken Refreshed token FAILED: Server Error!");
                                }
                            } else {
                                SPCache.getInstance().setString(REGISTER_DEVICE_TOKEN_FAIL_KEY, token);
                                LogUtils.d(TAG + " | registerDeviceToken Refreshed token FAILED: Server Error!");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.d(TAG + " | registerDeviceToken Refreshed token FAILED: " + e.toString());
                            SPCache.getInstance().setString(REGISTER_DEVICE_TOKEN_FAIL_KEY, token);
                        }
                    });
        } else {
            SPCache.getInstance().setString(REGISTER_DEVICE_TOKEN_FAIL_KEY, token);
        }
    }

    /**
     * Called if the FCM registration token is updated; sends the new token to the server.
     */
    @Override
    public void onNewToken(String token) {
        // The base implementation runs first. The token then goes through the same registration
        // path, subject to its login and shop checks.
        super.onNewToken(token);
        sendRegistrationDeviceTokenToServer(token);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        LogUtils.d(TAG + " | From: " + remoteMessage.getFrom());

        // The notification part is only logged here. Handling happens through the data payload
        // passed to the command.
        if (remoteMessage.getNotification() != null) {
            LogUtils.d(TAG + " | Message Notification Body: Title = " + remoteMessage.getNotification().getTitle() + " | Subtitle = " + remoteMessage.getNotification().getBody());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData() != null
                && remoteMessage.getData().size() > 0) {
            LogUtils.d(TAG + " | Message data payload: " + remoteMessage.getData());

            // The service itself is the Context passed on to FCMCommand.execute.
            FCMCommandCenter.receiveFcmMessageBackground(this, remoteMessage.getData());

        } else if (remoteMessage.getData() != null) {
            // Reached with an empty data map; it is logged and nothing is dispatched.
            LogUtils.d(TAG + " | Message received without command feature: DATA = " + remoteMessage.getData());
        } else {
            LogUtils.d(TAG + " | Message received without command feature");
        }
    }

    @Override
    public void onDeletedMessages() {
        // Defers to the base class only, so server-side deletion of pending messages triggers no
        // app handling.
        super.onDeletedMessages();
    }

    @Override
    public void onMessageSent(String messageId) {
        super.onMessageSent(messageId);
    }

    @Override
    public void onSendError(String messageId, Exception e) {
        // Like onMessageSent above, only calls the base implementation.
        super.onSendError(messageId, e);
    }
}
