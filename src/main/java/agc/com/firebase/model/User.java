/*
 * Describes a chat participant as stored in Firebase Realtime Database, with identity, display
 * name, avatar, typing state and presence timestamps. Members marked @Exclude are left out of
 * Firebase serialization, so userNode, key and the online check exist only on the client. Online
 * status is derived from the two presence times rather than stored.
 */
package agc.com.firebase.model;

import agc.com.ui.general.model.AmazonImageModel;

import com.google.firebase.database.Exclude;

public class User {

    @Exclude
    private String userNode;

    @Exclude
    private String key;

    private long startAt;

    private String id;

    private String userType;

    private String displayName;

    private long userId;

    private AvatarURL avatarURL;

    private String typingRoomId;

    private long lastTimeTyping;

    private long startPresenceTime;

    private long endPresenceTime;


    @Exclude
    public String getUserNode() {
        return userNode;
    }

    @Exclude
    public void setUserNode(String userNode) {
        this.userNode = userNode;
    }

    @Exclude
    public String getKey() {
        return key;
    }

    @Exclude
    public void setKey(String key) {
        this.key = key;
    }


    public long getStartAt() {
        return startAt;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }


    public AvatarURL getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(AvatarURL avatarURL) {
        this.avatarURL = avatarURL;
    }

    /**
     * Requires avatarURL to be set, since getAvatarURL() is dereferenced without a null check.
     * Passes 70 to getFullUrl on a model built from the image id and prefix.
     */
    public String getAvatarUrlByString() {
        return new AmazonImageModel(String.valueOf(getAvatarURL().getImageId()), getAvatarURL().getUrlPrefix()).getFullUrl(70);
    }

    public String getTypingRoomId() {
        return typingRoomId;
    }

    public void setTypingRoomId(String typingRoomId) {
        this.typingRoomId = typingRoomId;
    }

    public long getLastTimeTyping() {
        return lastTimeTyping;
    }

    public void setLastTimeTyping(long lastTimeTyping) {
        this.lastTimeTyping = lastTimeTyping;
    }

    public long getStartPresenceTime() {
        return startPresenceTime;
    }

    public void setStartPresenceTime(long startPresenceTime) {
        this.startPresenceTime = startPresenceTime;
    }

    public long getEndPresenceTime() {
        return endPresenceTime;
    }

    @Exclude
    public void setEndPresenceTime(long endPresenceTime) {
        this.endPresenceTime = endPresenceTime;
    }

    /**
     * Excluded from serialization so Firebase does not store an online property.
     */
    @Exclude
    public boolean isOnline() {
        // Online only when the last presence start is strictly after the last presence end; for
        // example start 2000 and end 1000 is online, while equal values count as offline.
        return this.startPresenceTime > endPresenceTime;
    }
}
