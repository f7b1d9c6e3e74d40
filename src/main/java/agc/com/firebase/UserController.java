/*
 * Declares presence, typing-room and friend-watching operations on Firebase user nodes.
 */
package agc.com.firebase;

public interface UserController {
    void updateTypingRoom(String typingRoomId, String userNode);

    void startNotifyMeOnline(String node);

    void updateMeEndPresenceTime();

    void updateMeStartPresenceTime();

    void listenOnFriendUserChanged(String node);
}
