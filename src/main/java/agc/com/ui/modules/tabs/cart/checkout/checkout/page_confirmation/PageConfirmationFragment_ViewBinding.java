/*
 * Binds the fragment's rcList field to its RecyclerView when constructed and sets it back to null
 * on unbind. The fragment is held only between those two calls.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_confirmation;

import agc.com.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PageConfirmationFragment_ViewBinding implements Unbinder {
  private PageConfirmationFragment target;

  public PageConfirmationFragment_ViewBinding(PageConfirmationFragment target, View source) {
    this.target = target;

    // Looks the view up by id inside source and casts it to RecyclerView. If the view is missing
    // or of another type, it throws an exception that names the field.
    target.rcList = Utils.findRequiredViewAsType(source, R.id.fragment_page_shopping_cart_confirmation_rc_list, "field 'rcList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PageConfirmationFragment target = this.target;
    // A second unbind throws instead of passing silently, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
  }
}
