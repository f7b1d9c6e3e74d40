/*
 * Binds each @BindView field of RewardFragment to the view with the matching id under the
 * fragment's root view. unbind later sets them back to null. Only a root view supplied by the
 * caller is accepted; there is no constructor that finds one itself. The same rules as the
 * activity binding apply: missing ids fail at bind time, and a second unbind throws.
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

public class RewardFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private RewardFragment target;

    public RewardFragment_ViewBinding(RewardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the fragment layout or the view
        // is of another type. The quoted name labels that error.
        target.llRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.fragment_reward_ll_recycler_view_container, "field 'llRecyclerViewContainer'", LinearLayout.class);
        target.noInternetWidget = Utils.findRequiredViewAsType(source, R.id.fragment_reward_widget_no_internet, "field 'noInternetWidget'", NoInternetConnectionView.class);
        target.rlvRewards = Utils.findRequiredViewAsType(source, R.id.fragment_reward_rlv_rewards, "field 'rlvRewards'", RecyclerView.class);
        target.rlNoOrder = Utils.findRequiredViewAsType(source, R.id.fragment_reward_rl_no_order, "field 'rlNoOrder'", RelativeLayout.class);
        target.tvNoRewards = Utils.findRequiredViewAsType(source, R.id.tvNoRewards, "field 'tvNoRewards'", TextView.class);
        // pbLoadingMore is bound even though the fragment itself never uses it.
        target.pbLoadingMore = Utils.findRequiredViewAsType(source, R.id.fragment_reward_pb_loading_more, "field 'pbLoadingMore'", ProgressBar.class);
        target.rflRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_reward_rfl_refresh, "field 'rflRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RewardFragment target = this.target;
        // Calling unbind twice throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that touches these views would get a NullPointerException.
        target.llRecyclerViewContainer = null;
        target.noInternetWidget = null;
        target.rlvRewards = null;
        target.rlNoOrder = null;
        target.tvNoRewards = null;
        target.pbLoadingMore = null;
        target.rflRefresh = null;

    }
}
