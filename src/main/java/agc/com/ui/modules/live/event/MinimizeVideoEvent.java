/*
 * Event object holding one reason string, set only by the constructor and returned exactly as
 * given, null included.
 */
package agc.com.ui.modules.live.event;

/**
 * Asks the floating live stream to shrink; reason is the system reason that caused it, e.g.
 * "homekey" or "recentapps".
 */
public class MinimizeVideoEvent {
    private String reason;

    public MinimizeVideoEvent(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
