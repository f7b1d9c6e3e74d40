/*
 * Binds one ShopAdapter row by finding the shop image and name views and storing them in the
 * holder. unbind clears both fields.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShopAdapter.ItemViewHolder target;

  public ShopAdapter$ItemViewHolder_ViewBinding(ShopAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.imgView = Utils.findRequiredViewAsType(source, R.id.item_shop_img_shop, "field 'imgView'", ImageCardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_shop_shop_name, "field 'tvName'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ShopAdapter.ItemViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.tvName = null;
  }
}
