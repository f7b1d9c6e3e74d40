package agc.com.ui.modules.messenger.chat.message.adapter;

import agc.com.R;
import agc.com.firebase.MessageType;
import agc.com.firebase.RoomControllerImp;
import agc.com.firebase.UserType;
import agc.com.firebase.model.AvatarURL;
import agc.com.firebase.model.ChatRoom;
import agc.com.firebase.model.User;
import agc.com.rest.NetworkChangeReceiver;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.messenger.chat.message.chatroom.ChatRoomActivity;
import agc.com.ui.modules.messenger.chat.message.shop.ChatShopActivity;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;
import agc.com.utils.DateHelper;
import agc.com.utils.DialogFactory;
import agc.com.utils.FontHelper;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.github.rockerhieu.emojicon.EmojiconTextView;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.ViewHolder> {

    private BaseActivity mActivity;
    private Map<String, ChatRoom> chatRoomMap = new HashMap<>();//for local chatRoom to filter
    private List<ChatRoom> chatRoomList = new ArrayList<>();
    private Object lock = new Object();

    public ChatRoomAdapter(BaseActivity context) {

        mActivity = context;
    }

    public synchronized void addChatRoom(ChatRoom newChatRoom) {
        synchronized (lock) {
            if (chatRoomMap.get(newChatRoom.getRoomId()) == null) {
                chatRoomMap.put(newChatRoom.getRoomId(), newChatRoom);
                chatRoomList.add(newChatRoom);
                sortChatRoom();
            }
        }
    }

    public synchronized void addChatRoom(List<ChatRoom> chatRooms) {
        synchronized (lock) {
            for (ChatRoom room : chatRooms) {
                chatRoomMap.put(room.getRoomId(), room);
            }
            chatRoomList.addAll(chatRooms);
            sortChatRoom();
        }
    }

    // Sorts rooms by newest message, keeping a shop room at the top in place
    public void sortChatRoom() {

        Flowable.create(new FlowableOnSubscribe<List<ChatRoom>>() {
            @Override
            public void subscribe(FlowableEmitter<List<ChatRoom>> emiter) throws Exception {
                ChatRoom shopRoom = null;
                if(chatRoomList.size()>0 && chatRoomList.get(0).getShop()!=null){
                    shopRoom = chatRoomList.get(0);
                }
                if(chatRoomList.size()>0 && chatRoomList.get(0).getShop()!=null){
                    chatRoomList.remove(0);
                }
                Collections.sort(chatRoomList, new Comparator<ChatRoom>() {
                    public int compare(ChatRoom c1, ChatRoom c2) {
                        if (c2.getLastMessage().getTimestamp() > c1.getLastMessage().getTimestamp())
                            return 1;
                        else if (c2.getLastMessage().getTimestamp() < c1.getLastMessage().getTimestamp()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });

                if(shopRoom!=null){
                    chatRoomList.add(0,shopRoom);
                }
                emiter.onNext(chatRoomList);
                emiter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                    }
                })

                .subscribe(new Consumer<List<ChatRoom>>() {
                    @Override
                    public void accept(List<ChatRoom> chatRooms) throws Exception {
                        LogUtils.d("sort done");
                        notifyDataSetChanged();
                    }
                });
    }

    public Map<String, ChatRoom> getChatRoomMap() {
        return chatRoomMap;
    }

    private String renderNumberOfConversation(int number) {
        if (number > 1) {
            return String.format(mActivity.getString(R.string.conversation_1), String.valueOf(number));
        }

        return String.format(mActivity.getString(R.string.conversation_2), String.valueOf(number));
    }

    public void clear() {
        chatRoomList.clear();
        chatRoomMap.clear();
        notifyDataSetChanged();
    }

    public List<ChatRoom> getData() {
        return chatRoomList;
    }

    @NonNull
    @Override
    public ChatRoomAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.social_item_chat_room, parent, false);
        v.findViewById(R.id.social_item_chat_room_line_normal).setVisibility(View.VISIBLE);
        return new ChatRoomAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatRoomAdapter.ViewHolder holder, final int position) {
        holder.bind(chatRoomList.get(position));
    }

    @Override
    public int getItemCount() {
        return chatRoomList.size();
    }

    public void updateRoomWithUser(User user, RecyclerView rvChatRoom) {
        for (int i = 0; i < chatRoomList.size(); i++) {
            ChatRoom room = chatRoomList.get(i);
            User friend = chatRoomList.get(i).getFriend();
            if (friend == null || friend.getKey() == null)
                continue;
            if (friend.getKey().equals(user.getKey())) {
                boolean uiUpdated = false;
                RecyclerView.ViewHolder chatRoomVH = rvChatRoom.findViewHolderForAdapterPosition(i);
                if (chatRoomVH != null && chatRoomVH instanceof ChatRoomAdapter.ViewHolder) {
                    ((ChatRoomAdapter.ViewHolder) chatRoomVH).updateUiForChatRoom(user);
                    uiUpdated = true;
                }
                room.setFriend(user);
                RoomControllerImp.getInstance().updateChatRoomLocal(room);
                if (!uiUpdated) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    public void updateRoomIsRead(String roomId, RecyclerView recyclerView) {
        for (int i = 0; i < chatRoomList.size(); i++) {
            ChatRoom room = chatRoomList.get(i);
            if (roomId != null && roomId.equals(room.getRoomId())) {
                boolean uiUpdate = false;
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null && holder instanceof ChatRoomAdapter.ViewHolder) {
                    ((ChatRoomAdapter.ViewHolder) holder).updateRoomIsRead();
                    uiUpdate = true;
                }

                room.setHasNewMessage(0);
                RoomControllerImp.getInstance().updateChatRoomLocal(room);

                if (!uiUpdate) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.social_item_chat_room_friend_name)
        FontTextView friendName;
        @BindView(R.id.social_item_chat_room_friend_message)
        EmojiconTextView friendMessage;
        @BindView(R.id.social_item_chat_room_time_sent)
        FontTextView timeSent;
        @BindView(R.id.social_item_chat_room_friend_avatar)
        ImageCardView friendAvatar;
        @BindView(R.id.social_item_chat_room_container)
        RelativeLayout roomContainer;
        @BindView(R.id.social_item_chat_room_group)
        LinearLayout llRoomGroup;
        @BindView(R.id.redDot)
        View tvRedDot;
        @BindView(R.id.onlineGreenDot)
        View onlineGreenDot;
        @BindView(R.id.social_item_chat_room_line_normal)
        View lineNormal;
        private ChatRoom mChatRoom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llRoomGroup.setOnClickListener(this);
        }

        public void bind(ChatRoom chatRoom) {
            if (chatRoom == null) {
                return;
            }

            mChatRoom = chatRoom;
            if (StringUtils.isEmpty(chatRoom.getLastMessage().getType())) {
                return;
            }

            if (mChatRoom.getFriend() != null) {
                updateOnlineStatus(chatRoom.getFriend().isOnline());
            }

            tvRedDot.setVisibility(mChatRoom.hasNewMessage() ? View.VISIBLE : View.INVISIBLE);
            if (mChatRoom.hasNewMessage()) {
                friendMessage.setTypeface(FontHelper.getInstance().getTypeface("bold"));
                friendName.setTypeface(FontHelper.getInstance().getTypeface("bold"));
                friendMessage.setTextColor(mActivity.getResources().getColor(R.color.socialColorContent));
                timeSent.setTextColor(mActivity.getResources().getColor(R.color.socialColorContent));
            } else {
                friendMessage.setTypeface(FontHelper.getInstance().getTypeface("regular"));
                friendName.setTypeface(FontHelper.getInstance().getTypeface("regular"));
                friendMessage.setTextColor(mActivity.getResources().getColor(R.color.colorTextDefault));
                timeSent.setTextColor(mActivity.getResources().getColor(R.color.colorTextDefault));
            }
            if (mChatRoom.getAvatarFriendUrl() != null) {
                friendAvatar.loadImage(mChatRoom.getAvatarFriendUrl());
            } else {
                friendAvatar.setImageResource(R.drawable.default_chat_shop);
            }
            if (mChatRoom.getFriend() != null && !StringUtils.isEmpty(mChatRoom.getFriend().getDisplayName())) {
                friendName.setText(mChatRoom.getFriend().getDisplayName());
            }
            String msg = "";
            int chatRowType = MessageType.getChatRowType(mChatRoom.getLastMessage().getType());
            MessageType msgType = MessageType.values()[chatRowType];
            switch (msgType) {
                case TEXT:
                case TEXT_OUTCOMMING:
                case TEXT_INCOMMING:
                    msg = mChatRoom.getLastMessage().getText();
                    break;
                case STICKER:
                case STICKER_OUTCOMMING:
                case STICKER_INCOMMING:
                    msg = mActivity.getString(R.string.text_sticker);
                    break;
                case PHOTO:
                case PHOTO_OUTCOMMING:
                case PHOTO_INCOMMING:
                    msg = "Photo";
                    break;
            }

            friendMessage.setText(msg);
            timeSent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            timeSent.setText(DateHelper.formatDate(mChatRoom.getLastMessage().getTimestamp(), true));
            llRoomGroup.setOnClickListener(this);
            llRoomGroup.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            int position = -1;
            if (chatRoomList != null && mChatRoom != null && mChatRoom.getRoomId() != null) {
                for (int i = 0; i < chatRoomList.size(); i++) {
                    if (mChatRoom.getRoomId().equals(chatRoomList.get(i).getRoomId())) {
                        position = i;
                        break;
                    }
                }
                if (position >= 0) {
                    showConfirmDelete(position);
                }
            }
            return true;
        }

        private void showConfirmDelete(final int position) {
            try {
                final ChatRoom room = getData().get(position);
                String title = room.getFriend().getDisplayName();
                DialogFactory.newInstance(mActivity)
                        .setCancelable()
                        .setTitle(title)
                        .setMessage(AppUtils.getString(R.string.message_confirm_delete_conversation))
                        .setPositiveButton(AppUtils.getString(R.string.dialog_button_delete), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                try {
                                    if (!AppUtils.isNetworkAvailable(mActivity)) {
                                        GoSellStatusSnackbar.INSTANCE.shortError(mActivity.getString(R.string.error_no_connection));
                                        return;
                                    }
                                    room.setHasNewMessage(0);
                                    room.setDeleteAt(room.getLastMessage().getTimestamp());
                                    RoomControllerImp.getInstance().markDeleteFlagChatRoom(room);
                                } catch (Exception ex) {
                                    LogUtils.e(ex.getMessage());
                                }
                            }
                        }).setNegativeButton(AppUtils.getString(R.string.beefriend_setting_my_profile_flavor_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            } catch (Exception ex) {
                LogUtils.e(ex.getMessage());
            }
        }

        @Override
        public void onClick(View v) {
            try {
                int position = getAdapterPosition();
                if (position < 0) {
                    return;
                }
                if (chatRoomList.get(position).hasNewMessage() && chatRoomList.get(position).getShop() == null) {
                    chatRoomList.get(position).setHasNewMessage(0);
                    notifyItemChanged(position);
                }
                if (chatRoomList.get(position).getShop() != null) {
                    Intent i = new Intent(mActivity, ChatShopActivity.class);
                    i.putExtra("shop_name", chatRoomList.get(getAdapterPosition()).getShop().getShopName());
                    i.putExtra("shop_node", chatRoomList.get(getAdapterPosition()).getShop().getShopNode());
                    mActivity.openOtherActivityWithAnimation(i);
                } else {
                    Intent i = new Intent(v.getContext(), ChatRoomActivity.class);
                    i.putExtra("friend_name", chatRoomList.get(position).getFriend().getDisplayName());
                    i.putExtra("room_id", chatRoomList.get(position).getRoomId());
                    i.putExtra("friend_user_type", chatRoomList.get(position).getFriend().getUserType());
                    i.putExtra("friend_user_id", String.valueOf(chatRoomList.get(position).getFriend().getUserId()));
                    i.putExtra("last_time_message_sent", chatRoomList.get(position).getLastMessage().getTimestamp());

                    if (chatRoomList.get(position).getAvatarFriendUrl() != null) {
                        int avatarWidth = AppUtils.dpToPixel(70, mActivity);
                        i.putExtra("friend_avatar", chatRoomList.get(position).getAvatarFriendUrl().getFullUrl(avatarWidth));
                    }

                    if (chatRoomList.get(position).isChatRoomBelongToShop()) {
                        i.putExtra("chat_with_role", UserType.STORE.name());
                    } else {
                        i.putExtra("chat_with_role", chatRoomList.get(position).getMe().getUserType());
                    }
                    mActivity.openOtherActivityWithAnimation(i);
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }

        public void updateUiForChatRoom(User user) {
            updateOnlineStatus(user.isOnline());
            updateAvatar(user.getAvatarURL());
            updateDisplayName(user.getDisplayName());
            mChatRoom.setFriend(user);
        }

        private void updateOnlineStatus(boolean online) {
            if (online && NetworkChangeReceiver.isOnline()) {
                onlineGreenDot.setVisibility(View.VISIBLE);
            } else {
                onlineGreenDot.setVisibility(View.GONE);
            }
            timeSent.setText(DateHelper.formatDate(mChatRoom.getLastMessage().getTimestamp(), true));
        }

        private void updateDisplayName(String name) {
            if (name != null && !name.equals(friendName.getText())) {
                friendName.setText(name);
            }
        }

        private void updateAvatar(AvatarURL avatarURL) {
            if (avatarURL == null || avatarURL.getImageId() <= 0) {
                return;
            }
            try {
                if (!AppUtils.compareTwoObjects(avatarURL, mChatRoom.getFriend().getAvatarURL())) {
                    String urlPrefix = avatarURL.getUrlPrefix();
                    String imageId = String.valueOf(avatarURL.getImageId());
                    AmazonImageModel imageModel = new AmazonImageModel(imageId, urlPrefix);
                    friendAvatar.loadImage(imageModel);
                }
            } catch (Exception ignore) {
            }
        }

        public void updateRoomIsRead() {
            mChatRoom.setHasNewMessage(0);
            tvRedDot.setVisibility(View.INVISIBLE);
            friendMessage.setTypeface(FontHelper.getInstance().getTypeface("regular"));
            friendName.setTypeface(FontHelper.getInstance().getTypeface("regular"));
            friendMessage.setTextColor(mActivity.getResources().getColor(R.color.colorTextDefault));
            timeSent.setTextColor(mActivity.getResources().getColor(R.color.colorTextDefault));
        }
    }
}
