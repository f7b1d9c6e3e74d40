/*
 * Event object carrying a list of Message objects; getMessageList returns the reference the
 * constructor received.
 */
package agc.com.firebase.event;

import agc.com.firebase.model.Message;

import java.util.List;

public class FirebaseNewMessageListEvent {
    private List<Message> messageList;

    public FirebaseNewMessageListEvent(List<Message> messageList) {
        this.messageList = messageList;
    }

    public List<Message> getMessageList() {
        return messageList;
    }
}
