/*
 * A fragment that lists chat rooms and is fed by EventBus events. The presenter first loads the
 * rooms stored on the device. The event that ends that load starts the load of the server rooms.
 * Each room arrives as a PostChatRoomEvent; the fragment filters it, decides its unread flag, and
 * then adds it or updates the listed copy. lastTimeMap and the adapter's room map hold the same
 * room ids, so a room is in both or in neither. User, read and delete events change the adapter in
 * place. Events are handled only between register in initView and unregister in onDestroyView.
 */
package agc.com.ui.modules.messenger.chat.message.roomlist;

import agc.com.R;
import agc.com.firebase.RoomControllerImp;
import agc.com.firebase.event.DeleteChatRoomEvent;
import agc.com.firebase.event.PostChatRoomEvent;
import agc.com.firebase.event.ReadChatRoomEvent;
import agc.com.firebase.event.UserOnlineEvent;
import agc.com.firebase.event.UserUpdateAvatarEvent;
import agc.com.firebase.event.UserUpdateDisplayNameEvent;
import agc.com.firebase.model.ChatRoom;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.modules.messenger.chat.message.adapter.ChatRoomAdapter;
import agc.com.ui.modules.messenger.chat.message.chatroom.ChatRoomActivity;
import agc.com.ui.modules.messenger.chat.message.event.LoadAllLocalChatRoomDoneEvent;
import agc.com.ui.modules.messenger.chat.message.event.UpdateChatRoomRead;
import agc.com.ui.modules.messenger.chat.message.utils.ChatUtils;
import agc.com.ui.modules.messenger.model.event.NewMessageEvent;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.LogUtils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's conversations, newest first: the rooms stored on the device first, then the rooms of
 * the user's node on the server as they come in (PostChatRoomEvent). A room gets the red dot when
 * a friend's message is newer than the last one seen, and loses it once it is read.
 */
public class RoomListFragment extends BaseFragment implements RoomListView {

    @BindView(R.id.social_fragment_list_chat_room_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.social_fragment_list_chat_room_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.social_fragment_list_chat_empty_status)
    LinearLayout llEmptyStatus;
    @BindView(R.id.social_fragment_list_chat_room_shop_separate)
    LinearLayout llShopSeparate;
    @BindView(R.id.social_fragment_list_chat_room_line_shop_separate)
    LinearLayout llLineShopSeparate;
    @BindView(R.id.social_fragment_list_chat_room_include_contact_count)
    FontTextView mTxtContactCount;

    /**
     * Set only by newInstance and passed on to the room adapter.
     */
    private MainActivity mMainActivity;
    private ChatRoomAdapter chatRoomAdapter;
    private RoomListPresenterImp roomListPresenterImp;
    /**
     * Room id to the newest last-message timestamp shown for that room.
     */
    private Map<String, Long> lastTimeMap = new ArrayMap<>();

