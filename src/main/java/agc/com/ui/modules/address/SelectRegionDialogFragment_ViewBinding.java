/*
 * Fills the dialog's view fields from its inflated layout and hooks the search and close buttons
 * to btnSearchClicked and btnCloseClicked. The two button views are kept in fields of their own
 * because unbind has to remove their click listeners, while the other views only need their holder
 * fields cleared. Binding happens once per inflated view; unbind reverses all of it and throws if
 * called twice.
 */
package agc.com.ui.modules.address;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.GoSellSearchBar;
import agc.com.ui.widget.NoInternetConnectionView;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the action bar, list, empty and offline views, search bar and title of
 * SelectRegionDialogFragment, and wires the search and close buttons.
 */
public class SelectRegionDialogFragment_ViewBinding implements Unbinder {
  private SelectRegionDialogFragment target;

  /**
   * Search button, kept only so unbind can detach its listener.
   */
  private View view7f0aff0a;

  private View view7f0a7c9d;

  public SelectRegionDialogFragment_ViewBinding(final SelectRegionDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.fragment_select_region_action_bar_group, "field 'mActionBar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_select_region_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtNoResult = Utils.findRequiredViewAsType(source, R.id.fragment_select_region_no_result, "field 'mTxtNoResult'", FontTextView.class);
    target.mViewNoInternet = Utils.findRequiredViewAsType(source, R.id.fragment_select_region_no_internet, "field 'mViewNoInternet'", NoInternetConnectionView.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.fragment_select_region_search_group, "field 'mSearchBar'", GoSellSearchBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_select_region_title, "field 'tvTitle'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_select_region_btn_search, "method 'btnSearchClicked'");
    view7f0aff0a = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap runs btnSearchClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_select_region_btn_close, "method 'btnCloseClicked'");
    view7f0a7c9d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectRegionDialogFragment target = this.target;
    // Fails on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mRecyclerView = null;
    target.mTxtNoResult = null;
    target.mViewNoInternet = null;
    target.mSearchBar = null;
    target.tvTitle = null;

    // Removing the listeners drops the buttons' references to the dialog, so the views cannot keep
    // it reachable after unbind.
    view7f0aff0a.setOnClickListener(null);
    view7f0aff0a = null;

    view7f0a7c9d.setOnClickListener(null);
    view7f0a7c9d = null;
  }
}
