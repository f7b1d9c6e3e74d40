/*
 * Connects HomeThemeItemsViewHolderBookingMenu to its layout by finding the menu RecyclerView by
 * id and assigning it to rlvMenus, and undoes that link on unbind.
 */
package agc.com.theme.home.viewholder.booking.menu;

import agc.com.R;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeThemeItemsViewHolderBookingMenu_ViewBinding implements Unbinder {
  private HomeThemeItemsViewHolderBookingMenu target;

  @UiThread
  public HomeThemeItemsViewHolderBookingMenu_ViewBinding(HomeThemeItemsViewHolderBookingMenu target,
      View source) {
    this.target = target;

    // Fails if the view is missing or is not a RecyclerView.
    target.rlvMenus = Utils.findRequiredViewAsType(source, R.id.item_theme_home_booking_menu_rlv_menus, "field 'rlvMenus'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeThemeItemsViewHolderBookingMenu target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMenus = null;
  }
}
