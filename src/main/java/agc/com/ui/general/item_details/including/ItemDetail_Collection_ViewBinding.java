/*
 * Wires the two text views of ItemDetail_Collection to their ids and clears them again on unbind.
 * The single-argument constructor uses the view itself as the lookup root.
 */
package agc.com.ui.general.item_details.including;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemDetail_Collection_ViewBinding implements Unbinder {
  private ItemDetail_Collection target;

  public ItemDetail_Collection_ViewBinding(ItemDetail_Collection target) {
    this(target, target);
  }

  /**
   * Each lookup fails if the id is missing from the layout or the view has another type. The error
   * message names the field that could not be bound.
   */
  public ItemDetail_Collection_ViewBinding(ItemDetail_Collection target, View source) {
    this.target = target;

    target.mTxtCategoriesLabel = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_collection_text_label, "field 'mTxtCategoriesLabel'", FontTextView.class);
    target.mTxtCollectionName = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_collection_text, "field 'mTxtCollectionName'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ItemDetail_Collection target = this.target;
    // Unbinding is one-shot: the first call nulls target, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCategoriesLabel = null;
    target.mTxtCollectionName = null;
  }
}
