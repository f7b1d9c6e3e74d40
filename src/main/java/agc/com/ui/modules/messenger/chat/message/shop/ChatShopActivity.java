package agc.com.ui.modules.messenger.chat.message.shop;

import agc.com.R;
import agc.com.firebase.event.DeleteChatRoomEvent;
import agc.com.firebase.event.PostShopChatRoomEvent;
import agc.com.firebase.event.ReadChatRoomEvent;
import agc.com.firebase.event.UserOnlineEvent;
import agc.com.firebase.event.UserUpdateAvatarEvent;
import agc.com.firebase.event.UserUpdateDisplayNameEvent;
import agc.com.firebase.model.ChatRoom;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.messenger.chat.message.adapter.ChatRoomAdapter;
import agc.com.ui.modules.messenger.chat.message.chatroom.ChatRoomActivity;
import agc.com.ui.modules.messenger.chat.message.utils.ChatUtils;
import agc.com.ui.modules.messenger.model.event.NewMessageEvent;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.GoSellSearchBar;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the chat rooms of one shop, named by the SHOP_NODE extra, and keeps them current from
 * local storage and event-bus updates.
 */
public class ChatShopActivity extends BaseActivity implements ChatShopView {
    public static final String SHOP_NODE = "shop_node";
    public static final String SHOP_NAME = "shop_name";
    @BindView(R.id.social_activity_chat_shop_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.social_activity_chat_shop_toolbar)
    Toolbar toolbar;
    @BindView(R.id.social_activity_chat_shop_toolbar_title)
    FontTextView tvToolbartitle;
    @BindView(R.id.social_activity_chat_shop_search_bar)
    GoSellSearchBar beecowSearchBar;
    private ChatRoomAdapter chatRoomAdapter;
    private String shopNode;
    private ChatShopPresenterImp chatShopPresenterImp;
    /**
     * Room id to the newest last-message timestamp seen for that room. An update only changes an
     * existing row when its timestamp is strictly newer than the one stored here.
     */
    private Map<String, Long> lastTimeMap = new ArrayMap<>();

