/*
 * Looks up the fragment's RecyclerView by id inside the given root view and stores it in the
 * fragment's rcList field, failing through Utils.findRequiredViewAsType if the view is missing or
 * of the wrong type. unbind clears the field and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_delivery_method;

import agc.com.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PageDeliveryMethodFragment_ViewBinding implements Unbinder {
  private PageDeliveryMethodFragment target;

  public PageDeliveryMethodFragment_ViewBinding(PageDeliveryMethodFragment target, View source) {
    this.target = target;

    target.rcList = Utils.findRequiredViewAsType(source, R.id.fragment_page_shopping_cart_delivery_method_rc_list, "field 'rcList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PageDeliveryMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
  }
}
