/*
 * Connects the name and arrow fields of ListCategoryViewHolder to views in the item layout and
 * clears them later. A missing or mistyped view throws during construction.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListCategoryViewHolder_ViewBinding implements Unbinder {
  private ListCategoryViewHolder target;

  public ListCategoryViewHolder_ViewBinding(ListCategoryViewHolder target, View source) {
    this.target = target;

    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.item_list_category_name, "field 'mTxtName'", FontTextView.class);
    target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.item_list_category_arrow, "field 'mImgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListCategoryViewHolder target = this.target;
    // Calling unbind a second time throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mImgArrow = null;
  }
}
