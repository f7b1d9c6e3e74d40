/*
 * Connects a jewelry menu row holder to its view. The constructor finds the required TextView by
 * id and assigns it to tvMenu. Unbind clears that field and the target reference.
 */
package agc.com.theme.home.viewholder.jewelry.menu.adapter;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JewelryMenuAdapter$JewelryMenuViewHolder_ViewBinding implements Unbinder {
  private JewelryMenuAdapter.JewelryMenuViewHolder target;

  public JewelryMenuAdapter$JewelryMenuViewHolder_ViewBinding(
      JewelryMenuAdapter.JewelryMenuViewHolder target, View source) {
    this.target = target;

    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.item_jewelry_menu_tv_name, "field 'tvMenu'", TextView.class);
  }

  @Override
  public void unbind() {
    JewelryMenuAdapter.JewelryMenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes any repeated unbind fail with IllegalStateException.
    this.target = null;

    target.tvMenu = null;
  }
}
