/*
 * Event object whose room id or link is stored exactly as passed; nothing here parses the link or
 * checks the value.
 */
package agc.com.ui.modules.live.event;

/**
 * Asks for a live stream to be opened in the floating window; liveRoomId is the stream id, or a
 * link whose last path segment is the id.
 */
public class OpenLiveStreamEvent {
    private String liveRoomId;

    public OpenLiveStreamEvent(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }
}
