/*
 * One static formatter that uses Locale.US, so the digits stay ASCII whatever the device locale.
 */
package agc.com.ui.modules.live.player.utils;

import java.util.Locale;

/**
 * Formatting helpers for player controls.
 */
public class PlayerUtils {

    /**
     * A time in seconds as "m:ss", or "h:mm:ss" from one hour on; fractions are dropped, e.g. 65.7
     * gives "1:05" and 3725 gives "1:02:05".
     */
    public static String formatVideoTime(float timeInSeconds) {
        // The cast truncates toward zero and turns NaN into 0, so NaN is shown as "0:00".
        int totalSeconds = (int) timeInSeconds;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
