/*
 * Connects the filter menu row holder of HomeFilterMenuAdapter to its layout views. The
 * constructor finds the eight views by id in the inflated row, casting to a concrete class where
 * the holder field needs one, and unbind nulls them. A missing id or a wrong view type fails as
 * soon as the holder is built, with a message naming the field. unbind may run once; a second call
 * throws because the target is already cleared.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeFilterMenuAdapter$HomeFilterMenuItemViewHolder_ViewBinding implements Unbinder {
  private HomeFilterMenuAdapter.HomeFilterMenuItemViewHolder target;

  public HomeFilterMenuAdapter$HomeFilterMenuItemViewHolder_ViewBinding(
      HomeFilterMenuAdapter.HomeFilterMenuItemViewHolder target, View source) {
    this.target = target;

    target.llNameContainer =
        Utils.findRequiredViewAsType(
            source, R.id.item_filter_menu_item_ll_name_container, "field 'llNameContainer'", LinearLayout.class);
    target.tvSubName =
        Utils.findRequiredViewAsType(
            source, R.id.item_filter_menu_item_tv_name, "field 'tvSubName'", FontTextView.class);
    // A plain View lookup with no cast, matching the holder's View-typed field. The two divider
    // lookups below work the same way.
    target.vIcon = Utils.findRequiredView(source, R.id.item_filter_menu_item_v_icon, "field 'vIcon'");
    target.rlvChildren =
        Utils.findRequiredViewAsType(
            source, R.id.item_filter_menu_item_rlv_children, "field 'rlvChildren'", RecyclerView.class);
    target.ivExpandIcon =
        Utils.findRequiredViewAsType(
            source, R.id.item_filter_menu_item_iv_expand_icon, "field 'ivExpandIcon'", ImageView.class);
    target.rlExpandIconContainer =
        Utils.findRequiredViewAsType(
            source, R.id.item_filter_menu_item_rl_expand_icon_container, "field 'rlExpandIconContainer'", RelativeLayout.class);
    target.vItemLineDividerTop =
        Utils.findRequiredView(source, R.id.item_filter_menu_item_line_divider_top, "field 'vItemLineDividerTop'");
    target.vItemLineDividerBottom =
        Utils.findRequiredView(source, R.id.item_filter_menu_item_line_divider_bottom, "field 'vItemLineDividerBottom'");
  }

  @Override
  public void unbind() {
    HomeFilterMenuAdapter.HomeFilterMenuItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // This is cleared first so that a repeated unbind reaches the exception above instead of
    // nulling the fields again.
    this.target = null;

    target.llNameContainer = null;
    target.tvSubName = null;
    target.vIcon = null;
    target.rlvChildren = null;
    target.ivExpandIcon = null;
    target.rlExpandIconContainer = null;
    target.vItemLineDividerTop = null;
    target.vItemLineDividerBottom = null;
  }
}
