/*
 * A background write of one message to the local database through the chat repository. The message
 * becomes an entity tagged with the room id given to the constructor. The chat_message group keeps
 * these writes apart from room writes, which use their own group and may run alongside them.
 */
package agc.com.ui.modules.messenger.chat.message.job;

import agc.com.firebase.model.Message;
import agc.com.ui.modules.messenger.data.entity.ChatMessageEntity;
import agc.com.ui.modules.messenger.data.repository.ChatRepository;
import agc.com.utils.LogUtils;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

/**
 * Stores one chat message of a room in the device database, off the caller's thread. Jobs of this
 * group run one after the other, so messages are written in the order they were queued. The job is
 * kept in memory only: it is lost if the app dies before it runs.
 */
public class MessageJob extends Job {
    public static final int PRIORITY = 1;
    public static final String GROUP = "chat_message";

    private final Message message;
    private final String roomId;

    public MessageJob(Message message, String roomId) {
        // The shared group serializes message writes; a job of another group, such as chat_room,
        // may run at the same time.
        super(new Params(PRIORITY).groupBy(GROUP));
        this.message = message;
        this.roomId = roomId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // The room id comes from the constructor, not from the message itself.
        ChatRepository.getInstance().storeMessage(ChatMessageEntity.transform(message, roomId));
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        // Logs the message key and the cause; the message stays unstored.
        LogUtils.e("MessageJob cancelled: key = " + message.getKey() + " | " + throwable);
    }

    /**
     * A failed write is not retried: the message is loaded from the server again next time.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.CANCEL;
    }
}
