/*
 * Binds the reward screen from activity_reward. It exposes a nested action bar binding, two
 * TabLayouts, two TabItems, a NonSwipeableViewPager and a separate action bar RelativeLayout. Both
 * inflate overloads build the layout and call bind. bind resolves each id in turn, wraps the
 * included action bar in its own binding, and builds an instance only when all seven lookups
 * succeed. The first missing id ends binding with a NullPointerException that names it.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.NonSwipeableViewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the included action bar view through ActionBarBasicBinding.bind, so its own child
   * views are reached through this nested object.
   */
  @NonNull
  public final ActionBarBasicBinding activityRewardActionBar;

  @NonNull
  public final TabLayout activityRewardGiftTabLayout;

  @NonNull
  public final TabLayout activityRewardTabLayout;

  @NonNull
  public final NonSwipeableViewPager activityRewardVpRewards;

  /**
   * Looked up on its own id, apart from the included action bar, and required just like the other
   * fields.
   */
  @NonNull
  public final RelativeLayout rlActionBar;

  /**
   * Both tab items must exist under their ids, or bind fails before any instance is created.
   */
  @NonNull
  public final TabItem tabItem1;

  @NonNull
  public final TabItem tabItem2;

  /**
   * Private, so every instance comes from bind with all seven references already checked.
   */
  private ActivityRewardBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarBasicBinding activityRewardActionBar,
      @NonNull TabLayout activityRewardGiftTabLayout, @NonNull TabLayout activityRewardTabLayout,
      @NonNull NonSwipeableViewPager activityRewardVpRewards, @NonNull RelativeLayout rlActionBar,
      @NonNull TabItem tabItem1, @NonNull TabItem tabItem2) {
    this.rootView = rootView;
    this.activityRewardActionBar = activityRewardActionBar;
    this.activityRewardGiftTabLayout = activityRewardGiftTabLayout;
    this.activityRewardTabLayout = activityRewardTabLayout;
    this.activityRewardVpRewards = activityRewardVpRewards;
    this.rlActionBar = rlActionBar;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives this layout's root and not parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching. A break therefore carries the failing id out to the
    // error path, while success returns from inside the block.
    missingId: {
      id = R.id.activity_reward_action_bar;
      View activityRewardActionBar = ViewBindings.findChildViewById(rootView, id);
      if (activityRewardActionBar == null) {
        break missingId;
      }
      // The nested bind runs before the tab layouts are looked up, so the action bar's own
      // requirements are checked first.
      ActionBarBasicBinding binding_activityRewardActionBar = ActionBarBasicBinding.bind(activityRewardActionBar);

      id = R.id.activity_reward_gift_tab_layout;
      TabLayout activityRewardGiftTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityRewardGiftTabLayout == null) {
        break missingId;
      }

      id = R.id.activity_reward_tab_layout;
      TabLayout activityRewardTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityRewardTabLayout == null) {
        break missingId;
      }

      id = R.id.activity_reward_vp_rewards;
      NonSwipeableViewPager activityRewardVpRewards = ViewBindings.findChildViewById(rootView, id);
      if (activityRewardVpRewards == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.tabItem1;
      TabItem tabItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem1 == null) {
        break missingId;
      }

      id = R.id.tabItem2;
      TabItem tabItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem2 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all seven lookups pass, so a wrongly
      // typed root surfaces as ClassCastException rather than a missing-view error.
      return new ActivityRewardBinding((LinearLayout) rootView,
          binding_activityRewardActionBar, activityRewardGiftTabLayout, activityRewardTabLayout,
          activityRewardVpRewards, rlActionBar, tabItem1, tabItem2);
    }
    // For example, if the pager id is missing, the action bar and both tab layouts pass, and id
    // equals R.id.activity_reward_vp_rewards. The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
