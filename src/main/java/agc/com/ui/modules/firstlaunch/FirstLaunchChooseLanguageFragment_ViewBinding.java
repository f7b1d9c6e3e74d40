/*
 * Connects the language fragment's bound fields to views in its inflated layout, and later
 * releases them. The constructor looks up each id in source, checks the type where a specific
 * class is expected, and writes the view into target. unbind clears target first and then nulls
 * every field, so the fragment stops referencing its views.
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

public class FirstLaunchChooseLanguageFragment_ViewBinding implements Unbinder {
  private FirstLaunchChooseLanguageFragment target;

  public FirstLaunchChooseLanguageFragment_ViewBinding(FirstLaunchChooseLanguageFragment target,
      View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes the lookup throw, so the layout must
    // contain all seven ids.
    target.mList = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_choose_language_list, "field 'mList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_choose_language_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarShadow = Utils.findRequiredView(source, R.id.fragment_first_launch_choose_language_toolbar_shadow, "field 'toolbarShadow'");
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_choose_language_img_bg, "field 'imgBg'", ImageView.class);
    target.viewLosingSpace = Utils.findRequiredView(source, R.id.fragment_first_launch_tv_choose_language_view_losing_space, "field 'viewLosingSpace'");
    target.imgHiLogo = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_tv_choose_language_iv_hi_logo, "field 'imgHiLogo'", ImageView.class);
    target.tvChooseLanguage = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_tv_choose_language, "field 'tvChooseLanguage'", FontTextView.class);
  }

  @Override
  public void unbind() {
    FirstLaunchChooseLanguageFragment target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.toolbar = null;
    target.toolbarShadow = null;
    target.imgBg = null;
    target.viewLosingSpace = null;
    target.imgHiLogo = null;
    target.tvChooseLanguage = null;
  }
}
