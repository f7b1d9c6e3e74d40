/*
 * All three values are fixed at construction. The room id lets a subscriber tell which room the
 * typing belongs to, and isTyping is true when typing started and false when it stopped.
 */
package agc.com.firebase.event;

import agc.com.firebase.model.User;

/**
 * Event carrying the room a friend user types in, and whether the typing started or stopped.
 */
public class UserTypingEvent {
    private String roomId;
    private boolean isTyping;
    private User user;

    public UserTypingEvent(String roomId, boolean isTyping, User user) {
        this.roomId = roomId;
        this.isTyping = isTyping;
        this.user = user;
    }

    public String getRoomId() {
        return roomId;
    }

    public boolean isTyping() {
        return isTyping;
    }

    public User getUser() {
        return user;
    }
}
