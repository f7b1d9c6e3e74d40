/*
 * Contract for one chat room's messages: choosing the room and sender, sending and storing
 * messages, loading by timestamp range, counting, and detaching child listeners.
 */
package agc.com.firebase;

import agc.com.firebase.model.Message;
import agc.com.firebase.model.Sender;

public interface MessageController {
    public void setRoomId(String roomId);

    public void setSender(Sender sender);

    public void sendMessage(Message message);

    public void loadMessageEndAt(long startTimestamp, long endTimestamp);

    public void loadMessageStartAt(long startTimestamp);

    public void storeMessage(Message message);

    public void removeChildEvent();

    public void countMessage();
}
