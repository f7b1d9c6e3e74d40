/*
 * Sits between the realtime database listeners and the chat screens. readMessage decodes a
 * snapshot and sets its display type through toDisplayType. addToMessageMap drops duplicates by
 * key and stores new messages on the device. All parsers read and change two maps held by
 * MessageControllerImp: the loaded messages by key, and the messages sent from this device that
 * still await their server copy. uploadPhoto emits once, from inside the upload callback.
 */
package agc.com.firebase.helper;

import agc.com.firebase.MessageControllerImp;
import agc.com.firebase.MessageType;
import agc.com.firebase.RoomControllerImp;
import agc.com.firebase.model.ChatRoom;
import agc.com.firebase.model.Message;
import agc.com.firebase.model.Photo;
import agc.com.firebase.model.Sender;
import agc.com.firebase.model.User;
import agc.com.rest.RestCallBack;
import agc.com.rest.response.BCResponse;
import agc.com.rest.response.RestError;
import agc.com.rest.upload.ImageUploadResponse;
import agc.com.rest.upload.MediaUploader;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.messenger.data.entity.RoomEntity;
import agc.com.ui.modules.messenger.data.repository.RoomRepository;
import agc.com.utils.Constants;

import com.google.firebase.database.DataSnapshot;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns realtime database snapshots into chat models, and uploads chat photos. Each method returns
 * a cold Observable: nothing is read or sent until it is subscribed, on the caller's scheduler.
 * <p>
 * Messages are stored in the database with their plain type (TEXT, STICKER, PHOTO); read back they
 * get the OUTCOMMING form when the sender is the current one, else the INCOMMING form.
 */
public class FirebaseHelper {

    /**
     * Upload status of a photo that reached the server.
     */
    public static final int PHOTO_UPLOADED = 0;
    /**
     * On failure the photo's url is left as the local path.
     */
    public static final int PHOTO_UPLOAD_FAILED = 1;

