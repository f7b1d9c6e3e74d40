package agc.com.ui.modules.messenger.chat.message.event;

/**
 * Posted when a chat row is tapped.
 */
public class MessageClickEvent {
}
