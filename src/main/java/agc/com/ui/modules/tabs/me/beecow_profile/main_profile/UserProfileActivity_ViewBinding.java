/*
 * Looks up the profile activity's action bar views and stores them in its fields, then clears them
 * again on unbind.
 */
package agc.com.ui.modules.tabs.me.beecow_profile.main_profile;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import android.widget.RelativeLayout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the user profile action bar.
 */
public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // Without an explicit source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.activity_user_profile_rl_action_bar, "field 'rlActionBar'", RelativeLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.activity_user_profile_action_bar, "field 'mActionBar'", ActionBarBasic.class);
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlActionBar = null;
    target.mActionBar = null;

  }
}
