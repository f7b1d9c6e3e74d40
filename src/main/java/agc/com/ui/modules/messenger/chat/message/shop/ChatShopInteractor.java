package agc.com.ui.modules.messenger.chat.message.shop;

import agc.com.firebase.model.ChatRoom;

/**
 * Loads the stored chat rooms of a shop and sends each room to the listener.
 */
public interface ChatShopInteractor {
    void loadConversations(String shopNode, LocalChatRoomListener localChatRoomListener);

    /**
     * Callbacks with one call per room, followed by a completion call.
     */
    interface LocalChatRoomListener {
        void onLocalChatRoomReceived(ChatRoom conversation);

        void onLocalChatRoomComplete();
    }
}
