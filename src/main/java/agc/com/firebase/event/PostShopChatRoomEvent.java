/*
 * Event object pairing a Shop with a ChatRoom, both fixed at construction. The constructor does
 * not set isFromLocal, so it stays false until setFromLocal is called.
 */
package agc.com.firebase.event;

import agc.com.firebase.model.ChatRoom;
import agc.com.firebase.model.Shop;

public class PostShopChatRoomEvent {
    private boolean  isFromLocal;
    private Shop     shop;
    private ChatRoom chatRoom;

    public PostShopChatRoomEvent(Shop shop, ChatRoom chatRoom) {
        this.shop = shop;
        this.chatRoom = chatRoom;
    }

    public boolean isFromLocal() {
        return isFromLocal;
    }

    public void setFromLocal(boolean fromLocal) {
        isFromLocal = fromLocal;
    }

    public Shop getShop() {
        return shop;
    }

    public ChatRoom getChatRoom() {
        return chatRoom;
    }
}
