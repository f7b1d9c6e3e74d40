/*
 * Stand-in for dev.b3nedikt.restring.Restring (restring is not served here): keeps strings put at
 * run time per locale (saved in SharedPreferences, so they outlive the process) and serves them
 * through wrapped Resources in place of the packaged strings of the same name, for the current
 * Restring locale (Locale.getDefault() until setLocale is called).
 */
package dev.b3nedikt.restring;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class Restring {

    private static final String PREFS = "restring_strings";
    private static final String KEY_LOCALE = "restring_locale";

    private static final Map<Locale, Map<String, CharSequence>> strings = new HashMap<>();
    private static final Map<Resources, RestringResources> wrapped = new WeakHashMap<>();
    private static SharedPreferences prefs;
    private static Locale locale;

    private Restring() {
    }

    /** Loads the strings and locale saved by earlier runs. */
    public static synchronized void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            int split = e.getKey().indexOf('|');
            if (split > 0) {
                Locale l = Locale.forLanguageTag(e.getKey().substring(0, split));
                stringsOf(l).put(e.getKey().substring(split + 1), (String) e.getValue());
            }
        }
        String saved = prefs.getString(KEY_LOCALE, null);
        if (saved != null) {
            locale = Locale.forLanguageTag(saved);
        }
    }

    public static synchronized void setLocale(Locale newLocale) {
        locale = newLocale;
        if (prefs != null) {
            prefs.edit().putString(KEY_LOCALE, newLocale.toLanguageTag()).apply();
        }
    }

    public static synchronized Locale getLocale() {
        return locale != null ? locale : Locale.getDefault();
    }

    /** Adds (or replaces) strings for the locale, keyed by the string resource name. */
    public static synchronized void putStrings(Locale forLocale, Map<String, CharSequence> newStrings) {
        stringsOf(forLocale).putAll(newStrings);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, CharSequence> e : newStrings.entrySet()) {
                editor.putString(forLocale.toLanguageTag() + "|" + e.getKey(), String.valueOf(e.getValue()));
            }
            editor.apply();
        }
    }

    private static Map<String, CharSequence> stringsOf(Locale l) {
        Map<String, CharSequence> map = strings.get(l);
        if (map == null) {
            map = new HashMap<>();
            strings.put(l, map);
        }
        return map;
    }

    /** The run-time string for the current locale (or its language alone), null if there is none. */
    static synchronized CharSequence find(String name) {
        Locale current = getLocale();
        Map<String, CharSequence> map = strings.get(current);
        CharSequence value = map != null ? map.get(name) : null;
        if (value == null && !current.getCountry().isEmpty()) {
            map = strings.get(new Locale(current.getLanguage()));
            value = map != null ? map.get(name) : null;
        }
        return value;
    }

    static synchronized boolean isEmpty() {
        return strings.isEmpty();
    }

    /** Resources that answer getString/getText from the run-time strings first. */
    public static synchronized Resources wrapResources(Context context, Resources resources) {
        if (resources instanceof RestringResources) {
            return resources;
        }
        RestringResources result = wrapped.get(resources);
        if (result == null || !result.getConfiguration().equals(resources.getConfiguration())) {
            result = new RestringResources(resources);
            wrapped.put(resources, result);
        }
        return result;
    }

    /** A context whose resources come from wrapResources. */
    public static Context wrapContext(Context base) {
        return new ContextWrapper(base) {
            @Override
            public Resources getResources() {
                return wrapResources(this, super.getResources());
            }

            @Override
            public Context createConfigurationContext(Configuration overrideConfiguration) {
                return wrapContext(super.createConfigurationContext(overrideConfiguration));
            }
        };
    }
}
