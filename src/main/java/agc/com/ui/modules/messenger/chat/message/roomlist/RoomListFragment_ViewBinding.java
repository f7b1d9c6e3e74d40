/*
 * Binds six views from a RoomListFragment layout into the fragment's fields, and clears those
 * fields again on unbind. The constructor looks up each view by id in the given root and casts it
 * to the field's type. unbind must be called only once: a second call finds the target gone and
 * throws.
 */
package agc.com.ui.modules.messenger.chat.message.roomlist;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RoomListFragment_ViewBinding implements Unbinder {
  private RoomListFragment target;

  public RoomListFragment_ViewBinding(RoomListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if an id is missing from the source
    // layout or the view has another type. All six ids must therefore exist with matching view
    // classes.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.social_fragment_list_chat_room_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.social_fragment_list_chat_room_progressbar, "field 'progressBar'", ProgressBar.class);
    target.llEmptyStatus = Utils.findRequiredViewAsType(source, R.id.social_fragment_list_chat_empty_status, "field 'llEmptyStatus'", LinearLayout.class);
    target.llShopSeparate = Utils.findRequiredViewAsType(source, R.id.social_fragment_list_chat_room_shop_separate, "field 'llShopSeparate'", LinearLayout.class);
    target.llLineShopSeparate = Utils.findRequiredViewAsType(source, R.id.social_fragment_list_chat_room_line_shop_separate, "field 'llLineShopSeparate'", LinearLayout.class);
    target.mTxtContactCount = Utils.findRequiredViewAsType(source, R.id.social_fragment_list_chat_room_include_contact_count, "field 'mTxtContactCount'", FontTextView.class);
  }

  @Override
  public void unbind() {
    RoomListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later unbind call throws instead of silently
    // running again.
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.llEmptyStatus = null;
    target.llShopSeparate = null;
    target.llLineShopSeparate = null;
    target.mTxtContactCount = null;
  }
}
