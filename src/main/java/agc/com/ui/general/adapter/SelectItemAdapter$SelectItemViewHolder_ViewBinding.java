/*
 * Attaches and detaches the text view of SelectItemAdapter's row holder. The constructor looks up
 * the required view by id and fails if it is absent or not a FontTextView. unbind clears the field
 * and refuses to run twice.
 */
package agc.com.ui.general.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectItemAdapter$SelectItemViewHolder_ViewBinding implements Unbinder {
  private SelectItemAdapter.SelectItemViewHolder target;

  public SelectItemAdapter$SelectItemViewHolder_ViewBinding(
      SelectItemAdapter.SelectItemViewHolder target, View source) {
    this.target = target;

    target.tvItemData = Utils.findRequiredViewAsType(source, R.id.itemData, "field 'tvItemData'", FontTextView.class);
  }

  @Override
  public void unbind() {
    SelectItemAdapter.SelectItemViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemData = null;
  }
}
