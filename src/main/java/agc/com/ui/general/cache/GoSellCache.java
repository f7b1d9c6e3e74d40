/*
 * Wraps one named SharedPreferences file with typed getters and setters and Gson helpers. Objects
 * go in as JSON strings and come back either synchronously or through an RxJava Single that
 * performs the same read when subscribed. Keyless puts and gets agree only when the runtime class
 * of the stored object equals the class passed to the read. removeKeyOnFile works on a folder
 * named after this cache inside the app's files directory.
 */
package agc.com.ui.general.cache;

import agc.com.ui.modules.tabs.home.model.SearchHashTag;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;

import java.io.File;
import java.util.List;

/**
 * One named SharedPreferences file. Values are stored as strings; objects and lists as Gson JSON,
 * an object without a key under its class name. The "Sync" writes commit at once, the others apply
 * in the background. A file cache of the same name sits in the app's files directory.
 */
public class GoSellCache {

    private static final String KEY_SEARCH_HASH_TAG_LIST = "SearchHashTagList";

    private final Context context;
    private final String name;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public GoSellCache(Context context, String name) {
        this.context = context;
        this.name = name;
        // MODE_PRIVATE keeps the file to this app. The same name always opens the same file, so
        // two instances with one name share their data.
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean isCachedOnSP(String key) {
        return preferences.contains(key);
    }

    public void removeKeyOnPreference(String key) {
        // apply updates memory at once and disk later, so a read straight after sees the change.
        preferences.edit().remove(key).apply();
    }

    public void removeKeyOnFile(String key) {
        // Deletes the file named key in the folder named after this cache. The result is ignored,
        // so a missing file is not an error.
        new File(new File(context.getFilesDir(), name), key).delete();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Null when the key is missing.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key reads as 0, the same as a stored 0; isCachedOnSP tells the two apart.
        // getLong and getBoolean behave the same way with 0L and false.
        return preferences.getInt(key, 0);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putObjectToSharePreference(Object object) {
        // The key is the runtime class's full name, so a subclass instance is stored under its own
        // name rather than under its parent's.
        putObjectToSharePreference(object.getClass().getName(), object);
    }

    public void putObjectToSharePreference(String key, Object object) {
        preferences.edit().putString(key, gson.toJson(object)).apply();
    }

    public void putObjectToSharePreferenceSync(Object object) {
        putObjectToSharePreferenceSync(object.getClass().getName(), object);
    }

    public void putObjectToSharePreferenceSync(String key, Object object) {
        // commit blocks until the value is written; its success result is ignored.
        preferences.edit().putString(key, gson.toJson(object)).commit();
    }

    /**
     * Throws when nothing is stored under the key, so a caller never gets a null object.
     */
    public <T> T getObjectFromSharePreferenceSync(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        if (json == null) {
            throw new IllegalStateException("Nothing cached under " + key);
        }
        return gson.fromJson(json, clazz);
    }

    /**
     * Emits the object stored under the class name, or an error when there is none.
     */
    public <T> Single<T> getObjectFromSharePreference(Class<T> clazz) {
        return getObjectFromSharePreference(clazz.getName(), clazz);
    }

    public <T> Single<T> getObjectFromSharePreference(String key, Class<T> clazz) {
        // fromCallable defers the read until subscription and runs it on the subscribing
        // scheduler, so the IllegalStateException arrives as onError.
        return Single.fromCallable(() -> getObjectFromSharePreferenceSync(key, clazz));
    }

    public void putArrayToToSharePreference(String key, List<?> list) {
        preferences.edit().putString(key, gson.toJson(list)).apply();
    }

    /**
     * Emits the list stored under the key with items of the given class, or an error when there is
     * none.
     */
    public <T> Single<List<T>> getArrayFromSharePreference(String key, Class<T> clazz) {
        // getString returns null for a missing key, and Gson returns null for a null string.
        // RxJava's fromCallable turns that null result into a NullPointerException error.
        return Single.fromCallable(() -> gson.<List<T>>fromJson(getString(key),
                TypeToken.getParameterized(List.class, clazz).getType()));
    }

    public void putSearchHashTagList(List<SearchHashTag> list) {
        putArrayToToSharePreference(KEY_SEARCH_HASH_TAG_LIST, list);
    }

    /**
     * Null when no search history was saved.
     */
    public List<SearchHashTag> getSearchHashTagList() {
        // The anonymous TypeToken subclass keeps the generic list type, and a missing key gives
        // null through fromJson.
        return gson.fromJson(getString(KEY_SEARCH_HASH_TAG_LIST), new TypeToken<List<SearchHashTag>>() {
        }.getType());
    }
}
