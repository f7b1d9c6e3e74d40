/*
 * Binds the banner item's image view from the inflated item view into the holder's image field,
 * and clears that field again on unbind.
 */
package agc.com.ui.modules.tabs.home.widget.banner;

import agc.com.R;
import agc.com.ui.widget.AspectRatioImageView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BannerPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerPagerAdapter.ViewHolder target;

  public BannerPagerAdapter$ViewHolder_ViewBinding(BannerPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.item_banner_img_banner, "field 'image'", AspectRatioImageView.class);
  }

  @Override
  public void unbind() {
    BannerPagerAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws here and the bindings
    // are released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
