/*
 * Handles livestream pushes. The live id is read and used as the notification id. A badge count in
 * the payload, if present, is stored and applied. EventBus subscribers are told a notification
 * arrived. Then a high-priority notification is posted whose tap goes through createPendingIntent
 * when the app is closed or in the background, or through a broadcast to HandlerClickNotification
 * when it is in the foreground.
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

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class GoSellLiveStreamCommand extends FCMCommand {

    private final String KEY_BODY = "body";
    private final String KEY_IMAGE = "image";
    public static final String KEY_TITLE = "title";
    public static final String KEY_LIVE_STREAM_ID = "liveId";
    public static final String KEY_LIVE_START_TIME = "startTime";
    public static final String KEY_LIVE_END_TIME = "endTime";
    private final String KEY_BADGE = "badge";
    /**
     * Keeps the last badge count parsed by this instance.
     */
    private int badgeNumber;

    private static final String CHANNEL_ID = "Channel_5";
    private static final AtomicInteger atomicInteger = new AtomicInteger(0);

    @Override
    protected void displayNotification(Context context, Map<String, String> payloadData) {
        if (payloadData != null) {
            atomicInteger.incrementAndGet();

            String liveId = payloadData.get(KEY_LIVE_STREAM_ID);
            String title = payloadData.get(KEY_TITLE);
            String body = payloadData.get(KEY_BODY);
            String imageLink = payloadData.get(KEY_IMAGE);
            // The live id becomes the notification and request id, so a second push for the same
            // live replaces its earlier notification. A missing id gives 0. A non-numeric id
            // throws, and nothing here catches it.
            int id = liveId != null ? Integer.parseInt(liveId) : 0;
            String startTime = payloadData.get(KEY_LIVE_START_TIME);
            String endTime = payloadData.get(KEY_LIVE_END_TIME);


            // A missing or non-numeric badge throws NumberFormatException, which is swallowed. The
            // stored count and badge stay unchanged, and the notification is still shown.
            try {
                String badge = payloadData.get(KEY_BADGE);
                badgeNumber = Integer.valueOf(badge);
                // The count is stored before setBadge, and setBadge applies it later on its own
                // queue.
                SPCache.getInstance().setInt("NotificationCount", badgeNumber);
                BadgeController.setBadge(badgeNumber);
            } catch (Exception e) {

            }


            // Posted before the notification is built, so subscribers may run before it appears.
            EventBus.getDefault().post(new BaseEvent("ReceiveNewNotification"));


            HashMap<String, String> data = new HashMap<>(payloadData);
            PendingIntent pending;
            // Same routing as bookings: createPendingIntent when the app is closed or in the
            // background, otherwise a broadcast handled by HandlerClickNotification.
            if (AppUtils.isAppForeclosed(context) || AppUtils.isAppIsInBackground(context)) {
                pending = createPendingIntent(context, data, id);
            } else {
                Intent intent = new Intent(context, HandlerClickNotification.class);
                intent.putExtra("NotificationData", data);
                // The request code is the live id. Two pushes for the same live share one pending
                // intent, and FLAG_UPDATE_CURRENT gives it the newer payload.
                pending = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }


            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_notification_livestream))
                    .setColor(context.getResources().getColor(R.color.colorPrimary))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setOnlyAlertOnce(true)
                    .setLights(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt(), 2000, 500)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSound(sound)
                    .setColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt())
                    .setContentIntent(pending)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(body))
                    .build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26. Re-creating the same channel id on each push keeps
            // its first importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = AppUtils.getString(R.string.app_name);
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
            // Uses the live id, so a repeated live id updates the existing notification instead of
            // adding a new one.
            notificationManager.notify(id, notification);

        }
    }

    @Override
    public void parseReceivedPayloadData(Map<String, String> payloadData, boolean isOpenByPendingIntent, FCMCommandListener listener) {

    }
}
