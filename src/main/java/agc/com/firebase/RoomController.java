/*
 * Contract for chat room operations: binding user and shop nodes, fetching every room for a user
 * or shop, watching and updating a room's read state, and flagging a room as deleted.
 */
package agc.com.firebase;

import agc.com.firebase.model.ChatRoom;
import agc.com.firebase.model.Shop;
import agc.com.firebase.model.User;

public interface RoomController {

    public void setUserNode(String consumerId);

    public void setShopNode(String sellerId);

    public void getAllChatRoomForUser(User user);

    public void getAllChatRoomForShop(Shop shop);

    public void listenIsReadOnRoom(String roomId, String accountId);

    public void updateRoomIsRead(String roomId, String accountId, boolean isRead);

    public void markDeleteFlagChatRoom(ChatRoom chatRoom);
}
