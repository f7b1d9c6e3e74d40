/*
 * Finds the item_sub_category_name view in the row and stores it in the holder's tvSubName field.
 * unbind clears the stored target before nulling that field, so a second unbind throws
 * IllegalStateException.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductOrderFilterViewHolder_ViewBinding implements Unbinder {
  private ProductOrderFilterViewHolder target;

  public ProductOrderFilterViewHolder_ViewBinding(ProductOrderFilterViewHolder target,
      View source) {
    this.target = target;

    target.tvSubName = Utils.findRequiredViewAsType(source, R.id.item_sub_category_name, "field 'tvSubName'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ProductOrderFilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubName = null;
  }
}
