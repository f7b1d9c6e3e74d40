/*
 * Connects a sort-price row's two views to the fields of its holder, and clears those fields
 * later. The constructor looks up each view by id in the source view and casts it to the field's
 * type. unbind() then sets the fields and the stored target to null.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.adapter.HomeSortPriceAdapter.HomeSortPriceViewHolder;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeSortPriceAdapter$HomeSortPriceViewHolder_ViewBinding implements Unbinder {
  private HomeSortPriceViewHolder target;

  @UiThread
  public HomeSortPriceAdapter$HomeSortPriceViewHolder_ViewBinding(
      HomeSortPriceViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.llNameContainer = Utils.findRequiredViewAsType(source, R.id.item_sort_ll_name_container, "field 'llNameContainer'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_sort_price_tv_name, "field 'tvName'", FontTextView.class);
  }

  @Override
  public void unbind() {
    HomeSortPriceViewHolder target = this.target;
    // The first unbind() clears target, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNameContainer = null;
    target.tvName = null;
  }
}
