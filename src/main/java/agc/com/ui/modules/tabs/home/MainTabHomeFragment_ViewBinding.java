/*
 * Binds MainTabHomeFragment's view fields from the inflated root and routes taps on its two cover
 * views to the fragment's click handlers; unbind clears the fields and listeners and may run only
 * once. Each lookup throws if the id is missing or, for typed lookups, the view has another class,
 * with the quoted text naming the field in the message.
 */
package agc.com.ui.modules.tabs.home;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ShopProfileTabLayout;
import agc.com.ui.widget.HomeActionBar;
import agc.com.ui.widget.NonSwipeableViewPager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainTabHomeFragment_ViewBinding implements Unbinder {
  private MainTabHomeFragment target;

  /**
   * Kept so unbind can detach the listener from the tab layout cover; view2131363051 does the same
   * for the action bar cover.
   */
  private View view2131363054;

  private View view2131363051;

  public MainTabHomeFragment_ViewBinding(final MainTabHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mActionBarHome = Utils.findRequiredViewAsType(source, R.id.fragment_home_search_searchBoxView, "field 'mActionBarHome'", HomeActionBar.class);
    target.mViewOverlay = Utils.findRequiredView(source, R.id.fragment_home_overlay, "field 'mViewOverlay'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_home_content_view_pager, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_home_content_tab, "field 'mTabLayout'", ShopProfileTabLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_content_tab_layout_cover, "field 'mTabLayoutCover' and method 'onTabLayoutCoverClick'");
    target.mTabLayoutCover = view;
    view2131363054 = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, so a quick
    // double tap posts CLOSE_FILTER once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabLayoutCoverClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_action_bar_cover, "field 'mActionBarCover' and method 'onActionBarCoverClick'");
    target.mActionBarCover = view;
    view2131363051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionBarCoverClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainTabHomeFragment target = this.target;
    // target is nulled first, so a second unbind call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBarHome = null;
    target.mViewOverlay = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mTabLayoutCover = null;
    target.mActionBarCover = null;

    // Detaching the listeners stops the cover views from calling back into the fragment after
    // unbind.
    view2131363054.setOnClickListener(null);
    view2131363054 = null;
    view2131363051.setOnClickListener(null);
    view2131363051 = null;
  }
}
