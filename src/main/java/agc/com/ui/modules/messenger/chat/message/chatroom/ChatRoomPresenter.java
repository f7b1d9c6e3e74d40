/*
 * Declares what a chat room screen asks of its presenter: creating a room between two users,
 * loading stored messages, marking a room read, and fetching room details and a user profile.
 */
package agc.com.ui.modules.messenger.chat.message.chatroom;

public interface ChatRoomPresenter {

  void createChatRoom(String meId, String meType, String friendId, String friendType);

  void getLocalMessageByRoomIdFristTime(String roomId, long clearAt);

  void getLocalMessageByRoomIdPaging(String roomId, long startAt, long clearAt);

  void updateReadForRoom(String roomId);

  void getRoomDetails(String roomId);

  void getUserProfileInfoByUserId(String userId);
}
