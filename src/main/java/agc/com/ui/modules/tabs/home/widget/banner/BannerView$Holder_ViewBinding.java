/*
 * Binds the banner view's pager and page indicator from the inflated layout into Holder, and
 * clears both fields on unbind.
 */
package agc.com.ui.modules.tabs.home.widget.banner;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.banner.indicator.CirclePageIndicator;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BannerView$Holder_ViewBinding implements Unbinder {
  private BannerView.Holder target;

  public BannerView$Holder_ViewBinding(BannerView.Holder target, View source) {
    this.target = target;

    target.infiniteViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view_viewpager, "field 'infiniteViewPager'", InfiniteViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.banner_view_indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    BannerView.Holder target = this.target;
    // A repeated unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infiniteViewPager = null;
    target.circlePageIndicator = null;
  }
}
