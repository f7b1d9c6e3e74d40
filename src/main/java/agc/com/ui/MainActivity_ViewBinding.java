/*
 * Implements ButterKnife's Unbinder for MainActivity. Both constructors assign three required
 * views and one pixel dimension to the activity's fields: the one-argument form uses the window's
 * decor view as root, the other any given root. unbind clears only the view fields and fails on a
 * second call.
 */
package agc.com.ui;

import agc.com.R;
import agc.com.ui.widget.BottomNavigationViewEx;
import agc.com.ui.widget.NonSwipeableViewPager;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the tab pager, the bottom navigation and its cover view of MainActivity, and reads the
 * pager margin dimension.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the whole window, so the content view must already be set or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with a message naming the field, when the id is missing or
    // the view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_main_pager, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.activity_main_bottom_navigation, "field 'mBottomNavigationView'", BottomNavigationViewEx.class);
    target.mViewBottomNavigationCover = Utils.findRequiredViewAsType(source, R.id.activity_view_bottom_navigation_cover, "field 'mViewBottomNavigationCover'", View.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels, and any nonzero size gives at
    // least 1.
    target.marginViewPager = res.getDimensionPixelSize(R.dimen.default_margin_viewpager);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above.
    this.target = null;

    // marginViewPager is a plain int, so unbind leaves it as it is.
    target.mViewPager = null;
    target.mBottomNavigationView = null;
    target.mViewBottomNavigationCover = null;
  }
}
