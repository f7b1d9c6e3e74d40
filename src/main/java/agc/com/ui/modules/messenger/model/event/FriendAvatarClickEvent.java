package agc.com.ui.modules.messenger.model.event;

/**
 * Posted when the friend's avatar is tapped in a chat.
 */
public class FriendAvatarClickEvent {
}
