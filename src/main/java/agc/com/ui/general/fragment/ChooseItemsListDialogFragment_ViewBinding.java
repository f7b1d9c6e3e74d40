/*
 * Looks up the item-list dialog's toolbar, title and list by resource id, stores them in the
 * fragment's fields, and clears them again in unbind. A lookup throws if the layout lacks a
 * required view, and unbind throws if called a second time.
 */
package agc.com.ui.general.fragment;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseItemsListDialogFragment_ViewBinding implements Unbinder {
  private ChooseItemsListDialogFragment target;

  public ChooseItemsListDialogFragment_ViewBinding(ChooseItemsListDialogFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fragment_choose_items_list_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_choose_items_list_tv_title, "field 'tvTitle'", FontTextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.fragment_choose_items_list_rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseItemsListDialogFragment target = this.target;
    // Clearing target first makes any repeat call fail with an IllegalStateException rather than
    // pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.rvList = null;
  }
}
