/*
 * Connects the seven views of a live-stream row to its holder's fields, and clears those fields
 * later. The constructor looks up each required view by id in the source view and casts it to the
 * field's type. This covers the thumbnail container and image, title, live label, description,
 * start time and video length. unbind() sets every field and the stored target back to null.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.adapter.ListLiveStreamAdapter.ItemViewHolder;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListLiveStreamAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ItemViewHolder target;

  @UiThread
  public ListLiveStreamAdapter$ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is missing from the layout
    // or has another type.
    target.thumbnailLayout = Utils.findRequiredViewAsType(source, R.id.item_list_live_stream_thumbnail_layout, "field 'thumbnailLayout'", RelativeLayout.class);
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.item_list_live_stream_thumbnail, "field 'imgThumbnail'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.item_list_live_stream_title, "field 'txtTitle'", FontTextView.class);
    target.lbLiveStatus = Utils.findRequiredViewAsType(source, R.id.item_list_live_stream_lbLiveStatus, "field 'lbLiveStatus'", FontTextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.item_list_live_stream_desc, "field 'txtDesc'", FontTextView.class);
    target.lbStartTime = Utils.findRequiredViewAsType(source, R.id.item_list_live_stream_lbStartTime, "field 'lbStartTime'", FontTextView.class);
    target.lbVideoLength = Utils.findRequiredViewAsType(source, R.id.item_list_live_stream_lbVideoLength, "field 'lbVideoLength'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ItemViewHolder target = this.target;
    // target is cleared on the first call, so calling unbind() a second time ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its views once the bindings are released.
    target.thumbnailLayout = null;
    target.imgThumbnail = null;
    target.txtTitle = null;
    target.lbLiveStatus = null;
    target.txtDesc = null;
    target.lbStartTime = null;
    target.lbVideoLength = null;
  }
}
