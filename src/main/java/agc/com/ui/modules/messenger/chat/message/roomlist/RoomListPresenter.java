/*
 * The room-list loading operations that the view layer calls.
 */
package agc.com.ui.modules.messenger.chat.message.roomlist;

public interface RoomListPresenter {
    void loadAllLocalChatRoom();
    void loadFirebaseShopNode();
    void loadFirebaseUserNode();
    void loadAllOnlineChatRoom();
    void loadListContact();
}
