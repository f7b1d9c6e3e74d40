package agc.com.ui.modules.messenger.chat.message.event;

/**
 * Posted once the room's message count query has answered, so the screen can stop its loading
 * indicator.
 */
public class EmptyMessageEvent {
}
