/*
 * Connects the fragment's three view fields to views found by id in the source view, each lookup
 * requiring a view of the expected type, and unbind() nulls those fields so the views are no
 * longer held through the fragment.
 */
package agc.com.theme.home;

import agc.com.R;
import agc.com.ui.widget.CustomCoordinatorLayout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainTabHomeWithThemeFragment_ViewBinding implements Unbinder {
  private MainTabHomeWithThemeFragment target;

  public MainTabHomeWithThemeFragment_ViewBinding(MainTabHomeWithThemeFragment target,
      View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_with_theme_coordinator_layout, "field 'mCoordinatorLayout'", CustomCoordinatorLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_with_theme_swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_with_theme_recycler_view, "field 'rcList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainTabHomeWithThemeFragment target = this.target;
    // A second unbind() finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mRefreshLayout = null;
    target.rcList = null;
  }
}