    public static RoomListFragment newInstance(MainActivity mainActivity) {
        RoomListFragment fragment = new RoomListFragment();
        fragment.mMainActivity = mainActivity;
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.social_fragment_list_chat_room;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        // Registered before the presenter starts, so the event that ends the stored-room load is
        // not missed.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        chatRoomAdapter = new ChatRoomAdapter(mMainActivity);
        recyclerView.setAdapter(chatRoomAdapter);

        roomListPresenterImp = new RoomListPresenterImp(new RoomListInteractorImp());
        roomListPresenterImp.attachView(this);
        progressBar.setVisibility(View.VISIBLE);
        // The server rooms are asked for once the stored ones are listed
        // (onLoadAllLocalChatRoomDone), so stored rooms are not shown as new.
        roomListPresenterImp.loadAllLocalChatRoom();
        roomListPresenterImp.loadListContact();
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Undoes the setup of initView so that no callback touches the destroyed views.
        roomListPresenterImp.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Shows the number of conversations, or the empty state when there are none.
     */
    private void updateRoomCount() {
        // With 3 rooms, conversation_1 shows "3"; with 1 room, conversation_2 shows "1"; with 0,
        // the empty state shows and the count is hidden.
        int count = chatRoomAdapter.getItemCount();
        llEmptyStatus.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        mTxtContactCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        mTxtContactCount.setText(count > 1
                ? getString(R.string.conversation_1, String.valueOf(count))
                : getString(R.string.conversation_2, String.valueOf(count)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadAllLocalChatRoomDone(LoadAllLocalChatRoomDoneEvent event) {
        // The spinner turned on in initView stops once the stored rooms are listed.
        progressBar.setVisibility(View.GONE);
        updateRoomCount();
        // Stored rooms are already in the room map, so their server copies update those rows
        // instead of adding them twice.
        roomListPresenterImp.loadAllOnlineChatRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostChatRoomEvent(PostChatRoomEvent event) {
        ChatRoom chatRoom = event.getChatRoom();
        // A room without a message, or whose messages were all deleted by this user, is not listed.
        if (chatRoom == null || chatRoom.getLastMessage() == null
                || chatRoom.getDeleteAt() >= chatRoom.getLastMessage().getTimestamp()) {
            return;
        }
        // A last message with no sender counts as not from a friend, so it never marks the room
        // unread.
        boolean isFriendMessage = chatRoom.getLastMessage().getSender() != null
                && !ChatUtils.isMessageBelongToMe(chatRoom.getLastMessage().getSender().getUserNode());
        // The room that is open in ChatRoomActivity, or one whose last message this account sent,
        // is treated as read.
        if (ChatRoomActivity.currentChatRoomId.equals(chatRoom.getRoomId()) || !isFriendMessage) {
            chatRoom.setHasNewMessage(0);
        }
        // Only server rooms that still have unread messages raise NewMessageEvent; stored rooms
        // would repeat a known state.
        if (!event.isFromLocal() && chatRoom.hasNewMessage()) {
            EventBus.getDefault().post(new NewMessageEvent());
        }

        ChatRoom listedRoom = chatRoomAdapter.getChatRoomMap().get(chatRoom.getRoomId());
        if (listedRoom == null) {
            // The first timestamp is recorded, so later events for this room are compared with it.
            lastTimeMap.put(chatRoom.getRoomId(), chatRoom.getLastMessage().getTimestamp());
            chatRoomAdapter.addChatRoom(chatRoom);
            // The read-state listener is attached once for each room, when the room first enters
            // the list.
            RoomControllerImp.getInstance().listenIsReadOnRoom(chatRoom.getRoomId(), chatRoom.getNode());
            updateRoomCount();
        } else if (lastTimeMap.get(chatRoom.getRoomId()) < chatRoom.getLastMessage().getTimestamp()) {
            lastTimeMap.put(chatRoom.getRoomId(), chatRoom.getLastMessage().getTimestamp());
            listedRoom.setLastMessage(chatRoom.getLastMessage());
            listedRoom.setHasNewMessage(chatRoom.hasNewMessage() ? 1 : 0);
            chatRoomAdapter.sortChatRoom();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteChatRoomEvent(DeleteChatRoomEvent event) {
        ChatRoom chatRoom = event.getChatRoom();
        // The removal from the map is also the presence check, so an unknown room stops here.
        if (chatRoom == null || chatRoomAdapter.getChatRoomMap().remove(chatRoom.getRoomId()) == null) {
            return;
        }
        LogUtils.d("ROOM_LIST | delete room " + chatRoom.getRoomId());
        lastTimeMap.remove(chatRoom.getRoomId());
        // The list entry is removed through the event's room object and matched by ChatRoom
        // equality.
        chatRoomAdapter.getData().remove(chatRoom);
        // No row position is worked out here, so the whole list is redrawn.
        chatRoomAdapter.notifyDataSetChanged();
        updateRoomCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserOnlineStatusChanged(UserOnlineEvent event) {
        if (event.getUser() != null) {
            // Online status, display name and avatar changes all take this one path: the adapter
            // updates the rooms with that user through the recycler view.
            chatRoomAdapter.updateRoomWithUser(event.getUser(), recyclerView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDisplayNameChanged(UserUpdateDisplayNameEvent event) {
        if (event.getUser() != null) {
            chatRoomAdapter.updateRoomWithUser(event.getUser(), recyclerView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAvatarChanged(UserUpdateAvatarEvent event) {
        if (event.getUser() != null) {
            chatRoomAdapter.updateRoomWithUser(event.getUser(), recyclerView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatRoomRead(ReadChatRoomEvent event) {
        if (event.getRoomId() != null) {
            // A read reported by the server here and one made on the device below both go to
            // updateRoomIsRead.
            chatRoomAdapter.updateRoomIsRead(event.getRoomId(), recyclerView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatRoomReadOnDevice(UpdateChatRoomRead event) {
        if (event.getRoomId() != null) {
            chatRoomAdapter.updateRoomIsRead(event.getRoomId(), recyclerView);
        }
    }
}
