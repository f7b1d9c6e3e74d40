/*
 * Finds the single square image view of a shop photo row by id, stores it in the holder's imgView
 * field, and nulls that field on unbind.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopProfilePhotoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShopProfilePhotoAdapter.ItemViewHolder target;

  public ShopProfilePhotoAdapter$ItemViewHolder_ViewBinding(
      ShopProfilePhotoAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or if that view is not a SquareImageView.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.item_shop_profile_photot_img, "field 'imgView'", SquareImageView.class);
  }

  @Override
  public void unbind() {
    ShopProfilePhotoAdapter.ItemViewHolder target = this.target;
    // Unbind can run only once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
  }
}
