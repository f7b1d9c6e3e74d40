/*
 * Keeps one process-wide instance that loads typefaces from the app's assets and caches them by
 * asset path. Calling init again replaces the instance and its cache, and getInstance returns null
 * before the first init. getTypeface maps a weight word to one of three paths, so each font file
 * is read at most once for each instance.
 */
package agc.com.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The app font (Nunito, in assets/fonts) by weight: "regular", "semibold" or "bold". Typefaces are
 * loaded once and shared. init must run (in the application) before getInstance is used.
 */
public class FontHelper {

    private static final String FONT_REGULAR = "fonts/Nunito-Regular.ttf";
    private static final String FONT_SEMIBOLD = "fonts/Nunito-SemiBold.ttf";
    private static final String FONT_BOLD = "fonts/Nunito-Bold.ttf";

    private static FontHelper instance;

    private final Context context;
    private final Map<String, Typeface> typefaces = new HashMap<>();

    private FontHelper(Context context) {
        // Holding the application context means the instance kept in the static field never keeps
        // an activity alive.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        instance = new FontHelper(context);
    }

    public static FontHelper getInstance() {
        return instance;
    }

    /**
     * Asset path of the default font, for Calligraphy.
     */
    public String getFontDefault() {
        return FONT_REGULAR;
    }

    /**
     * An unknown weight gives the regular font.
     */
    public synchronized Typeface getTypeface(String weight) {
        // The match is exact and case-sensitive: "Bold" or null gives the regular font.
        String path = "bold".equals(weight) ? FONT_BOLD : "semibold".equals(weight) ? FONT_SEMIBOLD : FONT_REGULAR;
        Typeface typeface = typefaces.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            typefaces.put(path, typeface);
        }
        return typeface;
    }
}
