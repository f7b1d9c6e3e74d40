/*
 * Binds the six views the fragment reads into its fields and clears them again on unbind. The
 * constructor looks up each id in the inflated layout, and unbind nulls every field and drops the
 * fragment reference.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_list.view;

import agc.com.R;
import agc.com.ui.widget.NoInternetConnectionView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderHistoryFragment_ViewBinding implements Unbinder {
    private OrderHistoryFragment target;

    public OrderHistoryFragment_ViewBinding(OrderHistoryFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted field name appears in that error.
        target.mLlRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.fragment_order_history_ll_recycler_view_container, "field 'mLlRecyclerViewContainer'", LinearLayout.class);
        target.mRlvProductsOrdered = Utils.findRequiredViewAsType(source, R.id.fragment_order_history_rlv_products_ordered, "field 'mRlvProductsOrdered'", RecyclerView.class);
        target.mRlNoOrder = Utils.findRequiredViewAsType(source, R.id.fragment_order_history_rl_no_order, "field 'mRlNoOrder'", RelativeLayout.class);
        target.mNoInternetWidget = Utils.findRequiredViewAsType(source, R.id.fragment_order_history_widget_no_internet, "field 'mNoInternetWidget'", NoInternetConnectionView.class);
        target.mPbLoadingMore = Utils.findRequiredViewAsType(source, R.id.fragment_order_history_pb_loading_more, "field 'mPbLoadingMore'", ProgressBar.class);
        target.mRflRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_order_history_rfl_refresh, "field 'mRflRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderHistoryFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the views so they no longer point into the discarded
        // layout.
        target.mLlRecyclerViewContainer = null;
        target.mRlvProductsOrdered = null;
        target.mRlNoOrder = null;
        target.mNoInternetWidget = null;
        target.mPbLoadingMore = null;
        target.mRflRefresh = null;
    }
}
