/*
 * Binds and releases the one view field of a FilterPriceViewHolder: the constructor finds the
 * sub-name text view in the item view and stores it in the holder, and unbind clears it.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FilterPriceViewHolder_ViewBinding implements Unbinder {
  private FilterPriceViewHolder target;

  @UiThread
  public FilterPriceViewHolder_ViewBinding(FilterPriceViewHolder target, View source) {
    this.target = target;

    target.tvSubName = Utils.findRequiredViewAsType(source, R.id.item_sub_category_name, "field 'tvSubName'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterPriceViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared the target reference, so
    // unbinding happens once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubName = null;
  }
}
