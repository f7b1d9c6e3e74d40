/*
 * Carries the id of a room just marked read. RoomListFragment clears that room's unread state when
 * it gets it.
 */
package agc.com.ui.modules.messenger.chat.message.event;

/**
 * Posted when a room's unread flag has been cleared on the device.
 */
public class UpdateChatRoomRead {
    private String roomId;

    public UpdateChatRoomRead(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
