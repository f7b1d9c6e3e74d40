/*
 * Connects OrderHistoryListActivity's annotated view fields and its pager margin to the inflated
 * layout, and unbind() clears the view fields again. Every lookup is required, so construction
 * must wait until the content view is set, or the first missing view throws.
 */
package agc.com.ui.modules.tabs.me.order_history;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.modules.tabs.home.widget.ShopProfileTabLayout;
import agc.com.ui.widget.NonSwipeableViewPager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderHistoryListActivity_ViewBinding implements Unbinder {
  private OrderHistoryListActivity target;

  public OrderHistoryListActivity_ViewBinding(OrderHistoryListActivity target) {
    // The decor view is the root, so the search covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderHistoryListActivity_ViewBinding(OrderHistoryListActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing or the view is of another
    // type.
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.ab_order_history_list, "field 'mActionBar'", ActionBarBasic.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_order_history_list_vp_pages, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_order_history_list_tl_titles, "field 'mTabLayout'", ShopProfileTabLayout.class);
    target.tvFilterFromDateToDate = Utils.findRequiredViewAsType(source, R.id.tvFilterFromDateToDate, "field 'tvFilterFromDateToDate'", TextView.class);
    target.llSelectDateContainer = Utils.findRequiredViewAsType(source, R.id.ll_select_date_container, "field 'llSelectDateContainer'", LinearLayout.class);
    // getDimensionPixelSize converts the resource to whole pixels, giving the int that
    // setPageMargin expects.
    target.mDefaultMarginViewPager = source.getContext().getResources().getDimensionPixelSize(
        R.dimen.default_margin_viewpager);
  }

  @Override
  public void unbind() {
    OrderHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() fail fast. mDefaultMarginViewPager is an int
    // with no view reference, so it is left as is.
    this.target = null;

    target.rlActionBar = null;
    target.mActionBar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.tvFilterFromDateToDate = null;
    target.llSelectDateContainer = null;
  }
}
