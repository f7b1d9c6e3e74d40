/*
 * Plain bean the realtime database maps to the nested sender node of a message through its
 * no-argument constructor and get/set pairs, so each property name is also the database key of
 * that value.
 */
package agc.com.firebase.model;

/**
 * The sender written into each chat message of the realtime database (key "sender"): the account
 * id, the name and avatar URL shown next to the message, and the chat node of the account.
 */
public class Sender {

    private String id;

    private String name;

    private String userNode;

    /**
     * Stored as a string in each message, so a later avatar change does not alter messages already
     * written.
     */
    private String avatarURL;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserNode() {
        return userNode;
    }

    public void setUserNode(String userNode) {
        this.userNode = userNode;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }
}
