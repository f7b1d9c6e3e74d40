/*
 * Event object carrying one room id string, which getRoomId returns.
 */
package agc.com.firebase.event;

public class ReadChatRoomEvent {
    private String roomId;

    public ReadChatRoomEvent(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
