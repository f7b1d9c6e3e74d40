/*
 * The four data-loading operations that the room-list presenter delegates to.
 */
package agc.com.ui.modules.messenger.chat.message.roomlist;

public interface RoomListInteractor {
    void getFirebaseUserNode();
    void getFirebaseShopNode();
    void loadLocalChatRoom();
    void loadListContact();
}
