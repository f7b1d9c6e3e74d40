/*
 * getLanguage reads the stored code and falls back to the current default locale's language.
 * onAttach turns a code into a Locale, makes it the JVM default and writes it into the context's
 * resource configuration. The one-argument onAttach chains the two.
 */
package agc.com.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app language to a context as it is attached. The language is the Android code kept
 * under "language" in the Social cache; it is read straight from its SharedPreferences file because
 * the application attaches its context before anything else is set up.
 */
public class LanguageHelper {

    private static final String SOCIAL_CACHE = "SocialCache";
    private static final String KEY_LANGUAGE = "language";

    public static Context onAttach(Context context) {
        return onAttach(context, getLanguage(context));
    }

    /**
     * The context's resources are switched in place, so wrappers around it are kept.
     */
    public static Context onAttach(Context context, String language) {
        Locale locale = new Locale(language);
        // Changing the JVM default also changes locale-dependent formatting done later with
        // Locale.getDefault, and it changes the fallback that getLanguage uses.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    /**
     * The device language until one was chosen.
     */
    public static String getLanguage(Context context) {
        // The fallback is whatever default locale holds when this is called; after onAttach has
        // run, that is the last language applied.
        return context.getSharedPreferences(SOCIAL_CACHE, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
    }
}
