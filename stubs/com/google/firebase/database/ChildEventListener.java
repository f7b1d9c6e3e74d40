/*
 * Stand-in for com.google.firebase.database.ChildEventListener (firebase-database is not served here).
 * Called on the main thread for each child that enters, changes in or leaves a location (or query).
 * previousChildName is the key of the child before it in the query order, null for the first one.
 */
package com.google.firebase.database;

public interface ChildEventListener {

    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
