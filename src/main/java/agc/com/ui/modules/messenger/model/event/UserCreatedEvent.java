/*
 * Carries the account id as a primitive long set in the constructor, so it is never null.
 */
package agc.com.ui.modules.messenger.model.event;

/**
 * Posted when the user account is known, so its chat node can be set up.
 */
public class UserCreatedEvent {
    private long userId;

    public UserCreatedEvent(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }
}
