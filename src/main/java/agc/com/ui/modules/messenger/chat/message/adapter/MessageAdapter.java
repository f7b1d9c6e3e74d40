/*
 * Shows one chat conversation in a RecyclerView. messageList is the row list, mixing real messages
 * with SEPARATE rows that mark gaps of more than 30 whole minutes; messageMap indexes messages by
 * key so duplicates are dropped. Messages enter through addMessage, addMessageTemp or the two
 * addMessageList overloads. Senders are first swapped for the current friend's profile, then the
 * list is re-sorted, has its separators rebuilt, or is simply appended to, depending on the entry
 * point. onCreateViewHolder turns getItemViewType's int into a MessageType and inflates the
 * matching holder, whose bind chain fills the footer, avatar and content. Taps and retries leave
 * the adapter as EventBus events.
 */
package agc.com.ui.modules.messenger.chat.message.adapter;

import agc.com.R;
import agc.com.firebase.MessageType;
import agc.com.firebase.model.Message;
import agc.com.firebase.model.Sender;
import agc.com.firebase.model.User;
import agc.com.ui.modules.messenger.chat.message.event.MessageClickEvent;
import agc.com.ui.modules.messenger.chat.message.event.MessageEvent;
import agc.com.ui.modules.messenger.chat.message.event.RetryMessageEvent;
import agc.com.ui.modules.messenger.model.event.FriendAvatarClickEvent;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.rockerhieu.emojicon.EmojiconTextView;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.BaseViewHolder> {
    /**
     * Backs the RecyclerView positions and holds SEPARATE rows as well as messages, so a position
     * is not a message index.
     */
    private List<Message> messageList = new ArrayList<>();
    /**
     * Used only for duplicate checks. SEPARATE rows are never put in it, and neither are messages
     * added through addMessageList.
     */
    private Map<String, Message> messageMap = new HashMap<>();
    private Activity activity;
    /**
     * Used only to scroll to the last row after a sort.
     */
    private RecyclerView recyclerView;
    /**
     * Chat partner whose profile replaces the stored sender on matching messages; when null,
     * senders are kept as they are.
     */
    private User friend;



    public MessageAdapter(Activity activity, RecyclerView recyclerView, User friend) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.friend = friend;
    }

    /**
     * Affects only messages added afterwards; rows already in the list keep the sender they were
     * given.
     */
    public void setFriend(User friend) {
        this.friend = friend;
    }

    /**
     * Builds a fresh Sender from friend when friend has no key or its key equals the sender's
     * userNode; otherwise returns the message's own sender. Example: friend key "u1" with sender
     * userNode "u1" gives a new Sender with friend's id, name and avatar, while userNode "u2"
     * keeps the original. A null message or null sender gives null.
     */
    private Sender getLatestFriendProfileForMessage(Message message) {
        if (message == null || message.getSender() == null) {
            return null;
        }
        // With no friend known, there is nothing newer to substitute.
        if (friend == null) {
            return message.getSender();
        }
        if (friend != null && (friend.getKey() == null || friend.getKey().equals(message.getSender().getUserNode()))) {
            Sender sender = new Sender();
            sender.setId(friend.getId());
            sender.setName(friend.getDisplayName());
            sender.setUserNode(friend.getKey());
            sender.setAvatarURL(friend.getAvatarUrlByString());
            return sender;
        }
        return message.getSender();
    }

    /**
     * Ignores null messages and keys already in messageMap, then appends and rebuilds every
     * separator. There is no sort, so the message lands at the end whatever its timestamp.
     */
    public void addMessage(Message message) {
        if (null != message && messageMap.get(message.getKey()) == null) {
            if (message != null && message.getSender() != null) {
                message.setSender(getLatestFriendProfileForMessage(message));
            }
            messageMap.put(message.getKey(), message);
            messageList.add(message);
            // The rebuild ends in notifyDataSetChanged, so the whole list refreshes rather than
            // one inserted row.
            updateMessageTimeSeparate();
        }
    }
    /**
     * Appends with per-item insert notifications and decides locally whether a separator is needed
     * instead of rebuilding them all. The message must be non-null, and its sender is not swapped
     * for the friend profile.
     */
    public void addMessageTemp(Message message) {
        if (messageMap.get(message.getKey()) == null) {
            // The gap runs from now back to the last row's timestamp. With an empty list it stays
            // 0, so no separator is added. Example: a last row 31 minutes old gives 1,860,000 ms
            // and minute 31, which is over 30.
            long current = 0;
            if (messageList.size() > 0) {
                current = System.currentTimeMillis() - messageList.get(messageList.size() - 1).getTimestamp();
            }
            long minute = current / 60000;

            boolean isSeparate = false;
            if (minute > 30) {
                // This separator is stamped with the current time, not the message's timestamp,
                // and is not entered in messageMap.
                Message mMessage = new Message();
                mMessage.setType(MessageType.SEPARATE.name());
                mMessage.setTimestamp(System.currentTimeMillis());

                messageList.add(mMessage);

                isSeparate = true;
            }

            messageMap.put(message.getKey(), message);
            messageList.add(message);

            // The separator and the message are the last two rows, so the range starts at size -
            // 2.
            if (isSeparate) {
                notifyItemRangeInserted(messageList.size() - 2, 2);
            } else {
                notifyItemInserted(messageList.size() - 1);
            }
        }
    }

    /**
     * Swaps matching senders, appends the batch, then sorts by timestamp and rebuilds separators.
     * The batch's keys are not added to messageMap.
     */
    public void addMessageList(List<Message> messages, boolean isScrollToLast) {
        if (null != messages) {
            for (Message message : messages) {
                if (message != null && message.getSender() != null) {
                    message.setSender(getLatestFriendProfileForMessage(message));
                }
            }
            messageList.addAll(messages);
            // This refresh shows the unsorted list. The sorted order and its separators appear
            // once sortMessage's callback runs.
            notifyDataSetChanged();
            sortMessage(isScrollToLast);
        }
    }

    /**
     * Inserts the batch at row index start, which counts SEPARATE rows. A negative start or one
     * larger than the size throws IndexOutOfBoundsException. The list is re-sorted afterwards
     * without scrolling, so start matters only until the sort.
     */
    public void addMessageList(int start, List<Message> messages) {
        if (null != messages) {
            for (Message message : messages) {
                if (message != null && message.getSender() != null) {
                    message.setSender(getLatestFriendProfileForMessage(message));
                }
            }
            messageList.addAll(start, messages);
            notifyDataSetChanged();
            sortMessage(false);
        }
    }

    /**
     * Sees only keys added by addMessage and addMessageTemp; message must be non-null.
     */
    public boolean isMessageExist(Message message) {
        return messageMap.get(message.getKey()) != null;
    }

    /**
     * Sorts messageList in place on the main thread, then rebuilds the separators and refreshes on
     * the main thread. The list is only changed on the main thread, where the adapter reads it.
     */
    private void sortMessage(boolean isScrollToLast) {
        Flowable.create(new FlowableOnSubscribe<List<Message>>() {
            @Override
            public void subscribe(FlowableEmitter<List<Message>> emiter) throws Exception {
                try {
                    // Sorts ascending by timestamp. Collections.sort is stable, so equal
                    // timestamps keep their current order. Existing separators are sorted along
                    // with the rest and later discarded by updateMessageTimeSeparate.
                    Collections.sort(messageList, new Comparator<Message>() {
                        @Override
                        public int compare(Message m1, Message m2) {
                            return m1.getTimestamp() < m2.getTimestamp() ? -1 : (m1.getTimestamp() == m2.getTimestamp() ? 0 : 1);
                        }
                    });
                    emiter.onNext(messageList);
                    emiter.onComplete();
                } catch (Exception e) {
                    emiter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER)
                .doOnError(new Consumer<Throwable>() {
                    // Errors are only logged. doOnNext then never runs, so no separators are
                    // rebuilt and no scroll happens.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("err_sortMessage()" + throwable.getMessage());
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<Message>>() {
                    // Rebuilds separators for the new order and, if requested, jumps to the last
                    // row. getItemCount is read after the rebuild, so it includes the new
                    // separators.
                    @Override
                    public void accept(List<Message> messages) throws Exception {
                        LogUtils.d("sort done");
                        updateMessageTimeSeparate();

                        if (isScrollToLast && getItemCount() > 0) {
                            recyclerView.scrollToPosition(getItemCount() - 1);
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Rebuilds every SEPARATE row for the current order: remove them all, insert one before each
     * long gap, and put one at the top. Example: timestamps 0, 600,000 and 2,460,000 ms give gaps
     * of 10 and 31 minutes, so the rows become SEPARATE(0), m0, m1, SEPARATE(2,460,000), m2.
     */
    private void updateMessageTimeSeparate() {
        // Walking backwards means remove(i) shifts only rows already checked.
        for (int i = messageList.size() - 1; i >= 0; i--) {
            if (MessageType.SEPARATE.name().equals(messageList.get(i).getType())) {
                messageList.remove(i);
            }
        }

        // Also walks backwards, so an insert at i leaves rows 0 to i-1 unchanged for the remaining
        // comparisons. The loop stops at 1 because row 0 has no predecessor.
        for (int i = messageList.size() - 1; i > 0; i--) {
            //difference in minute
            if (!MessageType.SEPARATE.name().equals(messageList.get(i - 1).getType())
                    && !MessageType.SEPARATE.name().equals(messageList.get(i).getType())
                    && ((messageList.get(i).getTimestamp() - messageList.get(i - 1).getTimestamp()) / 60000) > 30) {
                // Reached only when the gap truncates to at least 31 minutes: 1,859,999 ms gives
                // 30 and is skipped, 1,860,000 ms gives 31. An out-of-order pair gives a negative
                // gap and no separator. The new row takes the later message's timestamp.
                Message message = new Message();
                message.setType(MessageType.SEPARATE.name());
                message.setTimestamp(messageList.get(i).getTimestamp());
                messageList.add(i, message);
            }
        }

        // A non-empty list always starts with a separator showing the first message's time; an
        // empty list gets none.
        if (messageList.size() > 0 && !MessageType.SEPARATE.name().equals(messageList.get(0).getType())) {
            Message message = new Message();
            message.setType(MessageType.SEPARATE.name());
            message.setTimestamp(messageList.get(0).getTimestamp());
            messageList.add(0, message);
        }

        // A full refresh, since rows may have shifted anywhere in the list.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // viewType is used as an index into MessageType.values(), so any value outside 0 to
        // values().length - 1 throws ArrayIndexOutOfBoundsException.
        MessageType chatRowType = MessageType.values()[viewType];
        View v = null;
        switch (chatRowType) {
            case TEXT_INCOMMING:
                v = layoutInflater.inflate(R.layout.social_item_chat_text_incomming, parent, false);
                return new ChatTextViewInComingHolder(v);
            case TEXT_OUTCOMMING:
                v = layoutInflater.inflate(R.layout.social_item_chat_text_outcomming, parent, false);
                return new ChatTextViewOutComingHolder(v);
            case PHOTO_INCOMMING:
                v = layoutInflater.inflate(R.layout.social_item_chat_photo_incomming, parent, false);
                return new PhotoViewInComingHolder(v);
            case PHOTO_OUTCOMMING:
                v = layoutInflater.inflate(R.layout.social_item_chat_photo_outcomming, parent, false);
                return new PhotoViewOutComingHolder(v);
            case STICKER_INCOMMING:
                v = layoutInflater.inflate(R.layout.social_item_chat_sticker_incomming, parent, false);
                return new StickersInComingHolder(v);
            case STICKER_OUTCOMMING:
                v = layoutInflater.inflate(R.layout.social_item_chat_sticker_outcomming, parent, false);
                return new StickersOutComingHolder(v);
            case SEPARATE:
                v = layoutInflater.inflate(R.layout.social_item_chat_separate, parent, false);
                return new SeparateViewHolder(v);
            // Any type without its own case falls back to the separator layout and holder.
            default:
                v = layoutInflater.inflate(R.layout.social_item_chat_separate, parent, false);
                return new SeparateViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each bind override calls super first, so footer and avatar are set before content;
        // SeparateViewHolder skips the base bind.
        holder.bind(messageList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return MessageType.getChatRowType(messageList.get(position).getType());
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * Returns the live list with separators included. Changes made through it bypass messageMap
     * and adapter notifications.
     */
    public List<Message> getData() {
        return messageList;
    }

    /**
     * messageMap is cleared too, so messages can be added again after a clear.
     */
    public void clearData() {
        if(null != messageList) {
            messageList.clear();
            messageMap.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Sets the new URL on each row whose sender userNode matches and whose URL differs, notifying
     * each such row on its own. A null argument does nothing.
     */
    public void updateNewFriendAvatar(String userNode, String avatarUrlString) {
        if (null != userNode && null != avatarUrlString) {
            for (int i = 0; i < messageList.size(); i++) {
                if (messageList.get(i).getSender() != null
                        && userNode.equals(messageList.get(i).getSender().getUserNode())
                        && !avatarUrlString.equals(messageList.get(i).getSender().getAvatarURL())) {
                    messageList.get(i).getSender().setAvatarURL(avatarUrlString);
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Base for all row holders. It binds the optional time label and makes a tap anywhere on the
     * row post a MessageClickEvent. It is static, so it holds no adapter reference.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.social_item_chat_time)
        FontTextView tvTime;

        protected BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Only status 1 sets the time here. Other statuses leave the label as a subclass or an
         * earlier bind set it. Outgoing holders overwrite it right after this call.
         */
        protected void bind(Message message) {
            if(message.getStatus() == 1) {
                tvTime.setText(AppUtils.getTempTime(message.getTimestamp()));
            }
        }

        @Override
        public void onClick(View view) {
            EventBus.getDefault().post(new MessageClickEvent());
        }
    }

    /**
     * An inner class, so onRetryClicked can call the adapter's getData.
     */
    public class BaseOutCommingViewHolder extends BaseViewHolder {
        @BindView(R.id.social_item_chat_retry)
        ImageButton ivRetry;

        public BaseOutCommingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Maps status to the footer. 0 shows the sending text and hides retry; 1 shows the
         * formatted timestamp and hides retry; 2 shows the failed text, reveals retry and stores
         * the message as its tag. Any other status leaves both as they were.
         */
        @Override
        protected void bind(Message message) {
            super.bind(message);
            if(message.getStatus() == 0) {
                if(null != ivRetry) {
                    ivRetry.setVisibility(View.GONE);
                }
                tvTime.setText(R.string.social_chat_sending);
            } else if(message.getStatus() == 1) {
                if(null != ivRetry) {
                    ivRetry.setVisibility(View.GONE);
                }
                tvTime.setText(AppUtils.getTempTime(message.getTimestamp()));
            } else if(message.getStatus() == 2) {
                if(null != ivRetry) {
                    ivRetry.setTag(message);
                    ivRetry.setVisibility(View.VISIBLE);
                }
                tvTime.setText(R.string.social_chat_failed);
            }
        }

        @OnClick(R.id.social_item_chat_retry)
        public void onRetryClicked() {
            // Skips the event when the holder has no adapter position; otherwise posts the row's
            // message together with that position.
            int pos = getAdapterPosition();
            if(pos != RecyclerView.NO_POSITION) {
                EventBus.getDefault().post(new RetryMessageEvent(getData().get(getAdapterPosition()), pos));
            }
        }
    }

    /**
     * Base for incoming rows. It adds the avatar, and a tap on the avatar posts
     * FriendAvatarClickEvent instead of the row's MessageClickEvent.
     */
    public static class BaseInCommingViewHolder extends BaseViewHolder {
        @BindView(R.id.social_item_chat_avatar)
        ImageCardView ivAvatar;

        public BaseInCommingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The bind call just above has already filled ivAvatar, so the listener can be
            // attached in the constructor.
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new FriendAvatarClickEvent());
                }
            });
        }

        @Override
        protected void bind(Message message) {
            // Requires message.getSender() to be non-null. An empty avatar URL shows the
            // default_chat_shop drawable, so a recycled holder does not keep another sender's
            // picture.
            super.bind(message);
            if (!StringUtils.isEmpty(message.getSender().getAvatarURL())) {
                ivAvatar.loadImage(message.getSender().getAvatarURL());
            } else {
                ivAvatar.setImageResource(R.drawable.default_chat_shop);
            }
        }
    }

    /**
     * An inner class, so onPhotoClicked can read messageList.
     */
    public class PhotoViewInComingHolder extends BaseInCommingViewHolder {
        @BindView(R.id.social_item_chat_photo_message)
        ImageCardView ivPhotoMessage;

        public PhotoViewInComingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bind(Message message) {
            super.bind(message);
            // Nothing is loaded when the photo URL is empty.
            if (!StringUtils.isEmpty(message.getPhotoURL())) {
                ivPhotoMessage.loadImage(message.getPhotoURL());
            }
        }

        @OnClick(R.id.social_item_chat_photo_message)
        public void onPhotoClicked() {
            // NO_POSITION means the row is being removed or re-laid out. In that case the click
            // is dropped.
            int pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                // The event carries the tapped message and the image view inside the card.
                EventBus.getDefault().post(new MessageEvent(messageList.get(pos), ivPhotoMessage.getImageView()));
            }
        }
    }

    public class PhotoViewOutComingHolder extends BaseOutCommingViewHolder {
        @BindView(R.id.social_item_chat_photo_message)
        ImageCardView ivPhotoMessage;

        public PhotoViewOutComingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bind(Message message) {
            super.bind(message);
            // Logs the photo URL at error level on every bind.
            LogUtils.e("FIREBASE_IMAGE_URL = " + message.getPhotoURL());
            if (!StringUtils.isEmpty(message.getPhotoURL())) {
                ivPhotoMessage.loadImage(message.getPhotoURL());
            }
        }

        @OnClick(R.id.social_item_chat_photo_message)
        public void onPhotoClicked() {
            // Same NO_POSITION guard as the incoming photo row.
            int pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                EventBus.getDefault().post(new MessageEvent(messageList.get(pos), ivPhotoMessage.getImageView()));
            }
        }
    }

    /**
     * Static: it reads only the message passed to bind.
     */
    public static class StickersInComingHolder extends BaseInCommingViewHolder {
        @BindView(R.id.social_item_chat_sticker_icon)
        ImageView ivSticker;

        public StickersInComingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bind(Message message) {
            super.bind(message);
            if (!StringUtils.isEmpty(message.getStickerId())) {
                // Looks for a drawable in the app's own package whose name equals the sticker id.
                // getIdentifier returns 0 when no such drawable exists.
                int resourceID = ivSticker.getContext().getResources().getIdentifier(message.getStickerId(), "drawable", ivSticker.getContext().getPackageName());
                ivSticker.setImageResource(resourceID);
            }
        }
    }

    /**
     * Must be an inner class because its parent BaseOutCommingViewHolder needs an enclosing
     * adapter instance.
     */
    public class StickersOutComingHolder extends BaseOutCommingViewHolder {
        @BindView(R.id.social_item_chat_sticker_icon)
        ImageView ivSticker;

        public StickersOutComingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bind(Message message) {
            super.bind(message);
            if (!StringUtils.isEmpty(message.getStickerId())) {
                // Same name-to-drawable lookup as the incoming sticker row.
                int resourceID = ivSticker.getContext().getResources().getIdentifier(message.getStickerId(), "drawable", ivSticker.getContext().getPackageName());
                ivSticker.setImageResource(resourceID);
            }
        }
    }

    /**
     * Static, like the other incoming holders that need nothing from the adapter.
     */
    public static class ChatTextViewInComingHolder extends BaseInCommingViewHolder {
        @BindView(R.id.social_item_chat_text_content)
        EmojiconTextView tvContent;

        public ChatTextViewInComingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bind(Message message) {
            super.bind(message);
            // When the text is empty, tvContent keeps its previous text.
            if (!StringUtils.isEmpty(message.getText())) {
                tvContent.setText(message.getText());
            }
        }
    }

    /**
     * Must be an inner class because its parent BaseOutCommingViewHolder needs an enclosing
     * adapter instance.
     */
    public class ChatTextViewOutComingHolder extends BaseOutCommingViewHolder {
        @BindView(R.id.social_item_chat_text_content)
        EmojiconTextView tvContent;

        public ChatTextViewOutComingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bind(Message message) {
            super.bind(message);
            if (!StringUtils.isEmpty(message.getText())) {
                tvContent.setText(message.getText());
            }
        }
    }

    /**
     * Holder for the date rows that updateMessageTimeSeparate and addMessageTemp insert between
     * messages.
     */
    public static class SeparateViewHolder extends BaseViewHolder {
        @BindView(R.id.social_item_chat_separate_time)
        FontTextView tvSeparateTime;

        public SeparateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bind(Message message) {
            // Does not call super, so the base time label is never set on separator rows.
            long datetime = message.getTimestamp();
            // Builds a new formatter on each bind from a pattern string resource. It uses the
            // default locale and formats in the device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(itemView.getContext().getString(R.string.text_date_time_message_separate));
            String createdTime = simpleDateFormat.format(new Date(datetime));
            tvSeparateTime.setText(createdTime);
        }
    }
}
