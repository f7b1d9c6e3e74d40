/*
 * Event object holding one Message, passed to the constructor and returned by getMessage.
 */
package agc.com.firebase.event;

import agc.com.firebase.model.Message;

public class UpdateLastMessageEvent {
    private Message message;

    public UpdateLastMessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
