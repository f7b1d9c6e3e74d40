/*
 * Binds ItemGiftListHolder's rvGifts field to the view with the rv_gifts id. unbind sets the field
 * back to null and drops the target, so a second call throws IllegalStateException.
 */
package agc.com.ui.modules.tabs.cart.checkout.adapter;

import agc.com.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShoppingCartListingAdapter$ItemGiftListHolder_ViewBinding implements Unbinder {
  private ShoppingCartListingAdapter.ItemGiftListHolder target;

  public ShoppingCartListingAdapter$ItemGiftListHolder_ViewBinding(
      ShoppingCartListingAdapter.ItemGiftListHolder target, View source) {
    this.target = target;

    // The quoted field name is what the error message shows when the view is missing or has the
    // wrong type.
    target.rvGifts = Utils.findRequiredViewAsType(source, R.id.rv_gifts, "field 'rvGifts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartListingAdapter.ItemGiftListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGifts = null;
  }
}
