/*
 * Flattens a ChatRoom into a record for the local room table. transform turns its two booleans
 * into 0 or 1 ints, derives lastTimeMessageSent from the last message, and stamps the id of the
 * current user read from the social cache. RoomRepository stores, updates and queries these
 * records by node, by room id or by user id.
 */
package agc.com.ui.modules.messenger.data.entity;

import agc.com.firebase.model.ChatRoom;
import agc.com.firebase.model.Message;
import agc.com.firebase.model.User;
import agc.com.ui.general.cache.GoSellCacheHelper;

/**
 * use convert object ChatRoom to RoomEntity
 */
public class RoomEntity {
    private String node;
    private String roomId;
    private User me;
    private User friend;
    private Message lastMessage;
    /*
    * hasNewMessage: 1 means this room has a new message, else 0
    * */
    private int hasNewMessage;
    /**
     * Holds 1 when the ChatRoom reported isChatRoomBelongToShop as true, else 0. It follows the
     * same encoding as hasNewMessage.
     */
    private int chatRoomBelongToShop;
    /**
     * Copied from ChatRoom.getDeleteAt without change.
     */
    private long deleteAt;
    /*
    * lastTimeMessageSent is the timestamp of the last message, or 0 when there is none
    * */
    private long lastTimeMessageSent;
    /**
     * This value is not taken from the ChatRoom. transform fills it from the social cache, so each
     * row records the user that was cached when it was built.
     */
    private long userId;

    /**
     * Sets every field as given, with no conversion. Callers must pass the 0/1 and timestamp
     * conventions themselves.
     */
    public RoomEntity(String node, String roomId, User me, User friend, Message lastMessage, int hasNewMessage, int chatRoomBelongToShop, long deleteAt, long lastTimeMessageSent, long userId) {
        this.node = node;
        this.roomId = roomId;
        this.me = me;
        this.friend = friend;
        this.lastMessage = lastMessage;
        this.hasNewMessage = hasNewMessage;
        this.chatRoomBelongToShop = chatRoomBelongToShop;
        this.deleteAt = deleteAt;
        this.lastTimeMessageSent = lastTimeMessageSent;
        this.userId = userId;
    }

    /**
     * Builds the entity through the no-arg constructor and setters. The room itself must not be
     * null, but a null last message is handled.
     */
    public static RoomEntity transform(ChatRoom chatRoom) {
        RoomEntity roomEntity = new RoomEntity();
        roomEntity.setNode(chatRoom.getNode());
        roomEntity.setRoomId(chatRoom.getRoomId());
        roomEntity.setMe(chatRoom.getMe());
        roomEntity.setFriend(chatRoom.getFriend());
        roomEntity.setLastMessage(chatRoom.getLastMessage());
        // A room with an unread message maps to 1, and otherwise to 0.
        roomEntity.setHasNewMessage(chatRoom.hasNewMessage() ? 1 : 0);
        roomEntity.setChatRoomBelongToShop(chatRoom.isChatRoomBelongToShop() ? 1 : 0);
        roomEntity.setDeleteAt(chatRoom.getDeleteAt());
        // The null check avoids dereferencing a missing last message. A last message with
        // timestamp 1700 gives 1700, and no last message gives 0.
        roomEntity.setLastTimeMessageSent(chatRoom.getLastMessage() == null ? 0 : chatRoom.getLastMessage().getTimestamp());
        // Reads the long stored under the key "key_uer_id" in the social cache. The result depends
        // on which user is cached when transform runs, not on the room.
        roomEntity.setUserId(GoSellCacheHelper.getSocialCache().getLong("key_uer_id"));

        return roomEntity;

    }

    /**
     * Used by transform, which fills every field through the setters.
     */
    public RoomEntity() {

    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getLastTimeMessageSent() {
        return lastTimeMessageSent;
    }

    public void setLastTimeMessageSent(long lastTimeMessageSent) {
        this.lastTimeMessageSent = lastTimeMessageSent;
    }

    public String getNode() {

        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public User getMe() {
        return me;
    }

    public void setMe(User me) {
        this.me = me;
    }

    public User getFriend() {
        return friend;
    }

    public void setFriend(User friend) {
        this.friend = friend;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(int hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    public int getChatRoomBelongToShop() {
        return chatRoomBelongToShop;
    }

    public void setChatRoomBelongToShop(int chatRoomBelongToShop) {
        this.chatRoomBelongToShop = chatRoomBelongToShop;
    }

    public long getDeleteAt() {
        return deleteAt;
    }

    public void setDeleteAt(long deleteAt) {
        this.deleteAt = deleteAt;
    }
}
