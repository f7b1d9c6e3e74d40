/*
 * Stand-in for com.google.firebase.database.OnDisconnect (firebase-database is not served here):
 * writes kept by the in-process database and run when FirebaseDatabase.goOffline() is called.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {

    private final FirebaseDatabase db;
    private final String path;

    OnDisconnect(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    public Task<Void> setValue(Object value) {
        db.setOnDisconnect(path, value);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Drops the pending writes at this location and below. */
    public Task<Void> cancel() {
        db.cancelOnDisconnect(path);
        return Tasks.forResult(null);
    }
}
