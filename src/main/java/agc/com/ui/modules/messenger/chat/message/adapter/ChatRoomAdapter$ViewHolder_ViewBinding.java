package agc.com.ui.modules.messenger.chat.message.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class ChatRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatRoomAdapter.ViewHolder target;

  @UiThread
  public ChatRoomAdapter$ViewHolder_ViewBinding(ChatRoomAdapter.ViewHolder target, View source) {
    this.target = target;

    target.friendName = Utils.findRequiredViewAsType(source, R.id.social_item_chat_room_friend_name, "field 'friendName'", FontTextView.class);
    target.friendMessage = Utils.findRequiredViewAsType(source, R.id.social_item_chat_room_friend_message, "field 'friendMessage'", EmojiconTextView.class);
    target.timeSent = Utils.findRequiredViewAsType(source, R.id.social_item_chat_room_time_sent, "field 'timeSent'", FontTextView.class);
    target.friendAvatar = Utils.findRequiredViewAsType(source, R.id.social_item_chat_room_friend_avatar, "field 'friendAvatar'", ImageCardView.class);
    target.roomContainer = Utils.findRequiredViewAsType(source, R.id.social_item_chat_room_container, "field 'roomContainer'", RelativeLayout.class);
    target.llRoomGroup = Utils.findRequiredViewAsType(source, R.id.social_item_chat_room_group, "field 'llRoomGroup'", LinearLayout.class);
    target.tvRedDot = Utils.findRequiredView(source, R.id.redDot, "field 'tvRedDot'");
    target.onlineGreenDot = Utils.findRequiredView(source, R.id.onlineGreenDot, "field 'onlineGreenDot'");
    target.lineNormal = Utils.findRequiredView(source, R.id.social_item_chat_room_line_normal, "field 'lineNormal'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendName = null;
    target.friendMessage = null;
    target.timeSent = null;
    target.friendAvatar = null;
    target.roomContainer = null;
    target.llRoomGroup = null;
    target.tvRedDot = null;
    target.onlineGreenDot = null;
    target.lineNormal = null;
  }
}
