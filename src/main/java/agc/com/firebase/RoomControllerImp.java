/*
 * Keeps the signed-in user's or shop's chat room list in step with Firebase Realtime Database. A
 * node's room ids under Users/<node>/rooms each lead to a value listener on that room's users,
 * which parses the room and attaches, once per room, a listener on its newest message. Messages
 * newer than the member's startAt are posted on the EventBus and queued as a ChatRoomJob for local
 * storage, while markDeleteFlagChatRoom writes startAt and posts DeleteChatRoomEvent. Callers take
 * the singleton from getInstance and call init before anything queues a job, since jobManager is
 * set there.
 */
package agc.com.firebase;

import agc.com.GoSellApplication;
import agc.com.firebase.event.DeleteChatRoomEvent;
import agc.com.firebase.event.PostChatRoomEvent;
import agc.com.firebase.event.ReadChatRoomEvent;
import agc.com.firebase.event.ShopEvent;
import agc.com.firebase.event.UserEvent;
import agc.com.firebase.helper.FirebaseHelper;
import agc.com.firebase.listener.BCChildEventListener;
import agc.com.firebase.listener.BCValueEventListener;
import agc.com.firebase.model.ChatRoom;
import agc.com.firebase.model.Message;
import agc.com.firebase.model.Shop;
import agc.com.firebase.model.User;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.messenger.chat.message.chatroom.ChatRoomActivity;
import agc.com.ui.modules.messenger.chat.message.job.ChatRoomJob;
import agc.com.ui.modules.messenger.data.entity.RoomEntity;
import agc.com.ui.modules.messenger.data.repository.RoomRepository;
import agc.com.ui.modules.messenger.model.BeeCowUserStore;
import agc.com.ui.modules.messenger.model.chat.FirebaseUserNode;
import agc.com.ui.modules.messenger.model.event.StoreCreatedEvent;
import agc.com.ui.modules.messenger.model.event.UserCreatedEvent;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import androidx.collection.ArrayMap;

