/*
 * Declares the asynchronous operations a chat room screen needs: creating a room on the server,
 * loading stored messages as a first batch or by page, marking a room read, and fetching room
 * details and a user profile. Each operation reports back through its own pair of success and
 * failure callbacks.
 */
package agc.com.ui.modules.messenger.chat.message.chatroom;

import agc.com.firebase.model.Message;
import agc.com.ui.modules.messenger.data.entity.RoomEntity;
import agc.com.ui.modules.messenger.model.GoSellUser;

import java.util.List;

import org.json.JSONObject;

public interface ChatRoomInteractor {

  interface CreateChatRoomListener {

    void onChatRoomCreated(String chatRoomId);

    void onCreateChatRoomFail();
  }


  interface LocalMessageListener {

    void onLocalMessageRecived(List<Message> message);

    void onLocalMessageEmpty();

  }

  interface LocalPagingMessageListener {

    void onLocalPagingMessageRecived(List<Message> message);

    void onLocalPagingMessageEmpty();

  }


  interface LoadRoomDetailListener {

    void onRoomReceived(RoomEntity chatRoom);

    void onRoomEmpty();

  }

  interface LoadUserProfileInfoListener {
    void onUserProfileInfoReceived(GoSellUser user);

    void onUserProfileInfoError();
  }

  void createChatRoom(JSONObject createChatRoomRawObject, CreateChatRoomListener listener);

  void getLocalMessageByRoomIdFristTime(String roomId, long clearAt,
      LocalMessageListener localMessageListener);

  /**
   * The paging query takes a startAt bound in addition to the room id and clearAt that the
   * first-time load uses.
   */
  void getLocalMessageByRoomIdPaging(String roomId, long startAt, long clearAt,
      LocalPagingMessageListener localPagingMessageListener);

  /**
   * Takes no listener, so any result has to be observed some other way.
   */
  void updateReadForRoom(String roomId);

  void getRoomDetails(String roomId, LoadRoomDetailListener listener);

  void getProfileInfo(String userId, LoadUserProfileInfoListener loadUserProfileInfoListener);
}
