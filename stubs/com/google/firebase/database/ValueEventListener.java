/*
 * Stand-in for com.google.firebase.database.ValueEventListener (firebase-database is not served here).
 * Called on the main thread with the whole data at a location (or query) each time it changes.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
