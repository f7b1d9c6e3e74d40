/*
 * Binds one RegionAdapter row to its holder. The constructor finds the check image and the name
 * text in the row view, checks that each has the expected type, and stores them in the holder's
 * fields. unbind clears those fields again.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RegionAdapter.ItemViewHolder target;

  public RegionAdapter$ItemViewHolder_ViewBinding(RegionAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.imgChecked = Utils.findRequiredViewAsType(source, R.id.item_list_region_img_checked, "field 'imgChecked'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.item_list_region_name, "field 'mTxtName'", FontTextView.class);
  }

  @Override
  public void unbind() {
    RegionAdapter.ItemViewHolder target = this.target;
    // Unbinding works only once: target is cleared first, so a second call throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChecked = null;
    target.mTxtName = null;
  }
}
