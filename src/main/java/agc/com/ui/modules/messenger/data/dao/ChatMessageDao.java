/*
 * Declares storage and paged reads of chat messages for one room. In the implementation, deleteAt
 * is an exclusive lower timestamp bound and endAt an exclusive upper one.
 */
package agc.com.ui.modules.messenger.data.dao;

import agc.com.ui.modules.messenger.data.entity.ChatMessageEntity;

import java.util.List;

public interface ChatMessageDao {

    void storeMessage(ChatMessageEntity entity);

    List<ChatMessageEntity> getMessageByRoomIdPaging(String roomId, long endAt, long deleteAt);

    List<ChatMessageEntity> getMessageByRoomIdFristTime(String roomId, long deleteAt);

}
