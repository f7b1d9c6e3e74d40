/*
 * Looks up the banner view holder's three banner containers, their three image views and its left
 * container by resource id, and stores them in the holder's fields. unbind sets the same seven
 * fields back to null. The constructor must run before onBindView uses any of these views, and
 * unbind may be called only once per binding.
 */
package agc.com.theme.home.viewholder.jewelry.group_3_banner;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeThemeItemsViewHolderJewelryGroup3Banner_ViewBinding implements Unbinder {
  private HomeThemeItemsViewHolderJewelryGroup3Banner target;

  @UiThread
  public HomeThemeItemsViewHolderJewelryGroup3Banner_ViewBinding(
      HomeThemeItemsViewHolderJewelryGroup3Banner target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from source or
    // the view found is not of the given type.
    target.rlBanner1 = Utils.findRequiredViewAsType(source, R.id.item_theme_home_jewelry_group_3_banner_rl_banner1_container, "field 'rlBanner1'", RelativeLayout.class);
    target.ivBanner1 = Utils.findRequiredViewAsType(source, R.id.item_theme_home_jewelry_group_3_banner_iv_banner1, "field 'ivBanner1'", ImageCardView.class);
    target.rlBanner2 = Utils.findRequiredViewAsType(source, R.id.item_theme_home_jewelry_group_3_banner_rl_banner2_container, "field 'rlBanner2'", RelativeLayout.class);
    target.ivBanner2 = Utils.findRequiredViewAsType(source, R.id.item_theme_home_jewelry_group_3_banner_iv_banner2, "field 'ivBanner2'", ImageCardView.class);
    target.rlBanner3 = Utils.findRequiredViewAsType(source, R.id.item_theme_home_jewelry_group_3_banner_rl_banner3_container, "field 'rlBanner3'", RelativeLayout.class);
    target.ivBanner3 = Utils.findRequiredViewAsType(source, R.id.item_theme_home_jewelry_group_3_banner_iv_banner3, "field 'ivBanner3'", ImageCardView.class);
    // The left container is bound here because onBindView resizes it through a global layout
    // listener.
    target.clLeftContainer = Utils.findRequiredViewAsType(source, R.id.item_theme_home_jewelry_group_3_banner_cl_left_container, "field 'clLeftContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HomeThemeItemsViewHolderJewelryGroup3Banner target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBanner1 = null;
    target.ivBanner1 = null;
    target.rlBanner2 = null;
    target.ivBanner2 = null;
    target.rlBanner3 = null;
    target.ivBanner3 = null;
    target.clLeftContainer = null;
  }
}
