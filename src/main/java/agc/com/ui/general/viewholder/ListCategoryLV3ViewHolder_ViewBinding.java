/*
 * Connects the name, root and arrow fields of ListCategoryLV3ViewHolder to views in a row, and
 * clears them on unbind. Each lookup checks the id and the view type and throws
 * IllegalStateException, naming the field, when either is wrong.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListCategoryLV3ViewHolder_ViewBinding implements Unbinder {
  private ListCategoryLV3ViewHolder target;

  public ListCategoryLV3ViewHolder_ViewBinding(ListCategoryLV3ViewHolder target, View source) {
    this.target = target;

    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.item_list_category_name, "field 'mTxtName'", FontTextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.item_list_category_root, "field 'mRootView'", LinearLayout.class);
    target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.item_list_category_arrow, "field 'mImgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListCategoryLV3ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mRootView = null;
    target.mImgArrow = null;
  }
}
