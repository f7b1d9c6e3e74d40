/*
 * Handles booking pushes. Each payload first updates the matching booking event through
 * BookingEventManager. Then it is shown as its own notification, with a fresh id from a static
 * counter. Tapping the notification goes through createPendingIntent when the app is closed or in
 * the background, and otherwise through a broadcast to HandlerClickNotification carrying a copy of
 * the payload. A "ReceiveNewNotification" event is posted on EventBus after the notification is
 * shown.
 */
package agc.com.fcm.command;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.alarm.BookingEventManager;
import agc.com.fcm.FCMCommand;
import agc.com.fcm.HandlerClickNotification;
import agc.com.ui.general.event.BaseEvent;
import agc.com.ui.modules.booking.model.ServiceBookingListModel;
import agc.com.utils.AppUtils;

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
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class GoSellBookingCommand extends FCMCommand {
    private final String KEY_BODY = "body";
    private final String KEY_IMAGE = "image";
    public static final String KEY_TITLE = "title";
    public static final String KEY_BOOKING_ID = "bookingId";
    public static final String KEY_BOOKING_NAME = "bookingName";
    public static final String KEY_BOOKING_LOCATION = "bookingLocation";
    public static final String KEY_BOOKING_TIME = "bookingTime";
    public static final String KEY_BOOKING_STATUS = "bookingStatus";

    private static final String CHANNEL_ID = "Channel_Booking";

    /**
     * Shared by all instances and starts at 0, so ids run 1, 2, 3 within a process and booking
     * notifications stack instead of replacing each other.
     */
    private static final AtomicInteger atomicInteger = new AtomicInteger(0);

    @Override
    public void parseReceivedPayloadData(Map<String, String> payloadData, boolean isOpenByPendingIntent, FCMCommandListener listener) {
    }

    @Override
    protected void displayNotification(Context context, Map<String, String> payloadData) {
        // Example: the first push in a process gets id 1, the next gets 2.
        final int notificationId = atomicInteger.incrementAndGet();

        String title = payloadData.get(KEY_TITLE);
        String body = payloadData.get(KEY_BODY);
        String imageLink = payloadData.get(KEY_IMAGE);
        // A null payloadData, or a missing or non-numeric bookingId, throws here. Nothing in this
        // method catches it, so no notification is shown.
        long bookingId = Long.parseLong(payloadData.get(KEY_BOOKING_ID));
        String bookingName = payloadData.get(KEY_BOOKING_NAME);
        String bookingLocation = payloadData.get(KEY_BOOKING_LOCATION);
        String bookingTime = payloadData.get(KEY_BOOKING_TIME);
        String bookingStatus = payloadData.get(KEY_BOOKING_STATUS);

        ServiceBookingListModel model = new ServiceBookingListModel(bookingId, bookingTime, bookingLocation, bookingName,bookingStatus);
        // The local booking state is updated before the notification is built.
        BookingEventManager.getInstance().changeStatusForOneBookingEvent(model);

        // Copied into a HashMap so it can be attached as a Serializable extra.
        HashMap<String, String> data = new HashMap<>(payloadData);
        PendingIntent pending = null;

        // When the app is closed or in the background, the inherited createPendingIntent builds
        // the tap action. In the foreground, the tap is routed to a broadcast receiver instead.
        if (AppUtils.isAppForeclosed(context) || AppUtils.isAppIsInBackground(context)) {
            pending = createPendingIntent(context, data, notificationId);
        } else {
            Intent intent = new Intent(context, HandlerClickNotification.class);
            intent.putExtra("NotificationData", data);
            // Using the notification id as the request code keeps each pending intent distinct.
            // FLAG_UPDATE_CURRENT then cannot overwrite another booking's extras.
            pending = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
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
        // Channels exist only from API 26. Creating the same channel id each time is allowed and
        // keeps its first importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = AppUtils.getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // The unique id means this notification is added alongside earlier ones, not in place of
        // them.
        notificationManager.notify(notificationId, notification);

        // Posted only after notify, so subscribers are told once the notification is already
        // showing.
        EventBus.getDefault().post(new BaseEvent("ReceiveNewNotification"));
    }
}
