/*
 * Binds the category name view of a SubCategoryLv2ViewHolder by id on construction and clears it
 * on unbind.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubCategoryLv2ViewHolder_ViewBinding implements Unbinder {
  private SubCategoryLv2ViewHolder target;

  public SubCategoryLv2ViewHolder_ViewBinding(SubCategoryLv2ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or holds another view type.
    target.tvSubName = Utils.findRequiredViewAsType(source, R.id.item_sub_category_name, "field 'tvSubName'", FontTextView.class);
  }

  @Override
  public void unbind() {
    SubCategoryLv2ViewHolder target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubName = null;
  }
}
