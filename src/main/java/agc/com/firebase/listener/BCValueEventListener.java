/*
 * Implements Firebase's ValueEventListener with empty bodies for both callbacks, so data changes
 * and cancellations are ignored unless a subclass overrides them.
 */
package agc.com.firebase.listener;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class BCValueEventListener implements ValueEventListener {


    public BCValueEventListener() {
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
