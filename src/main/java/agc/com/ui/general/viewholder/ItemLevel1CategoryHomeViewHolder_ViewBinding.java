/*
 * Connects ItemLevel1CategoryHomeViewHolder to its layout: the constructor finds the name text
 * view and the divider by id and stores them in the holder, and unbind nulls both fields. The
 * target is held until unbind, which may run only once.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemLevel1CategoryHomeViewHolder_ViewBinding implements Unbinder {
  private ItemLevel1CategoryHomeViewHolder target;

  @UiThread
  public ItemLevel1CategoryHomeViewHolder_ViewBinding(ItemLevel1CategoryHomeViewHolder target, View source) {
    this.target = target;

    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.item_level1_category_home_tv_name, "field 'tvCategoryName'", TextView.class);
    target.vBottomLineDivider = Utils.findRequiredView(source, R.id.item_level1_category_home_v_bottom_line_divider, "field 'vBottomLineDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemLevel1CategoryHomeViewHolder target = this.target;
    // A repeat unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.vBottomLineDivider = null;
  }
}
