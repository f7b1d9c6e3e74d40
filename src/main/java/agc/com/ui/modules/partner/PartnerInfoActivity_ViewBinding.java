/*
 * Fills the activity's six view fields by looking each id up in a source view and casting it to
 * the field's type, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the source, so it must run after the content view is set.
 * Utils.findRequiredViewAsType fails when an id is absent or of another type, and its message
 * names the field.
 */
package agc.com.ui.modules.partner;

import agc.com.R;
import agc.com.ui.widget.FilterButtonView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class PartnerInfoActivity_ViewBinding implements Unbinder {
  private PartnerInfoActivity target;

  public PartnerInfoActivity_ViewBinding(PartnerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerInfoActivity_ViewBinding(PartnerInfoActivity target, View source) {
    this.target = target;

    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.activity_partner_info_action_bar, "field 'mActionBar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_partner_info_toolbar, "field 'mToolbar'", Toolbar.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.activity_partner_info_btn_edit, "field 'btnEdit'", ImageButton.class);
    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.activity_partner_info_btn_filter, "field 'btnFilter'", FilterButtonView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    PartnerInfoActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mToolbar = null;
    target.btnEdit = null;
    target.btnFilter = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
