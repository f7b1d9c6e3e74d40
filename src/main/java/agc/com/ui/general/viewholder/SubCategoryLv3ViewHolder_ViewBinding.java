/*
 * Binds the title view of a SubCategoryLv3ViewHolder by id on construction and clears it on
 * unbind.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubCategoryLv3ViewHolder_ViewBinding implements Unbinder {
  private SubCategoryLv3ViewHolder target;

  public SubCategoryLv3ViewHolder_ViewBinding(SubCategoryLv3ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or holds another view type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.item_sub_category_lv3_name, "field 'titleName'", FontTextView.class);
  }

  @Override
  public void unbind() {
    SubCategoryLv3ViewHolder target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
  }
}
