/*
 * Declares chat-room storage and update, and lookups by room id, node and user id. Unread-room
 * queries come in two forms: a Flowable that can emit updated lists, and a Syn method that returns
 * the list at once.
 */
package agc.com.ui.modules.messenger.data.dao;

import agc.com.ui.modules.messenger.data.entity.RoomEntity;

import io.reactivex.Flowable;

import java.util.List;

public interface RoomDao {

    void storeRoom(RoomEntity entity);

    List<RoomEntity> getAllChatRoom();

    RoomEntity getRoomByRoomId(String roomId);

    Flowable<List<String>> getRoomHasUnreadMessage(String roomId);

    List<String> getRoomHasUnreadMessageSyn(String roomId);

    void updateRoom(RoomEntity entity);

    List<RoomEntity> getRoomByNode(String node);

    List<RoomEntity> getAllChatRoomByUserId(long userId);

}
