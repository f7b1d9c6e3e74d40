/*
 * Sets BannerViewHolder's bannerView field to its layout view on construction and nulls it on
 * unbind. The target reference is the only state; clearing it first makes a second unbind throw
 * IllegalStateException.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.banner.BannerView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BannerViewHolder_ViewBinding implements Unbinder {
  private BannerViewHolder target;

  public BannerViewHolder_ViewBinding(BannerViewHolder target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.fragment_market_banner_view, "field 'bannerView'", BannerView.class);
  }

  @Override
  public void unbind() {
    BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
  }
}