import com.birbit.android.jobqueue.JobManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class RoomControllerImp implements RoomController {

    /**
     * Path segments combine as Rooms/<roomId>/users/<node>, Rooms/<roomId>/messages ordered by
     * timestamp, and Users/<node>/rooms.
     */
    public static final String LABEL_NODE_ROOM_KEY = "Rooms";
    public static final String LABEL_NODE_ROOM_ON_USER_KEY = "rooms";
    public static final String LABEL_NODE_USER_KEY = "Users";
    public static final String LABEL_NODE_USER_ON_ROOM_KEY = "users";
    public final static String LABEL_NODE_ROOM_MESSAGE_KEY = "messages";
    public final static String LABEL_NODE_ROOM_MESSAGE_TIMESTAMP_KEY = "timestamp";

    /**
     * markDeleteFlagChatRoom writes this field under the member's entry in the room, set to the
     * last message's timestamp.
     */
    public static final String LABEL_NODE_DELETE_AT = "startAt";

    private String userNode = "";
    private String shopNode = "";
    private Map<String, Long> deleteAtMap = new HashMap<>();
    /**
     * Handed out by getLastMessageMap and emptied by release.
     */
    private Map<String, Message> lastMessageMap = new HashMap<>();
    /**
     * Holds the latest parsed ChatRoom per room id, and a key's presence means that room's
     * last-message listener is already attached. It is written from the RxJava single scheduler
     * and read in Firebase callbacks, hence the concurrent map.
     */
    private final Map<String, ChatRoom> lastMessageListenedRooms = new ConcurrentHashMap<>();

    public static final int SCREEN_ROOM_LIST = 0;
    public static final int SCREEN_ROOM_LIST_SHOP = 1;

    private boolean isSeller = false;
    /**
     * Guards registerEventBus so the same instance is not registered twice, which EventBus rejects
     * with an exception.
     */
    private boolean isRegistered = false;

    /**
     * Room id to the timestamp up to which the room was deleted, filled after a successful
     * markDeleteFlagChatRoom.
     */
    private Map<String, Long> deleteMap = new ArrayMap<>();

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile RoomControllerImp instance;

    private JobManager jobManager;

    /**
     * The first null check skips locking once the instance exists, and the second stops two
     * threads that both passed the first from each creating one.
     */
    public static RoomControllerImp getInstance() {
        if (instance == null) {
            synchronized (RoomControllerImp.class) {
                if (instance == null) {
                    instance = new RoomControllerImp();
                }
            }
        }
        return instance;
    }

    /**
     * isSeller becomes true only when a cached user exists and has a store, and stays false
     * otherwise.
     */
    public void init() {
        if (null != AppUtils.getGoSellUserCache()) {
            isSeller = AppUtils.getGoSellUserCache().getBeeCowUserStore() != null;
        }
        jobManager = GoSellApplication.getInstance().getJobManager();
    }

    public void registerEventBus() {
        if (!isRegistered) {
            EventBus.getDefault().register(this);
            isRegistered = true;
        }
    }

    /**
     * The flag is cleared before unregistering, so a later registerEventBus registers again.
     */
    public void unRegisterEventBus() {
        isRegistered = false;
        EventBus.getDefault().unregister(this);
    }

    public Map<String, Message> getLastMessageMap() {
        return lastMessageMap;
    }

    /**
     * Only the three maps are cleared; attached Firebase listeners, lastMessageListenedRooms and
     * isReadListenedSet stay as they are, so rooms already listened to are not attached again
     * after release.
     */
    public void release() {
        lastMessageMap.clear();
        deleteMap.clear();
        deleteAtMap.clear();
    }

    @Override
    public void getAllChatRoomForUser(User user) {
        getAllRoomIdBelongToNode(user.getUserNode());
    }

    @Override
    public void getAllChatRoomForShop(Shop shop) {
        getAllRoomIdBelongToNode(shop.getShopNode());
    }

    @Override
    public void setUserNode(String userNode) {
        this.userNode = userNode;
    }

    @Override
    public void setShopNode(String shopNode) {
        this.shopNode = shopNode;
    }

    /**
     * Falls back to the cached node when no node was set by setUserNode or a UserEvent.
     */
    public String getUserNode() {
        if (StringUtils.isEmpty(userNode))
            return GoSellCacheHelper.getSocialCache().getString("pref_beecow_user_node_2");
        else
            return userNode;
    }

    public String getShopNode() {
        if (StringUtils.isEmpty(shopNode)) {
            return GoSellCacheHelper.getSocialCache().getString("pref_beecow_shop_node_1");
        } else {
            return shopNode;
        }
    }

    /**
     * EVENT BUS HANDLE
     */
    @Subscribe
    public void handleUserEventComming(UserEvent event) {
        // Only a non-empty node replaces the current one, so an event without a node keeps the
        // previous value.
        if (event.getUser() != null && !StringUtils.isEmpty(event.getUser().getUserNode())) {
            this.userNode = event.getUser().getUserNode();
        }
    }

    @Subscribe
    public void handleShopEventComming(ShopEvent event) {
        if (event.getShop() != null && !StringUtils.isEmpty(event.getShop().getShopNode())) {
            this.shopNode = event.getShop().getShopNode();
        }
    }

    /**
     * Firebase calls onChildAdded once for each room id already stored and again for each one
     * added later; only additions are handled here.
     */
    private void getAllRoomIdBelongToNode(final String meUserNode) {
        DatabaseReference valueOnUser = FirebaseDatabase.getInstance().getReference().child(LABEL_NODE_USER_KEY).child(meUserNode)
                .child(LABEL_NODE_ROOM_ON_USER_KEY);
        valueOnUser.addChildEventListener(new BCChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                String roomId = dataSnapshot.getValue(String.class);
                // A null or empty room id is skipped instead of building a Rooms/<roomId> path
                // from it.
                if (StringUtils.isEmpty(roomId)) {
                    return;
                }
                getLastConversationByRoomId(roomId, meUserNode);
            }
        });
    }


    /**
     * Each call adds another value listener on the room's users with no check for one already
     * present, so repeated calls for a room give repeated callbacks.
     */
    public void getLastConversationByRoomId(final String roomId, final String meUserNode) {
        DatabaseReference usersOnRoom = FirebaseDatabase.getInstance().getReference().child(LABEL_NODE_ROOM_KEY).child(roomId)
                .child(LABEL_NODE_USER_ON_ROOM_KEY);
        // A value listener runs again on every change to the room's users; each run refreshes the
        // room used by the single last-message listener of that room.
        usersOnRoom.addValueEventListener(new BCValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Parsing runs on the RxJava single scheduler, so the repository reads and event
                // posts below run there, off the main thread.
                FirebaseHelper.parseUserOnChatRoom(dataSnapshot, meUserNode, roomId).subscribeOn(Schedulers.single()).subscribe(new Consumer<ChatRoom>() {
                    @Override
                    public void accept(ChatRoom chatRoom) throws Exception {
                        // Refreshes the room used by the last-message listener before deciding
                        // whether the room counts as deleted.
                        checkWithLastTimeMsgSent(chatRoom);

                        RoomEntity roomEntity = RoomRepository.getInstance().getRoomByRoomId(chatRoom.getRoomId());

                        // A room counts as deleted when its deleteAt reaches the stored last
                        // message's timestamp: deleteAt 1000 with a stored message at 900 keeps
                        // the stored message, persists and posts DeleteChatRoomEvent, while a
                        // stored message at 1200 goes to the friend listener branch.
                        if (null != chatRoom && null != roomEntity && (null != roomEntity.getLastMessage())
                                && chatRoom.getDeleteAt() >= roomEntity.getLastMessage().getTimestamp()) {
                            chatRoom.setLastMessage(roomEntity.getLastMessage());
                            updateChatRoomLocal(chatRoom);
                            EventBus.getDefault().post(new DeleteChatRoomEvent(chatRoom));

                        } else if (null != chatRoom && null != chatRoom.getFriend()) {
                            UserControllerImp.getInstance().listenOnFriendUserChanged(chatRoom.getFriend().getKey());
                        }
                    }
                });
            }
        });
    }

    /**
     * The room is stored on every call, so an attached listener always reads the newest room data,
     * but the listener itself is attached only on the first call for a room id.
     */
    private void checkWithLastTimeMsgSent(final ChatRoom chatRoom) {
        final String roomId = chatRoom.getRoomId();
        boolean isListening = lastMessageListenedRooms.containsKey(roomId);
        lastMessageListenedRooms.put(roomId, chatRoom);
        if (isListening) {
            return;
        }
        DatabaseReference getLastMessageRef = FirebaseDatabase.getInstance().getReference().child(LABEL_NODE_ROOM_KEY).child(chatRoom.getRoomId())
                .child(LABEL_NODE_ROOM_MESSAGE_KEY);

        // Ordering by timestamp and keeping the last one makes onChildAdded fire for the current
        // newest message and then for each newer message that replaces it.
        getLastMessageRef.orderByChild(LABEL_NODE_ROOM_MESSAGE_TIMESTAMP_KEY)
                .limitToLast(1)
                .addChildEventListener(new BCChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                        // The room is looked up when the callback fires, not captured at attach
                        // time, so updates stored later in checkWithLastTimeMsgSent are used.
                        final ChatRoom room = lastMessageListenedRooms.get(roomId);
                        FirebaseHelper.parseMessage(dataSnapshot, room, true).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Message>() {
                            @Override
                            public void accept(Message message) throws Exception {
                                handleMessage(room, message);
                            }
                        });
                    }

                    @Override
                    public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                        // Edits to the newest message are handled only while ChatRoomActivity has
                        // a current room id.
                        if (StringUtils.isEmpty(ChatRoomActivity.currentChatRoomId))
                            return;

                        final ChatRoom room = lastMessageListenedRooms.get(roomId);
                        FirebaseHelper.parseMessage(dataSnapshot, room, false).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Message>() {
                            @Override
                            public void accept(Message message) throws Exception {
                                handleMessage(room, message);
                            }
                        });
                    }
                });
    }

    /**
     * Messages at or before the member's startAt are ignored, for example startAt 1000 drops a
     * message at 1000 and keeps one at 1001, so deleted history does not come back.
     */
    private void handleMessage(ChatRoom chatRoom, Message message) {
        if (message.getTimestamp() > chatRoom.getMe().getStartAt()) {
            LogUtils.d("ROOM_LIST:=handleMessage()");
            chatRoom.setLastMessage(message);

            publishData(chatRoom, message);

            // The room being viewed has its unread count reset before it is stored, so it is saved
            // without a new-message mark.
            if (chatRoom.getRoomId().equals(ChatRoomActivity.currentChatRoomId)) {
                chatRoom.setHasNewMessage(0);
            }
            // Storing is queued on the JobManager, so it fails if init was never called.
            storeChatRoom(chatRoom, message);
        }
    }

    private void publishData(
            ChatRoom chatRoom,
            Message message) {
        if (null != chatRoom) {
            // Rooms whose node is the shop node do not produce a PostChatRoomEvent; only the
            // friend listener is started for them.
            if (!chatRoom.getNode().equals(this.getShopNode())) {
                EventBus.getDefault().post(new PostChatRoomEvent(chatRoom, false));
            }
            if (null != chatRoom.getFriend()) {
                UserControllerImp.getInstance().listenOnFriendUserChanged(chatRoom.getFriend().getKey());
            }
        }
    }

    /**
     * The avatar URL is built with getFullUrl(70) on the store image, so the store must have an
     * image.
     */
    private Shop buildShopObject(BeeCowUserStore jsonStore) {
        Shop shop = new Shop();
        shop.setShopName(jsonStore.getStoreName());
        shop.setShopAvatar(jsonStore.getStoreImage().getFullUrl(70));
        return shop;
    }

    /**
     * Queues a ChatRoomJob with the room and its last message on the job manager set in init.
     */
    public void storeChatRoom(ChatRoom room, Message lastMessage) {
        jobManager.addJobInBackground(new ChatRoomJob(room, lastMessage));
    }

    /**
     * This overload also queues a ChatRoomJob, unlike the single-argument updateChatRoomLocal,
     * which writes straight to the RoomRepository.
     */
    public void updateChatRoomLocal(final ChatRoom room, final Message lastMessage) {
        jobManager.addJobInBackground(new ChatRoomJob(room, lastMessage));
    }

    /**
     * Requires a room with a last message, whose timestamp becomes the member's startAt in
     * Firebase. Local state changes only after the write succeeds, and a failed write leaves
     * everything unchanged.
     */
    @Override
    public void markDeleteFlagChatRoom(final ChatRoom chatRoom) {
        HashMap<String, Object> markDeleteFlagDatabase = new HashMap<>();
        markDeleteFlagDatabase.put(LABEL_NODE_DELETE_AT, chatRoom.getLastMessage().getTimestamp());
        FirebaseDatabase.getInstance().getReference().child(LABEL_NODE_ROOM_KEY).child(chatRoom.getRoomId())
                .child(LABEL_NODE_USER_ON_ROOM_KEY).child(chatRoom.getNode()).updateChildren(markDeleteFlagDatabase)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        chatRoom.setHasNewMessage(0);
                        // deleteAt equal to the last message's timestamp makes the check in
                        // getLastConversationByRoomId treat this room as deleted on later updates.
                        chatRoom.setDeleteAt(chatRoom.getLastMessage().getTimestamp());

                        deleteMap.put(chatRoom.getRoomId(), chatRoom.getLastMessage().getTimestamp());
                        // Writes the changed room to the local repository before listeners hear of
                        // the deletion.
                        updateChatRoomLocal(chatRoom);

                        EventBus.getDefault().post(new DeleteChatRoomEvent(chatRoom));
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    @Override
    public void updateRoomIsRead(String roomId, String meId, boolean isRead) {
        // Writes the flag under the member's entry in the room, where listenIsReadOnRoom picks it
        // up.
        FirebaseDatabase.getInstance().getReference().child(LABEL_NODE_ROOM_KEY).child(roomId)
                .child(LABEL_NODE_USER_ON_ROOM_KEY).child(meId).child(LABEL_NODE_IS_READ).setValue(isRead);
    }

    public final static String LABEL_NODE_IS_READ = "isRead";
    /**
     * Keys are the room id joined directly with the member id, one per listener attached in
     * listenIsReadOnRoom.
     */
    final HashSet<String> isReadListenedSet = new HashSet<>();

    @Override
    public void listenIsReadOnRoom(final String roomId, final String meId) {

        // At most one isRead listener is attached per room and member pair for the life of the
        // singleton.
        if (isReadListenedSet.contains(roomId + meId)) {
            return;
        }
        isReadListenedSet.add(roomId + meId);
        LogUtils.d("FIREBASE_USER_NODE_STATUS | LISTENCE ON IS READ CHANGED | roomId = " + roomId + " | meId = " + meId);

        FirebaseDatabase.getInstance().getReference().child(LABEL_NODE_ROOM_KEY).child(roomId)
                .child(LABEL_NODE_USER_ON_ROOM_KEY).child(meId).child(LABEL_NODE_IS_READ).addValueEventListener(new BCValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing isRead field ends the callback without posting anything.
                if (dataSnapshot == null || dataSnapshot.getValue() == null) {
                    return;
                }
                try {
                    // A value that is not a boolean throws here and is swallowed by the catch
                    // below.
                    boolean isRead = (boolean) dataSnapshot.getValue();
                    // Only a true value acts; false leaves the local unread count as it is.
                    if (isRead) {
                        EventBus.getDefault().post(new ReadChatRoomEvent(roomId));
                        LogUtils.d("FIREBASE_USER_NODE_STATUS | RECEIVE IS READ = TRUE | roomId = " + roomId + " | meId = " + meId);

                        // Clears the unread count of the stored room so the local list matches the
                        // read state in Firebase.
                        RoomEntity roomInDb = RoomRepository.getInstance().getRoomByRoomId(roomId);
                        if (roomInDb != null) {
                            roomInDb.setHasNewMessage(0);
                            RoomRepository.getInstance().storeRoom(roomInDb);
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Converts the room to a RoomEntity and updates it on the io scheduler; the result is not
     * observed.
     */
    public void updateChatRoomLocal(final ChatRoom room) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                RoomRepository.getInstance().updateRoom(RoomEntity.transform(room));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public Map<String, Long> getDeleteMap() {
        return deleteMap;
    }

    /**
     * An existing cached shop node ends the handler early; otherwise it only logs.
     */
    @Subscribe
    public void onStoreCreated(StoreCreatedEvent event) {
        LogUtils.d("onStoreCreated()");
        String storeNode = GoSellCacheHelper.getSocialCache().getString("pref_beecow_shop_node_1");
        if (!StringUtils.isEmpty(storeNode)) {
            return;
        }
        LogUtils.d("onStoreCreated() call api");
    }

    /**
     * A cached user node starts presence right away; without one, the node is fetched by user id
     * first.
     */
    @Subscribe
    public void onUserCreated(UserCreatedEvent event) {
        LogUtils.d("onUserCreated()");
        String userNode = GoSellCacheHelper.getSocialCache().getString("pref_beecow_user_node_2");
        if (!StringUtils.isEmpty(userNode)) {
            UserControllerImp.getInstance().startNotifyMeOnline(userNode);
            return;
        }
        LogUtils.d("onUserCreated() call api");
        getNodeAndListener(UserType.USER.name(), event.getUserId());
    }

    /**
     * Presence starts only after a successful response with a body; HTTP errors and failures are
     * only logged.
     */
    private void getNodeAndListener(final String userType, final long id) {
        LogUtils.d("getNodeAndListener() call api");
        GoSellApi.getSocialService().getFirebaseUserNode(userType, id, null).compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<FirebaseUserNode>>() {
                    @Override
                    public void onSuccess(Response<FirebaseUserNode> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            LogUtils.e("getNodeAndListener() code " + response.code());
                            return;
                        }
                        // The node is cached before presence starts, so a later getUserNode
                        // fallback to the cache finds it.
                        GoSellCacheHelper.getSocialCache().putString("pref_beecow_user_node_2", response.body().getNode());
                        UserControllerImp.getInstance().startNotifyMeOnline(response.body().getNode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getNodeAndListener() " + e.getMessage());
                    }
                });
    }

}
