/*
 * Turns a marketing push payload into a high-priority notification on a fixed channel, adding a
 * downloaded picture when the download succeeds, and then posts a ReceiveNewNotification event.
 * displayNotification reads the title, body and image from the payload and picks the tap action by
 * app state. It then builds the notification, waits for a Glide bitmap, registers the channel on
 * Android O and later, and shows the notification under an id taken from a process-wide counter.
 */
package agc.com.fcm.command;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.fcm.FCMCommand;
import agc.com.fcm.HandlerClickNotification;
import agc.com.ui.general.event.BaseEvent;
import agc.com.utils.AppUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class GoSellMarketingCommand extends FCMCommand {

    public static final String KEY_TITLE = "title";
    /**
     * Payload keys read by displayNotification; a missing key gives null for that value.
     */
    private final String KEY_BODY = "body";
    private final String KEY_IMAGE = "image";

    /**
     * Payload keys for the menu target, exposed publicly but not read anywhere in this class.
     */
    public static final String KEY_DATA_MENU_ITEM_TYPE  = "menuItemType";
    public static final String KEY_DATA_LINK_TO         = "data_link_to";
    public static final String KEY_DATA_LINK_TO_VALUE   = "data_link_to_value";

    private static final String CHANNEL_ID = "Channel_7";
    /**
     * Static, so ids are shared by all instances and restart each time the process starts: the
     * first notification gets 1 and the next gets 2, so marketing notifications do not replace
     * each other.
     */
    private static final AtomicInteger atomicInteger = new AtomicInteger(0);

    @Override
    protected void displayNotification(Context context, Map<String, String> pushData) {
        int notificationId = atomicInteger.incrementAndGet();
        String title = pushData.get(KEY_TITLE);
        String body  = pushData.get(KEY_BODY);
        String image = pushData.get(KEY_IMAGE);
        PendingIntent pendingIntent;
        // A copy of the payload goes into the tap intent, so the intent does not hold the caller's
        // map.
        HashMap<String, String> dataNotificationClone = new HashMap<>(pushData);
        // When the app is closed or in the background, the tap goes through createPendingIntent;
        // in the foreground it is sent as a broadcast to HandlerClickNotification, carrying the
        // payload under NotificationData.
        if (AppUtils.isAppForeclosed(context) || AppUtils.isAppIsInBackground(context)) {
            pendingIntent = createPendingIntent(context, dataNotificationClone, notificationId);
        } else {
            Intent intent = new Intent(context, HandlerClickNotification.class);
            intent.putExtra("NotificationData", dataNotificationClone);
            // The notification id doubles as the request code, so each notification keeps its own
            // PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras if a code repeats, and newer
            // Android targets require a mutability flag such as FLAG_IMMUTABLE.
            pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setOngoing(false)
                .setOnlyAlertOnce(true)
                .setLights(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt(), 2000, 500)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(defaultUri)
                .setColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt())
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        FutureTarget<Bitmap> futureTarget = null;
        // futureTarget.get() blocks this thread until Glide returns the bitmap requested at
        // 512x256; if the load fails or is interrupted, the big-text style set above stays in
        // place.
        try {
            futureTarget = Glide.with(context)
                    .asBitmap()
                    .load(image)
                    .override(512, 256)
                    .submit();
            notificationBuilder.setLargeIcon(futureTarget.get());
            final NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
            bigPicture.bigPicture(futureTarget.get());
            // Clearing the big large icon hides the thumbnail in the expanded view, so only the
            // big picture shows.
            bigPicture.bigLargeIcon(null);
            notificationBuilder.setStyle(bigPicture);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        finally {
            // Releases the Glide request whether or not the load succeeded; the target is null
            // only if creating the request threw.
            if(futureTarget != null) {
                Glide.with(context).clear(futureTarget);
            }
        }

        Notification notification = notificationBuilder.build();
        // Sets the flags field to auto-cancel alone, so a tap dismisses the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only on Android O and later; creating one with an id that already exists
        // does not change its importance, so repeating this for each notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = AppUtils.getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(notificationId, notification);
        // Posted only after notify, so subscribers learn about a notification that is already on
        // screen.
        EventBus.getDefault().post(new BaseEvent("ReceiveNewNotification"));
    }

    @Override
    public void parseReceivedPayloadData(Map<String, String> map, boolean isClicked, FCMCommandListener listener) {

    }
}
