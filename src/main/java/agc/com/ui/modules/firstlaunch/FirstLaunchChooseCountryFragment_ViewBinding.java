/*
 * Connects the country fragment's bound fields to views in its inflated layout, and later releases
 * them. The constructor looks up each id in source, checks the type where a specific class is
 * expected, and writes the view into target. unbind clears target first and then nulls every
 * field, so the fragment no longer holds its views.
 */
package agc.com.ui.modules.firstlaunch;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FirstLaunchChooseCountryFragment_ViewBinding implements Unbinder {
  private FirstLaunchChooseCountryFragment target;

  public FirstLaunchChooseCountryFragment_ViewBinding(FirstLaunchChooseCountryFragment target,
      View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes the lookup throw, so the layout must
    // contain all six ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_choose_country_toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_choose_country_img_bg, "field 'ivBackground'", ImageView.class);
    target.viewShadow = Utils.findRequiredView(source, R.id.fragment_first_launch_choose_country_toolbar_shadow, "field 'viewShadow'");
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_choose_country_tv_guide, "field 'tvGuide'", FontTextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_choose_country_list, "field 'mList'", RecyclerView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_choose_country_btn_back, "field 'btnBack'", FontTextView.class);
  }

  @Override
  public void unbind() {
    FirstLaunchChooseCountryFragment target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivBackground = null;
    target.viewShadow = null;
    target.tvGuide = null;
    target.mList = null;
    target.btnBack = null;
  }
}
