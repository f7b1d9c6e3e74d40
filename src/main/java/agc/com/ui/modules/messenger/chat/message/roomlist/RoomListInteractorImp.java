/*
 * Loads chat-room data for the signed-in user. It stores contacts from the market service in a
 * local repository, turns cached local rooms into EventBus events, and asks NodeNotifier for the
 * user's and the store's Firebase nodes. Network and database work runs on the IO scheduler, and
 * results are handled on the main thread. Callers see results only through repositories and
 * events, never through return values. loadLocalChatRoom and getFirebaseShopNode return without
 * doing anything when no GoSellUser is cached.
 */
package agc.com.ui.modules.messenger.chat.message.roomlist;

import agc.com.GoSellApplication;
import agc.com.firebase.NodeNotifier;
import agc.com.firebase.UserControllerImp;
import agc.com.firebase.event.PostChatRoomEvent;
import agc.com.firebase.model.ChatRoom;
import agc.com.firebase.model.Shop;
import agc.com.rest.GoSellApi;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.messenger.chat.message.event.LoadAllLocalChatRoomDoneEvent;
import agc.com.ui.modules.messenger.data.entity.RoomEntity;
import agc.com.ui.modules.messenger.data.repository.ContactListResposioty;
import agc.com.ui.modules.messenger.data.repository.RoomRepository;
import agc.com.ui.modules.messenger.model.BeeCowUserStore;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.chat.FireBaseUserChatRoom;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

import retrofit2.Response;

public class RoomListInteractorImp implements RoomListInteractor {

    /**
     * Preference keys that the presenter reads to find the cached user and store node ids; when a
     * value is empty, the presenter requests that node again.
     */
    public static final String PREF_USER_NODE = "pref_beecow_user_node_2";
    public static final String PREF_SHOP_NODE = "pref_beecow_shop_node_1";

    @Override
    public void loadListContact() {
        long userId =  GoSellCacheHelper.getSocialCache().getLong("key_uer_id");
        // Fetches every FOLLOWING contact in a single page, using offset 0 and Integer.MAX_VALUE
        // as the page size.
        GoSellApi.getMarketService().getListContact(userId
                ,"FOLLOWING", 0, Integer.MAX_VALUE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Response<List<FireBaseUserChatRoom>>>() {
                    @Override
                    public void onSuccess(Response<List<FireBaseUserChatRoom>> response) {
                        // Only a successful response with a non-null body is written to the
                        // contact repository.
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            new ContactListResposioty()
                                    .insert(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void loadLocalChatRoom() {
        final GoSellUser goSellUser = AppUtils.getGoSellUserCache();

        if (goSellUser == null) {
            return;
        }

        // The emitter reads all of the user's rooms as one list. flatMap splits that list into
        // single rooms, and transform converts each one to a ChatRoom, so everything downstream
        // handles one room at a time.
        Flowable.create((FlowableOnSubscribe<List<RoomEntity>>) flowableEmitter -> {
            if (flowableEmitter != null) {
                flowableEmitter.onNext(RoomRepository.getInstance().getAllChatRoomByUserId(goSellUser.getId()));
                flowableEmitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .flatMap(roomEntities -> Flowable.fromIterable(roomEntities))
                .map(ChatRoom::transform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ChatRoom>() {
                    @Override
                    public void accept(ChatRoom chatRoom) throws Exception {
                        try {
                            // Rooms whose own side has user type STORE are skipped. Every other
                            // room is posted with true, and a listener starts on the friend's key
                            // when a friend is set. An exception here is logged and does not end
                            // the stream, so the remaining rooms are still handled.
                            if (!"STORE".equals(chatRoom.getMe().getUserType())) {
                                if (chatRoom != null) {
                                    EventBus.getDefault().post(new PostChatRoomEvent(chatRoom, true));
                                    if (chatRoom.getFriend() != null) {
                                        UserControllerImp.getInstance().listenOnFriendUserChanged(chatRoom.getFriend().getKey());
                                    }
                                }
                            }
                        }catch (Exception ex) {
                            LogUtils.e(ex.toString());
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Posted after every room has passed doOnNext, so listeners know the local
                        // load has ended.
                        EventBus.getDefault().post(new LoadAllLocalChatRoomDoneEvent());
                    }
                })
                .subscribe(chatRoom -> { }, throwable -> {
                    LogUtils.e(throwable.toString());
                    EventBus.getDefault().post(new LoadAllLocalChatRoomDoneEvent());
                });

    }

    @Override
    public void getFirebaseUserNode() {
        long userId =  GoSellCacheHelper.getSocialCache().getLong("key_uer_id");
        NodeNotifier.publishUser(userId);
    }

    @Override
    public void getFirebaseShopNode() {
        GoSellUser goSellUser = AppUtils.getGoSellUserCache();
        // Without a cached user or store there is no store to publish, so the method returns
        // early.
        if (goSellUser == null || goSellUser.getBeeCowUserStore() == null) {
            return;
        }
        NodeNotifier.publishStore(goSellUser.getBeeCowUserStore());
    }

    /**
     * Builds a Shop holding the store's name. When the store has an image, it also sets an avatar
     * URL sized to 70 dp converted to pixels on this device. Returns null for a null store.
     */
    private Shop buildShopObject(BeeCowUserStore store) {
        if (store == null) {
            return null;
        }
        Shop shop = new Shop();
        shop.setShopName(store.getStoreName());
        if (store.getStoreImage() != null) {
            int size = AppUtils.dpToPixel(70.0F, GoSellApplication.getInstance());
            shop.setShopAvatar(store.getStoreImage().getFullUrl(size));
        }
        return shop;
    }
}
