/*
 * Converts between server date strings, Date objects, millisecond timestamps and display text.
 * Every string is parsed through getDateFromStringDateUTC and every display string is built
 * through formatDateFromDate, so all paths share the same empty and unparsable handling: such
 * input turns into null, 0 or "". Each call builds its own SimpleDateFormat, so no formatter state
 * is shared between threads. Expiry checks compare the span from start to end against
 * NO_EXPIRY_SECONDS.
 */
package agc.com.utils;

import agc.com.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date parsing and formatting. Server dates are ISO-8601 strings in UTC ("2024-05-01T10:00:00Z",
 * fractions of a second and offsets allowed) and are shown in the device's time zone.
 */
public class DateHelper {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * A span of this many seconds or more between start and end (about 800 years) means the
     * promotion or reward never expires.
     */
    private static final long NO_EXPIRY_SECONDS = 25228800000L;

    /**
     * Null when the text is empty or not a date.
     */
    public static Date getDateFromStringDateUTC(String date) {
        if (StringUtils.isEmpty(date)) return null;
        // Drops the first fraction of a second so one pattern serves with and without it:
        // "2024-05-01T10:00:00.123Z" becomes "2024-05-01T10:00:00Z".
        String value = date.trim().replaceFirst("\\.\\d+", "");
        // Patterns go from longest to shortest because parse may stop before the end of the text;
        // tried first, "yyyy-MM-dd" would accept a full timestamp and lose its time and offset.
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // Text without an offset, such as "2024-05-01", is read as UTC midnight.
            format.setTimeZone(UTC);
            try {
                return format.parse(value);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * Milliseconds since 1970 of a UTC date string; 0 when it is not a date.
     */
    public static long convertToTimeStampsFromStringDateUTC(String date) {
        Date result = getDateFromStringDateUTC(date);
        return result == null ? 0 : result.getTime();
    }

    /**
     * "" for a null date.
     */
    public static String formatDateFromDate(Date date, String pattern) {
        if (date == null) return "";
        // The pattern is formatted in the device's locale and default time zone, which is how UTC
        // dates end up shown in local time.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDateFromStringDateUTC(String date, String pattern) {
        return formatDateFromDate(getDateFromStringDateUTC(date), pattern);
    }

    public static String formatBookingDate(String date, String pattern) {
        return formatDateFromStringDateUTC(date, pattern);
    }

    /**
     * Re-formats a date string from one pattern to another, both in the device's time zone; ""
     * when it does not match.
     */
    public static String formatDateStrToStr(String date, String fromPattern, String toPattern) {
        if (StringUtils.isEmpty(date)) return "";
        try {
            // Parsing uses US digits and month names, but the output goes through
            // formatDateFromDate in the device locale.
            return formatDateFromDate(new SimpleDateFormat(fromPattern, Locale.US).parse(date), toPattern);
        } catch (ParseException e) {
            return "";
        }
    }

    public static String formatDateToDateTime(long millis, String pattern) {
        return formatDateFromDate(new Date(millis), pattern);
    }

    /**
     * The date as the server takes it, in UTC: "2024-05-01T03:00:00.000Z".
     */
    public static String formatDateToServerFormatEx(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // UTC is required here because the pattern writes a literal Z rather than the real offset.
        format.setTimeZone(UTC);
        return format.format(date);
    }

    /**
     * The date in the device's time zone with its offset: "2024-05-01T10:00:00+07:00".
     */
    public static String formatDateToServerFormatWithTimeZone(Date date) {
        // No time zone is set, so XXX prints the device's offset.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(date);
    }

    /**
     * Month and year of the calendar, e.g. "05/2024".
     */
    public static String getMonthString(Calendar calendar) {
        return formatDateFromDate(calendar.getTime(), "MM/yyyy");
    }

    /**
     * A day count as it is shown, e.g. "3".
     */
    public static String formatDate(int days) {
        return String.valueOf(days);
    }

    /**
     * Time of a chat message: "14:05" for today, else the date ("21/05/2024"), with the time too
     * when not short.
     */
    public static String formatDate(long timestamp, boolean isShort) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timestamp);
        Calendar now = Calendar.getInstance();
        // Both calendars use the device time zone, so a matching year and day of year means the
        // same local day; yesterday at 23:59 falls through to the date.
        if (time.get(Calendar.YEAR) == now.get(Calendar.YEAR) && time.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return formatDateToDateTime(timestamp, "HH:mm");
        }
        return formatDateToDateTime(timestamp, isShort ? "dd/MM/yyyy" : "dd/MM/yyyy HH:mm");
    }

    /**
     * "Online", or when the friend was last seen.
     */
    public static String formatDateOnlineStatus(long endPresenceTime, boolean isOnline) {
        if (isOnline) {
            return AppUtils.getString(R.string.chat_status_online);
        }
        // With isShort false, a last-seen time from today shows as "14:05", and older ones show
        // the date and time.
        return AppUtils.getString(R.string.chat_status_last_seen, formatDate(endPresenceTime, false));
    }

    /**
     * Start time of a live stream, e.g. "21/05/2024 14:05".
     */
    public static String formatTimestamp(long timestamp) {
        return formatDateToDateTime(timestamp, "dd/MM/yyyy HH:mm");
    }

    /**
     * A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatVideoLength(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        // Minutes and seconds wrap at 60 while hours do not: 3,725,000 ms gives "1:02:05", and
        // 65,000 ms gives "01:05".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Whole days left until the time, counting a started day: 0 once it has passed.
     */
    public static int getDayRemains(long expiredMillis) {
        long millis = expiredMillis - System.currentTimeMillis();
        // Dividing as a double keeps the fraction for ceil: 1.5 days left gives 2, and 1 ms left
        // gives 1.
        return millis <= 0 ? 0 : (int) Math.ceil(millis / (double) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * True when there is no end date or it lies so far after the start that it never comes.
     */
    public static boolean checkNoExpiredDate(Date activeDate, Date expiredDate) {
        if (expiredDate == null) return true;
        long start = activeDate == null ? System.currentTimeMillis() : activeDate.getTime();
        // The integer division leaves whole seconds, so the span must reach NO_EXPIRY_SECONDS in
        // full.
        return (expiredDate.getTime() - start) / 1000 >= NO_EXPIRY_SECONDS;
    }

    public static boolean isNoExpiryDate(String expiryDate) {
        // The span is measured from now, and text that does not parse gives a null end, which
        // counts as no expiry.
        return checkNoExpiredDate(new Date(), getDateFromStringDateUTC(expiryDate));
    }
}
