/*
 * Holds a failed message and its row position. Both are set only by the constructor, so the
 * receiver knows which row the message sits in.
 */
package agc.com.ui.modules.messenger.chat.message.event;

import agc.com.firebase.model.Message;

/**
 * Asks for a failed message to be sent again; position is its row in the message list.
 */
public class RetryMessageEvent {
    private Message message;
    private int position;

    public RetryMessageEvent(Message message, int position) {
        this.message = message;
        this.position = position;
    }

    public Message getMessage() {
        return message;
    }

    public int getPosition() {
        return position;
    }
}
