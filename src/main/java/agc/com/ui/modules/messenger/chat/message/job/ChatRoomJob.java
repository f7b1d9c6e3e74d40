/*
 * A queued job that writes a chat room and its last message to the local database through the room
 * and chat repositories. The constructor puts the job in the chat_room group with priority 1, and
 * onRun does the writes on the job queue's worker thread. Any failure cancels the job: onCancel
 * only logs it, and nothing that was already written is undone.
 */
package agc.com.ui.modules.messenger.chat.message.job;

import agc.com.firebase.model.ChatRoom;
import agc.com.firebase.model.Message;
import agc.com.ui.modules.messenger.data.entity.ChatMessageEntity;
import agc.com.ui.modules.messenger.data.entity.RoomEntity;
import agc.com.ui.modules.messenger.data.repository.ChatRepository;
import agc.com.ui.modules.messenger.data.repository.RoomRepository;
import agc.com.utils.LogUtils;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

/**
 * Stores a chat room (inserted or replaced by room id) in the device database, and its last
 * message with the room's other messages, so the room list and the chat open with it before the
 * server answers. Jobs of this group run one after the other, in the order they were queued.
 */
public class ChatRoomJob extends Job {
    public static final int PRIORITY = 1;
    public static final String GROUP = "chat_room";

    private final ChatRoom room;
    private final Message lastMessage;

    public ChatRoomJob(ChatRoom room, Message lastMessage) {
        // Jobs that share this group name are never run at the same time as each other.
        super(new Params(PRIORITY).groupBy(GROUP));
        this.room = room;
        this.lastMessage = lastMessage;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // The room is written even when no message is given.
        RoomRepository.getInstance().storeRoom(RoomEntity.transform(room));
        // When the message is missing or has no key, only the room is written.
        if (lastMessage != null && lastMessage.getKey() != null) {
            // The message is stored under the room's own id, taken from the room and not from the
            // message.
            ChatRepository.getInstance().storeMessage(ChatMessageEntity.transform(lastMessage, room.getRoomId()));
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        // Logs the room id and the cause; the room may be left partly written.
        LogUtils.e("ChatRoomJob cancelled: roomId = " + room.getRoomId() + " | " + throwable);
    }

    /**
     * A failed write is not retried: the room is written again with its next message.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.CANCEL;
    }
}
