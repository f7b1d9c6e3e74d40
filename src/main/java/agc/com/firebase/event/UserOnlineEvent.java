/*
 * Pairs a user with an online flag, both fixed at construction. Subscribers read them through the
 * two getters.
 */
package agc.com.firebase.event;

import agc.com.firebase.model.User;

/**
 * Event carrying a friend user and whether that user is online now.
 */
public class UserOnlineEvent {
    private User user;
    private boolean isOnline;

    public UserOnlineEvent(User user, boolean isOnline) {
        this.user = user;
        this.isOnline = isOnline;
    }

    public User getUser() {
        return user;
    }

    public boolean isOnline() {
        return isOnline;
    }
}
