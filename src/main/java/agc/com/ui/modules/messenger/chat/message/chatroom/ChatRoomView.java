/*
 * Lists the callbacks that the chat room presenter delivers to its screen on the main thread: room
 * creation success or failure, first and paged message batches or their empty results, room
 * details or their absence, and a user profile or its error.
 */
package agc.com.ui.modules.messenger.chat.message.chatroom;

import agc.com.firebase.model.Message;
import agc.com.mvp.MvpView;
import agc.com.ui.modules.messenger.data.entity.RoomEntity;
import agc.com.ui.modules.messenger.model.GoSellUser;

import java.util.List;

public interface ChatRoomView extends MvpView {

  void onChatRoomCreated(String chatRoomId);

  void onCreateChatRoomFail();

  void onLocalMessageEmpty();

  void onLocalMessageReceived(List<Message> messages);

  void onLocalPagingMessageEmpty();

  void onLocalPagingMessageReceived(List<Message> messages);

  void onRoomEmpty();

  void onRoomReceived(RoomEntity room);

  void onUserProfileInfoReceived(GoSellUser user);

  void onUserProfileInfoError();
}