    /**
     * The messages of a query on a room, in the query's order. Messages already loaded into the
     * controller's message map (from the device or an earlier page) are left out, so a page that
     * overlaps an earlier one adds nothing twice; the new ones are added to the map and stored on
     * the device.
     */
    public static Observable<List<Message>> parseMessageList(final DataSnapshot dataSnapshot) {
        return Observable.create(new ObservableOnSubscribe<List<Message>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Message>> emitter) throws Exception {
                List<Message> messages = new ArrayList<>();
                // getChildren follows the query's order. A child that does not decode to a Message
                // is skipped.
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    Message message = readMessage(child);
                    // A duplicate is still decoded but is neither added nor stored. For example,
                    // if a page of 20 children has its first 5 keys already loaded, the emitted
                    // list holds 15 messages.
                    if (message != null && addToMessageMap(message)) {
                        messages.add(message);
                    }
                }
                // One list is always emitted, even an empty one when the query had no children or
                // every child was already loaded.
                emitter.onNext(messages);
                emitter.onComplete();
            }
        });
    }

    /**
     * A message added to the open room. It is emitted only when it is not loaded yet; the server
     * copy of a message sent from this device is emitted too, so its row turns from sending to
     * sent.
     */
    public static Observable<Message> parseFriendMessage(final DataSnapshot dataSnapshot) {
        return Observable.create(new ObservableOnSubscribe<Message>() {
            @Override
            public void subscribe(ObservableEmitter<Message> emitter) throws Exception {
                Message message = readMessage(dataSnapshot);
                if (message != null) {
                    // remove both tests for and clears the pending entry. A message sent from this
                    // device is then put into the map whether or not its key is already there,
                    // overwriting any copy held under that key.
                    if (MessageControllerImp.getInstance().getMapMessageSentFromMyDevice().remove(message.getKey()) != null) {
                        MessageControllerImp.getInstance().getMessageMap().put(message.getKey(), message);
                        MessageControllerImp.getInstance().storeMessage(message);
                        emitter.onNext(message);
                    } else if (addToMessageMap(message)) {
                        emitter.onNext(message);
                    }
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * A message of the open room that changed on the server (for example when its server
     * timestamp was filled in). It replaces the loaded copy and is stored again.
     */
    public static Observable<Message> parseMessage(final DataSnapshot dataSnapshot) {
        return Observable.create(new ObservableOnSubscribe<Message>() {
            @Override
            public void subscribe(ObservableEmitter<Message> emitter) throws Exception {
                Message message = readMessage(dataSnapshot);
                if (message != null) {
                    // There is no key check here: the server copy always overwrites the loaded one
                    // and is stored on the device again.
                    MessageControllerImp.getInstance().getMessageMap().put(message.getKey(), message);
                    MessageControllerImp.getInstance().storeMessage(message);
                    emitter.onNext(message);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * The last message of a room in the room list. Its direction is taken from the room's own node.
     * When isNew, a message from the friend that is newer than the last message stored on the
     * device marks the room as having a new message.
     */
    public static Observable<Message> parseMessage(final DataSnapshot dataSnapshot, final ChatRoom chatRoom, final boolean isNew) {
        return Observable.create(new ObservableOnSubscribe<Message>() {
            @Override
            public void subscribe(ObservableEmitter<Message> emitter) throws Exception {
                // Decoded here instead of through readMessage, because the direction comes from
                // the room's node rather than the controller's sender.
                Message message = dataSnapshot.getValue(Message.class);
                if (message != null) {
                    message.setKey(dataSnapshot.getKey());
                    // isMine is false when the sender or the room node is missing, so such a
                    // message shows as incoming.
                    boolean isMine = message.getSender() != null && chatRoom.getNode() != null
                            && chatRoom.getNode().equals(message.getSender().getUserNode());
                    message.setType(toDisplayType(message.getType(), isMine));
                    if (isNew && !isMine) {
                        RoomEntity roomEntity = RoomRepository.getInstance().getRoomByRoomId(chatRoom.getRoomId());
                        // The check uses the device copy's last-message timestamp, and a missing
                        // stored room or stored last message counts as new. For example, with a
                        // stored last message at 1000, a snapshot message at 1500 marks the room,
                        // while 1000 again does not, since the comparison is strict.
                        if (roomEntity == null || roomEntity.getLastMessage() == null
                                || message.getTimestamp() > roomEntity.getLastMessage().getTimestamp()) {
                            // This method only ever sets the flag and never clears it.
                            chatRoom.setHasNewMessage(1);
                        }
                    }
                    emitter.onNext(message);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * The room seen from meUserNode, from the snapshot of the room's "users": the entry keyed by
     * meUserNode is me, the other one the friend. The delete mark is my startAt, whether the room
     * belongs to the shop comes from the shop node, and the unread flag is kept from the copy
     * stored on the device. Nothing is emitted when meUserNode is not in the room.
     */
    public static Observable<ChatRoom> parseUserOnChatRoom(final DataSnapshot dataSnapshot, final String meUserNode, final String roomId) {
        return Observable.create(new ObservableOnSubscribe<ChatRoom>() {
            @Override
            public void subscribe(ObservableEmitter<ChatRoom> emitter) throws Exception {
                // The room is rebuilt from the snapshot each time. Only the unread flag is carried
                // over from the device copy.
                ChatRoom chatRoom = new ChatRoom();
                chatRoom.setRoomId(roomId);
                chatRoom.setNode(meUserNode);
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    User user = child.getValue(User.class);
                    if (user == null) {
                        continue;
                    }
                    // The child key serves as both the user's key and the user's node.
                    user.setKey(child.getKey());
                    user.setUserNode(child.getKey());
                    if (child.getKey().equals(meUserNode)) {
                        chatRoom.setMe(user);
                    } else {
                        chatRoom.setFriend(user);
                    }
                }
                // Without a me entry nothing is emitted, and the subscriber only sees completion.
                if (chatRoom.getMe() != null) {
                    chatRoom.setDeleteAt(chatRoom.getMe().getStartAt());
                    // meUserNode cannot be null here, because a null meUserNode never matches a
                    // child key and me would stay null. The result is 0 when the controller's shop
                    // node is null or different.
                    chatRoom.setChatRoomBelongToShop(meUserNode.equals(RoomControllerImp.getInstance().getShopNode()) ? 1 : 0);
                    RoomEntity roomEntity = RoomRepository.getInstance().getRoomByRoomId(roomId);
                    if (roomEntity != null) {
                        // A room not yet stored on the device keeps the hasNewMessage value a new
                        // ChatRoom starts with.
                        chatRoom.setHasNewMessage(roomEntity.getHasNewMessage());
                    }
                    emitter.onNext(chatRoom);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Uploads the photo whose url is a local file path. The photo comes back with status
     * PHOTO_UPLOADED and the URL of the uploaded image, or with status PHOTO_UPLOAD_FAILED and its
     * path unchanged.
     */
    public static Observable<Photo> uploadPhoto(final Photo photo) {
        return Observable.create(new ObservableOnSubscribe<Photo>() {
            @Override
            public void subscribe(final ObservableEmitter<Photo> emitter) throws Exception {
                // The local path is sent as a one-item list to the GENERAL upload domain. The
                // emitter fires from the RestCallBack, so the observable stays open until the
                // upload answers.
                MediaUploader.uploadImage(Collections.singletonList(photo.getUrl()), Constants.UPLOAD_DOMAIN.GENERAL,
                        new RestCallBack<ArrayList<ImageUploadResponse>>(new BCResponse<ArrayList<ImageUploadResponse>>() {
                            @Override
                            public void onNetworkStart() {
                            }

                            @Override
                            public void onResponse(ArrayList<ImageUploadResponse> data, RestError error, String urlRequest) {
                                // Only the first response is used, matching the single path sent.
                                // An error with no data, or an empty list, counts as a failure.
                                if (data != null && data.size() > 0) {
                                    ImageUploadResponse uploaded = data.get(0);
                                    // The full URL is built from the image id, URL prefix and
                                    // extension that the server returned.
                                    AmazonImageModel image = new AmazonImageModel(uploaded.getImageId(), uploaded.getUrlPrefix());
                                    image.setExtension(uploaded.getExtension());
                                    photo.setUrl(image.getFullUrl());
                                    photo.setStatus(PHOTO_UPLOADED);
                                } else {
                                    photo.setStatus(PHOTO_UPLOAD_FAILED);
                                }
                                // A failure is emitted as a normal value and never through
                                // onError, so subscribers must check the status.
                                emitter.onNext(photo);
                                emitter.onComplete();
                            }
                        }));
            }
        });
    }

    /**
     * The plain type a message is stored under: TEXT for TEXT_INCOMMING and TEXT_OUTCOMMING, and
     * likewise for stickers and photos. Other types are returned unchanged.
     */
    public static String formatMessageType(String type) {
        // Comparing each constant's name with type also covers a null type: equals(null) is false,
        // so null falls through and comes back as null.
        if (MessageType.TEXT_INCOMMING.name().equals(type) || MessageType.TEXT_OUTCOMMING.name().equals(type)) {
            return MessageType.TEXT.name();
        }
        if (MessageType.STICKER_INCOMMING.name().equals(type) || MessageType.STICKER_OUTCOMMING.name().equals(type)) {
            return MessageType.STICKER.name();
        }
        if (MessageType.PHOTO_INCOMMING.name().equals(type) || MessageType.PHOTO_OUTCOMMING.name().equals(type)) {
            return MessageType.PHOTO.name();
        }
        return type;
    }

    /**
     * A message of the open room, its direction taken from the controller's sender. Null when the
     * snapshot holds no message.
     */
    private static Message readMessage(DataSnapshot dataSnapshot) {
        // getValue maps the snapshot's fields onto a Message, and a snapshot with no value gives
        // null.
        Message message = dataSnapshot.getValue(Message.class);
        if (message == null) {
            return null;
        }
        message.setKey(dataSnapshot.getKey());
        Sender me = MessageControllerImp.getInstance().getSender();
        // Direction depends on the controller's current sender. When there is no sender, no sender
        // id, or no sender on the message, the message reads as incoming.
        boolean isMine = me != null && message.getSender() != null && me.getId() != null
                && me.getId().equals(message.getSender().getId());
        message.setType(toDisplayType(message.getType(), isMine));
        return message;
    }

    /**
     * Adds a message not seen yet to the controller's message map and stores it on the device.
     * False when its key was already there.
     */
    private static boolean addToMessageMap(Message message) {
        // Duplicates are dropped by key only: a changed message whose key is already loaded is not
        // replaced here, as parseMessage does that.
        if (MessageControllerImp.getInstance().getMessageMap().get(message.getKey()) != null) {
            return false;
        }
        MessageControllerImp.getInstance().getMessageMap().put(message.getKey(), message);
        MessageControllerImp.getInstance().storeMessage(message);
        return true;
    }

    /**
     * Normalizes the type first, so either direction or the plain type maps to the direction asked
     * for. For example, TEXT_INCOMMING read by its own sender becomes TEXT and then
     * TEXT_OUTCOMMING.
     */
    private static String toDisplayType(String type, boolean isMine) {
        String plainType = formatMessageType(type);
        if (MessageType.TEXT.name().equals(plainType)) {
            return isMine ? MessageType.TEXT_OUTCOMMING.name() : MessageType.TEXT_INCOMMING.name();
        }
        if (MessageType.STICKER.name().equals(plainType)) {
            return isMine ? MessageType.STICKER_OUTCOMMING.name() : MessageType.STICKER_INCOMMING.name();
        }
        if (MessageType.PHOTO.name().equals(plainType)) {
            return isMine ? MessageType.PHOTO_OUTCOMMING.name() : MessageType.PHOTO_INCOMMING.name();
        }
        // Types outside the three families, and null, come back unchanged.
        return type;
    }
}
