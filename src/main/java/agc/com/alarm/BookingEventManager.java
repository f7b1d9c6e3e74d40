/*
 * Schedules a one-shot AlarmManager broadcast for each waiting or confirmed booking, and
 * BookingReminderReceiver turns that broadcast into a notification.
 * updateLatestUpcomingBookingEvents rebuilds the whole set, while changeStatusForOneBookingEvent
 * and cancelBookingEvent change a single id. All three cancel alarms first and then rewrite the id
 * list under KEY_BOOKING_EVENT_IDS, which is the only record of which alarms exist. An alarm is
 * matched for cancelling by its request code (the booking id cast to int) and its target class, so
 * scheduleAlarm and cancelAlarm must build their PendingIntents the same way.
 */
package agc.com.alarm;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.MainActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.booking.model.ServiceBookingListModel;
import agc.com.utils.AppUtils;
import agc.com.utils.Constants;
import agc.com.utils.DateHelper;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reminders of the user's upcoming bookings: one alarm per waiting or confirmed booking, an hour
 * before its time, which shows a notification. The ids with an alarm are kept in the GoSell cache
 * so the alarms can be cancelled when the list changes.
 */
public class BookingEventManager {

    private static final String KEY_BOOKING_EVENT_IDS = "BOOKING_EVENT_IDS";
    private static final String EXTRA_BOOKING_ID = "bookingId";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_BODY = "body";
    private static final String CHANNEL_ID = "Channel_Booking";
    /**
     * One hour in milliseconds: a booking at 15:00 gets its alarm at 14:00.
     */
    private static final long REMIND_BEFORE_MILLIS = 60 * 60 * 1000L;

    private static BookingEventManager instance;

    /**
     * Synchronized on the class, so concurrent first calls still end up sharing one instance.
     */
    public static synchronized BookingEventManager getInstance() {
        if (instance == null) {
            instance = new BookingEventManager();
        }
        return instance;
    }

    /**
     * Replaces every reminder with those of the given bookings (an empty list removes them all).
     */
    public void updateLatestUpcomingBookingEvents(List<ServiceBookingListModel> bookings) {
        // Stored alarms are cancelled before anything new is scheduled, so a booking missing from
        // the new list loses its reminder.
        for (Long bookingId : getEventIds()) {
            cancelAlarm(bookingId);
        }
        List<Long> eventIds = new ArrayList<>();
        if (bookings != null) {
            for (ServiceBookingListModel booking : bookings) {
                if (scheduleAlarm(booking)) {
                    eventIds.add(booking.getBookingId());
                }
            }
        }
        // Only ids whose alarm was actually set are saved, and they replace the old list; a null
        // or empty input saves an empty list.
        saveEventIds(eventIds);
    }

    /**
     * A booking push: a cancelled or completed booking loses its reminder, another one gets it at
     * its (possibly new) time.
     */
    public void changeStatusForOneBookingEvent(ServiceBookingListModel booking) {
        // Cancelling first removes the id from the stored list, so re-adding it below cannot
        // duplicate it, and a booking that no longer qualifies keeps no alarm.
        cancelBookingEvent(booking.getBookingId());
        if (scheduleAlarm(booking)) {
            List<Long> eventIds = getEventIds();
            eventIds.add(booking.getBookingId());
            saveEventIds(eventIds);
        }
    }

    public void cancelBookingEvent(long bookingId) {
        cancelAlarm(bookingId);
        List<Long> eventIds = getEventIds();
        // The long is boxed to Long, so this calls List.remove(Object): it removes the first
        // matching id by value, not by index, and does nothing if the id is absent.
        eventIds.remove(bookingId);
        saveEventIds(eventIds);
    }

    /**
     * False (nothing scheduled) for a booking that is not waiting or confirmed, or whose reminder
     * time has passed.
     */
    private boolean scheduleAlarm(ServiceBookingListModel booking) {
        if (!Constants.ServiceBookingStatus.WAITING.equalsIgnoreCase(booking.getStatus())
                && !Constants.ServiceBookingStatus.CONFIRMED.equalsIgnoreCase(booking.getStatus())) {
            return false;
        }
        Date bookingTime = DateHelper.getDateFromStringDateUTC(booking.getBookingTime());
        // Example: a booking at 15:00 with the clock at 14:30 gives a trigger of 14:00, which has
        // already passed, so no alarm is set; an unparsable time is skipped the same way.
        if (bookingTime == null || bookingTime.getTime() - REMIND_BEFORE_MILLIS <= System.currentTimeMillis()) {
            return false;
        }
        Context context = GoSellApplication.getInstance();
        Intent intent = new Intent(context, BookingReminderReceiver.class);
        intent.putExtra(EXTRA_BOOKING_ID, booking.getBookingId());
        intent.putExtra(EXTRA_TITLE, booking.getServiceName());
        // The body is the time as "HH:mm dd/MM/yyyy", followed by " - " and the location only when
        // there is one.
        intent.putExtra(EXTRA_BODY, DateHelper.formatDateFromDate(bookingTime, "HH:mm dd/MM/yyyy")
                + (booking.getLocation() == null ? "" : " - " + booking.getLocation()));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT replaces the extras of a pending alarm with the same request code,
        // so rescheduling a booking also refreshes its text.
        alarmManager.set(AlarmManager.RTC_WAKEUP, bookingTime.getTime() - REMIND_BEFORE_MILLIS,
                PendingIntent.getBroadcast(context, (int) booking.getBookingId(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return true;
    }

    private void cancelAlarm(long bookingId) {
        Context context = GoSellApplication.getInstance();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Extras play no part in PendingIntent matching, so this bare Intent with the same class
        // and request code refers to the alarm that scheduleAlarm set.
        alarmManager.cancel(PendingIntent.getBroadcast(context, (int) bookingId,
                new Intent(context, BookingReminderReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private List<Long> getEventIds() {
        List<Long> eventIds = new Gson().fromJson(GoSellCacheHelper.getGoSellCache().getString(KEY_BOOKING_EVENT_IDS),
                new TypeToken<List<Long>>() {
                }.getType());
        // Gson yields null when there is nothing to parse; returning a new ArrayList then lets
        // callers add and remove ids directly.
        return eventIds == null ? new ArrayList<>() : eventIds;
    }

    private void saveEventIds(List<Long> eventIds) {
        // What is written here must read back through getEventIds as a JSON array of numbers under
        // the same key.
        GoSellCacheHelper.getGoSellCache().putArrayToToSharePreference(KEY_BOOKING_EVENT_IDS, eventIds);
    }

    /**
     * Shows the reminder; a tap opens the app.
     */
    public static class BookingReminderReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The id, truncated to int as in scheduleAlarm, serves as both notification id and
            // content request code, so a second reminder for the same booking replaces the first;
            // 0 is used when the extra is absent.
            int notificationId = (int) intent.getLongExtra(EXTRA_BOOKING_ID, 0);
            PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId,
                    new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                    .setContentText(intent.getStringExtra(EXTRA_BODY))
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(contentIntent)
                    .build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android O on, and one must exist before notify; creating an
            // existing channel again keeps the user's settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        AppUtils.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
            }
            notificationManager.notify(notificationId, notification);
        }
    }
}
