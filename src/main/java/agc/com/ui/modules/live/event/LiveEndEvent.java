/*
 * Immutable carrier, set only by its constructor, that LiveRoomController posts on the default
 * EventBus once a room's end time is positive.
 */
package agc.com.ui.modules.live.event;

/**
 * Posted when a live stream has ended: the stream id (as text) and its end time in milliseconds.
 */
public class LiveEndEvent {
    private String liveId;
    private long endTime;

    public LiveEndEvent(String liveId, long endTime) {
        this.liveId = liveId;
        this.endTime = endTime;
    }

    public String getLiveId() {
        return liveId;
    }

    public long getEndTime() {
        return endTime;
    }
}
