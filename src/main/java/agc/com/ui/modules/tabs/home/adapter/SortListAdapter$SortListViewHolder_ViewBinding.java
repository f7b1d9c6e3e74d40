/*
 * Looks up the text view of a sort option row by id, stores it in tvSortItem, and clears that
 * field on unbind.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SortListAdapter$SortListViewHolder_ViewBinding implements Unbinder {
  private SortListAdapter.SortListViewHolder target;

  public SortListAdapter$SortListViewHolder_ViewBinding(
      SortListAdapter.SortListViewHolder target, View source) {
    this.target = target;

    // Throws when the id is absent or when the view there is not a FontTextView.
    target.tvSortItem = Utils.findRequiredViewAsType(source, R.id.tv_sort_item, "field 'tvSortItem'", FontTextView.class);
  }

  @Override
  public void unbind() {
    SortListAdapter.SortListViewHolder target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSortItem = null;
  }
}
