package agc.com.ui.modules.messenger.model.event;

/**
 * Posted when a chat room gets a message from someone else, so the message badge can be shown.
 */
public class NewMessageEvent {
}
