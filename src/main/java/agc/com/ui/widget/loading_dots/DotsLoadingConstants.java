/*
 * Shared defaults for the loading-dots code; DEFAULT_DOTS_SIZE is also the fallback ConvertorImpl
 * returns for unknown sizes.
 */
package agc.com.ui.widget.loading_dots;

import android.graphics.Color;

public class DotsLoadingConstants {
    public static final int DEFAULT_DOTS_COUNT = 3;
    public static final int DEFAULT_CIRCLE_DOTS_COUNT = 8;
    /**
     * Parsed once at class load from an ARGB hex string into a packed color int.
     */
    public static final int DEFAULT_COLOR = Color.parseColor("#FF3700B3");
    public static final int DEFAULT_DURATION = 350;
    public static final int MAX_JUMP = 6;
    /**
     * sin 45 degrees, rounded to four decimal places.
     */
    public static final float SIN_45 = 0.7071f;
    public static final int DEFAULT_DOTS_SIZE = 20;
}
