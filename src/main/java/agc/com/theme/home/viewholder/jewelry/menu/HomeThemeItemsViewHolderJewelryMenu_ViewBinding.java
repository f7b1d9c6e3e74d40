/*
 * Connects the jewelry menu holder to its inflated view. The constructor finds the required
 * RecyclerView by id and assigns it to rlvMenus. Unbind clears both that field and the target.
 */
package agc.com.theme.home.viewholder.jewelry.menu;

import agc.com.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeThemeItemsViewHolderJewelryMenu_ViewBinding implements Unbinder {
  private HomeThemeItemsViewHolderJewelryMenu target;

  public HomeThemeItemsViewHolderJewelryMenu_ViewBinding(HomeThemeItemsViewHolderJewelryMenu target,
      View source) {
    this.target = target;

    target.rlvMenus = Utils.findRequiredViewAsType(source, R.id.item_theme_home_jewelry_menu_rlv_menus, "field 'rlvMenus'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeThemeItemsViewHolderJewelryMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind finds it null and throws instead of running
    // silently.
    this.target = null;

    target.rlvMenus = null;
  }
}
