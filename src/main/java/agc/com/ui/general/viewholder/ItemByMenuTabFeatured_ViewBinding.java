/*
 * Connects ItemByMenuTabFeatured to its layout: the constructor finds the grid, menu name, divider
 * and see-all views by id and writes them into the holder's fields, and unbind nulls those same
 * four fields. The target is held until unbind, which may run only once.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemByMenuTabFeatured_ViewBinding implements Unbinder {
  private ItemByMenuTabFeatured target;

  @UiThread
  public ItemByMenuTabFeatured_ViewBinding(ItemByMenuTabFeatured target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_menu_tab_featured_list_view, "field 'recyclerView'", RecyclerView.class);
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.item_menu_tab_featured_menu_name, "field 'tvMenuName'", FontTextView.class);
    // The divider is fetched without a type argument because the holder field is a plain View.
    target.vBottomLineDivider = Utils.findRequiredView(source, R.id.item_menu_tab_featured_v_bottom_line_divider, "field 'vBottomLineDivider'");
    target.llSeeAll = Utils.findRequiredViewAsType(source, R.id.item_menu_tab_featured_see_all, "field 'llSeeAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemByMenuTabFeatured target = this.target;
    // A repeat unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvMenuName = null;
    target.vBottomLineDivider = null;
    target.llSeeAll = null;
  }
}
