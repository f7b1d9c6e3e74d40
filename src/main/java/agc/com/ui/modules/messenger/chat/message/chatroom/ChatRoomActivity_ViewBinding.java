/*
 * Connects a ChatRoomActivity to its layout. The constructor looks up thirteen views in a source
 * view and assigns them to the activity's fields. It then attaches click handlers to two more
 * views, which call the activity's picture and sticker methods. unbind reverses this by clearing
 * the fields and detaching the handlers, and it may run only once per binding. Between those two
 * calls the binding holds the activity and the two clickable views.
 */
package agc.com.ui.modules.messenger.chat.message.chatroom;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChatRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private ChatRoomActivity target;

  /**
   * This field and the next keep the two clickable views so that unbind can remove their
   * listeners.
   */
  private View view7f0a0cda;

  private View view7f0a0cde;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs; otherwise the required lookups below find nothing.
   */
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatRoomActivity_ViewBinding(final ChatRoomActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given type;
    // the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.social_activity_chat_room_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.social_activity_chat_room_editext, "field 'editText'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.social_activity_chat_room_toolbar, "field 'toolbar'", Toolbar.class);
    target.rlLayoutRoot = Utils.findRequiredViewAsType(source, R.id.social_activity_chat_room_root, "field 'rlLayoutRoot'", RelativeLayout.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.social_activity_chat_room_toolbar_title, "field 'tvToolBarTitle'", FontTextView.class);
    target.layoutToolBarSubTitle = Utils.findRequiredViewAsType(source, R.id.social_activity_chat_room_toolbar_sub_title_layout, "field 'layoutToolBarSubTitle'", LinearLayout.class);
    target.tvToolBarSubTitle = Utils.findRequiredViewAsType(source, R.id.social_activity_chat_room_toolbar_sub_title, "field 'tvToolBarSubTitle'", FontTextView.class);
    // onlineGreenDot is bound as a plain View, so no type check applies to it.
    target.onlineGreenDot = Utils.findRequiredView(source, R.id.onlineGreenDot, "field 'onlineGreenDot'");
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.social_activity_chat_room_send, "field 'tvSend'", FontTextView.class);
    target.tvTyping = Utils.findRequiredViewAsType(source, R.id.social_activity_chat_room_tv_typing, "field 'tvTyping'", FontTextView.class);
    target.tvStickerIcon = Utils.findRequiredViewAsType(source, R.id.social_activity_chat_room_stickers_icon, "field 'tvStickerIcon'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.chat_loading, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.social_activity_chat_room_picture, "method 'onShowAllPicture'");
    view7f0a0cda = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls onShowAllPicture once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAllPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.social_activity_chat_room_stickers, "method 'onShowAllStickers'");
    view7f0a0cde = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAllStickers();
      }
    });
  }

  @Override
  public void unbind() {
    ChatRoomActivity target = this.target;
    // Reads the target into a local so it can be nulled before the fields are cleared; a second
    // unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;
    target.toolbar = null;
    target.rlLayoutRoot = null;
    target.tvToolBarTitle = null;
    target.layoutToolBarSubTitle = null;
    target.tvToolBarSubTitle = null;
    target.onlineGreenDot = null;
    target.tvSend = null;
    target.tvTyping = null;
    target.tvStickerIcon = null;
    target.loadingView = null;
    target.progressBar = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping it
    // reachable.
    view7f0a0cda.setOnClickListener(null);
    view7f0a0cda = null;
    view7f0a0cde.setOnClickListener(null);
    view7f0a0cde = null;
  }
}
