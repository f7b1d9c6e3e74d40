/*
 * Lazily created singleton around the realtime database's live-room node, used for three jobs:
 * watching a room's end time, streaming its newest comments and appending new comments. Every
 * public method first calls loginFirebaseDatabase, so liveRoomReference exists before any child
 * path is built from it. End-time watches post LiveEndEvent to the default EventBus and are kept
 * to one per live id through liveEndListenedSet. Comment listeners belong to the caller, who
 * removes them from the Query that listenComments returns.
 */
package agc.com.ui.modules.live.firebase;

import agc.com.firebase.listener.BCValueEventListener;
import agc.com.ui.modules.live.event.LiveEndEvent;
import agc.com.ui.modules.live.model.LiveCommentModel;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide access to the live rooms in the realtime database. LiveRooms/<liveId> holds the
 * stream's endTime (0 or absent while it is live) and its viewers' comments under "comments"
 * (LiveCommentModel, keyed by push id).
 */
public class LiveRoomController {

    public static final String LABEL_NODE_LIVE_ROOM_KEY = "LiveRooms";
    public static final String LABEL_NODE_END_TIME_KEY = "endTime";
    public static final String LABEL_NODE_COMMENT_KEY = "comments";
    public static final String LABEL_NODE_TIMESTAMP_KEY = "timestamp";

    /**
     * Only the newest comments are loaded when a stream opens.
     */
    public static final int MAX_COMMENT = 50;

    /**
     * Volatile is what makes the double-checked locking in getInstance work, so another thread
     * never sees a partly built instance.
     */
    private static volatile LiveRoomController instance;

    private DatabaseReference liveRoomReference;

    /**
     * Live ids whose end is already listened to; each gets one listener for the life of the app.
     */
    private final Set<String> liveEndListenedSet = new HashSet<>();

    public static LiveRoomController getInstance() {
        if (instance == null) {
            synchronized (LiveRoomController.class) {
                if (instance == null) {
                    instance = new LiveRoomController();
                }
            }
        }
        return instance;
    }

    /**
     * Connects to the live rooms of the database. The database here needs no sign-in, so this only
     * takes the live rooms' reference; calling it again does nothing.
     */
    public synchronized void loginFirebaseDatabase() {
        if (liveRoomReference == null) {
            liveRoomReference = FirebaseDatabase.getInstance().getReference().child(LABEL_NODE_LIVE_ROOM_KEY);
        }
    }

    /**
     * Posts a LiveEndEvent with the end time once the stream's endTime is set, and again if it
     * changes.
     */
    public void listenLiveEndEventBus(final String liveId) {
        loginFirebaseDatabase();
        synchronized (liveEndListenedSet) {
            // Set.add returns false for an id already present, so a second call attaches no second
            // database listener; the lock guards the HashSet across threads.
            if (!liveEndListenedSet.add(liveId)) {
                return;
            }
        }
        liveRoomReference.child(liveId).child(LABEL_NODE_END_TIME_KEY).addValueEventListener(new BCValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Object value = dataSnapshot.getValue();
                // An absent endTime reads as null and 0 means the stream is still live, so neither
                // posts anything; checking Number accepts both the Long and the Double forms the
                // database can return.
                if (value instanceof Number && ((Number) value).longValue() > 0) {
                    EventBus.getDefault().post(new LiveEndEvent(liveId, ((Number) value).longValue()));
                }
            }
        });
    }

    /**
     * Hands the stream's newest comments, then each new one, to the listener. The returned query
     * is where to remove the listener from.
     */
    public Query listenComments(String liveId, ChildEventListener listener) {
        loginFirebaseDatabase();
        // Ordering by timestamp and then keeping the last 50 leaves the 50 latest comments,
        // delivered to the listener in timestamp order.
        Query query = liveRoomReference.child(liveId).child(LABEL_NODE_COMMENT_KEY)
                .orderByChild(LABEL_NODE_TIMESTAMP_KEY)
                .limitToLast(MAX_COMMENT);
        query.addChildEventListener(listener);
        return query;
    }

    public void sendComment(String liveId, LiveCommentModel comment) {
        loginFirebaseDatabase();
        // push() makes a unique, time-ordered key under comments; the write is not awaited and its
        // result is never checked.
        liveRoomReference.child(liveId).child(LABEL_NODE_COMMENT_KEY).push().setValue(comment);
    }
}
