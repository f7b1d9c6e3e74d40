/*
 * Event object holding one Message, given to the constructor and read back through getMessage.
 */
package agc.com.firebase.event;

import agc.com.firebase.model.Message;

public class FirebaseNewMessageEvent {
    private Message message;

    public FirebaseNewMessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
