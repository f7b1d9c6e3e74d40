/*
 * The user is set only by the constructor, and subscribers read the updated user through getUser.
 */
package agc.com.firebase.event;

import agc.com.firebase.model.User;

/**
 * Event carrying a friend user whose avatar changed.
 */
public class UserUpdateAvatarEvent {
    private User user;

    public UserUpdateAvatarEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
