/*
 * Connects the fragment's toolbar, language list and shop logo fields to views found by id in its
 * layout, and clears them again on unbind.
 */
package agc.com.ui.general.setting.fragment;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangeLanguageFragment_ViewBinding implements Unbinder {
  private ChangeLanguageFragment target;

  public ChangeLanguageFragment_ViewBinding(ChangeLanguageFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails here,
    // naming the field in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fragment_general_more_settings_change_language_toolbar, "field 'toolbar'", Toolbar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.fragment_profile_language_rv, "field 'mList'", RecyclerView.class);
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.fragment_profile_language_shop_logo, "field 'imgShopLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeLanguageFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mList = null;
    target.imgShopLogo = null;
  }
}
