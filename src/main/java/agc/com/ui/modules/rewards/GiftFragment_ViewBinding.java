/*
 * Fills GiftFragment's seven bound view fields from an inflated root view by id, and sets them
 * back to null on unbind. Utils.findRequiredViewAsType fails when an id is missing or the view has
 * another type, and its message names the quoted field. One instance covers one binding: unbind
 * nulls the target, so a second unbind throws.
 */
package agc.com.ui.modules.rewards;

import agc.com.R;
import agc.com.ui.widget.NoInternetConnectionView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GiftFragment_ViewBinding implements Unbinder {
    private GiftFragment target;

    /**
     * source is the fragment's root view. Every lookup happens here, so the fields can be used
     * only after this constructor returns.
     */
    public GiftFragment_ViewBinding(GiftFragment target, View source) {
        this.target = target;

        target.llRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.fragment_reward_ll_recycler_view_container, "field 'llRecyclerViewContainer'", LinearLayout.class);
        target.noInternetWidget = Utils.findRequiredViewAsType(source, R.id.fragment_reward_widget_no_internet, "field 'noInternetWidget'", NoInternetConnectionView.class);
        target.rlvRewards = Utils.findRequiredViewAsType(source, R.id.fragment_reward_rlv_rewards, "field 'rlvRewards'", RecyclerView.class);
        target.rlNoOrder = Utils.findRequiredViewAsType(source, R.id.fragment_reward_rl_no_order, "field 'rlNoOrder'", RelativeLayout.class);
        target.tvNoRewards = Utils.findRequiredViewAsType(source, R.id.tvNoRewards, "field 'tvNoRewards'", TextView.class);
        target.pbLoadingMore = Utils.findRequiredViewAsType(source, R.id.fragment_reward_pb_loading_more, "field 'pbLoadingMore'", ProgressBar.class);
        target.rflRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_reward_rfl_refresh, "field 'rflRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GiftFragment target = this.target;
        // Unbinding twice is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from keeping a view hierarchy that has been torn
        // down.
        target.llRecyclerViewContainer = null;
        target.noInternetWidget = null;
        target.rlvRewards = null;
        target.rlNoOrder = null;
        target.tvNoRewards = null;
        target.pbLoadingMore = null;
        target.rflRefresh = null;
    }
}
