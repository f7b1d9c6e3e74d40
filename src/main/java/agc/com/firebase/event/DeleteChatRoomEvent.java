/*
 * Event object holding one ChatRoom, set by the constructor and read through its getter; it has no
 * setter.
 */
package agc.com.firebase.event;

import agc.com.firebase.model.ChatRoom;

public class DeleteChatRoomEvent {
    private ChatRoom chatRoom;

    public DeleteChatRoomEvent(ChatRoom chatRoom) {
        this.chatRoom = chatRoom;
    }

    public ChatRoom getChatRoom() {
        return chatRoom;
    }
}
