/*
 * Applies a fixed theme color to a context and restarts an activity so a theme change takes
 * effect. The constructor parses the hex constant into color. It applies AppTheme only when that
 * color counts as light, then applies a style resource found by name.
 */
package agc.com.ui.general.theme;

import agc.com.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

public class ThemeColors {
    public int color;
    private static final String appThemeColor = "292929";
    public ThemeColors(Context context) {
        color = Color.parseColor("#" + appThemeColor);
        if (isLightActionBar()) {
            context.setTheme(R.style.AppTheme);
        }

        // Looks the style up by name at runtime, for example "T_292929". The style must exist in
        // resources, or getIdentifier yields 0.
        context.setTheme(context.getResources().getIdentifier("T_" + appThemeColor, "style", context.getPackageName()));
    }

    public static void setNewThemeColor(Activity activity, String stringColor) {
        // From API 11 recreate rebuilds the activity in place. Older versions restart from the
        // launch intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.recreate();
        } else {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage( activity.getPackageName() );
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    // Returns true if the average of color's RGB channels is > 210
    private boolean isLightActionBar() {
        // Integer average of the channels. For 292929 each channel is 41, so the average is 41 and
        // AppTheme is not applied.
        int avg = (Color.red(color) + Color.green(color) + Color.blue(color)) / 3;
        if (avg > 210)
            return true;
        else
            return false;
    }
}
