/*
 * Base for anonymous listeners attached to database queries: the database calls these methods as
 * children of the watched node are added, changed, removed or moved.
 */
package agc.com.firebase.listener;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

/**
 * No-op ChildEventListener; subclasses override only the callbacks they need, and all of them
 * default to doing nothing.
 */
public class BCChildEventListener implements ChildEventListener {


    public BCChildEventListener() {
    }

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {

    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {

    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {

    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {

    }

    /**
     * The default ignores the error, so a subclass that must notice a denied or cancelled listen
     * has to override this.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
