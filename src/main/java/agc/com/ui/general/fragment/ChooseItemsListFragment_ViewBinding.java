/*
 * Ties the full-screen item chooser's toolbar, title, search button, search bar and list to its
 * fields by resource id, and routes search-button clicks to btnSearchClicked. The search button is
 * remembered so unbind can remove its listener. unbind clears every field and must be called only
 * once; after it runs, the fragment's bound fields are null.
 */
package agc.com.ui.general.fragment;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.GoSellSearchBar;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseItemsListFragment_ViewBinding implements Unbinder {
  private ChooseItemsListFragment target;

  /**
   * Kept after the fragment's fields are reset so that unbind can still detach the click listener.
   */
  private View view2131362902;

  public ChooseItemsListFragment_ViewBinding(final ChooseItemsListFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fragment_choose_items_list_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_choose_items_list_tv_title, "field 'tvTitle'", FontTextView.class);
    // The single lookup serves both the btnSearch field and the click binding.
    view = Utils.findRequiredView(source, R.id.fragment_choose_items_list_btn_search, "field 'btnSearch' and method 'btnSearchClicked'");
    target.btnSearch = Utils.castView(view, R.id.fragment_choose_items_list_btn_search, "field 'btnSearch'", ImageButton.class);
    view2131362902 = view;
    // Debounced so that a click arriving while an earlier one is still pending on the main thread
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSearchClicked();
      }
    });
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.fragment_choose_items_list_search_bar, "field 'mSearchBar'", GoSellSearchBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.fragment_choose_items_list_rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseItemsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.btnSearch = null;
    target.mSearchBar = null;
    target.rvList = null;

    // Detaching the listener drops the reference to the fragment that the listener held.
    view2131362902.setOnClickListener(null);
    view2131362902 = null;
  }
}
