/*
 * Shows an order-related push as a notification on its own channel, after updating the stored
 * badge count and the launcher badge. displayNotification drops payloads that lack a title or body
 * and takes the notification id from orderId. It then saves the badge, posts
 * ReceiveNewNotification, and builds and shows the notification. generatePushNotificationIntent
 * adds CLEAR_TOP to the tap intent built by the base class.
 */
package agc.com.fcm.command;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.fcm.FCMCommand;
import agc.com.fcm.HandlerClickNotification;
import agc.com.fcm.badge.BadgeController;
import agc.com.ui.general.cache.SPCache;
import agc.com.ui.general.event.BaseEvent;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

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

import org.greenrobot.eventbus.EventBus;

public class MarketCommand extends FCMCommand {

    /**
     * Fallback notification id and request code, used when orderId is missing or is not an
     * integer.
     */
    public static final int NOTIFY_MERKET_ID = 1021;
    private final String Key_Title = "title";
    private final String Key_OrderId = "orderId";
    private final String Key_Body = "body";
    private final String Key_CountNotif = "countNotification";
    private final String Key_NotifId = "notifId";
    private final String Key_SellerId = "sellerId";
    private final String Key_Message = "message";
    private final String Key_Badge = "badge";
    private static final String CHANNEL_ID = "Channel_4";

    private int badgeNumber;
    private String title;
    private String body;
    private long notificationId;
    /**
     * Held on the instance and overwritten on every call, so it reflects only the last payload
     * displayed.
     */
    private int orderId;

    @Override
    protected void displayNotification(Context context, Map<String, String> data) {
        // A null payload, or one whose body or title is empty, shows nothing and posts no event.
        if (data != null) {
            if (StringUtils.isEmpty(data.get(Key_Body)))
                return;
            if (StringUtils.isEmpty(data.get(Key_Title)))
                return;
            orderId = NOTIFY_MERKET_ID;
            // Integer.parseInt also throws NumberFormatException for null. So orderId "57" gives
            // id 57, while a missing or "abc" value keeps 1021.
            try {
                orderId = Integer.parseInt(data.get(Key_OrderId));
            } catch (NumberFormatException ex) {

            }

            // The badge is saved under NotificationCount and applied to the launcher icon. If the
            // badge is missing or not numeric, both updates are skipped and the previous count
            // stays.
            try {
                badgeNumber = Integer.valueOf(data.get(Key_Badge));
                SPCache.getInstance().setInt("NotificationCount", badgeNumber);
                BadgeController.setBadge(badgeNumber);
            } catch (Exception ex) {

            }

            // post event
            EventBus.getDefault().post(new BaseEvent("ReceiveNewNotification"));
            PendingIntent pendingIntent;
            HashMap<String, String> dataNotificationClone = new HashMap<>(data);
            // Same tap routing as the marketing command: a background or closed app uses
            // createPendingIntent, and a foreground app gets a broadcast to
            // HandlerClickNotification. Using orderId as the request code means pushes for one
            // order share and refresh a single PendingIntent.
            if (AppUtils.isAppForeclosed(context) || AppUtils.isAppIsInBackground(context)) {
                pendingIntent = createPendingIntent(context, dataNotificationClone, orderId);
            } else {
                Intent intent = new Intent(context, HandlerClickNotification.class);
                intent.putExtra("NotificationData", dataNotificationClone);
                pendingIntent = PendingIntent.getBroadcast(context, orderId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // setColor is called twice; the later call, which uses the theme config, is the colour
            // that takes effect.
            Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setColor(context.getResources().getColor(R.color.colorPrimary))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(data.get(Key_Title))
                    .setContentText(data.get(Key_Body))
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setOnlyAlertOnce(true)
                    .setLights(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt(), 2000, 500)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSound(defaultUri)
                    .setColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt())
                    .setContentIntent(pendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(data.get(Key_Body)))
                    .build();

            notification.flags = Notification.FLAG_AUTO_CANCEL;

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // On Android O and later a notification only appears if its channel exists, so
            // Channel_4 is created here before notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = AppUtils.getString(R.string.app_name);
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
            // Using orderId as the id means a second push for the same order updates the existing
            // notification instead of adding one.
            notificationManager.notify(orderId, notification);
        }
    }

    @Override
    protected Intent generatePushNotificationIntent(Context actor, Map<String, String> pushData, Class<?> callBackClass) {
        // A null intent from the base class is returned unchanged; otherwise CLEAR_TOP brings an
        // existing instance of the target activity forward and finishes the activities above it.
        Intent intent = super.generatePushNotificationIntent(actor, pushData, callBackClass);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        return intent;
    }

    @Override
    public void parseReceivedPayloadData(Map<String, String> map, boolean isOpenByPendingIntent, FCMCommandListener listener) {

    }

}
