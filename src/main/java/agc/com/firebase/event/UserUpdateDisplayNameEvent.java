/*
 * The user is set only by the constructor, and subscribers read the user with the new name through
 * getUser.
 */
package agc.com.firebase.event;

import agc.com.firebase.model.User;

/**
 * Event carrying a friend user whose display name changed.
 */
public class UserUpdateDisplayNameEvent {
    private User user;

    public UserUpdateDisplayNameEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
