/*
 * Mirrors friends' Firebase user nodes into an in-memory map and turns each change into an
 * EventBus event. It also writes the local user's own presence and typing state to every node id
 * in meUserNodeIdList. listenOnFriendUserChanged attaches one value listener per friend; its
 * callback compares each new snapshot with the cached User and posts at most one name, avatar,
 * presence or typing event. Presence is written as server timestamps, plus an onDisconnect write
 * so the server records the end time if the connection drops. A 10-second timer reposts every
 * cached friend's online state. Presence and typing writes loop over meUserNodeIdList, so they do
 * nothing until startNotifyMeOnline has added an id.
 */
package agc.com.firebase;

import agc.com.firebase.event.UserOnlineEvent;
import agc.com.firebase.event.UserTypingEvent;
import agc.com.firebase.event.UserUpdateAvatarEvent;
import agc.com.firebase.event.UserUpdateDisplayNameEvent;
import agc.com.firebase.listener.BCValueEventListener;
import agc.com.firebase.model.User;
import agc.com.rest.NetworkChangeReceiver;
import agc.com.ui.general.event.InternetConnectionEvent;
import agc.com.utils.LogUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserControllerImp implements UserController {
    // The firebase root node path label constants
    public static UserControllerImp INSTANCE  = null;

    /**
     * Key names used to build paths: the root node holding one child per user node id, and the
     * fields inside a user node, e.g. Users/<nodeId>/startPresenceTime.
     */
    public static final String LABEL_NODE_USER_KEY                      = "Users";
    public static final String LABEL_LAST_TIME_TYPING_KEY               = "lastTimeTyping";
    public static final String LABEL_START_PRESENCE_TIME_KEY            = "startPresenceTime";
    public static final String LABEL_END_PRESENCE_TIME_KEY              = "endPresenceTime";
    public static final String LABEL_TYPING_ROOM_ID_KEY                 = "typingRoomId";
    // The firebase reference
    private DatabaseReference  mDatabaseReference;
    // The all friend users data structure: HashMap<UserNodeId ,User Object>
    private final  HashMap<String, User> allFriendUsers            = new HashMap<>();
    // The all me user list
    private final ArrayList<String> meUserNodeIdList               = new ArrayList<>();
    // The lock for synchronize
    private static Object lockObject = new Object();
    // The timer to refresh the presence info of all friend users
    private Timer timerRefreshPresenceStatus;
    // :::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    /**
     * The task to run by timer in background thread
     */
    private TimerTask taskRefreshPresenceStatus = new TimerTask() {
        // Runs on the Timer's own thread and posts a UserOnlineEvent for every cached friend, with
        // isOnline() recomputed from the cached User, so subscribers get a status every period
        // even when no new snapshot arrives. The catch matters because an exception escaping run
        // would end the Timer's thread and stop all later ticks.
        @Override
        public void run() {
            try {
                if (allFriendUsers.size() > 0) {
                    for (Map.Entry<String, User> tmpEntry : allFriendUsers.entrySet()) {
                        if (tmpEntry != null && tmpEntry.getValue() != null) {
                            User tmpUser    =  tmpEntry.getValue();
                            boolean result  =  tmpUser.isOnline();
                            EventBus.getDefault().post(new UserOnlineEvent(tmpEntry.getValue(), result));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Global single-ton pattern method
     *
     * @return The single-ton instance object
     */
    public static UserControllerImp getInstance() {
        // Locks on the static lockObject so that concurrent first calls create a single instance;
        // every later call returns that same object.
        synchronized (lockObject) {
            if (INSTANCE == null) {
                INSTANCE = new UserControllerImp();
            }

            return INSTANCE;
        }
    }
    // :::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    /**
     * Constructor for new instance
     */
    public UserControllerImp(){
        // The root reference of the default database; every path below is built from it, so
        // FirebaseDatabase must be usable when the instance is created.
        mDatabaseReference  =  FirebaseDatabase.getInstance().getReference();
    }

    /**
     * Get the friend user object by user node id
     *
     * @param userNodeId The user node id
     * @return The user object
     */
    public User getFriendUser(String userNodeId){
        // Returns the latest cached snapshot for the node id, or null until that friend's listener
        // has delivered its first snapshot, or after the map has been cleared.
        return allFriendUsers.get(userNodeId);
    }

    /**
     * The guard is needed because EventBus throws when the same subscriber is registered twice.
     * Start presence is then written for each me node id, and the refresh timer is restarted,
     * replacing any timer already running.
     */
    public void registerEventBus(){
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Update me start presence time
        updateMeStartPresenceTime();
        // Start refresh timer
        startRefreshPresenceTimeTask();
    }

    /**
     * Clearing the map does not detach the Firebase listeners added earlier. Their next snapshot
     * is cached again and is handled as a first sighting, which posts a UserOnlineEvent.
     */
    public void unRegisterEventBus(){
        // To remove the duplicate observer
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Clear all friend user info map
        allFriendUsers.clear();
        // Stop refresh timer
        stopRefreshPresenceTimeTask();
    }

    /**
     * End presence must be written before meUserNodeIdList is cleared, because
     * updateMeEndPresenceTime loops over that list. Afterwards, presence and typing writes do
     * nothing until startNotifyMeOnline adds an id again. EventBus registration and the timer are
     * left untouched.
     */
    public void logout(){
        // Update me end presence time
        updateMeEndPresenceTime();
        // Clear all friend user in map
        allFriendUsers.clear();
        // Clear the me user node id list
        meUserNodeIdList.clear();
    }

    /**
     * Start to notify me is online
     *
     * @param meUserNodeId The user node id
     */
    @Override
    public void startNotifyMeOnline(String meUserNodeId) {
        // Null ids are ignored, and so is an id that matches a cached friend's node id. Otherwise
        // the id is appended without a duplicate check, and start presence is rewritten for every
        // id in the list, not only the new one.
        if (meUserNodeId != null) {
            if (!allFriendUsers.containsKey(meUserNodeId)) {
                // Add me user node id into meUserNodeIdList
                meUserNodeIdList.add(meUserNodeId);
                // Update start presence time and end presence time for me user node
                updateMeStartPresenceTime();
            }
        }
    }

    public void listenOnFriendUserChangedInsideRoom(String roomId) {
        // For each me node id, asks RoomControllerImp for the last conversation in roomId; with an
        // empty list nothing is requested.
        if (meUserNodeIdList.size() > 0) {
            for (String item : meUserNodeIdList) {
                RoomControllerImp.getInstance().getLastConversationByRoomId(roomId, item);
            }
        }
    }

    /**
     * Null ids are ignored. The containsKey guard only takes effect once the node's first snapshot
     * has been cached by onDataChange, so each call made before any data arrives attaches another
     * listener.
     */
    @Override
    public void listenOnFriendUserChanged(String userNodeId){
        if (userNodeId != null) {
            if (!allFriendUsers.containsKey(userNodeId)) {
                // Listen the user node in firebase
                mDatabaseReference.child(LABEL_NODE_USER_KEY).child(userNodeId).addValueEventListener(new BCValueEventListener() {
                    // Firebase calls this once with the node's current data when the listener is
                    // attached, then again after every change. The snapshot key is copied into the
                    // User because the map and the events identify users by node id.
                    @Override public void onDataChange(DataSnapshot dataSnapshot) {
                        if(dataSnapshot != null){
                            try{
                                User friendUser   =  dataSnapshot.getValue(User.class);
                                if(friendUser != null){
                                    String userNodeId    =  dataSnapshot.getKey();
                                    friendUser.setKey(userNodeId);
                                    // Get the old user object in HashMap
                                    User oldFriendUser   =  allFriendUsers.get(userNodeId);
                                    // Only the first matching branch posts, in the order name,
                                    // avatar, presence, typing. For example, a snapshot that
                                    // changes both displayName and startPresenceTime posts only
                                    // UserUpdateDisplayNameEvent. The whole new User is still
                                    // cached below, so that presence change reaches subscribers
                                    // only through the timer's repost.
                                    if(oldFriendUser != null) {
                                        // 1. Check display name change
                                        if (oldFriendUser.getDisplayName() != null && !oldFriendUser.getDisplayName().equals(friendUser.getDisplayName())) {
                                            EventBus.getDefault().post(new UserUpdateDisplayNameEvent(friendUser));
                                            LogUtils.d("FIREBASE_USER_NODE_STATUS | UPDATE DISPLAY NAME | " + userNodeId + " | Old friend name: " + oldFriendUser.getDisplayName() + " | New friend name: " + friendUser.getDisplayName());
                                        }
                                        // 2. Check avatar url change
                                        else if (oldFriendUser.getAvatarUrlByString() != null && !oldFriendUser.getAvatarUrlByString().equals(friendUser.getAvatarUrlByString())) {
                                            EventBus.getDefault().post(new UserUpdateAvatarEvent(friendUser));
                                            LogUtils.d("FIREBASE_USER_NODE_STATUS | UPDATE NEW  AVATAR  | " + userNodeId + " | Old friend avatar: " + oldFriendUser.getAvatarUrlByString() + " | New friend avatar: " + friendUser.getAvatarUrlByString());
                                        }
                                        // 3. Check user online/ offline
                                        else if (oldFriendUser.getStartPresenceTime() != friendUser.getStartPresenceTime() || oldFriendUser.getEndPresenceTime() != friendUser.getEndPresenceTime()) {
                                            EventBus.getDefault().post(new UserOnlineEvent(friendUser, friendUser.isOnline()));
                                            if (friendUser.isOnline()) {
                                                LogUtils.d("FIREBASE_USER_NODE_STATUS | ONLINE              | " + userNodeId + " | Friend name: " + friendUser.getDisplayName());
                                            } else {
                                                LogUtils.d("FIREBASE_USER_NODE_STATUS | OFFLINE             | " + userNodeId + " | Friend name: " + friendUser.getDisplayName());
                                            }
                                        }
                                        // 4. Check user typing
                                        else if (friendUser.getTypingRoomId() != null) {
                                            // Only a strictly newer lastTimeTyping posts, so a
                                            // repeated snapshot with the same time is ignored. A
                                            // room id of length 1 or less means typing ended; e.g.
                                            // the "_" sent on stop gives isTyping false.
                                            if (friendUser.getLastTimeTyping() > oldFriendUser.getLastTimeTyping()) {
                                                boolean isTyping = friendUser.getTypingRoomId().length() > 1;
                                                EventBus.getDefault().post(new UserTypingEvent(friendUser.getTypingRoomId(), isTyping, friendUser));
                                                if (isTyping) {
                                                    LogUtils.d("FIREBASE_USER_NODE_STATUS | RECEIVED TYPING     | typingRoomId = " + friendUser.getTypingRoomId() + " | Friend name: " + friendUser.getDisplayName());
                                                } else {
                                                    LogUtils.d("FIREBASE_USER_NODE_STATUS | RECEIVED END TYPING | typingRoomId = " + friendUser.getTypingRoomId() + " | Friend name: " + friendUser.getDisplayName());
                                                }
                                            }
                                        }
                                    } else {
                                        // First snapshot for this node id, or the first after the
                                        // map was cleared. With nothing to compare against, only
                                        // the online state is posted.
                                        EventBus.getDefault().post(new UserOnlineEvent(friendUser, friendUser.isOnline()));
                                        if (friendUser.isOnline()) {
                                            LogUtils.d("FIREBASE_USER_NODE_STATUS | ONLINE              | " + userNodeId + " | Friend name: " + friendUser.getDisplayName());
                                        } else {
                                            LogUtils.d("FIREBASE_USER_NODE_STATUS | OFFLINE             | " + userNodeId + " | Friend name: " + friendUser.getDisplayName());
                                        }
                                    }
                                    // Update new user object into HashMap
                                    allFriendUsers.put(friendUser.getKey(), friendUser);
                                }
                            } catch(Exception e){ LogUtils.e(e.toString()); }
                        }
                    }
                });
            }
        }
    }
    // Update start presence time and end presence time for me user node
    @Override
    public void updateMeStartPresenceTime() {
        // Skipped when offline. onConnectionChanged calls this method again once the connection
        // returns.
        if (meUserNodeIdList.size() > 0 && NetworkChangeReceiver.isOnline()) {
            for (String meUserNodeId : meUserNodeIdList) {
                LogUtils.d("FIREBASE_USER_NODE_STATUS: ***** UPDATE START PRESENCE FOR ME: " + meUserNodeId + " *****");
                if (meUserNodeId != null) {
                    // Set startPresenceTime to Firebase server timestamp
                    mDatabaseReference.child(LABEL_NODE_USER_KEY).child(meUserNodeId).child(LABEL_START_PRESENCE_TIME_KEY).setValue(ServerValue.TIMESTAMP);
                    // Set the endPresenceTime to Firebase server timestamp when user is disconnected
                    mDatabaseReference.child(LABEL_NODE_USER_KEY).child(meUserNodeId).child(LABEL_END_PRESENCE_TIME_KEY).onDisconnect().cancel();
                    // The cancel just above drops any onDisconnect write left by an earlier call,
                    // so repeated calls leave only this one pending end-time write.
                    mDatabaseReference.child(LABEL_NODE_USER_KEY).child(meUserNodeId).child(LABEL_END_PRESENCE_TIME_KEY).onDisconnect().setValue(ServerValue.TIMESTAMP);
                }
            }
        }
    }
    // Update end presence time for me user node
    @Override
    public void updateMeEndPresenceTime() {
        // Unlike the start update, there is no network check here; Firebase queues writes made
        // while offline and sends them on reconnect. Cancelling the onDisconnect write keeps a
        // later disconnect from overwriting this end time.
        if (meUserNodeIdList.size() > 0) {
            for (String meUserNodeId : meUserNodeIdList) {
                LogUtils.d("FIREBASE_USER_NODE_STATUS: ***** UPDATE END PRESENCE FOR ME: " + meUserNodeId + " *****");
                if (meUserNodeId != null) {
                    // Set endPresenceTime to Firebase server timestamp
                    mDatabaseReference.child(LABEL_NODE_USER_KEY).child(meUserNodeId).child(LABEL_END_PRESENCE_TIME_KEY).setValue(ServerValue.TIMESTAMP);
                    // Cancel the pending endPresenceTime write on disconnect
                    mDatabaseReference.child(LABEL_NODE_USER_KEY).child(meUserNodeId).child(LABEL_END_PRESENCE_TIME_KEY).onDisconnect().cancel();
                }
            }
        }
    }

    @Override
    public void updateTypingRoom(String typingKey , String typingValue) {
        // Writes typingKey and a server timestamp to every me node id; typingValue is only logged.
        // A null typingKey or an empty list writes nothing.
        if (meUserNodeIdList.size() > 0 && typingKey != null) {
            for (String meUserNodeId : meUserNodeIdList) {
                // A key of "_" marks typing stopped. lastTimeTyping is refreshed on both start and
                // stop, so receivers see each change as a newer typing time.
                mDatabaseReference.child(LABEL_NODE_USER_KEY).child(meUserNodeId).child(LABEL_TYPING_ROOM_ID_KEY).setValue(typingKey);
                mDatabaseReference.child(LABEL_NODE_USER_KEY).child(meUserNodeId).child(LABEL_LAST_TIME_TYPING_KEY).setValue(ServerValue.TIMESTAMP);
                if ("_".equals(typingKey)) {
                    LogUtils.d("FIREBASE_USER_NODE_STATUS | SENT TYPING STOP  | typingRoomId = " + typingKey + " | Me = " + meUserNodeId + " | text = " + typingValue);
                } else {
                    LogUtils.d("FIREBASE_USER_NODE_STATUS | SENT TYPING START | typingRoomId = " + typingKey + " | Me = " + meUserNodeId + " | text = " + typingValue);
                }
            }
        }
    }

    /**
     * Scans the cached friends linearly, comparing userId with String.valueOf(getUserId()), so
     * "42" matches a user whose id is 42. Returns the first match in the map's unspecified
     * iteration order, or null when nothing matches or userId is null.
     */
    public User findFriendById (String userId) {
        User result   =  null;
        if (userId != null) {
            for (Map.Entry<String, User> friendEntry : allFriendUsers.entrySet()) {
                if (friendEntry.getValue() != null && userId.equals(String.valueOf(friendEntry.getValue().getUserId()))) {
                    result   =  friendEntry.getValue();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * In BACKGROUND mode the handler runs off the main thread when the event is posted from it,
     * and on the posting thread otherwise. Only an online event acts: it rewrites start presence
     * and re-arms the onDisconnect end-time write.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onConnectionChanged(InternetConnectionEvent event) {
        if(event != null && event.isOnLine()){
            updateMeStartPresenceTime();
        }
    }

    /**
     * A fresh wrapper TimerTask is created on each call because a TimerTask instance can be
     * scheduled only once; the wrapper delegates to the shared taskRefreshPresenceStatus. Any
     * previous Timer is cancelled first, so restarting never leaves two timers posting.
     */
    private void startRefreshPresenceTimeTask() {
        try {
            // Init timer
            if (timerRefreshPresenceStatus != null) {
                timerRefreshPresenceStatus.cancel();
            }
            timerRefreshPresenceStatus   =  new Timer();
            // Schedule task to run
            // delay     0 milliseconds
            // period 10000 milliseconds
            timerRefreshPresenceStatus.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    taskRefreshPresenceStatus.run();
                }
            }, 0, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If stop runs before any start, timerRefreshPresenceStatus is null and the resulting
     * exception is printed rather than thrown. A cancelled Timer is never reused, because start
     * creates a new one.
     */
    private void stopRefreshPresenceTimeTask() {
        try {
            timerRefreshPresenceStatus.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
