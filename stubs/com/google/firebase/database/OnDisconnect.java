/*
 * Stand-in for com.google.firebase.database.OnDisconnect (firebase-database is not served here):
 * writes the server would make when the client goes away; the in-process database never goes away,
 * so they are accepted and never run.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {

    OnDisconnect() {
    }

    public Task<Void> setValue(Object value) {
        return Tasks.forResult(null);
    }

    public Task<Void> cancel() {
        return Tasks.forResult(null);
    }
}
