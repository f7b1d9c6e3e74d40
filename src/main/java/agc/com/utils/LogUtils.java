/*
 * Writes log lines under one fixed tag and checks the build's debug flag on every call for the
 * lower levels.
 */
package agc.com.utils;

import agc.com.BuildConfig;

import android.util.Log;

/**
 * App-wide logger under one tag. Debug, info and verbose lines are written only in debug builds;
 * errors are always written. A null message is logged as "null".
 */
public class LogUtils {

    private static final String TAG = "GoSell";

    public static void d(String message) {
        // String.valueOf turns a null message into text before it reaches Log, so that call never
        // gets null.
        if (BuildConfig.DEBUG) Log.d(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        if (BuildConfig.DEBUG) Log.i(TAG, String.valueOf(message));
    }

    public static void v(String message) {
        if (BuildConfig.DEBUG) Log.v(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
