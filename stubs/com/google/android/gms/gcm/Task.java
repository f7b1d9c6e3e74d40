/*
 * Stand-in for com.google.android.gms.gcm.Task (play-services-gcm is not served here): a piece of work
 * for a GcmTaskService, identified by service class and tag, with extras and a time window.
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {

    public static final int NETWORK_STATE_CONNECTED = 0;
    public static final int NETWORK_STATE_UNMETERED = 1;
    public static final int NETWORK_STATE_ANY = 2;

    private final String serviceName;
    private final String tag;
    private final Bundle extras;
    private final int requiredNetwork;
    private final boolean persisted;

    Task(String serviceName, String tag, Bundle extras, int requiredNetwork, boolean persisted) {
        this.serviceName = serviceName;
        this.tag = tag;
        this.extras = extras;
        this.requiredNetwork = requiredNetwork;
        this.persisted = persisted;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTag() {
        return tag;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getRequiredNetwork() {
        return requiredNetwork;
    }

    public boolean isPersisted() {
        return persisted;
    }

    /** Milliseconds to wait before the task may run. */
    abstract long getDelayMillis();
}
