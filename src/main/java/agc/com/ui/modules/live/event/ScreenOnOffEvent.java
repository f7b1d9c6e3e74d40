/*
 * Single-flag event object whose value is fixed by the constructor and read through isWasScreenOn.
 */
package agc.com.ui.modules.live.event;

/**
 * Posted when the screen is turned on (true) or off (false).
 */
public class ScreenOnOffEvent {
    private boolean wasScreenOn;

    public ScreenOnOffEvent(boolean wasScreenOn) {
        this.wasScreenOn = wasScreenOn;
    }

    public boolean isWasScreenOn() {
        return wasScreenOn;
    }
}
