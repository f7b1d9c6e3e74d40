/*
 * Carries one string fixed at construction. There is no setter, so subscribers see exactly the
 * value the poster gave, null included.
 */
package agc.com.ui.modules.messenger.model.event;

/**
 * Posted after a login; postDestination names who posted it (a class name or a login type).
 */
public class LoginSuccessEvent {
    private String postDestination;

    public LoginSuccessEvent(String postDestination) {
        this.postDestination = postDestination;
    }

    public String getPostDestination() {
        return postDestination;
    }
}
