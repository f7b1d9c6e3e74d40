/*
 * Sends, loads and watches the chat messages of one room in Firebase Realtime Database under
 * Rooms/<roomId>/messages, and reports every result as an EventBus event. A lazily created
 * singleton holds the current room id and sender, which callers set before any query or send. A
 * send creates a client-side push key, posts a pending event, uploads a photo if there is one, and
 * then writes with updateChildren. Loading starts with loadMessageStartAt, whose one-shot result
 * attaches a child listener for later changes. loadMessageEndAt pages through older history, and
 * release detaches the listeners and clears the message map.
 */
package agc.com.firebase;

import agc.com.GoSellApplication;
import agc.com.firebase.event.FirebaseMessageHistoryDoneEvent;
import agc.com.firebase.event.FirebaseMessageHistoryEvent;
import agc.com.firebase.event.FirebaseNewMessageEvent;
import agc.com.firebase.event.FirebaseNewMessageListEvent;
import agc.com.firebase.event.MessageSentFailEvent;
import agc.com.firebase.event.PreparePushMessageEvent;
import agc.com.firebase.helper.FirebaseHelper;
import agc.com.firebase.listener.BCChildEventListener;
import agc.com.firebase.listener.BCValueEventListener;
import agc.com.firebase.model.Message;
import agc.com.firebase.model.Photo;
import agc.com.firebase.model.Sender;
import agc.com.ui.modules.messenger.chat.message.event.EmptyMessageEvent;
import agc.com.ui.modules.messenger.chat.message.job.MessageJob;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import com.birbit.android.jobqueue.JobManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageControllerImp implements MessageController {

    /**
     * Page size for history queries; a page shorter than this means no older messages remain.
     */
    public static final int MAX_MESSAGE = 30;
    public static final String LABEL_MESSAGES = "messages";
    public static final String LABEL_SENDER_KEY = "sender";
    public static final String LABEL_STICKER_ID = "stickerId";
    public static final String LABEL_TEXT_KEY = "text";
    public static final String LABEL_PHOTO = "photoURL";
    public static final String LABEL_TIMESTAMP = "timestamp";
    public static final String LABEL_TYPE_KEY = "type";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile MessageControllerImp instance;
    /**
     * Only cleared by release and handed out by getMessageMap; nothing in this class adds to it.
     */
    private Map<String, Message> messageMap = new HashMap();

    private String roomId; // must be set before do anything

    private Sender sender; // must be set before do anything

    /**
     * Messages this device sent, keyed by push key; sendMessage fills it before the write, and
     * nothing in this class clears it.
     */
    private Map<String, Message> mapMessageSentFromMyDevice = new HashMap<>();

    /**
     * Persistent listener for history pages. Each result is parsed off the main thread and posted
     * on it: 12 messages (fewer than 30) post FirebaseMessageHistoryDoneEvent, while 30 post
     * FirebaseMessageHistoryEvent so that another page can be requested.
     */
    private BCValueEventListener eventEndAt = new BCValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            FirebaseHelper.parseMessageList(dataSnapshot)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<Message>>() {
                        @Override
                        public void accept(List<Message> messages) throws Exception {
                            if (messages.size() < MAX_MESSAGE) {
                                EventBus.getDefault().post(new FirebaseMessageHistoryDoneEvent(messages));
                            } else {
                                EventBus.getDefault().post(new FirebaseMessageHistoryEvent(messages));
                            }
                        }
                    });
        }
    };
    /**
     * Lower timestamp bound, recorded by loadMessageStartAt and reused when eventStartAt attaches
     * the child listener, so both queries cover the same range.
     */
    private long startAt;
    /**
     * One-shot initial load. After posting the list, or EmptyMessageEvent when it is empty, it
     * attaches eventChildStartAt on the same range, so additions and changes from startAt onward
     * keep arriving only after this first result.
     */
    private BCValueEventListener eventStartAt = new BCValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            FirebaseHelper.parseMessageList(dataSnapshot)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<Message>>() {
                        @Override
                        public void accept(List<Message> messages) throws Exception {
                            // With nothing to show (e.g. all messages are before the delete
                            // mark), the room is shown as empty.
                            if (messages.size() > 0)
                                EventBus.getDefault().post(new FirebaseNewMessageListEvent(messages));
                            else
                                EventBus.getDefault().post(new EmptyMessageEvent());

                            reference.child("Rooms")
                                    .child(getRoomId())
                                    .child(LABEL_MESSAGES)
                                    .orderByChild(LABEL_TIMESTAMP)
                                    .startAt(startAt)
                                    .addChildEventListener(eventChildStartAt);
                        }
                    });
        }
    };
    /**
     * Reports added messages (parsed with parseFriendMessage) and changed messages (parsed with
     * parseMessage) as FirebaseNewMessageEvent. Parsing runs on RxJava's single shared thread, so
     * these child events are parsed one at a time in arrival order.
     */
    private BCChildEventListener eventChildStartAt = new BCChildEventListener() {

        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            FirebaseHelper.parseFriendMessage(dataSnapshot)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Message>() {
                        @Override
                        public void accept(final Message message) throws Exception {
                            EventBus.getDefault().post(new FirebaseNewMessageEvent(message));
                        }
                    });
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
            FirebaseHelper.parseMessage(dataSnapshot)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Message>() {
                        @Override
                        public void accept(final Message message) throws Exception {
                            EventBus.getDefault().post(new FirebaseNewMessageEvent(message));
                        }
                    });
        }
    };
    private DatabaseReference reference;
    private JobManager jobManager;

    /**
     * Takes the database root and the application's job manager once; every later call reuses
     * both.
     */
    public MessageControllerImp() {
        reference = FirebaseDatabase.getInstance().getReference();
        jobManager = GoSellApplication.getInstance().getJobManager();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads from each creating one.
     */
    public static MessageControllerImp getInstance() {
        if (instance == null) {
            synchronized (MessageControllerImp.class) {
                if (instance == null) instance = new MessageControllerImp();
            }
        }

        return instance;
    }

    @Override
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public void setSender(Sender sender) {
        this.sender = sender;
    }

    public Sender getSender() {
        return this.sender;
    }

    public String getRoomId() {
        return this.roomId;
    }

    @Override
    public void sendMessage(final Message message) {
        // A message without a sender is dropped silently: no key is made and no event is posted.
        if (message.getSender() == null) {
            return;
        }
        LogUtils.d("SENDER_ID=" + message.getSender().getId());
        // push().getKey() only generates a unique, time-ordered key on the client; nothing is
        // written until pushMessageToFirebase.
        final String key = reference.child("Rooms")
                .child(getRoomId())
                .child(LABEL_MESSAGES)
                .push()
                .getKey();
        // Recorded before any write, so the key stays known even if the send later fails.
        mapMessageSentFromMyDevice.put(key, message);
        message.setKey(key);
        final Map<String, Object> dataWrapper = new HashMap<>();
        final Map<String, Object> data = new HashMap<>();
        data.put(LABEL_SENDER_KEY, message.getSender());
        data.put(LABEL_TEXT_KEY, message.getText());
        // The server replaces ServerValue.TIMESTAMP with its own time on write, so ordering by
        // timestamp follows server time rather than the device clock.
        data.put(LABEL_TIMESTAMP, ServerValue.TIMESTAMP);
        data.put(LABEL_TYPE_KEY, message.getType());
        data.put(LABEL_STICKER_ID, message.getStickerId());

        // Photo messages are shown as pending first, and are written to the database only after
        // the upload reports PHOTO_UPLOADED.
        if (!StringUtils.isEmpty(message.getPhotoURL())) {
            Photo photo = new Photo();
            photo.setUrl(message.getPhotoURL());
            message.setPhotoURL(message.getPhotoURL());
            message.setType(MessageType.PHOTO_OUTCOMMING.name());
            EventBus.getDefault().post(new PreparePushMessageEvent(message));
            FirebaseHelper.uploadPhoto(photo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Photo>() {
                        @Override
                        public void accept(Photo result) throws Exception {
                            // Only a PHOTO_UPLOADED status writes the message, using the uploaded
                            // URL in both the stored data and the local message; any other status
                            // posts MessageSentFailEvent.
                            if (result.getStatus() == FirebaseHelper.PHOTO_UPLOADED) {
                                data.put(LABEL_PHOTO, result.getUrl());
                                // Wrapping the data under its key makes updateChildren write the
                                // whole message at messages/<key>.
                                dataWrapper.put(key, data);
                                message.setPhotoURL(result.getUrl());
                                pushMessageToFirebase(message, dataWrapper);
                            } else {
                                EventBus.getDefault().post(new MessageSentFailEvent(message));
                            }
                        }
                    });
        } else {
            // Non-photo messages are typed as sticker when a sticker id is present and as text
            // otherwise; an empty photo URL with stickerId "s1" gives STICKER_OUTCOMMING.
            if (StringUtils.isEmpty(message.getStickerId())) {
                message.setType(MessageType.TEXT_OUTCOMMING.name());
            } else {
                message.setType(MessageType.STICKER_OUTCOMMING.name());
            }
            EventBus.getDefault().post(new PreparePushMessageEvent(message));
            dataWrapper.put(key, data);
            pushMessageToFirebase(message, dataWrapper);
        }
    }

    public Map<String, Message> getMapMessageSentFromMyDevice() {
        return this.mapMessageSentFromMyDevice;
    }

    private void pushMessageToFirebase(final Message message, Map<String, Object> data) {
        // With no network it posts MessageSentFailEvent and writes nothing.
        if (!AppUtils.isNetworkAvailable(GoSellApplication.getInstance())) {
            EventBus.getDefault().post(new MessageSentFailEvent(message));
            return;
        }

        // On success it only logs the type; on failure it posts MessageSentFailEvent for the same
        // message object.
        reference.child("Rooms")
                .child(getRoomId())
                .child(LABEL_MESSAGES)
                .updateChildren(data)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        LogUtils.d(message.getType());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        EventBus.getDefault().post(new MessageSentFailEvent(message));
                    }
                });
    }

    /**
     * Takes the newest 30 messages whose timestamps lie between the two bounds, both included.
     * eventEndAt stays attached, so a later change in that range delivers the page again.
     */
    @Override
    public void loadMessageEndAt(long startTimestamp, long endTimestamp) {
        reference.child("Rooms")
                .child(getRoomId())
                .child(LABEL_MESSAGES)
                .orderByChild(LABEL_TIMESTAMP)
                .startAt(startTimestamp)
                .endAt(endTimestamp)
                .limitToLast(MAX_MESSAGE)
                .addValueEventListener(eventEndAt);
    }

    @Override
    public void loadMessageStartAt(long startTimestamp) {
        // startAt is stored before the query because eventStartAt reads it when it attaches the
        // child listener.
        startAt = startTimestamp;
        reference.child("Rooms")
                .child(getRoomId())
                .child(LABEL_MESSAGES)
                .orderByChild(LABEL_TIMESTAMP)
                .startAt(startTimestamp)
                .addListenerForSingleValueEvent(eventStartAt);
    }

    @Override
    public void removeChildEvent() {
    }

    @Override
    public void storeMessage(final Message message) {
        // The room id is captured when the job is created, so a later setRoomId does not change
        // where this message is stored.
        jobManager.addJobInBackground(new MessageJob(message, getRoomId()));
    }

    @Override
    public void countMessage() {
        // Without a room id no query is made.
        if (StringUtils.isEmpty(getRoomId())) return;
        // Ordering by key with a limit of one fetches at most one child, which is enough to tell
        // whether the room has any message. The listener stays attached, so if the room later
        // becomes empty, EmptyMessageEvent is posted again.
        reference.child("Rooms")
                .child(getRoomId())
                .child(LABEL_MESSAGES)
                .orderByKey()
                .limitToFirst(1)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (!dataSnapshot.exists()) EventBus.getDefault().post(new EmptyMessageEvent());
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    public Map<String, Message> getMessageMap() {
        return messageMap;
    }

    /**
     * Listener removal uses the current room id, so it only reaches listeners registered for that
     * room; call this before changing the room id.
     */
    public void release() {
        messageMap.clear();
        if (!StringUtils.isEmpty(getRoomId())) {
            reference.child("Rooms")
                    .child(getRoomId())
                    .child(LABEL_MESSAGES)
                    .removeEventListener(eventStartAt);

            reference.child("Rooms")
                    .child(getRoomId())
                    .child(LABEL_MESSAGES)
                    .removeEventListener(eventEndAt);

            reference.child("Rooms")
                    .child(getRoomId())
                    .child(LABEL_MESSAGES)
                    .removeEventListener(eventChildStartAt);
        }
    }
}
