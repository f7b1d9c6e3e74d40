package agc.com.ui.modules.messenger.chat.message.event;

/**
 * Posted after every chat room stored on the device has been handed out.
 */
public class LoadAllLocalChatRoomDoneEvent {
}
