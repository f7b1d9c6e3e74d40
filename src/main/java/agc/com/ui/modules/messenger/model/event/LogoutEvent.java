/*
 * Carries one string fixed at construction, with only a getter. Nothing here checks the value or
 * guards against null.
 */
package agc.com.ui.modules.messenger.model.event;

/**
 * Posted after a logout; postDestination names who posted it, e.g. "ProfileUtils".
 */
public class LogoutEvent {
    private String postDestination;

    public LogoutEvent(String postDestination) {
        this.postDestination = postDestination;
    }

    public String getPostDestination() {
        return postDestination;
    }
}
