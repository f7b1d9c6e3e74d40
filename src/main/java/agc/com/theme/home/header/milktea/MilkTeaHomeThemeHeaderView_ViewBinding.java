/*
 * Fills the milk-tea header's shop logo and search icon fields from the inflated header view, and
 * nulls both on unbind.
 */
package agc.com.theme.home.header.milktea;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MilkTeaHomeThemeHeaderView_ViewBinding implements Unbinder {
  private MilkTeaHomeThemeHeaderView target;

  public MilkTeaHomeThemeHeaderView_ViewBinding(MilkTeaHomeThemeHeaderView target, View source) {
    this.target = target;

    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.theme_milktea_header_iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    // The search icon must be an ImageCardView; a missing view or another type makes the lookup
    // throw.
    target.ivIconSearch = Utils.findRequiredViewAsType(source, R.id.theme_milktea_header_iv_icon_search, "field 'ivIconSearch'", ImageCardView.class);
  }

  @Override
  public void unbind() {
    MilkTeaHomeThemeHeaderView target = this.target;
    // Unbinding a second time throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopLogo = null;
    target.ivIconSearch = null;
  }
}
