/*
 * Keeps one SharedPreferences file named SPCache behind a static instance, with string and int
 * setters and a JSON save for objects.
 */
package agc.com.ui.general.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Plain SharedPreferences store for small settings and retry markers. init must run once (in the
 * application) before getInstance is used.
 */
public class SPCache {

    private static SPCache instance;

    private final SharedPreferences preferences;

    private SPCache(Context context) {
        preferences = context.getSharedPreferences("SPCache", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Calling init again replaces the instance, but both instances read the same file. The
        // application context is used so that no activity is held.
        instance = new SPCache(context.getApplicationContext());
    }

    public static SPCache getInstance() {
        // Null until init has run, so calls through it fail with NullPointerException before then.
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void removeString(String key) {
        preferences.edit().remove(key).apply();
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Stored as Gson JSON under the object's class name.
     */
    public void saveObjectGSON(Object object) {
        // A new Gson is made on every call.
        preferences.edit().putString(object.getClass().getName(), new Gson().toJson(object)).apply();
    }
}
