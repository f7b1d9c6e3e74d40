/*
 * Process-wide singleton that implements ChatMessageDao by forwarding each call unchanged to the
 * DAO from BeeCowDbHelper's database. No scheduling is added, so each query runs on the calling
 * thread.
 */
package agc.com.ui.modules.messenger.data.repository;

import agc.com.db.BeeCowDbHelper;
import agc.com.ui.modules.messenger.data.dao.ChatMessageDao;
import agc.com.ui.modules.messenger.data.entity.ChatMessageEntity;

import java.util.List;

public class ChatRepository implements ChatMessageDao {
    private ChatMessageDao messageDao;
    /**
     * Marked volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile ChatRepository instance;

    /**
     * Checks for null twice, before and inside the class lock, so concurrent first calls still
     * create only one instance.
     */
    public static ChatRepository getInstance() {
        if (instance == null) {
            synchronized (ChatRepository.class) {
                if (instance == null)
                    instance = new ChatRepository();
            }
        }
        return instance;
    }

    /**
     * Being private, it is reached only through getInstance. The DAO is fetched once here and kept
     * for the life of the singleton.
     */
    private ChatRepository() {
        messageDao = BeeCowDbHelper.getInstance().getBeeCowDb().chatMessageDao();
    }

    @Override
    public List<ChatMessageEntity> getMessageByRoomIdPaging(final String roomId, final long previousLastTimeMessageSent, long deleteAt) {
        return messageDao.getMessageByRoomIdPaging(roomId,previousLastTimeMessageSent,deleteAt);
    }

    @Override
    public List<ChatMessageEntity> getMessageByRoomIdFristTime(String roomId, long deleteAt) {
        return messageDao.getMessageByRoomIdFristTime(roomId,deleteAt);
    }

    @Override
    public void storeMessage(ChatMessageEntity message) {
        messageDao.storeMessage(message);
    }
}
