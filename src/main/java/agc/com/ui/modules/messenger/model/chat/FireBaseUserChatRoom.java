/*
 * Holds a contact record that Gson fills from JSON, with a getter and setter for every field so it
 * can also be built by hand. The avatar is an AmazonImageModel object stored under the JSON key
 * avatarURL, not a plain string.
 */
package agc.com.ui.modules.messenger.model.chat;

import agc.com.ui.general.model.AmazonImageModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A contact the user can chat with (from the relationship list): the account, its type, name,
 * avatar and chat node.
 */
public class FireBaseUserChatRoom {

    /**
     * Primitive long, so it is 0 rather than null when the JSON lacks it.
     */
    @SerializedName("userId")
    @Expose
    private long userId;

    /**
     * Kept as the server's string; nothing here checks its value.
     */
    @SerializedName("userType")
    @Expose
    private String userType;

    @SerializedName("displayName")
    @Expose
    private String displayName;

    @SerializedName("avatarURL")
    @Expose
    private AmazonImageModel avatarURL;

    /**
     * Null until the JSON or a setter supplies the contact's node key.
     */
    @SerializedName("userNode")
    @Expose
    private String userNode;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    public AmazonImageModel getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(AmazonImageModel avatarURL) {
        this.avatarURL = avatarURL;
    }

    public String getUserNode() {
        return userNode;
    }

    public void setUserNode(String userNode) {
        this.userNode = userNode;
    }
}