    private GoSellSearchBar.OnBeecowSearchBarListener searchBarListener = new GoSellSearchBar.OnBeecowSearchBarListener() {
        @Override
        public void onCancelSearch() {
            findViewById(R.id.social_activity_chat_shop_toolbar_title).setVisibility(View.VISIBLE);
            findViewById(R.id.social_activity_chat_shop_toolbar_title).setVisibility(View.VISIBLE);
            beecowSearchBar.setVisibility(View.INVISIBLE);
            AppUtils.hideKeyboard(beecowSearchBar.getSearchEditText());

            // The second pass runs after 700 ms and sets the bar to GONE. The keyboard is hidden
            // once more then, in case the first call came before it had closed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    beecowSearchBar.hideKeyboard();
                    beecowSearchBar.setVisibility(View.GONE);
                    AppUtils.hideKeyboard(ChatShopActivity.this);
                }
            }, 700);
        }

        @Override
        public void onClick() {

        }

        @Override
        public void onSubmit(String keyWord) {
        }

        // Each keystroke re-filters the full list held in the original adapter.
        @Override
        public void onSearchInTyping(String keyWord) {
            LogUtils.e(keyWord);
            filter(keyWord);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.social_activity_chat_shop;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivityWithAnimation();
            }
        });

        toolbar.setNavigationIcon(R.drawable.ic_back);
        String shop_name = getIntent().getStringExtra(SHOP_NAME);
        if (!StringUtils.isEmpty(shop_name)) {
            tvToolbartitle.setText(shop_name);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        chatRoomAdapter = new ChatRoomAdapter(this);
        recyclerView.setAdapter(chatRoomAdapter);
        shopNode = getIntent().getStringExtra(SHOP_NODE);

        if (!StringUtils.isEmpty(shopNode)) {
            chatShopPresenterImp = new ChatShopPresenterImp(new ChatShopInteractorImp());
            chatShopPresenterImp.attachView(this);
            chatShopPresenterImp.loadLocalChatRoom(shopNode);
        }
        beecowSearchBar.setListener(searchBarListener);
    }

    /**
     * An empty keyword puts back the original adapter with every room. A non-empty keyword shows
     * the matches in a fresh adapter, so the original adapter's data is never changed by
     * filtering.
     */
    private void filter(final String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.social_activity_chat_shop_no_results).setVisibility(View.GONE);
            recyclerView.setAdapter(chatRoomAdapter);
            return;
        }
        Observable.create(new ObservableOnSubscribe<List<ChatRoom>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ChatRoom>> e) {
                List<ChatRoom> list = new ArrayList<>();
                for (ChatRoom room : chatRoomAdapter.getData()) {
                    // The match is case-insensitive and looks for a substring of the friend's
                    // display name. For example, "an" matches "Anna".
                    if (room.getFriend().getDisplayName().toLowerCase().contains(keyword.toLowerCase())) {
                        list.add(room);
                    }
                }

                // No match is sent as an error so that onError shows the no-results view. This
                // means an empty result never reaches onNext.
                if (list.size() == 0) {
                    e.onError(new Throwable("empty"));
                } else {
                    e.onNext(list);
                    e.onComplete();
                }
            }
        }).distinct().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DisposableObserver<List<ChatRoom>>() {
                    @Override
                    public void onNext(List<ChatRoom> chatRoomList) {
                        recyclerView.setVisibility(View.VISIBLE);
                        findViewById(R.id.social_activity_chat_shop_no_results).setVisibility(View.GONE);
                        ChatRoomAdapter adapter = new ChatRoomAdapter(ChatShopActivity.this);
                        recyclerView.setAdapter(adapter);
                        adapter.addChatRoom(chatRoomList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        recyclerView.setVisibility(View.GONE);
                        findViewById(R.id.social_activity_chat_shop_no_results).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostShopChatRoomEvent(final PostShopChatRoomEvent event) {
        // EventBus already delivers this on the main thread, so the Runnable is queued behind the
        // current main-thread work.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChatRoom chatRoom = event.getChatRoom();
                chatRoom.setChatRoomBelongToShop(1);
                // The new-message flag and NewMessageEvent only apply to rooms from the server
                // that are not yet listed and whose last message came from someone else.
                if (!event.isFromLocal()) {
                    if (!ChatUtils.isMessageBelongToMe(chatRoom.getLastMessage().getSender().getUserNode()) &&
                            chatRoomAdapter.getChatRoomMap().get(chatRoom.getRoomId()) == null) {
                        chatRoom.setHasNewMessage(1);
                        EventBus.getDefault().post(new NewMessageEvent());
                    }
                }

                //Neu ko tim thay chat room thi add vao list
                if (chatRoomAdapter.getChatRoomMap().get(chatRoom.getRoomId()) == null) {
                    lastTimeMap.put(chatRoom.getRoomId(), chatRoom.getLastMessage().getTimestamp());
                    // The shop reference is cleared before adding, the same way as in
                    // onLocalChatRoomReceived.
                    chatRoom.setShop(null);
                    chatRoomAdapter.addChatRoom(event.getChatRoom());
                } else {
                    handleRedotMessage(event.getChatRoom());
                }
            }
        });
    }

    @Subscribe
    public void DeleteChatRoomEvent(final DeleteChatRoomEvent event) {
        // The adapter's map and list are changed on the main thread, as are the notify and the
        // finish step.
        Flowable.create(new FlowableOnSubscribe<ChatRoom>() {
            @Override
            public void subscribe(final FlowableEmitter<ChatRoom> emiter) {
                try {
                    // A room that is not found emits nothing and does not complete, so nothing
                    // downstream runs.
                    if (chatRoomAdapter.getData().indexOf(event.getChatRoom()) != -1) {
                        lastTimeMap.remove(event.getChatRoom().getRoomId());
                        chatRoomAdapter.getChatRoomMap().remove(event.getChatRoom().getRoomId());
                        chatRoomAdapter.getData().remove(event.getChatRoom());
                        emiter.onNext(event.getChatRoom());
                        emiter.onComplete();
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        }, BackpressureStrategy.BUFFER).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
            }
        }).
                subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ChatRoom>() {
                    @Override
                    public void accept(ChatRoom removeItem) throws Exception {
                        chatRoomAdapter.notifyDataSetChanged();
                        // When the last room is removed, the screen closes.
                        if (chatRoomAdapter.getData().size() == 0) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Copies a newer last message into the listed room and sets its new-message flag. The flag is
     * cleared when that room is open in ChatRoomActivity or when the sender is the current user.
     */
    private void handleRedotMessage(final ChatRoom chatRoom) {
        Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final FlowableEmitter<Boolean> emiter) {
                try {
                    // Unboxing throws when the room has no stored timestamp. The catch below then
                    // logs it, and the update is dropped.
                    if (lastTimeMap.get(chatRoom.getRoomId()) < chatRoom.getLastMessage().getTimestamp()) {
                        lastTimeMap.put(chatRoom.getRoomId(), chatRoom.getLastMessage().getTimestamp());
                        int indexOf = chatRoomAdapter.getData().indexOf(chatRoom);
                        if (indexOf != -1) {
                            chatRoomAdapter.getData().get(indexOf).setLastMessage(chatRoom.getLastMessage());
                            if (ChatRoomActivity.currentChatRoomId.equals(chatRoom.getRoomId()) ||
                                    ChatUtils.isMessageBelongToMe(chatRoom.getLastMessage().
                                            getSender().getUserNode())) {
                                chatRoomAdapter.getData().get(indexOf).setHasNewMessage(0);
                            } else {
                                chatRoomAdapter.getData().get(indexOf).setHasNewMessage(1);
                                chatRoom.setHasNewMessage(1);
                            }

                            // The value sent does not matter. Any emission causes a refresh and
                            // re-sort on the main thread.
                            emiter.onNext(chatRoomAdapter.getData().get(indexOf).hasNewMessage());
                            emiter.onComplete();
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        }, BackpressureStrategy.BUFFER).
                subscribeOn(Schedulers.computation()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean hasNewMessage) {
                        ChatShopActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                chatRoomAdapter.notifyDataSetChanged();
                                chatRoomAdapter.sortChatRoom();
                            }
                        });
                    }
                });
    }

    @OnClick(R.id.social_activity_chat_shop_search_icon)
    public void onSearchIconClicked() {
        findViewById(R.id.social_activity_chat_shop_toolbar_title).setVisibility(View.GONE);
        findViewById(R.id.social_activity_chat_shop_toolbar_title).setVisibility(View.GONE);
        // Focus is requested before the bar becomes visible and the keyboard is shown.
        beecowSearchBar.requestFocusSearch();
        beecowSearchBar.setVisibility(View.VISIBLE);
        beecowSearchBar.showKeyboard();
    }

    @Override
    protected void onPause() {
        super.onPause();
        beecowSearchBar.hideKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The presenter only exists when a shop node was passed in
        if (chatShopPresenterImp != null) {
            chatShopPresenterImp.detachView();
        }
        super.onDestroy();
    }

    /**
     * Called once for each room loaded from local storage. Rooms already in the adapter are
     * skipped, so a room that arrived earlier from an event is not added twice.
     */
    @Override
    public void onLocalChatRoomReceived(ChatRoom chatRoom) {
        LogUtils.d("CHAT_ROOM_LOCAL = " + chatRoom.getRoomId());
        chatRoom.setChatRoomBelongToShop(1);
        if (chatRoomAdapter.getChatRoomMap().get(chatRoom.getRoomId()) == null) {
            // Seeds the timestamp that handleRedotMessage compares later updates against.
            lastTimeMap.put(chatRoom.getRoomId(), chatRoom.getLastMessage().getTimestamp());
            chatRoom.setShop(null);
            chatRoomAdapter.addChatRoom(chatRoom);
        }
    }

    @Override
    public void onLocalChatRoomComplete() {
        LogUtils.d("onLocalChatRoomComplete");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserOnlineStatusChanged(UserOnlineEvent event) {
        if (event != null && event.getUser() != null) {
            chatRoomAdapter.updateRoomWithUser(event.getUser(), recyclerView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDisplayNameChanged(UserUpdateDisplayNameEvent event) {
        if (event != null && event.getUser() != null) {
            chatRoomAdapter.updateRoomWithUser(event.getUser(), recyclerView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAvatarChanged(UserUpdateAvatarEvent event) {
        if (event != null && event.getUser() != null) {
            chatRoomAdapter.updateRoomWithUser(event.getUser(), recyclerView);
        }
    }

    /**
     * Marks a room as read when a ReadChatRoomEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatRoomRead(ReadChatRoomEvent event) {
        if (event != null && event.getRoomId() != null) {
            chatRoomAdapter.updateRoomIsRead(event.getRoomId(), recyclerView);
        }
    }

}
