/*
 * Runs the chat room operations with RxJava, doing the network or database work on the io
 * scheduler and delivering the result to the caller's listener on the Android main thread. Server
 * calls go through GoSellApi's social service. Room and message reads go through the
 * RoomRepository and ChatRepository singletons. Both message loaders pass stored entities through
 * parseMessageList, which marks each message as incoming or outgoing and uses the shared message
 * map in MessageControllerImp to drop messages already loaded. Marking a room read reports its
 * result only through an EventBus post.
 */
package agc.com.ui.modules.messenger.chat.message.chatroom;

import agc.com.firebase.MessageControllerImp;
import agc.com.firebase.MessageType;
import agc.com.firebase.model.Message;
import agc.com.firebase.model.Sender;
import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.ui.modules.messenger.chat.message.event.UpdateChatRoomRead;
import agc.com.ui.modules.messenger.data.entity.ChatMessageEntity;
import agc.com.ui.modules.messenger.data.entity.RoomEntity;
import agc.com.ui.modules.messenger.data.repository.ChatRepository;
import agc.com.ui.modules.messenger.data.repository.RoomRepository;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.chat.FirebaseChatRoom;
import agc.com.utils.LogUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Response;

public class ChatRoomInteractorImp implements ChatRoomInteractor {

  @Override
  public void createChatRoom(JSONObject createChatRoomRawObject,
      final CreateChatRoomListener listener) {
    // The JSON object is sent as the raw request body, with an explicit UTF-8 JSON media type.
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
        createChatRoomRawObject.toString());
    GoSellApi.getSocialService()
        .createChatRoom(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BeeCowResponse<Response<FirebaseChatRoom>>() {
          @Override
          public void onData(Response<FirebaseChatRoom> data) {
            // Only the room id taken from the response body reaches the listener.
            listener.onChatRoomCreated(data.body().getRoomId());
          }

          @Override
          public void onError(RestError error) {
            listener.onCreateChatRoomFail();
          }
        });
  }

  @Override
  public void getLocalMessageByRoomIdFristTime(final String roomId, final long clearAt,
      final LocalMessageListener listener) {


    // The store query runs inside Observable.create so that subscribeOn moves the database read
    // onto the io scheduler.
    Observable.create(new ObservableOnSubscribe<List<Message>>() {
      @Override
      public void subscribe(ObservableEmitter<List<Message>> emiter) throws Exception {
        List<Message> messageList = new ArrayList<>();
        List<ChatMessageEntity> entities =
            ChatRepository.getInstance().getMessageByRoomIdFristTime(roomId, clearAt);
        // Both an absent or empty store result and a list that parseMessageList leaves empty end
        // as an error, which the observer turns into onLocalMessageEmpty; the listener never sees
        // the error text.
        if (entities == null || entities.size() == 0) {
          emiter.onError(new Throwable("Empty message"));
          return;
        } else {
          messageList = parseMessageList(messageList, entities, roomId);
          // parseMessageList can return fewer messages than there are entities, because it skips
          // keys already in the shared map; for example, 20 stored messages that were all loaded
          // earlier give an empty list and therefore the empty callback.
          if (messageList.size() > 0) {
            emiter.onNext(messageList);
            emiter.onComplete();
          } else {
            emiter.onError(new Throwable("Empty message"));
            return;
          }
        }
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DisposableObserver<List<Message>>() {
          @Override
          public void onNext(List<Message> messageList) {
            listener.onLocalMessageRecived(messageList);
          }

          @Override
          public void onError(Throwable e) {
            listener.onLocalMessageEmpty();
          }

          // Runs after onNext on success and only logs; the listener gets no completion call.
          @Override
          public void onComplete() {
            LogUtils.d("getLocalMessageByRoomIdFristTime() - onComplete");
          }
        });
  }

  @Override
  public void getLocalMessageByRoomIdPaging(final String roomId, final long startAt,
      final long clearAt, final LocalPagingMessageListener listener) {
    // Same flow as the first-time load, except that the store query is also bounded by startAt;
    // both empty cases end in onLocalPagingMessageEmpty.
    Observable.create(new ObservableOnSubscribe<List<Message>>() {
      @Override
      public void subscribe(ObservableEmitter<List<Message>> emiter) throws Exception {
        List<Message> messageList = new ArrayList<>();
        List<ChatMessageEntity> entities =
            ChatRepository.getInstance().getMessageByRoomIdPaging(roomId, startAt, clearAt);
        if (entities == null || entities.size() == 0) {
          emiter.onError(new Throwable("Empty message"));
          return;
        } else {
          LogUtils.d("MESSAGE_SIZE=" + entities.size());
          messageList = parseMessageList(messageList, entities, roomId);
          if (messageList.size() > 0) {
            emiter.onNext(messageList);
            emiter.onComplete();
          } else {
            emiter.onError(new Throwable("Empty message"));
            return;
          }
        }
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DisposableObserver<List<Message>>() {
          @Override
          public void onNext(List<Message> messageList) {
            listener.onLocalPagingMessageRecived(messageList);
          }

          @Override
          public void onError(Throwable e) {
            listener.onLocalPagingMessageEmpty();
          }

          @Override
          public void onComplete() {
            LogUtils.d("getLocalMessageByRoomIdPaging() - onComplete");
          }
        });
  }

  @Override
  public void updateReadForRoom(final String roomId) {

    // Reads and saves the room on the io scheduler, then posts UpdateChatRoomRead with the room id
    // from the main thread for any EventBus subscriber.
    Flowable.create(new FlowableOnSubscribe<RoomEntity>() {
      @Override
      public void subscribe(FlowableEmitter<RoomEntity> e) throws Exception {
        RoomEntity room = RoomRepository.getInstance().getRoomByRoomId(roomId);
        // Only a room whose hasNewMessage flag is 1 is changed and saved. For a missing room or a
        // flag of 0 nothing is emitted, so nothing is written and no event is posted.
        if (room != null && room.getHasNewMessage() == 1) {
          // there is new message need to update read
          room.setHasNewMessage(0);
          RoomRepository.getInstance().updateRoom(room);
          // The emitted room already carries the flag 0, which the log in the consumer prints.
          e.onNext(room);
          e.onComplete();
        }
      }
    }, BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<RoomEntity>() {
          @Override
          public void accept(RoomEntity chatRoom) throws Exception {
            EventBus.getDefault().post(new UpdateChatRoomRead(chatRoom.getRoomId()));
            LogUtils.d(String.format("ROOM_ID = %s update field hasNewMessage to %s", roomId,
                String.valueOf(chatRoom.getHasNewMessage())));
          }
        });
  }

  @Override
  public void getRoomDetails(final String roomId, final LoadRoomDetailListener listener) {
    // A room that is found is emitted once; a missing room becomes an error that the subscriber
    // maps to onRoomEmpty.
    Flowable.create(new FlowableOnSubscribe<RoomEntity>() {
      @Override
      public void subscribe(FlowableEmitter<RoomEntity> e) throws Exception {
        RoomEntity roomEntity = RoomRepository.getInstance().getRoomByRoomId(roomId);
        if (roomEntity != null) {
          e.onNext(roomEntity);
          e.onComplete();
        } else {
          e.onError(new Throwable("Empty chat room"));
        }
      }
    }, BackpressureStrategy.LATEST)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DisposableSubscriber<RoomEntity>() {
          @Override
          public void onNext(RoomEntity room) {
            listener.onRoomReceived(room);
          }

          @Override
          public void onError(Throwable t) {
            listener.onRoomEmpty();
          }

          @Override
          public void onComplete() {
          }
        });
  }

  @Override
  public void getProfileInfo(String userId, final LoadUserProfileInfoListener listener) {
    // Follows the same pattern as createChatRoom: the request runs on io, the response body is
    // handed to the listener unchanged on the main thread, and any RestError becomes
    // onUserProfileInfoError.
    GoSellApi.getSocialService()
        .getProfileInfo(userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BeeCowResponse<Response<GoSellUser>>() {
          @Override
          public void onData(Response<GoSellUser> data) {
            listener.onUserProfileInfoReceived(data.body());
          }

          @Override
          public void onError(RestError error) {
            listener.onUserProfileInfoError();
          }
        });
  }

  /**
   * Converts the stored entities to Message objects for roomId, appends only the new ones to
   * messageList and returns that same list.
   */
  private List<Message> parseMessageList(List<Message> messageList,
      List<ChatMessageEntity> entities, String roomId) {
    for (ChatMessageEntity entity : entities) {
      Message message = Message.transform(entity, roomId);
      // The current user's sender is fetched for each entity; its id decides the direction below.
      Sender me = MessageControllerImp.getInstance().getSender();
      // TEXT, STICKER and PHOTO each become an OUTCOMMING variant when the sender id matches the
      // current user's id, and an INCOMMING variant otherwise. For example, a TEXT from another id
      // becomes TEXT_INCOMMING. Any other type keeps its stored value.
      if (message.getType().equals(MessageType.TEXT.name())) {
        if (message.getSender().getId().equals(me.getId())) {
          message.setType(MessageType.TEXT_OUTCOMMING.name());
        } else {
          message.setType(MessageType.TEXT_INCOMMING.name());
        }
      } else if (message.getType().equals(MessageType.STICKER.name())) {
        if (message.getSender().getId().equals(me.getId())) {
          message.setType(MessageType.STICKER_OUTCOMMING.name());
        } else {
          message.setType(MessageType.STICKER_INCOMMING.name());
        }
      } else if (message.getType().equals(MessageType.PHOTO.name())) {
        if (message.getSender().getId().equals(me.getId())) {
          message.setType(MessageType.PHOTO_OUTCOMMING.name());
        } else {
          message.setType(MessageType.PHOTO_INCOMMING.name());
        }
      }
      // The shared map is keyed by message key. A message goes into both the map and the result
      // only when its key is absent, so a message already loaded is not returned again, and the
      // map gains an entry for each new message.
      if (MessageControllerImp.getInstance().getMessageMap().get(message.getKey()) == null) {
        MessageControllerImp.getInstance().getMessageMap().put(message.getKey(), message);
        messageList.add(message);
      }
    }
    return messageList;
  }

}
