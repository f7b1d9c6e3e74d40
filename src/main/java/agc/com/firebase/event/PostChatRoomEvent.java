/*
 * Event object pairing a ChatRoom with an isFromLocal flag. Both are set by the constructor and
 * can be replaced later through setters, so subscribers read whatever values were set last.
 */
package agc.com.firebase.event;

import agc.com.firebase.model.ChatRoom;

public class PostChatRoomEvent {
    private ChatRoom chatRoom;
    private boolean  isFromLocal;

    public PostChatRoomEvent(ChatRoom chatRoom, boolean isFromLocal) {
        this.chatRoom = chatRoom;
        this.isFromLocal   = isFromLocal;
    }

    public ChatRoom getChatRoom() {
        return chatRoom;
    }

    public void setChatRoom(ChatRoom chatRoom) {
        this.chatRoom = chatRoom;
    }

    public boolean isFromLocal() {
        return isFromLocal;
    }

    public void setFromLocal(boolean fromLocal) {
        isFromLocal = fromLocal;
    }
}
