/*
 * Event object holding one Message, set at construction and returned by getMessage.
 */
package agc.com.firebase.event;

import agc.com.firebase.model.Message;

public class MessageSentFailEvent {
    private Message message;

    public MessageSentFailEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
