/*
 * Event object with one string resource id, fixed by the constructor and read back unchanged
 * through its getter.
 */
package agc.com.ui.modules.live.event;

/**
 * Asks the screen in front to invite a guest to log in; reasonResStringId is the string resource
 * telling why (e.g. to comment on a live stream).
 */
public class LoginToInteractWithLiveStreamEvent {
    private int reasonResStringId;

    public LoginToInteractWithLiveStreamEvent(int reasonResStringId) {
        this.reasonResStringId = reasonResStringId;
    }

    public int getReasonResStringId() {
        return reasonResStringId;
    }
}
