/*
 * Looks up each of the activity's seven view fields by resource id under a root view and assigns
 * them, then sets them back to null on unbind.
 */
package agc.com.ui.modules.tabs.me.membership_information;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class MembershipInformationActivity_ViewBinding implements Unbinder {
  private MembershipInformationActivity target;

  public MembershipInformationActivity_ViewBinding(MembershipInformationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MembershipInformationActivity_ViewBinding(MembershipInformationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error message.
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_membership_information, "field 'mActionBar'", ActionBarBasic.class);
    target.ivMembershipIcon = Utils.findRequiredViewAsType(source, R.id.activity_membership_information_iv_membership_icon, "field 'ivMembershipIcon'", ImageCardView.class);
    target.tvMembershipLevel = Utils.findRequiredViewAsType(source, R.id.activity_membership_information_tv_membership_level, "field 'tvMembershipLevel'", TextView.class);
    target.tvMembershipDescription = Utils.findRequiredViewAsType(source, R.id.activity_membership_information_tv_membership_description, "field 'tvMembershipDescription'", TextView.class);
    target.vpMembershipInformation = Utils.findRequiredViewAsType(source, R.id.activity_membership_information_vp_membership_information, "field 'vpMembershipInformation'", ViewPager.class);
    target.tlMembershipInformation = Utils.findRequiredViewAsType(source, R.id.activity_membership_information_tl_membership_information, "field 'tlMembershipInformation'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MembershipInformationActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlActionBar = null;
    target.mActionBar = null;
    target.ivMembershipIcon = null;
    target.tvMembershipLevel = null;
    target.tvMembershipDescription = null;
    target.vpMembershipInformation = null;
    target.tlMembershipInformation = null;
  }
}
