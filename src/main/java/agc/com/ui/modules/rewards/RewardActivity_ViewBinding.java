/*
 * Fills RewardActivity's five bound view fields by id from a root view, and nulls them on unbind.
 * Each lookup fails with the quoted field name if the id is missing or the view has another type.
 * A second unbind throws because the target is already cleared.
 */
package agc.com.ui.modules.rewards;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.NonSwipeableViewPager;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class RewardActivity_ViewBinding implements Unbinder {
    private RewardActivity target;

    public RewardActivity_ViewBinding(RewardActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole window. The
        // content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RewardActivity_ViewBinding(RewardActivity target, View source) {
        this.target = target;

        target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_reward_action_bar, "field 'actionBar'", ActionBarBasic.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_reward_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.mTabLayoutRewardGift = Utils.findRequiredViewAsType(source, R.id.activity_reward_gift_tab_layout, "field 'mTabLayoutRewardGift'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_reward_vp_rewards, "field 'viewPager'", NonSwipeableViewPager.class);
    }

    @Override
    public void unbind() {
        RewardActivity target = this.target;
        // Unbinding twice is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views held by the activity once binding ends.
        target.rlActionBar = null;
        target.actionBar = null;
        target.tabLayout = null;
        target.mTabLayoutRewardGift = null;
        target.viewPager = null;
    }
}
