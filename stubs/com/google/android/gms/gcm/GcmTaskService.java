/*
 * Stand-in for com.google.android.gms.gcm.GcmTaskService (play-services-gcm is not served here): a
 * service that runs each task GcmNetworkManager starts it for on a worker thread, through
 * onRunTask; RESULT_RESCHEDULE schedules the task again. The service stops when no task is running.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    public static final String SERVICE_ACTION_EXECUTE_TASK = "com.google.android.gms.gcm.ACTION_TASK_READY";

    private int running;

    public abstract int onRunTask(TaskParams params);

    public void onInitializeTasks() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent == null || !SERVICE_ACTION_EXECUTE_TASK.equals(intent.getAction())) {
            stopSelfIfIdle(startId);
            return START_NOT_STICKY;
        }
        final String tag = intent.getStringExtra(GcmNetworkManager.EXTRA_TAG);
        final Bundle extras = intent.getBundleExtra(GcmNetworkManager.EXTRA_EXTRAS);
        synchronized (this) {
            running++;
        }
        new Thread(() -> {
            int result = onRunTask(new TaskParams(tag, extras));
            GcmNetworkManager.getInstance(this).taskFinished(getClass().getName(), tag, result);
            synchronized (GcmTaskService.this) {
                running--;
                stopSelfIfIdle(startId);
            }
        }, "GcmTaskService").start();
        return START_NOT_STICKY;
    }

    private synchronized void stopSelfIfIdle(int startId) {
        if (running == 0) {
            stopSelf(startId);
        }
    }
}
