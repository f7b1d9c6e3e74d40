/*
 * Connects the name, root and arrow fields of ListCategoryLV2ViewHolder to views inside a row, and
 * clears them again. The constructor looks up each id in the source view and casts it to the
 * field's type. A missing view, or one of the wrong type, makes Butter Knife throw an
 * IllegalStateException that names the field.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListCategoryLV2ViewHolder_ViewBinding implements Unbinder {
  private ListCategoryLV2ViewHolder target;

  public ListCategoryLV2ViewHolder_ViewBinding(ListCategoryLV2ViewHolder target, View source) {
    this.target = target;

    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.item_list_category_name, "field 'mTxtName'", FontTextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.item_list_category_root, "field 'mRootView'", LinearLayout.class);
    target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.item_list_category_arrow, "field 'mImgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListCategoryLV2ViewHolder target = this.target;
    // unbind works once; the first call nulls target, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mRootView = null;
    target.mImgArrow = null;
  }
}
