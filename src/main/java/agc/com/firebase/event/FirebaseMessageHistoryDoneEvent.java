/*
 * Event object carrying a list of Message objects; getMessageList returns the same reference the
 * constructor received.
 */
package agc.com.firebase.event;

import agc.com.firebase.model.Message;

import java.util.List;

public class FirebaseMessageHistoryDoneEvent {
    private List<Message> messageList;

    public FirebaseMessageHistoryDoneEvent(List<Message> messageList) {
        this.messageList = messageList;
    }

    public List<Message> getMessageList() {
        return messageList;
    }
}
