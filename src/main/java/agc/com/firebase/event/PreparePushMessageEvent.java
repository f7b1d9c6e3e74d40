/*
 * Event object holding one Message, passed to the constructor and read back through getMessage.
 */
package agc.com.firebase.event;

import agc.com.firebase.model.Message;

public class PreparePushMessageEvent {
    private Message message;

    public PreparePushMessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
