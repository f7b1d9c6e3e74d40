/*
 * Connects ShopAddressFragment to its inflated views. The constructor looks up the address list
 * and the container by id, assigns the list to the fragment's field and routes debounced container
 * clicks to clickOutSite. unbind undoes both and may run only once.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_address;

import agc.com.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShopAddressFragment_ViewBinding implements Unbinder {
  private ShopAddressFragment target;

  private View containerView;

  public ShopAddressFragment_ViewBinding(final ShopAddressFragment target, View source) {
    this.target = target;

    target.rlvShopAddresses =
        Utils.findRequiredViewAsType(source, R.id.fragment_shop_address_rlv_addresses, "field 'rlvShopAddresses'", RecyclerView.class);
    containerView = Utils.findRequiredView(source, R.id.fragment_shop_address_container, "method 'clickOutSite'");
    containerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOutSite();
      }
    });
  }

  @Override public void unbind() {
    ShopAddressFragment target = this.target;
    // A second unbind fails here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvShopAddresses = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
