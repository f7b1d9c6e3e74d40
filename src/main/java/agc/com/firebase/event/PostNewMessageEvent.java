/*
 * Event object holding one Message, fixed at construction and returned by getMessage.
 */
package agc.com.firebase.event;

import agc.com.firebase.model.Message;

public class PostNewMessageEvent {
    private Message message;

    public PostNewMessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
