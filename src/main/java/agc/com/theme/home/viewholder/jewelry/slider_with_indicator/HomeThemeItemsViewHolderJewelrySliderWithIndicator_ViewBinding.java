/*
 * Finds the banner's title text, view pager and circle indicator by id in the given view and
 * stores them in the view holder's fields. unbind sets those fields to null and drops its
 * reference to the holder.
 */
package agc.com.theme.home.viewholder.jewelry.slider_with_indicator;

import agc.com.R;
import agc.com.ui.widget.CircleIndicatorView;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeThemeItemsViewHolderJewelrySliderWithIndicator_ViewBinding implements Unbinder {
  private HomeThemeItemsViewHolderJewelrySliderWithIndicator target;

  @UiThread
  public HomeThemeItemsViewHolderJewelrySliderWithIndicator_ViewBinding(HomeThemeItemsViewHolderJewelrySliderWithIndicator target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_theme_home_jewelry_slider_with_indicator_tv_title, "field 'tvTitle'", FontTextView.class);
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.item_theme_home_jewelry_slider_with_indicator_vp_images, "field 'vpImages'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.item_theme_home_jewelry_slider_with_indicator_circle_indicator, "field 'circleIndicator'", CircleIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeThemeItemsViewHolderJewelrySliderWithIndicator target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vpImages = null;
    target.circleIndicator = null;
  }
}
