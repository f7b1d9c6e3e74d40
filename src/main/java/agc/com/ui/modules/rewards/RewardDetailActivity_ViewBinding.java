/*
 * Binds each @BindView field of RewardDetailActivity to the view with the matching id, searching
 * under a root view. The one-argument constructor uses the window's decor view as that root.
 * unbind sets every bound field back to null and may be called only once.
 */
package agc.com.ui.modules.rewards;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * This class support for view binding
 */

public class RewardDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private RewardDetailActivity target;

    public RewardDetailActivity_ViewBinding(RewardDetailActivity target) {
        // The decor view is the root of the whole window, so every id in the activity layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public RewardDetailActivity_ViewBinding(RewardDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name appears in that exception's message.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_reward_details_action_bar, "field 'actionBar'", ActionBarBasic.class);
        target.rewardBackButton = Utils.findRequiredViewAsType(source, R.id.rewardBackButton, "field 'rewardBackButton'", ImageButton.class);
        target.rewardTypeImage = Utils.findRequiredViewAsType(source, R.id.rewardTypeImage, "field 'rewardTypeImage'", ImageView.class);
        target.expireDateLabel = Utils.findRequiredViewAsType(source, R.id.expireDateLabel, "field 'expireDateLabel'", TextView.class);
        target.tvRewardTitle = Utils.findRequiredViewAsType(source, R.id.rewardBriefLabel, "field 'tvRewardTitle'", TextView.class);
        target.tvRewardCode = Utils.findRequiredViewAsType(source, R.id.rewardCodeLabel, "field 'tvRewardCode'", TextView.class);
        target.copyCodeButton = Utils.findRequiredViewAsType(source, R.id.copyCodeButton, "field 'copyCodeButton'", Button.class);
        target.webViewDetail = Utils.findRequiredViewAsType(source, R.id.webViewDetail, "field 'webViewDetail'", WebView.class);

    }

    @Override
    public void unbind() {
        RewardDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These fields are null from here on, so any activity code that touches them after unbind
        // would throw.
        target.actionBar = null;
        target.rewardBackButton = null;
        target.rewardTypeImage = null;
        target.expireDateLabel = null;
        target.tvRewardTitle = null;
        target.tvRewardCode = null;
        target.copyCodeButton = null;
        target.webViewDetail = null;
    }
}
