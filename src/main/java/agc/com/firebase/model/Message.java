/*
 * Bean the realtime database reads and writes through its getters and setters, which transform
 * also builds from a locally stored chat row; equals and hashCode let lists and sets find a
 * message by its push key.
 */
package agc.com.firebase.model;

import agc.com.ui.modules.messenger.data.entity.ChatMessageEntity;

/**
 * One chat message of a room in the realtime database: who sent it, its type (a MessageType name),
 * text, sticker or photo, and the server timestamp. key is the message's push key. status is kept
 * on the device only: 0 sending, 1 sent, 2 failed; messages read back from the database are sent.
 * Two messages with the same key are equal, so the server echo of a message matches the local copy.
 */
public class Message {
    private String key;
    private Sender sender;
    private String text;
    private String type;
    private long timestamp;
    private String photoURL;
    private String stickerId;
    /**
     * Starts at 1, so any message built by deserialization or by transform counts as sent unless
     * setStatus is called.
     */
    private int status = 1;

    public Message() {
    }

    /**
     * The message stored in the local database; roomId is the room the entity was loaded for.
     */
    public static Message transform(ChatMessageEntity entity, String roomId) {
        // Copies the stored fields one by one; status is not copied and keeps its default of 1.
        Message message = new Message();
        message.setKey(entity.getKey());
        message.setSender(entity.getSender());
        message.setText(entity.getText());
        message.setType(entity.getType());
        message.setTimestamp(entity.getTimestamp());
        message.setPhotoURL(entity.getPhotoURL());
        message.setStickerId(entity.getStickerId());
        return message;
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

    public String getStickerId() {
        return stickerId;
    }

    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Message)) return false;
        // A message without a key equals only itself, so two unsent copies with null keys never
        // match each other.
        return key != null && key.equals(((Message) o).key);
    }

    @Override
    public int hashCode() {
        // Falls back to the identity hash for a null key, matching equals; set the key before
        // putting the message in a hash set or map, since the hash changes once a key arrives.
        return key != null ? key.hashCode() : System.identityHashCode(this);
    }
}
