package agc.com.ui.modules.messenger.chat.message.shop;

/**
 * Loads a shop's chat rooms from local storage or from Firebase.
 */
public interface ChatShopPresenter {
    void loadLocalChatRoom(String shopNode);

    void loadChatRoomFromFirebase(String shopNode);
}
