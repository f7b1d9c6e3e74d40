/*
 * Holds one chat conversation between the current user and a friend, with its last message, unread
 * flag, shop flag and deletion time. The static transform builds it from a RoomEntity. The int
 * flags are exposed as booleans that are true only for the value 1. Equality goes by roomId alone,
 * so two instances with the same id count as the same room whatever their other fields hold.
 */
package agc.com.firebase.model;

import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.messenger.data.entity.RoomEntity;

public class ChatRoom {

    private String node;
    private String roomId;
    private User me;
    private User friend;
    private Message lastMessage;
    /**
     * Stored as an int; hasNewMessage() treats only 1 as true, so 0, 2 or -1 all read as no new
     * message.
     */
    private int hasNewMessage;
    /**
     * Same convention as hasNewMessage: only 1 means the room belongs to a shop.
     */
    private int chatRoomBelongToShop;
    private Shop shop;
    private long deleteAt;

    /**
     * Copies every field from the entity except shop, which stays null until setShop is called.
     */
    public static ChatRoom transform(RoomEntity roomEntity) {
        ChatRoom chatRoom = new ChatRoom();
        chatRoom.setNode(roomEntity.getNode());
        chatRoom.setRoomId(roomEntity.getRoomId());
        chatRoom.setMe(roomEntity.getMe());
        chatRoom.setFriend(roomEntity.getFriend());
        chatRoom.setLastMessage(roomEntity.getLastMessage());
        chatRoom.setHasNewMessage(roomEntity.getHasNewMessage());
        chatRoom.setChatRoomBelongToShop(roomEntity.getChatRoomBelongToShop());
        chatRoom.setDeleteAt(roomEntity.getDeleteAt());
        return chatRoom;
    }

    public long getDeleteAt() {
        return deleteAt;
    }

    public void setDeleteAt(long deleteAt) {
        this.deleteAt = deleteAt;
    }

    public boolean isChatRoomBelongToShop() {
        return chatRoomBelongToShop == 1;
    }

    public void setChatRoomBelongToShop(int chatRoomBelongToShop) {
        this.chatRoomBelongToShop = chatRoomBelongToShop;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public boolean hasNewMessage() {
        return hasNewMessage == 1;
    }

    public void setHasNewMessage(int hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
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

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Builds the friend's avatar model from the avatar's image id and URL prefix. Returns null
     * when friend is null, and also when any exception is thrown here, for example when the friend
     * has no avatarURL, because the catch swallows it.
     */
    public AmazonImageModel getAvatarFriendUrl() {
        try {
            if (friend != null) {
                String urlPrefix = friend.getAvatarURL().getUrlPrefix();
                String imageId = String.valueOf(friend.getAvatarURL().getImageId());
                return new AmazonImageModel(imageId, urlPrefix);
            }
        } catch (Exception e) {

        }

        return null;
    }

    @Override
    public boolean equals(Object object) {
        // Equality depends only on roomId. Null, a non-ChatRoom, or an unset roomId compares as
        // unequal unless it is the same instance.
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChatRoom)) {
            return false;
        }
        ChatRoom roomChat = ((ChatRoom) object);
        if (getRoomId() != null && getRoomId().equals(roomChat.getRoomId())) {
            return true;
        }

        return false;
    }
}
