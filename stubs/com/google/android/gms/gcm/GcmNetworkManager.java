/*
 * Stand-in for com.google.android.gms.gcm.GcmNetworkManager (play-services-gcm is not served here):
 * schedules tasks in process. When a task's window starts, its GcmTaskService is started with the
 * task's tag and extras (the service must be declared in the manifest). Scheduling a tag again
 * replaces the pending task with that tag.
 */
package com.google.android.gms.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GcmNetworkManager {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    static final String EXTRA_TAG = "tag";
    static final String EXTRA_EXTRAS = "extras";

    private static GcmNetworkManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Runnable> pending = new HashMap<>();
    private final Map<String, Task> tasks = new HashMap<>();

    private GcmNetworkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager(context);
        }
        return instance;
    }

    private static String key(String serviceName, String tag) {
        return serviceName + "/" + tag;
    }

    public synchronized void schedule(final Task task) {
        final String key = key(task.getServiceName(), task.getTag());
        cancel(key);
        Runnable start = () -> {
            synchronized (GcmNetworkManager.this) {
                pending.remove(key);
            }
            Intent intent = new Intent(GcmTaskService.SERVICE_ACTION_EXECUTE_TASK)
                    .setComponent(new ComponentName(context, task.getServiceName()))
                    .putExtra(EXTRA_TAG, task.getTag())
                    .putExtra(EXTRA_EXTRAS, task.getExtras());
            context.startService(intent);
        };
        pending.put(key, start);
        tasks.put(key, task);
        // Only the delay is honoured here: unlike Google Play services, which also waits for a
        // task's network and charging requirements and keeps persisted tasks across reboots, this
        // stub starts the service on the main looper once getDelayMillis() has passed and loses
        // every pending task when the process ends.
        handler.postDelayed(start, task.getDelayMillis());
    }

    /** Called when a task has run: it is scheduled again when its service asked for it (RESULT_RESCHEDULE). */
    synchronized void taskFinished(String serviceName, String tag, int result) {
        Task task = tasks.remove(key(serviceName, tag));
        if (task != null && result == RESULT_RESCHEDULE) {
            schedule(task);
        }
    }

    public synchronized void cancelTask(String tag, Class<? extends GcmTaskService> service) {
        cancel(key(service.getName(), tag));
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> service) {
        Iterator<Map.Entry<String, Task>> it = tasks.entrySet().iterator();
        while (it.hasNext()) {
            String key = it.next().getKey();
            if (key.startsWith(service.getName() + "/")) {
                Runnable start = pending.remove(key);
                if (start != null) {
                    handler.removeCallbacks(start);
                }
                it.remove();
            }
        }
    }

    private void cancel(String key) {
        Runnable start = pending.remove(key);
        if (start != null) {
            handler.removeCallbacks(start);
        }
        tasks.remove(key);
    }
}
