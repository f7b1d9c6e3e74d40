/*
 * Runs a one-to-one chat screen: it finds or creates the chat room, fills a RecyclerView with
 * cached and remote messages, sends text, sticker and photo messages, and mirrors the friend's
 * name, avatar, presence and typing state. A "bundle_data" extra takes the create-room path
 * through the presenter; without it the room id arrives as an intent extra and room details are
 * requested at once. Room details lead to a first local batch, after which live messages are
 * requested from the newest cached timestamp; scrolling to the top pages older messages from the
 * local store until it runs dry, then from the remote history. Outgoing messages pass through
 * MessageControllerImp, and their status moves from sending (0) to sent (1) or failed (2) as
 * EventBus events arrive. The sticker panel is a separate window sized to the last measured
 * keyboard height, and the static currentChatRoomId is shared with other code and cleared on
 * destroy.
 */
package agc.com.ui.modules.messenger.chat.message.chatroom;

import agc.com.R;
import agc.com.firebase.MessageControllerImp;
import agc.com.firebase.MessageType;
import agc.com.firebase.RoomControllerImp;
import agc.com.firebase.UserControllerImp;
import agc.com.firebase.UserType;
import agc.com.firebase.event.DeleteChatRoomEvent;
import agc.com.firebase.event.FirebaseMessageHistoryDoneEvent;
import agc.com.firebase.event.FirebaseMessageHistoryEvent;
import agc.com.firebase.event.FirebaseNewMessageEvent;
import agc.com.firebase.event.FirebaseNewMessageListEvent;
import agc.com.firebase.event.MessageSentFailEvent;
import agc.com.firebase.event.PostNewMessageEvent;
import agc.com.firebase.event.PreparePushMessageEvent;
import agc.com.firebase.event.UserOnlineEvent;
import agc.com.firebase.event.UserTypingEvent;
import agc.com.firebase.event.UserUpdateAvatarEvent;
import agc.com.firebase.event.UserUpdateDisplayNameEvent;
import agc.com.firebase.model.Message;
import agc.com.firebase.model.Sender;
import agc.com.firebase.model.User;
import agc.com.rest.NetworkChangeReceiver;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.fragment.ChoosePhotoDialogFragment;
import agc.com.ui.modules.messenger.chat.message.adapter.MessageAdapter;
import agc.com.ui.modules.messenger.chat.message.event.EmptyMessageEvent;
import agc.com.ui.modules.messenger.chat.message.event.MessageClickEvent;
import agc.com.ui.modules.messenger.chat.message.event.MessageEvent;
import agc.com.ui.modules.messenger.chat.message.event.RetryMessageEvent;
import agc.com.ui.modules.messenger.chat.message.utils.ChatUtils;
import agc.com.ui.modules.messenger.chat.message.view.StickerView;
import agc.com.ui.modules.messenger.chat.photo.PhotoViewerActivity;
import agc.com.ui.modules.messenger.data.entity.RoomEntity;
import agc.com.ui.modules.messenger.data.repository.RoomRepository;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.ImageInfo;
import agc.com.ui.modules.messenger.model.NewsFeedImage;
import agc.com.ui.modules.messenger.model.event.BackPressWhenKBShowEvent;
import agc.com.ui.modules.messenger.model.event.FriendAvatarClickEvent;
import agc.com.ui.modules.messenger.model.event.StickerEvent;
import agc.com.ui.modules.messenger.utils.MatrixUtils;
import agc.com.ui.modules.messenger.utils.RecyclerViewUtils;
import agc.com.ui.modules.messenger.utils.keyboard.KeyboardHeightObserver;
import agc.com.ui.modules.messenger.utils.keyboard.KeyboardHeightProvider;
import agc.com.ui.modules.profile.ViewGoSellProfileActivity;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.HeaderFooterSpaceItemDecorator;
import agc.com.utils.AppUtils;
import agc.com.utils.DateHelper;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.LogUtils;
import agc.com.utils.SoftKeyboardUtils;
import agc.com.utils.StringUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.github.rockerhieu.emojicon.emoji.Emojicon;
import io.github.rockerhieu.emojicon.emojiconize.Emojiconize;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatRoomActivity  extends BaseActivity
        implements ChatRoomView, KeyboardHeightObserver, ChoosePhotoDialogFragment.ChooseImageDialogListener {
    public static final String FRIEND_USER_ID = "friend_user_id";
    public static final String FRIEND_NAME = "friend_name";
    public static final String FRIEND_USER_TYPE = "friend_user_type";
    public static final String FRIEND_AVATAR = "friend_avatar";
    /**
     * Upper limit on photos the picker dialog lets the user choose for one send.
     */
    public static final int MAX_PHOTO = 20;
    /**
     * Throttle window in milliseconds for the sticker stream: after a sticker is sent, further
     * sticker taps are dropped until this much time has passed.
     */
    public static final int LIMIT_TIME_POST_STICKER = 700;
    public static final String ME_USER = "USER";
    /**
     * Intent extra that, when true, makes back navigation reopen MainActivity instead of just
     * finishing.
     */
    public static final String CLICK_FROM_NOTIFICATION = "click_from_notification";
    public static final String CHAT_WITH_ROLE = "chat_with_role";
    public static final String DELETE_AT = "delete_at";
    public static final String ROOM_ID = "room_id";
    public static final String ME_USER_ID = "me_user_id";
    public static final String ME_USER_TYPE = "me_user_type";
    public static final String BEEFRIENDS_USER= "CUPID";
    public static final String COMPANY_USER = "COMPANY";
    public static final String ME_STORE = "STORE";
    /**
     * Intent extra read into lastTimeMessageSent on the notification or room-list path; it
     * defaults to 0 when absent.
     */
    public static final String LAST_TIME_MESSAGE_SENT = "last_time_message_sent";
    public static final int FRIEND_AVATAR_SIZE = 70;

    /**
     * Bundle under the "bundle_data" extra; whether it is present decides between creating a room
     * and opening a known one.
     */
    private Bundle bundle;
    private String friendType;
    private String friendId;
    private String friendName;
    /**
     * Own user type from the bundle; onChatRoomCreated turns it into the sender once the room
     * exists.
     */
    private String meType;
    @BindView(R.id.social_activity_chat_room_stickers_icon)
    ImageView tvStickerIcon;

    @BindView(R.id.social_activity_chat_room_recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.social_activity_chat_room_send)
    FontTextView tvSend;

    @BindView(R.id.social_activity_chat_room_editext)
    EditText editText;

    @BindView(R.id.social_activity_chat_room_root)
    RelativeLayout rlLayoutRoot;

    @BindView(R.id.social_activity_chat_room_toolbar)
    Toolbar toolbar;

    @BindView(R.id.social_activity_chat_room_toolbar_title)
    FontTextView tvToolBarTitle;

    @BindView(R.id.social_activity_chat_room_toolbar_sub_title)
    FontTextView tvToolBarSubTitle;

    @BindView(R.id.social_activity_chat_room_tv_typing)
    FontTextView tvTyping;

    @BindView(R.id.social_activity_chat_room_toolbar_sub_title_layout)
    LinearLayout layoutToolBarSubTitle;
    @BindView(R.id.onlineGreenDot)
    View onlineGreenDot;
    @BindView(R.id.loading)
    TextView loadingView;

    @BindView(R.id.chat_loading)
    ProgressBar progressBar;
    private ProgressDialog dialog;

    /**
     * Sender attached to every outgoing message; its user node is also compared with incoming
     * senders to decide when to mark the room read.
     */
    private Sender sender;
    /**
     * Created lazily the first time the sticker panel is shown, so null means the panel has never
     * been opened.
     */
    private StickerView stickerView;
    private SoftKeyboardUtils softKeyboard;
    private KeyboardHeightProvider keyboardHeightProvider;
    private MessageAdapter messageAdapter;
    private ChatRoomPresenterImp chatRoomPresenterImp;
    /**
     * Height used for the sticker panel and the matching bottom padding; it starts at 250dp and is
     * replaced by each positive keyboard height reported.
     */
    private int defaultKeyboardHeight;
    /**
     * True while the sticker panel is hidden and false while it is shown, so it doubles as the
     * toggle state for the sticker button and the back key.
     */
    private boolean allowShowStickers = true;
    private boolean keyboardShowed = false;
    /**
     * One-shot flag: a BackPressWhenKBShowEvent sets it false so the next onBackPressed only
     * resets it instead of leaving the screen.
     */
    private boolean isBackAble = true;
    private boolean firstTimeIsAppend = false;
    private String roomId;
    private int page = 0;
    private boolean clickFromNotification = false;
    /**
     * Gates history paging on scroll; it turns true only when room details arrive and false once
     * the remote history reports it is done.
     */
    private boolean allowLoadHistory = false;
    /**
     * Stored as the room's deleteAt plus one and passed as the first argument to every remote
     * history load; it stays 0 when no room record exists.
     */
    private long deleteAt;
    private String chatWithRole;
    /**
     * Becomes true the first time the user scrolls to the top with history allowed; until then
     * scrollTo does nothing, so initial loads do not move the list.
     */
    private boolean canBackToTop = false;
    private LinearLayoutManager layoutManager;
    /**
     * Local paging is tried first; once a local page comes back empty this turns false and further
     * paging goes to the remote history.
     */
    private boolean allowLoadLocalHistory = true;
    /**
     * If the first local batch has this many messages or fewer (but at least one), older messages
     * are also requested remotely.
     */
    private int MIN_MESSAGE = 5;
    private long lastTimeMessageSent;
    private long localLastTimeMessageSent;
    /**
     * Static id of the open room, set once the room is known and reset to "" in onDestroy; typing
     * events for other rooms are ignored by comparing against it.
     */
    public static String currentChatRoomId = "";
    /**
     * The context is cast to BaseActivity, so passing any other Activity subclass throws
     * ClassCastException.
     */
    public static void startChatActivity(Activity context, Bundle data) {
        startActivity(((BaseActivity) context), ChatRoomActivity.class, data);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.social_activity_chat_room;
    }

    /**
     * Order matters: setupToolbar looks up the friend before setupRecycleView hands it to the
     * adapter, and the hint is built last because setupToolbar may replace friendName with the
     * friend's display name.
     */
    @Override
    protected void initView() {
        initData();
        setupKeyboard();
        setupToolbar();
        setupSendBtnBehavior();
        setupRecycleView();
        handleLongTextFriendName();
    }

    public boolean isAllowLoadHistory() {
        return allowLoadHistory;
    }

    public void setAllowLoadHistory(boolean allowLoadHistory) {
        this.allowLoadHistory = allowLoadHistory;
    }

    /**
     * Attaches the presenter and reads the launch data, then wires the throttled sticker stream
     * and the input click handler. With a bundle, a room is created and the flow resumes in
     * onChatRoomCreated; otherwise the room id is known and room details, remote read state and
     * local unread state are updated immediately.
     */
    private void initData() {
        chatRoomPresenterImp = new ChatRoomPresenterImp(new ChatRoomInteractorImp());
        chatRoomPresenterImp.attachView(this);
        bundle = getIntent().getBundleExtra("bundle_data");
        if (bundle != null) {
            friendName = bundle.getString(FRIEND_NAME);
            String meUserId = bundle.getString(ME_USER_ID);
            meType = bundle.getString(ME_USER_TYPE);
            friendId = bundle.getString(FRIEND_USER_ID);
            friendType = bundle.getString(FRIEND_USER_TYPE);
            MessageControllerImp.getInstance().setSender(sender);
            // Modal spinner shown while the room is being created; onChatRoomCreated dismisses it.
            dialog = ProgressDialog.show(this, "", "Loading...", true);
            // Answered through onChatRoomCreated on success or onCreateChatRoomFail, which shows
            // an error and finishes.
            chatRoomPresenterImp.createChatRoom(meUserId,  meType, friendId, friendType);
        } else {
            // Path used when the room id is passed directly as intent extras.
            clickFromNotification = getIntent().getBooleanExtra(CLICK_FROM_NOTIFICATION, false);
            friendType = getIntent().getStringExtra(FRIEND_USER_TYPE);
            friendId = getIntent().getStringExtra(FRIEND_USER_ID);
            lastTimeMessageSent = getIntent().getLongExtra(LAST_TIME_MESSAGE_SENT, 0);
            friendName = getIntent().getStringExtra(FRIEND_NAME);
            roomId = getIntent().getStringExtra(ROOM_ID);
            chatWithRole = getIntent().getStringExtra(CHAT_WITH_ROLE);
            sender = ChatUtils.getSender(chatWithRole);
            // Returning here also skips the sticker subscription and the input click listener set
            // up at the end of this method.
            if (null==sender) {
                GoSellStatusSnackbar.INSTANCE.shortError("Sender can not null");
                return;
            }
            // Published before any room-scoped work so typing events for this room pass the
            // currentChatRoomId filter.
            ChatRoomActivity.currentChatRoomId = roomId;
            MessageControllerImp.getInstance().setSender(sender);
            MessageControllerImp.getInstance().setRoomId(roomId);
            // Answered through onRoomReceived or onRoomEmpty, which start the message loading.
            chatRoomPresenterImp.getRoomDetails(roomId);
            // -- > update room seen on firebase
            chatRoomPresenterImp.updateReadForRoom(roomId);
            // -- > update chat room unread
            markChatRoomAsRead(roomId);
        }
        // throttleFirst sends the first sticker and drops the rest inside each 700 ms window; taps
        // at 0, 300 and 800 ms send the stickers from 0 and 800 ms only.
        stickerNotifer
                .throttleFirst(LIMIT_TIME_POST_STICKER, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String stickerId) throws Exception {
                        Message message = new Message();
                        message.setSender(sender);
                        message.setType(MessageType.STICKER.name());
                        message.setStickerId(stickerId);
                        MessageControllerImp.getInstance().sendMessage(message);
                    }
                });
        // Tapping the input jumps to the newest message and closes the sticker panel so the
        // keyboard takes its place.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);
                editText.requestFocus();
                hideEmoji();
                keyboardShowed = true;
            }
        });
    }

    /**
     * Cuts friendName to its first 20 characters and puts it into the input hint; a 25-character
     * name keeps characters 0 to 19. The field itself is overwritten, so later readers of
     * friendName see the cut value.
     */
    private void handleLongTextFriendName() {
        if (!StringUtils.isEmpty(friendName)) {
            if (friendName.length() > 20) {
                friendName = friendName.substring(0, 20);
            }
            String placeHolder = AppUtils.getString(R.string.social_activity_chat_room_enter_your_message, friendName);
            editText.setHint(placeHolder);
        }
    }

    /**
     * Builds the adapter with the current friend and adds paging: an upward scroll that reaches
     * the top requests messages older than the first item's timestamp, from the local store while
     * allowLoadLocalHistory holds and from the remote history after that.
     */
    private void setupRecycleView() {
        messageAdapter = new MessageAdapter(this, recyclerView, friend);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(messageAdapter);
        // Adds 8dp of space as header spacing for the list.
        recyclerView.addItemDecoration(new HeaderFooterSpaceItemDecorator(AppUtils.dpToPixel(8, this), 0));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative dy means the content moved down, i.e. the user is scrolling toward
                // older messages.
                if (dy < 0) {
                    if (RecyclerViewUtils.isAtTop(recyclerView)) {
                        if (!isAllowLoadHistory()) {
                            return;
                        }
                        canBackToTop = true;
                        // get(0) below needs at least one message, so an empty list never pages.
                        if (messageAdapter.getData().size() > 0) {
                            showLoadingHistory();
                            if (allowLoadLocalHistory) {
                                chatRoomPresenterImp.getLocalMessageByRoomIdPaging(roomId, messageAdapter.getData().get(0).getTimestamp(), deleteAt);
                            }else {
                                MessageControllerImp.getInstance().loadMessageEndAt(deleteAt , messageAdapter.getData().get(0).getTimestamp());
                            }
                        }
                    }
                }
            }
        });
    }

    private void showLoadingHistory() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoadingHistory() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Sets the fallback panel height and starts measuring the real keyboard height; the soft
     * keyboard callbacks are left empty.
     */
    private void setupKeyboard() {
        defaultKeyboardHeight = AppUtils.dpToPixel(250, this);
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        // post defers start until a later pass of the main message loop, after the root view has
        // been attached to the window.
        rlLayoutRoot.post(new Runnable() {
            @Override
            public void run() {
                keyboardHeightProvider.start();
            }
        });
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        softKeyboard = new SoftKeyboardUtils(rlLayoutRoot, imm);
        softKeyboard.setSoftKeyboardCallback(new SoftKeyboardUtils.SoftKeyboardChanged() {
            @Override
            public void onSoftKeyboardHide() {

            }

            @Override
            public void onSoftKeyboardShow() {

            }
        });
    }

    /**
     * Makes the send button dual-purpose and publishes typing state. With empty input it shows a
     * smile icon and sends a fixed emoji; with text it shows the orange "send" label and sends the
     * text. Each text change also feeds the debounced typing stream.
     */
    private void setupSendBtnBehavior() {
        Emojiconize.view(tvSend)
                .go();
        tvSend.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_smile, 0, 0, 0);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (StringUtils.isEmpty(charSequence.toString())) {
                    tvSend.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_smile, 0, 0, 0);
                    tvSend.setText("");
                } else {
                    tvSend.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    // ARGB colour with full alpha used for the send label.
                    tvSend.setTextColor(0xFFFFB000);
                    tvSend.setText(AppUtils.getString(R.string.social_activity_chat_room_send));
                }
                // Every change, including clearing the field, goes into the typing stream so the
                // debounce below also reports when typing stops.
                typingTriggerObserve.onNext(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // debounce only forwards a value after 300 ms without a newer one; typing "h", "he", "hel"
        // 100 ms apart emits just "hel", 300 ms after the last key. Non-empty text reports typing
        // in this room, while empty text or an error reports the room id "_".
        typingTriggerObserve.debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String message) {
                        if (message != null && message.length() > 0) {
                           UserControllerImp.getInstance().updateTypingRoom(roomId, editText.getText().toString());
                        } else {
                            UserControllerImp.getInstance().updateTypingRoom("_", editText.getText().toString());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        UserControllerImp.getInstance().updateTypingRoom("_", editText.getText().toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        tvSend.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Before a room id exists (room creation still pending) the click is ignored.
                if (StringUtils.isEmpty(roomId)) {
                    return;
                }
                Message message = new Message();
                message.setSender(sender);
                message.setType(MessageType.TEXT.name());
                // Empty input sends the fourth entry of the emoji group returned by
                // Emojicon.getEmojicons(1).
                if (StringUtils.isEmpty(editText.getText().toString())) {
                    Emojicon emoji = Emojicon.getEmojicons(1)[3];
                    message.setText(emoji.getEmoji());
                } else {
                    // Input made only of whitespace, such as "   ", is cleared and nothing is
                    // sent.
                    if (editText.getText().toString().trim().length() == 0) {
                        editText.setText("");
                        return;
                    }
                    message.setText(editText.getText().toString());
                    // The field is cleared after its text has been copied into the message, so the
                    // text still goes out.
                    editText.setText("");
                }
                MessageControllerImp.getInstance().sendMessage(message);
            }
        });
    }

    /**
     * Uses the toolbar as the action bar with a back icon that goes through onBackPressed, then
     * looks up the friend in UserControllerImp; when no friend is found the subtitle stays hidden.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbar.setNavigationIcon(R.drawable.ic_orange_back);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (!StringUtils.isEmpty(friendName)) {
            tvToolBarTitle.setText(friendName);
        }
        User friend = UserControllerImp.getInstance().findFriendById(friendId);
        this.friend = friend;
        updateFriendLastTimeOnline(friend, friend!=null ? friend.isOnline() : false);
    }

    /**
     * Shows the friend's name and online status only when a friend is already cached; the cached
     * friend is then replaced by newFriendData. The subtitle is hidden when the device is offline
     * or both presence times are 0; the green dot follows isOnline.
     */
    private void updateFriendLastTimeOnline(User newFriendData, boolean isOnline) {
        if (this.friend != null) {
            friend = newFriendData;
            friendName = friend.getDisplayName();
            tvToolBarTitle.setText(friendName);
            tvToolBarSubTitle.setText(DateHelper.formatDateOnlineStatus(friend.getEndPresenceTime(), isOnline));
            if (NetworkChangeReceiver.isOnline()) {
                layoutToolBarSubTitle.setVisibility(View.VISIBLE);
                if (isOnline) {
                    onlineGreenDot.setVisibility(View.VISIBLE);
                } else {
                    onlineGreenDot.setVisibility(View.GONE);
                }
                if (friend.getEndPresenceTime() == 0 && friend.getStartPresenceTime() == 0) {
                    layoutToolBarSubTitle.setVisibility(View.GONE);
                } else {
                    layoutToolBarSubTitle.setVisibility(View.VISIBLE);
                }
            } else {
                layoutToolBarSubTitle.setVisibility(View.GONE);
            }
        } else {
            layoutToolBarSubTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Cached friend record, replaced by every matching user event and passed to the adapter so
     * message rows use current friend data.
     */
    private User friend;

    /**
     * Each call cancels the timer first, so every typing=true restarts the full 5 seconds; events
     * at 0 s and 3 s keep the label until 8 s unless a typing=false event hides it sooner.
     */
    private void showTypingForFriend(User friend, boolean typing) {
        typingCountDownTimer.cancel();
        if (friend != null) {
            if (typing) {
                tvTyping.setVisibility(View.VISIBLE);
                typingCountDownTimer.start();
            } else {
                tvTyping.setVisibility(View.GONE);
            }
        } else {
            tvTyping.setVisibility(View.GONE);
        }
    }

    /**
     * Single 5-second countdown (the tick interval equals the duration) whose only job is to hide
     * the typing label when no fresh typing event arrives.
     */
    private CountDownTimer typingCountDownTimer = new CountDownTimer(5000, 5000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            tvTyping.setVisibility(View.GONE);
        }
    };

    /**
     * Opens the photo picker for sending up to MAX_PHOTO images; the sticker panel is closed
     * first.
     */
    @OnClick(R.id.social_activity_all_picture_root)
    public void onShowAllPicture() {
        hideEmoji();
        ChoosePhotoDialogFragment.showDialogForSend(ChatRoomActivity.this, getSupportFragmentManager(), this, MAX_PHOTO);
    }

    /**
     * after choose photo done
     * @param photos
     */
    @Override
    public void onChoosePhotoCompleted(List<String> photos) {
        // Each chosen path becomes its own PHOTO message; Observable.just is synchronous, so
        // messages keep the picker's order, and sendMessage runs on an io scheduler thread.
        Observable.fromIterable(photos)
                .flatMap(new Function<String, ObservableSource<Message>>() {
                    @Override
                    public ObservableSource<Message> apply(final String photoUrl) throws Exception {
                        Message message = new Message();
                        message.setSender(sender);
                        message.setPhotoURL(photoUrl);
                        message.setType(MessageType.PHOTO.name());
                        message.setPhotoURL(photoUrl);
                        return Observable.just(message);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Message>() {
                    @Override
                    public void accept(Message message) throws Exception {
                        MessageControllerImp.getInstance().sendMessage(message);
                    }
                });
    }

    @Override
    public void onChoosePhotoCanceled() {

    }

    @Override
    public void onUserProfileInfoError() {

    }

    @Override
    public void showChoosePhotoDialog() {

    }

    /**
     * Toggles the sticker panel based on allowShowStickers.
     */
    @OnClick(R.id.social_activity_chat_room_emoij_root)
    public void onShowAllStickers() {
        if (allowShowStickers) {
            showEmoji();
        } else {
            hideEmoji();
        }
    }

    /**
     * Opens the full-screen viewer for a tapped photo, passing the view's on-screen position, size
     * and image matrix, presumably for an opening transition. Any exception is logged and the tap
     * is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoClicked(MessageEvent messageEvent) {
        try {
            ImageView imageView = messageEvent.getImageView();
            imageView.setTag(0);
            int[] imageLocation = new int[2];
            imageView.getLocationInWindow(imageLocation);
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.width = imageView.getWidth();
            imageInfo.height = imageView.getHeight();
            imageInfo.top = imageLocation[1];
            imageInfo.left = imageLocation[0];
            //-- set current matrix
            float[] data = new float[9];
            Matrix matrix = MatrixUtils.getImageMatrix(imageView);
            // Without a matrix, the nine values stay 0.
            if (matrix != null) {
                matrix.getValues(data);
            }
            imageInfo.setInitMatrixData(data);
            List<ImageInfo> imageInfos = new ArrayList<>();
            imageInfos.add(imageInfo);

            List<NewsFeedImage> thumbnails = new ArrayList<>();
            NewsFeedImage image = new NewsFeedImage();
            image.setUrl(messageEvent.getMessage().getPhotoURL());
            thumbnails.add(image);
            // The viewer is opened only after the thumbnail has a drawable loaded.
            if (imageView.getDrawable() != null) {
                PhotoViewerActivity.showImage(this, imageView, thumbnails, imageInfos);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Marks a failed message in the list. The lookup by equals and the status change run on an io
     * thread, and only the refresh of the found row runs on the main thread; if the message is not
     * in the list, nothing is emitted and no row changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSentFailEvent(final MessageSentFailEvent messageSentFailEvent) {
        Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(FlowableEmitter<Integer> emiter) throws Exception {
                int position = messageAdapter.getData().indexOf(messageSentFailEvent.getMessage());
                if (position!=-1){
                    // 2 = sent fail
                    messageAdapter.getData().get(position).setStatus(2);
                    emiter.onNext(position);
                    emiter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer postion) throws Exception {
                        messageAdapter.notifyItemChanged(postion);
                    }
                });
    }

    /**
     * Hides the keyboard and sticker panel; clearing isBackAble makes the back press that follows
     * only restore the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackPressWhenKeyboadShowed(BackPressWhenKBShowEvent backPressWhenKBShowEvent) {
        isBackAble = false;
        AppUtils.hideKeyboard(editText);
        hideEmoji();
    }

    /**
     * Stickers from StickerEvent go through here to reach the throttled subscription set up in
     * initData.
     */
    private PublishSubject<String> stickerNotifer = PublishSubject.create();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestSendSticker(StickerEvent stickerEvent) {
        stickerNotifer.onNext(stickerEvent.getStickerId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageClicked(MessageClickEvent messageClickEvent) {
        hideEmoji();
        AppUtils.hideKeyboard(editText);
    }

    /**
     * Resends a failed message: the failed row is removed at the given position, the outgoing type
     * is mapped back to its plain type and the message goes through sendMessage again. Without a
     * threadMode it runs on the posting thread; MessageType.valueOf throws for a type name that is
     * not a constant.
     */
    @Subscribe
    public void onRetryMessage(RetryMessageEvent retryMessageEvent) {
        messageAdapter.getData().remove(retryMessageEvent.getPosition());
        messageAdapter.notifyItemRemoved(retryMessageEvent.getPosition());
        Message message = retryMessageEvent.getMessage();
        MessageType messageType = MessageType.valueOf(message.getType());
        switch (messageType) {
            case TEXT_OUTCOMMING:
                message.setType(MessageType.TEXT.name());
                break;
            case PHOTO_OUTCOMMING:
                message.setType(MessageType.PHOTO.name());
                break;
            case STICKER_OUTCOMMING:
                message.setType(MessageType.STICKER.name());
                break;
            default:
                break;
        }
        MessageControllerImp.getInstance().sendMessage(message);
    }

    /**
     * From a notification, back always reopens MainActivity with CLEAR_TOP and finishes. Otherwise
     * an open sticker panel is closed first, a back press after the keyboard event is consumed to
     * reset isBackAble, and only after that is the keyboard hidden and the screen closed.
     */
    @Override
    public void onBackPressed() {
        if(clickFromNotification){
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else {
            if (!allowShowStickers) {
                hideEmoji();
                return;
            }

            if (!isBackAble) {
                isBackAble = true;
                return;
            }
            AppUtils.hideKeyboard(editText);
            finishActivityWithAnimation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, which the keyboard
        // handling relies on.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        keyboardHeightProvider.setKeyboardHeightObserver(this);
        if (editText != null) {
            // Focus returns to the input if the keyboard or sticker panel was open when the screen
            // was left.
            if (keyboardShowed || !allowShowStickers) {
                editText.requestFocus();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideEmoji();
        // The observer is removed while paused and set again in onResume, so height callbacks only
        // arrive while the screen is in the foreground.
        keyboardHeightProvider.setKeyboardHeightObserver(null);
        // Typing state is reset with the "_" room id so the friend does not keep seeing typing
        // after the user leaves.
        UserControllerImp.getInstance().updateTypingRoom("_", editText.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the message controller and clears currentChatRoomId so other screens no longer
        // see this room as open.
        MessageControllerImp.getInstance().release();
        currentChatRoomId = "";
        hideEmoji();
        keyboardHeightProvider.close();
        chatRoomPresenterImp.detachView();
        softKeyboard.unRegisterSoftKeyboardCallback();
        // Completing the subject ends the debounced typing subscription.
        typingTriggerObserve.onComplete();
    }

    /**
     * A positive height means the keyboard is visible: the list jumps to the newest message and
     * the height is kept for the sticker panel. In both cases the sticker panel closes, since
     * keyboard and panel share the same space.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        if (height > 0) {
            layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);
            editText.requestFocus();
            defaultKeyboardHeight = height;
            keyboardShowed = true;
        } else {
            keyboardShowed = false;
        }
        hideEmoji();
    }

    /**
     * Shows the sticker grid as a separate application panel window at the bottom left, as wide as
     * the display and as tall as the last keyboard height; for example 250dp at density 3 gives
     * 750px. An existing panel is relaid out instead of being added twice.
     */
    private void showEmoji() {
        tvStickerIcon.setImageResource(R.drawable.ic_sticker_selected);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.token = getWindow().getDecorView().getWindowToken();
        // Not focusable so the EditText keeps input focus while the panel is up.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        final WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        params.height = defaultKeyboardHeight;
        params.width = getResources().getDisplayMetrics().widthPixels;

        if (stickerView == null) {
            stickerView = new StickerView(this);
        }
        stickerView.init(defaultKeyboardHeight);
        if (stickerView.getParent() == null) {
            windowManager.addView(stickerView, params);
        } else {
            windowManager.updateViewLayout(stickerView, params);
        }

        // The root gets bottom padding equal to the panel height so the list and input stay above
        // it, but not when the keyboard already takes that space.
        if (rlLayoutRoot.getPaddingBottom() != defaultKeyboardHeight
                && allowShowStickers && !keyboardShowed) {
            rlLayoutRoot.setPadding(0, 0, 0, defaultKeyboardHeight);
        }
        allowShowStickers = false;
    }

    /**
     * Removes the panel window, restores the icon and padding, and sets allowShowStickers back to
     * true; before the first showEmoji it does nothing.
     */
    private void hideEmoji() {
        if (stickerView == null) {
            return;
        }

        tvStickerIcon.setImageResource(R.drawable.ic_action_emoji);
        if (stickerView.getParent() != null) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(stickerView);
        }
        rlLayoutRoot.setPadding(0, 0, 0, 0);
        allowShowStickers = true;
    }

    /**
     * A posted message follows the same path as a single live message, so it updates the matching
     * row if one is shown.
     */
    @Subscribe
    public void PostNewMessageEvent(final PostNewMessageEvent event) {
        handleSingleNewMessage(event.getMessage());
    }

    /**
     * Runs on the UI thread: a message already in the list (as decided by isMessageExist) only has
     * its status updated; a new one is appended and the list jumps to the bottom.
     */
    private void handleSingleNewMessage(final agc.com.firebase.model.Message message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messageAdapter.isMessageExist(message)) {
                    updateMessageStatus(message);
                } else {
                    messageAdapter.addMessage(message);
                    layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);
                }
            }
        });
    }

    /**
     * Finds the row by equals on an io thread, marks it sent (1) and copies the incoming
     * timestamp, then refreshes the whole list on the main thread. Errors are logged.
     */
    private void updateMessageStatus(final agc.com.firebase.model.Message message) {
        Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(FlowableEmitter<Integer> emiter) throws Exception {
                int position = messageAdapter.getData().indexOf(message);
                if (position!=-1) {
                    // 1 = sent
                    messageAdapter.getData().get(position).setStatus(1);
                    messageAdapter.getData().get(position).setTimestamp(message.getTimestamp());
                    if (StringUtils.isEmpty(message.getPhotoURL())){
                        messageAdapter.getData().get(position).setPhotoURL(message.getPhotoURL());
                    }
                    emiter.onNext(position);
                    emiter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer postion) throws Exception {
                        messageAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Adds a new outgoing message at once with status 0 so it shows before the server confirms it;
     * later events set it to sent or failed.
     */
    @Subscribe
    public void PreparePushMessageEvent(final PreparePushMessageEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 0 = sending
                event.getMessage().setStatus(0);
                messageAdapter.addMessageTemp(event.getMessage());
                layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);
            }
        });
    }

    /**
     * Finishes setup for a newly created room: dismisses the dialog, publishes the room id, builds
     * the sender from meType and configures the message controller. It then listens for friend
     * changes inside the room, requests room details and clears unread state; with no sender it
     * stops after the error.
     */
    @Override
    public void onChatRoomCreated(String chatRoomId) {
        LogUtils.d("ROOM_ID=" + chatRoomId);
        dialog.dismiss();
        ChatRoomActivity.currentChatRoomId = chatRoomId;
        roomId = chatRoomId;
        sender = ChatUtils.getSender(meType);
        if (null==sender) {
            GoSellStatusSnackbar.INSTANCE.shortError("Sender can not null");
            return;
        }
        MessageControllerImp.getInstance().setSender(sender);
        MessageControllerImp.getInstance().setRoomId(chatRoomId);
        //-- update friend status in room
        UserControllerImp.getInstance().listenOnFriendUserChangedInsideRoom(chatRoomId);
        chatRoomPresenterImp.getRoomDetails(roomId);
        // -- > update chat room unread
        markChatRoomAsRead(roomId);
    }

    /**
     * Creation failure shows an error and closes the screen.
     */
    @Override
    public void onCreateChatRoomFail() {
        GoSellStatusSnackbar.INSTANCE.shortError("Can not create chat room");
        finish();
    }

    /**
     * Appends the first cached batch. With 1 to 5 messages it also asks for older remote messages
     * before the oldest one, then requests live messages from the newest timestamp; for timestamps
     * 100, 200, 300 this loads remote up to 100 and listens from 300. The list must not be empty
     * because of get(data.size() - 1).
     */
    @Override
    public void onLocalMessageReceived(List<Message> data) {
        LogUtils.d("CHAT_ROOM_DETAIL_onLocalMessageRecived " + data.size());
        messageAdapter.addMessageList(data, true);
        if (data.size() <= MIN_MESSAGE && data.size() > 0) {
            MessageControllerImp.getInstance().loadMessageEndAt(deleteAt, data.get(0).getTimestamp());
        }
        MessageControllerImp.getInstance().loadMessageStartAt(data.get(data.size() - 1).getTimestamp());
        progressBar.setVisibility(View.GONE);
    }

    /**
     * With nothing cached, loading starts remotely from deleteAt.
     */
    @Override
    public void onLocalMessageEmpty() {
        LogUtils.d("CHAT_ROOM_DETAIL_onLocalMessageEmpty()");
        MessageControllerImp.getInstance().loadMessageStartAt(deleteAt);
    }

    /**
     * Prepends an older local page and, once the user has scrolled to the top, keeps the view near
     * where it was: with 10 messages prepended it scrolls to position 9, the message just above
     * the former top.
     */
    @Override
    public void onLocalPagingMessageReceived(List<Message> data) {
        LogUtils.d("CHAT_ROOM_DETAIL_onLocalPagingMessageReceived " + data.size());
        hideLoadingHistory();
        messageAdapter.addMessageList(0, data);
        if (data.size() > 0) {
            scrollTo(data.size() - 1);
        }
    }

    /**
     * Local history is used up, so this request and every later one go to the remote history,
     * starting before the oldest shown message.
     */
    @Override
    public void onLocalPagingMessageEmpty() {
        LogUtils.d("CHAT_ROOM_DETAIL_onLocalPagingMessageEmpty");
        hideLoadingHistory();
        long timestamp = messageAdapter.getData().get(0).getTimestamp();
        MessageControllerImp.getInstance().loadMessageEndAt(deleteAt, timestamp);
        allowLoadLocalHistory = false;
    }

    /**
     * Room details enable history paging and store deleteAt plus one for remote queries; for
     * example deleteAt 1000 gives 1001. The first local query is given the unchanged value.
     */
    @Override
    public void onRoomReceived(RoomEntity roomEntity) {

        if (roomEntity != null) {
            LogUtils.d("CHAT_ROOM_DETAIL_onRoomReceived() " + roomEntity.getDeleteAt());
            allowLoadHistory = true;
            deleteAt = roomEntity.getDeleteAt() + 1;
            chatRoomPresenterImp.getLocalMessageByRoomIdFristTime(roomId, roomEntity.getDeleteAt());
            MessageControllerImp.getInstance().countMessage();
        }
    }

    /**
     * With no room record, deleteAt keeps its current value (0 unless set earlier) and
     * allowLoadHistory stays false, so scrolling up loads nothing.
     */
    @Override
    public void onRoomEmpty() {
        LogUtils.d("CHAT_ROOM_DETAIL_onRoomEmpty()");
        MessageControllerImp.getInstance().loadMessageStartAt(deleteAt);
        MessageControllerImp.getInstance().countMessage();
    }

    /**
     * Opens the profile screen with the received user as the "BEECOW_USER" extra.
     */
    @Override
    public void onUserProfileInfoReceived(GoSellUser myUser) {
        Intent intent = null;
        intent = new Intent(this, ViewGoSellProfileActivity.class);
        intent.putExtra("BEECOW_USER", myUser);
        openOtherActivityWithAnimation(intent);
    }

    /**
     * A single message goes through the per-message path so an existing row is updated rather than
     * added twice; larger lists are appended in one call.
     */
    @Subscribe
    public void firebaseNewMessageListEvent(FirebaseNewMessageListEvent firebaseNewMessageListEvent) {
        LogUtils.d("CHAT_ROOM_DETAIL_firebaseNewMessageEvent()");
        if (firebaseNewMessageListEvent.getMessageList().size() == 1) {
            handleSingleNewMessage(firebaseNewMessageListEvent.getMessageList().get(0));
        } else {
            messageAdapter.addMessageList(firebaseNewMessageListEvent.getMessageList(), true);
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * After handling, a message whose sender's user node differs from our own marks the room read
     * again, so messages from the friend do not leave it unread while the screen is open.
     */
    @Subscribe
    public void firebaseNewMessageEvent(FirebaseNewMessageEvent firebaseNewMessageEvent) {
        LogUtils.d("received new message = %s" + firebaseNewMessageEvent.getMessage().toString());
        handleSingleNewMessage(firebaseNewMessageEvent.getMessage());
        if (firebaseNewMessageEvent != null &&
                firebaseNewMessageEvent.getMessage() != null &&
                sender != null &&  sender.getUserNode() != null && !sender.getUserNode().equals(firebaseNewMessageEvent.getMessage().getSender().getUserNode())) {
            markChatRoomAsRead(ChatRoomActivity.currentChatRoomId);
        }
    }

    /**
     * The remote history has no more pages, so paging stops, and the final messages are added to
     * the list.
     */
    @Subscribe
    public void firebaseMessageHistoryDoneEvent(FirebaseMessageHistoryDoneEvent firebaseMessageDoneHistoryEvent) {
        LogUtils.d("CHAT_ROOM_DETAIL_firebaseMessageHistoryDoneEvent()");
        setAllowLoadHistory(false);
        hideLoadingHistory();
        messageAdapter.addMessageList(firebaseMessageDoneHistoryEvent.getMessageList(), false);
        if (firebaseMessageDoneHistoryEvent.getMessageList().size() > 0) {
            scrollTo(firebaseMessageDoneHistoryEvent.getMessageList().size() - 1);
        }
    }

    /**
     * Prepends a remote history page and, once paging has been triggered by the user, keeps
     * position at the last inserted item.
     */
    @Subscribe
    public void firebaseMessageHistoryEvent(FirebaseMessageHistoryEvent firebaseMessageHistoryEvent) {
        LogUtils.d("CHAT_ROOM_DETAIL_firebaseMessageHistoryEvent()");
        hideLoadingHistory();
        messageAdapter.addMessageList(0, firebaseMessageHistoryEvent.getMessageList());
        scrollTo(firebaseMessageHistoryEvent.getMessageList().size() - 1);
    }

    @Subscribe
    public void handleEmptyMessageEvent(EmptyMessageEvent emptyMessageEvent) {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Scrolls only after the user has reached the top at least once, so loads before that leave
     * the list where it is.
     */
    private void scrollTo(int position) {
        if (canBackToTop) {
            layoutManager.scrollToPosition(position);
        }
    }

    /**
     * The info menu is shown only when the friend is a STORE; UserType.valueOf throws for a name
     * that is not a constant.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        if(!StringUtils.isEmpty(friendType)) {
            UserType userType = UserType.valueOf(friendType);
            if (userType != null && userType == UserType.STORE) {
                inflater.inflate(R.menu.chat_menu, menu);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.info) {
            showFriendInfo();
        }
        return false;
    }

    @Subscribe
    public void onFriendAvatarClickEvent(FriendAvatarClickEvent friendAvatarClickEvent) {
        showFriendInfo();
    }

    private void showFriendInfo() {
        if(!StringUtils.isEmpty(friendType)) {
            UserType userType = UserType.valueOf(friendType);
            if (userType != null && userType == UserType.USER) {
                StringUtils.isEmpty(friendId);
            }
        }

    }

    /**
     * mark as read chat room
     * 1. mark room in local database (hasNewMessage = 0)
     * 2. update read status on firebase
     * @param roomId
     */
    private void markChatRoomAsRead(final String roomId) {
        // update local
        Flowable.create(new FlowableOnSubscribe<RoomEntity>() {
            @Override
            public void subscribe(FlowableEmitter<RoomEntity> e) throws Exception {
                // Runs on an io thread: a room already at hasNewMessage 0 is left alone, otherwise
                // it is set to 0 and stored; a missing room record is skipped.
                RoomEntity roomEntity = RoomRepository.getInstance().getRoomByRoomId(roomId);
                if (roomEntity!=null) {
                    if (roomEntity.getHasNewMessage() == 0) {
                        return;
                    }
                    roomEntity.setHasNewMessage(0);
                    RoomRepository.getInstance().storeRoom(roomEntity);
                    e.onNext(roomEntity);
                    e.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
        // update firebase
        if (roomId!=null && sender!=null) {
            // The server-side read flag is written only when both a room id and a sender exist.
            String meId = sender.getUserNode();
            RoomControllerImp.getInstance().updateRoomIsRead(roomId, meId, false);
            // false is written before true, so the last write in this pair leaves the room marked
            // read for meId.
            RoomControllerImp.getInstance().updateRoomIsRead(roomId, meId, true);
            LogUtils.d("FIREBASE_USER_NODE_STATUS | UPDATE IS READ = TRUE | roomId = " + roomId + " | meId = " + meId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeleteChatRoomEvent(DeleteChatRoomEvent deleteChatRoomEvent) {
        // Clears the shown messages only when the deleted room is this screen's room.
        if (deleteChatRoomEvent.getChatRoom()!=null &&  this.roomId!=null && this.roomId.equals(deleteChatRoomEvent.getChatRoom().getRoomId())) {
            messageAdapter.clearData();
        }
    }

    //update display name
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDisplayNameChanged(UserUpdateDisplayNameEvent userUpdateDisplayNameEvent) {
        // Applies a name change only for this friend, matching friendId against the user id as a
        // string, then updates the adapter, the title and the cut hint.
        if (userUpdateDisplayNameEvent != null && userUpdateDisplayNameEvent.getUser()!=null) {
            if (this.friendId != null && this.friendId.equals(String.valueOf(userUpdateDisplayNameEvent.getUser().getUserId()))) {
                this.friend = userUpdateDisplayNameEvent.getUser();
                this.friendName = this.friend.getDisplayName();
                messageAdapter.setFriend(friend);
                tvToolBarTitle.setText(this.friend.getDisplayName());
                handleLongTextFriendName();
            }
        }
    }

    //update avatar
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAvatarChanged(UserUpdateAvatarEvent userUpdateAvatarEvent) {
        // For this friend, the adapter receives the new user and swaps the avatar on rows keyed by
        // the user's key.
        if (userUpdateAvatarEvent != null && userUpdateAvatarEvent.getUser()!=null) {
            if (this.friendId != null && friendId.equals(String.valueOf(userUpdateAvatarEvent.getUser().getUserId()))) {
                this.friend = userUpdateAvatarEvent.getUser();
                messageAdapter.setFriend(friend);
                messageAdapter.updateNewFriendAvatar(userUpdateAvatarEvent.getUser().getKey(), userUpdateAvatarEvent.getUser().getAvatarUrlByString());
            }
        }
    }

    //update last time online
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserOnlineStatusChanged(UserOnlineEvent onlineEvent) {
        // For this friend, updates the adapter's friend data and avatar and refreshes the
        // toolbar's presence line with the reported online state.
        if (onlineEvent != null && onlineEvent.getUser()!=null) {
            if (this.friendId != null && friendId.equals(String.valueOf(onlineEvent.getUser().getUserId()))) {
                this.friend = onlineEvent.getUser();
                messageAdapter.setFriend(friend);
                messageAdapter.updateNewFriendAvatar(onlineEvent.getUser().getKey(), onlineEvent.getUser().getAvatarUrlByString());
                updateFriendLastTimeOnline(onlineEvent.getUser(), onlineEvent.isOnline());
            }
        }
    }

    /**
     * BehaviorSubject holding the latest input text for the debounced typing report; it is
     * completed in onDestroy.
     */
    private BehaviorSubject<String> typingTriggerObserve = BehaviorSubject.create();

    /**
     * Shows the typing label only for events from this room and this friend; other events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserTypingStatusChanged(UserTypingEvent userTypingEvent) {
        if (userTypingEvent != null && currentChatRoomId.equals(userTypingEvent.getRoomId()) && userTypingEvent.getUser()!=null) {
            if (this.friendId != null && friendId.equals(String.valueOf(userTypingEvent.getUser().getUserId()))) {
                this.friend = userTypingEvent.getUser();
                messageAdapter.setFriend(friend);
                showTypingForFriend(userTypingEvent.getUser(), userTypingEvent.isTyping());
            }
        }
    }
}
