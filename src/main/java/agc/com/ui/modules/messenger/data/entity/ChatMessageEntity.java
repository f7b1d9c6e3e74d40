/*
 * Holds one chat message as a flat record tagged with a room id. It is built either through the
 * full constructor or from a Firebase Message through transform, which copies the message fields
 * and normalises the type. ChatRepository stores these records and reads them back by room id
 * through ChatMessageDao.
 */
package agc.com.ui.modules.messenger.data.entity;

import agc.com.firebase.helper.FirebaseHelper;
import agc.com.firebase.model.Message;
import agc.com.firebase.model.Sender;

/**
 * use convert object Message to ChatMessageEntity
 */
public class ChatMessageEntity {
    private String key;
    private Sender sender;
    private String text;
    private String type;
    private long timestamp;
    private String photoURL;
    private String roomId;
    private String stickerId;

    /**
     * Sets all eight fields at once. The no-arg constructor below leaves them at Java defaults for
     * transform to fill through setters.
     */
    public ChatMessageEntity(String key, Sender sender, String text, String type, long timestamp, String photoURL, String roomId, String stickerId) {
        this.key = key;
        this.sender = sender;
        this.text = text;
        this.type = type;
        this.timestamp = timestamp;
        this.photoURL = photoURL;
        this.roomId = roomId;
        this.stickerId = stickerId;
    }

    public ChatMessageEntity() {

    }

    /**
     * Copies each field of the message into a new entity through the setters. The room id comes
     * from the caller rather than from the message, so the same Message passed with two different
     * room ids gives two entities that differ only in roomId. The message must not be null, or the
     * first getter call throws.
     */
    public static ChatMessageEntity transform(Message message, String roomId) {
        ChatMessageEntity messageEntity = new ChatMessageEntity();
        messageEntity.setRoomId(roomId);
        messageEntity.setPhotoURL(message.getPhotoURL());
        messageEntity.setKey(message.getKey());
        messageEntity.setSender(message.getSender());
        messageEntity.setText(message.getText());
        // The type is stored after FirebaseHelper.formatMessageType, so getType can differ from
        // the raw value on the Message.
        messageEntity.setType(FirebaseHelper.formatMessageType(message.getType()));
        messageEntity.setTimestamp(message.getTimestamp());
        // The sticker id is copied unchanged, including null when the message has none.
        messageEntity.setStickerId(message.getStickerId());

        return messageEntity;
    }

    public String getStickerId() {
        return stickerId;
    }

    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Sender getSender() {
        return sender;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
