/*
 * Looks up a ShopAddressViewHolder's address TextView by id in its item view and assigns it to the
 * holder. unbind clears that field again and throws if it is called twice.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_address.adapter;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopAddressAdapter$ShopAddressViewHolder_ViewBinding implements Unbinder {
  private ShopAddressAdapter.ShopAddressViewHolder target;

  public ShopAddressAdapter$ShopAddressViewHolder_ViewBinding(
      ShopAddressAdapter.ShopAddressViewHolder target, View source) {
    this.target = target;

    // Fails when the item layout lacks this id, so the layout must contain it.
    target.tvAddress =
        Utils.findRequiredViewAsType(source, R.id.item_shop_address_tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override public void unbind() {
    ShopAddressAdapter.ShopAddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
  }
}
