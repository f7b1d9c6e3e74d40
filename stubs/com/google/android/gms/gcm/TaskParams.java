/*
 * Stand-in for com.google.android.gms.gcm.TaskParams (play-services-gcm is not served here): the tag
 * and extras of the task a GcmTaskService is asked to run.
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

public class TaskParams {

    private final String tag;
    private final Bundle extras;

    public TaskParams(String tag) {
        this(tag, null);
    }

    public TaskParams(String tag, Bundle extras) {
        this.tag = tag;
        this.extras = extras;
    }

    public String getTag() {
        return tag;
    }

    public Bundle getExtras() {
        return extras;
    }
}
