package agc.com.ui.modules.messenger.chat.message.shop;

import agc.com.firebase.model.ChatRoom;
import agc.com.mvp.MvpView;

/**
 * Receives a shop's locally stored chat rooms one at a time.
 */
public interface ChatShopView extends MvpView {
    void onLocalChatRoomReceived(ChatRoom chatRoom);

    void onLocalChatRoomComplete();
}
