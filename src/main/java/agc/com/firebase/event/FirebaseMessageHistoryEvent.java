/*
 * Event object carrying a list of Message objects; the list passed to the constructor is what
 * getMessageList returns.
 */
package agc.com.firebase.event;

import agc.com.firebase.model.Message;

import java.util.List;

public class FirebaseMessageHistoryEvent {
    private List<Message> messageList;

    public FirebaseMessageHistoryEvent(List<Message> messageList) {
        this.messageList = messageList;
    }

    public List<Message> getMessageList() {
        return messageList;
    }
}
