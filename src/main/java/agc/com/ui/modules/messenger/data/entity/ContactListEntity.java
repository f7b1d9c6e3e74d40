/*
 * Flattens a FireBaseUserChatRoom contact into a record for the local contact table, splitting its
 * avatar image into urlPrefix and imageId. getModel rebuilds a model from that record.
 * ContactListResposioty converts in both directions around ContactListDao: it uses the constructor
 * when inserting and getModel when reading all contacts back.
 */
package agc.com.ui.modules.messenger.data.entity;

import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.messenger.model.chat.FireBaseUserChatRoom;

/**
 * use convert object FireBaseUserChatRoom to ContactListEntity
 */
public class ContactListEntity {
    /**
     * ContactListResposioty turns this id into a String with String.valueOf and uses it as the key
     * to check whether a contact exists and to delete it.
     */
    private long userId;
    private String userType;
    private String displayName;
    private String urlPrefix;
    private String imageId;
    private String userNode;

    public ContactListEntity(long userId, String userType, String displayName, String urlPrefix, String imageId, String userNode) {
        this.userId = userId;
        this.userType = userType;
        this.displayName = displayName;
        this.urlPrefix = urlPrefix;
        this.imageId = imageId;
        this.userNode = userNode;
    }

    /**
     * The avatar is read twice, so getAvatarURL must not return null, or this constructor throws a
     * NullPointerException.
     */
    public ContactListEntity(FireBaseUserChatRoom fireBaseUserChatRoom) {
        this.userId = fireBaseUserChatRoom.getUserId();
        this.userType = fireBaseUserChatRoom.getUserType();
        this.displayName = fireBaseUserChatRoom.getDisplayName();
        this.urlPrefix = fireBaseUserChatRoom.getAvatarURL().getUrlPrefix();
        // The value read through getId here is written back through setImageUUID in getModel.
        this.imageId = fireBaseUserChatRoom.getAvatarURL().getId();
        this.userNode = fireBaseUserChatRoom.getUserNode();
    }

    /**
     * Builds a new FireBaseUserChatRoom and a new AmazonImageModel on every call from the six
     * stored fields. Any other properties of the model keep whatever their no-arg constructors
     * give them, so a round trip keeps only these fields.
     */
    public FireBaseUserChatRoom getModel() {
        FireBaseUserChatRoom fireBaseUserChatRoom = new FireBaseUserChatRoom();
        fireBaseUserChatRoom.setUserId(this.userId);
        fireBaseUserChatRoom.setUserType(this.userType);
        fireBaseUserChatRoom.setDisplayName(this.displayName);
        AmazonImageModel mAmazonImageModel = new AmazonImageModel();
        mAmazonImageModel.setUrlPrefix(this.urlPrefix);
        mAmazonImageModel.setImageUUID(this.imageId);
        fireBaseUserChatRoom.setAvatarURL(mAmazonImageModel);
        fireBaseUserChatRoom.setUserNode(this.userNode);

        return fireBaseUserChatRoom;
    }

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

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getUserNode() {
        return userNode;
    }

    public void setUserNode(String userNode) {
        this.userNode = userNode;
    }
}
