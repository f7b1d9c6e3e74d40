/*
 * Binds OrderHistoryDetailActivity's four view fields to views found by id under a root view,
 * which defaults to the window's decor view, and clears them again on unbind.
 * Utils.findRequiredViewAsType fails if a view is missing or has another type, and names the field
 * in its message. unbind works once: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderHistoryDetailActivity_ViewBinding implements Unbinder {
  private OrderHistoryDetailActivity target;

  public OrderHistoryDetailActivity_ViewBinding(OrderHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderHistoryDetailActivity_ViewBinding(OrderHistoryDetailActivity target, View source) {
    this.target = target;

    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_order_detail, "field 'mActionBar'", ActionBarBasic.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderHistoryDetailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlActionBar = null;
    target.mActionBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
