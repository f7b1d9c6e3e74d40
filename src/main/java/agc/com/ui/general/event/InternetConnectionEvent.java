/*
 * An event with the fixed target name "InternetConnectionEvent", carrying whether the device is
 * online.
 */
package agc.com.ui.general.event;

public class InternetConnectionEvent extends BaseEvent {
    private boolean mIsOnLine;
    public InternetConnectionEvent(boolean isOnline) {
        super("InternetConnectionEvent");
        this.mIsOnLine = isOnline;
    }

    public boolean isOnLine() {
        return mIsOnLine;
    }
}
