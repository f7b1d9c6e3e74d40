/*
 * Handles server command pushes. When the app is in the background, displayNotification builds a
 * high-priority notification from the payload's title and body, and tapping it opens MainActivity
 * with a copy of the payload. Separately, parseReceivedPayloadData takes commandType and
 * commandData from the payload and forwards them to the listener. Every command notification uses
 * the same id, so each new one replaces the one shown, and clearCommandNotification removes it.
 */
package agc.com.fcm.command;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.fcm.FCMCommand;
import agc.com.ui.MainActivity;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.HashMap;
import java.util.Map;

public class BeecowCommand extends FCMCommand {
    public static final String PAYLOAD_DATA_FIELD_COMMAND_DATA = "commandData";
    public static final String PAYLOAD_DATA_FIELD_COMMAND_TYPE = "commandType";

    public static final String PAYLOAD_DATA_FIELD_COMMAND_TITLE = "title";
    public static final String PAYLOAD_DATA_FIELD_COMMAND_BODY = "body";

    private static final String CHANNEL_ID = "Channel_1";

    /**
     * One fixed id for every command notification. notify with this id replaces the current one,
     * and cancel with it clears the current one.
     */
    public static final int BEECOW_COMMAND_NOTIFICATION_ID = 1001;

    /**
     * <LI>
     * <B>COMMAND_TYPE_REQUEST_LOGOUT:</B> force-logout from the current apps
     * <LI>
     * <br></br>
     * <B>COMMAND_TYPE_REQUEST_UPDATE_APP:</B> app need to update the new version
     * <br></br>
     * <B>COMMAND_TYPE_UPDATE_BEECOW_PROFILE:</B> update beecow account's profile
     * UI.
     */
    public enum BeecowCommandTypeEnum {
        COMMAND_TYPE_REQUEST_LOGOUT, COMMAND_TYPE_REQUEST_UPDATE_APP, COMMAND_TYPE_UPDATE_BEECOW_PROFILE
    }


    @Override
    protected void displayNotification(Context context, Map<String, String> payloadData) {
        // Nothing is posted while the app is in the foreground. Such pushes reach the app only
        // through parseReceivedPayloadData.
        if (payloadData != null && AppUtils.isAppIsInBackground(context)) {
            Intent newIntent = generatePushNotificationIntent(context, payloadData, MainActivity.class);
            // Request code 0 with FLAG_UPDATE_CURRENT means a matching pending intent that already
            // exists keeps its identity but takes the newest payload extras. FLAG_ONE_SHOT lets it
            // be sent only once.
            PendingIntent pending = PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // These literal keys equal PAYLOAD_DATA_FIELD_COMMAND_TITLE and
            // PAYLOAD_DATA_FIELD_COMMAND_BODY. A missing key gives null text.
            String title = payloadData.get("title");
            String contentText = payloadData.get("body");
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(contentText)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setOnlyAlertOnce(true)
                    .setLights(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt(), 2000, 500)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSound(sound)
                    .setColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt())
                    .setContentIntent(pending)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(contentText))
                    .build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26. Below that, the builder's priority applies instead.
            // Creating the same channel id on every call is allowed, and the channel's importance
            // stays as first set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = AppUtils.getString(R.string.app_name);
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
            notificationManager.notify(BEECOW_COMMAND_NOTIFICATION_ID, notification);
        }
    }

    /**
     * Cancels by the shared id, so whichever command notification is showing is removed.
     */
    public static void clearCommandNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(BEECOW_COMMAND_NOTIFICATION_ID);
    }

    @Override
    protected Intent generatePushNotificationIntent(Context ctx, Map<String, String> payloadData, Class<?> clazz) {
        // Stays null when payloadData is null, so callers get null back in that case.
        Intent intent = null;
        if (payloadData != null) {
            // Copied into a HashMap because putExtra needs a Serializable, and the Map interface
            // is not one.
            HashMap<String, String> receivedPayloadData = new HashMap<>();
            receivedPayloadData.putAll(payloadData);
            intent = new Intent(ctx, clazz);
            intent.putExtra("payload_data", receivedPayloadData);
            // If MainActivity is already in the task, the activities above it are finished and it
            // is reused instead of another instance being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    @Override
    public void parseReceivedPayloadData(Map<String, String> payloadData, boolean isOpenByPendingIntent, FCMCommand.FCMCommandListener listener) {
        LogUtils.d("BeecowCommand | parseReceivedPayloadData --> payloadData: " + payloadData
                +" | isOpenByPendingIntent = "+isOpenByPendingIntent);
        // A null payloadData throws NullPointerException here. It is caught and logged, and the
        // listener is not called.
        try {
            // Either value is null when its key is absent, and it is passed to the listener as is.
            String commandType = payloadData.get(PAYLOAD_DATA_FIELD_COMMAND_TYPE);
            String commandData = payloadData.get(PAYLOAD_DATA_FIELD_COMMAND_DATA);
            if (listener != null) {
                listener.onReceiveFCMBeecowCommand(isOpenByPendingIntent, commandType, commandData);
            }
        } catch (Exception e) {
            LogUtils.d("Error parseReceivedPayloadData --> FEATURE_BEECOW_COMMAND: " + e.toString());
        }

    }
}
