/*
 * Connects the chat room screen to a ChatRoomInteractor. Each action builds the interactor's
 * input, supplies a listener, and forwards that listener's result to the ChatRoomView obtained
 * from the base presenter's getMvpView. The room-creation and message-loading callbacks first
 * check isViewAttached, so a result that arrives after the view detaches is dropped.
 * updateReadForRoom forwards no result to the view at all.
 */
package agc.com.ui.modules.messenger.chat.message.chatroom;

import agc.com.firebase.model.Message;
import agc.com.mvp.BasePresenter;
import agc.com.ui.modules.messenger.data.entity.RoomEntity;
import agc.com.ui.modules.messenger.model.GoSellUser;

import java.util.List;

import org.json.JSONObject;

public class ChatRoomPresenterImp extends BasePresenter<ChatRoomView> implements ChatRoomPresenter {

  /**
   * Set once by the constructor and used for every action.
   */
  private ChatRoomInteractor chatRoomInteractor;

  public ChatRoomPresenterImp(ChatRoomInteractor chatRoomInteractor) {
    this.chatRoomInteractor = chatRoomInteractor;
  }

  @Override
  public void createChatRoom(String meId, String meType, String friendId, String friendType) {
    try {
      // Builds a body of the form
      // {"me":{"userId":12,"userType":meType},"friend":{"userId":34,"userType":friendType}}, with
      // the ids sent as numbers.
      JSONObject rawJSONObject = new JSONObject();
      JSONObject meJSONObject = new JSONObject();
      // Integer.valueOf turns "12" into 12. A non-numeric or null id throws, and the catch below
      // then ends the call with no request sent and no callback made.
      meJSONObject.put("userId", Integer.valueOf(meId));
      meJSONObject.put("userType", meType);
      rawJSONObject.put("me", meJSONObject);

      JSONObject friendJSONObject = new JSONObject();
      friendJSONObject.put("userId", Integer.valueOf(friendId));
      friendJSONObject.put("userType", friendType);
      rawJSONObject.put("friend", friendJSONObject);

      chatRoomInteractor.createChatRoom(rawJSONObject,
          new ChatRoomInteractor.CreateChatRoomListener() {
            @Override
            public void onChatRoomCreated(String chatRoomId) {
              if (isViewAttached()) {
                getMvpView().onChatRoomCreated(chatRoomId);
              }
            }

            @Override
            public void onCreateChatRoomFail() {
              if (isViewAttached()) {
                getMvpView().onCreateChatRoomFail();
              }
            }
          });
    } catch (Exception e) {

    }
  }

  @Override
  public void getLocalMessageByRoomIdFristTime(String roomId, long clearAt) {
    // The listener's received and empty results map one to one onto the view's
    // onLocalMessageReceived and onLocalMessageEmpty.
    chatRoomInteractor.getLocalMessageByRoomIdFristTime(roomId, clearAt,
        new ChatRoomInteractor.LocalMessageListener() {
          @Override
          public void onLocalMessageRecived(List<Message> message) {
            if (isViewAttached()) {
              getMvpView().onLocalMessageReceived(message);
            }
          }

          @Override
          public void onLocalMessageEmpty() {
            if (isViewAttached()) {
              getMvpView().onLocalMessageEmpty();
            }
          }
        });
  }

  @Override
  public void getLocalMessageByRoomIdPaging(String roomId, long startAt, long clearAt) {
    // Mirrors the first-time load but routes results to the view's paging callbacks, so the screen
    // can tell an older page from the initial batch.
    chatRoomInteractor.getLocalMessageByRoomIdPaging(roomId, startAt, clearAt,
        new ChatRoomInteractor.LocalPagingMessageListener() {
          @Override
          public void onLocalPagingMessageRecived(List<Message> message) {
            if (isViewAttached()) {
              getMvpView().onLocalPagingMessageReceived(message);
            }
          }

          @Override
          public void onLocalPagingMessageEmpty() {
            if (isViewAttached()) {
              getMvpView().onLocalPagingMessageEmpty();
            }
          }
        });
  }

  @Override
  public void updateReadForRoom(String roomId) {
    // No listener is passed; the interactor reports only through an EventBus post.
    chatRoomInteractor.updateReadForRoom(roomId);
  }

  @Override
  public void getRoomDetails(String roomId) {
    // Passes the room, or the empty result, straight to getMvpView, with no isViewAttached check
    // on this path.
    chatRoomInteractor.getRoomDetails(roomId,
        new ChatRoomInteractor.LoadRoomDetailListener() {
          @Override
          public void onRoomReceived(RoomEntity chatRoom) {
            getMvpView().onRoomReceived(chatRoom);
          }

          @Override
          public void onRoomEmpty() {
            getMvpView().onRoomEmpty();
          }
        });
  }

  @Override
  public void getUserProfileInfoByUserId(String userId) {
    // The profile result or error also goes directly to getMvpView, as in getRoomDetails.
    chatRoomInteractor.getProfileInfo(userId, new ChatRoomInteractor.LoadUserProfileInfoListener() {
      @Override
      public void onUserProfileInfoReceived(GoSellUser user) {
        getMvpView().onUserProfileInfoReceived(user);
      }

      @Override
      public void onUserProfileInfoError() {
        getMvpView().onUserProfileInfoError();
      }
    });
  }
}
