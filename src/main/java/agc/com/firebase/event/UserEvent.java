/*
 * The user is set only by the constructor and has no setter, so every subscriber reads the same
 * reference.
 */
package agc.com.firebase.event;

import agc.com.firebase.model.User;

/**
 * Event carrying the user whose chat node is now known.
 */
public class UserEvent {
    private User user;

    public UserEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
