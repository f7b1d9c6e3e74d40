/*
 * Base class for push-message handlers, each tied to one payload feature. execute is the
 * background entry point: it has the subclass show a notification, then publishes the same payload
 * as an FCMCommandEvent on the application's subject and on the default EventBus. When the app is
 * reached later, directly or from a tapped notification, parseReceivedPayloadData turns the
 * payload into calls on an FCMCommandListener. createPendingIntent builds the tap target, picking
 * a back stack from the app and user-cache state. It attaches the payload under
 * FCMCommandCenter.PAYLOAD_DATA, the key the Intent-based parse reads back.
 */
package agc.com.fcm;

import agc.com.GoSellApplication;
import agc.com.ui.MainActivity;
import agc.com.ui.general.event.FCMCommandEvent;
import agc.com.ui.modules.splash.SplashScreenActivity;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class FCMCommand {
    public static final String TAG = FCMCommand.class.getSimpleName();

    protected Intent generatePushNotificationIntent(Context context,
                                                    Map<String, String> payloadData,
                                                    Class<?> componentName) {
        Intent notificationIntent = null;
        if (payloadData != null) {
            // Copied into a HashMap because an Intent extra needs a Serializable value, and the
            // incoming Map type does not guarantee one.
            HashMap<String, String> payload = new HashMap<>();
            payload.putAll(payloadData);
            notificationIntent = new Intent(context, componentName);
            notificationIntent.putExtra(FCMCommandCenter.PAYLOAD_DATA, payload);
        }

        // Null when payloadData is null, so callers in subclasses must handle a missing intent.
        return notificationIntent;
    }

    protected abstract void displayNotification(Context context,
                                                Map<String, String> payloadData);

    public abstract void parseReceivedPayloadData(Map<String, String> payloadData,
                                                  boolean isPendingIntent,
                                                  FCMCommandListener listener);

    public void execute(Context context,
                        String feature,
                        Map<String, String> payloadData) {

        LogUtils.d(TAG + " | Received FCM message: " + feature);

        // Show notification in background
        displayNotification(context, payloadData);

        // Send to bus
        FCMCommandEvent fcmCommandEvent = new FCMCommandEvent("FCMCommand", payloadData);
        // The same event object goes to both the application subject and EventBus. Both publishes
        // happen only after displayNotification returns.
        GoSellApplication.getInstance()
                .getAppObservableSubject()
                .onNext(fcmCommandEvent);

        // Event bus
        EventBus.getDefault()
                .post(fcmCommandEvent);
    }

    public void parseReceivedPayloadData(Intent intent,
                                         boolean isPendingIntent,
                                         FCMCommandListener listener) {
        if (intent != null) {
            if (listener != null) {
                // The extra is cast to the HashMap written under PAYLOAD_DATA. A null intent, a
                // null listener or a missing extra ends the call without invoking the listener.
                HashMap<String, String> payloadMap = (HashMap<String, String>)
                        intent.getSerializableExtra(FCMCommandCenter.PAYLOAD_DATA);

                if (payloadMap != null) {
                    parseReceivedPayloadData(payloadMap, isPendingIntent, listener);
                }
            }
        }
    }

    public PendingIntent createPendingIntent(Context context,
                                             final HashMap<String, String> payloadData,
                                             int requestId) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        Intent targetIntent = null;
        // If the app is not foreclosed, or it is but a user is cached, MainActivity sits under the
        // target, so Back returns into the app. Otherwise only the splash screen is launched in a
        // new task, carrying the payload as NotificationData.
        if (!AppUtils.isAppForeclosed(GoSellApplication.getInstance())) {
            stackBuilder.addNextIntent(new Intent(context, MainActivity.class));
            targetIntent = HandlerClickNotification.getAppropriateIntent(context, payloadData);
        } else {
            if (AppUtils.getGoSellUserCache() != null) {
                stackBuilder.addNextIntent(new Intent(context, MainActivity.class));
                targetIntent = HandlerClickNotification.getAppropriateIntent(context, payloadData);
            } else {
                targetIntent = new Intent(context, SplashScreenActivity.class);
                targetIntent.putExtra("NotificationData", payloadData);
                targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }

        // payloadData must be non-null here. NotificationId is copied to its own extra besides
        // staying inside the full payload.
        if (payloadData.containsKey("NotificationId")) {
            targetIntent.putExtra("NotificationId", payloadData.get("NotificationId"));
        }
        targetIntent.putExtra(FCMCommandCenter.PAYLOAD_DATA, payloadData);
        // Added last, so it is the activity shown on top of the built stack.
        stackBuilder.addNextIntent(targetIntent);

        // FLAG_UPDATE_CURRENT makes a matching PendingIntent with the same requestId carry the
        // newest extras. FLAG_IMMUTABLE declares the intent unmodifiable, which recent Android
        // versions require callers to state.
        return stackBuilder.getPendingIntent(requestId,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Callbacks a subclass chooses from when parsing a payload. isPendingIntent is true when the
     * payload came from a notification Intent rather than a live message.
     */
    public interface FCMCommandListener {
        void onReceiveFCMBeecowCommand(final boolean isPendingIntent,
                                       final String commandType,
                                       final String commandData);

        void onReceiveFCMCommandSocialMessage(final boolean isPendingIntent,
                                              final HashMap<String, String> message);

        void onReceiveFCMCommandMarket(final boolean isPendingIntent,
                                       final long shopId);
    }
}
