/*
 * Connects the country-code dialog's views to its fields by resource id, wires the search button
 * to the fragment's btnSearchClicked, and undoes all of it in unbind. The constructor must run
 * with the inflated layout as source before the fragment touches any bound field. Each required
 * lookup throws if the layout lacks that view. The search button is also kept in a field of its
 * own so its click listener can be removed later.
 */
package agc.com.ui.general.fragment;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.GoSellSearchBar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class ChooseCountryCodeListDialogFragment_ViewBinding implements Unbinder {
  private ChooseCountryCodeListDialogFragment target;

  /**
   * The search button view, held here so unbind can detach its click listener after the fragment's
   * own references are cleared.
   */
  private View view2131362896;

  public ChooseCountryCodeListDialogFragment_ViewBinding(
      final ChooseCountryCodeListDialogFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fragment_choose_country_code_list_layout_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_choose_country_code_list_layout_tv_title, "field 'tvTitle'", FontTextView.class);
    // One lookup serves both the btnSearch field and the click binding, so the cast view and the
    // view that carries the listener are the same instance.
    view = Utils.findRequiredView(source, R.id.fragment_choose_country_code_list_layout_btn_search, "field 'btnSearch' and method 'btnSearchClicked'");
    target.btnSearch = Utils.castView(view, R.id.fragment_choose_country_code_list_layout_btn_search, "field 'btnSearch'", ImageButton.class);
    view2131362896 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending on
    // the main thread, so one burst of taps does not call btnSearchClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSearchClicked();
      }
    });
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.fragment_choose_country_code_list_layout_search_bar, "field 'mSearchBar'", GoSellSearchBar.class);
    target.rvIndexList = Utils.findRequiredViewAsType(source, R.id.fragment_choose_country_code_list_layout_rv_list, "field 'rvIndexList'", IndexFastScrollRecyclerView.class);
    target.flTopBar = Utils.findRequiredViewAsType(source, R.id.fragment_choose_country_code_list_layout_topbar, "field 'flTopBar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChooseCountryCodeListDialogFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.btnSearch = null;
    target.mSearchBar = null;
    target.rvIndexList = null;
    target.flTopBar = null;

    view2131362896.setOnClickListener(null);
    view2131362896 = null;
  }
}
