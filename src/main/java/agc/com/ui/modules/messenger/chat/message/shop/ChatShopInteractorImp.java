package agc.com.ui.modules.messenger.chat.message.shop;

import agc.com.firebase.model.ChatRoom;
import agc.com.ui.modules.messenger.chat.message.event.LoadAllLocalChatRoomDoneEvent;
import agc.com.ui.modules.messenger.data.entity.RoomEntity;
import agc.com.ui.modules.messenger.data.repository.RoomRepository;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

/**
 * Reads rooms from RoomRepository on an io thread and hands each one to the listener on the main
 * thread.
 */
public class ChatShopInteractorImp implements ChatShopInteractor {
    private RoomRepository roomRepository;

    public ChatShopInteractorImp() {
        this.roomRepository = new RoomRepository();
    }

    @Override
    public void loadConversations(final String shopNode, final LocalChatRoomListener listener) {
        Flowable.create(new FlowableOnSubscribe<List<RoomEntity>>() {
            @Override
            public void subscribe(FlowableEmitter<List<RoomEntity>> emiter) throws Exception {
                // One list is emitted and then split into single rooms. An empty list only
                // completes.
                emiter.onNext(roomRepository.getRoomByNode(shopNode));
                emiter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .flatMap(new Function<List<RoomEntity>, Publisher<RoomEntity>>() {
                    @Override
                    public Publisher<RoomEntity> apply(List<RoomEntity> roomEntities) throws Exception {
                        return Flowable.fromIterable(roomEntities);
                    }
                }).map(new Function<RoomEntity, ChatRoom>() {
            @Override
            public ChatRoom apply(RoomEntity roomEntity) throws Exception {
                return ChatRoom.transform(roomEntity);
            }
        }).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                doOnNext(new Consumer<ChatRoom>() {
                    @Override
                    public void accept(ChatRoom chatRoom) throws Exception {
                        listener.onLocalChatRoomReceived(chatRoom);
                    }
                }).
                doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.onLocalChatRoomComplete();
                        EventBus.getDefault().post(new LoadAllLocalChatRoomDoneEvent());
                    }
                }).
                subscribe();
    }
}
