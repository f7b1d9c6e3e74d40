/*
 * Counts the app's activities from the lifecycle callbacks the application sends to one shared
 * instance, which init registers once. Create and destroy raise and lower one counter, and start
 * and stop raise and lower the other, so both checks read the live counts at the moment of the
 * call. get returns null until init has run.
 */
package agc.com.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities: it is in the foreground while at least one of them is started,
 * and alive while at least one of them exists. init must run in the application's onCreate.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static Foreground instance;

    private int startedActivities = 0;
    private int createdActivities = 0;

    public static Foreground init(Application application) {
        // A second init returns the existing instance without registering it again, so each
        // lifecycle event is counted only once.
        if (instance == null) {
            instance = new Foreground();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static Foreground get() {
        return instance;
    }

    public boolean isForeground() {
        return startedActivities > 0;
    }

    public boolean hasAliveActivity() {
        return createdActivities > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createdActivities++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When one activity opens another, the new one starts before the old one stops, so the
        // count stays above zero during the switch.
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        createdActivities--;
    }
}
