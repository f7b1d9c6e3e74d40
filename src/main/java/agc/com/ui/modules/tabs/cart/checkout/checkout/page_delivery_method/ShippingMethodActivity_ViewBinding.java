/*
 * Connects ShippingMethodActivity's pager and tab layout fields to views found by id under a root
 * view, and reads the page margin in pixels from a dimension resource. The one-argument
 * constructor uses the window's decor view as that root. unbind nulls the view fields and the
 * target, and a repeated unbind throws IllegalStateException.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_delivery_method;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ShopProfileTabLayout;
import agc.com.ui.widget.NonSwipeableViewPager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShippingMethodActivity_ViewBinding implements Unbinder {
  private ShippingMethodActivity target;

  public ShippingMethodActivity_ViewBinding(ShippingMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShippingMethodActivity_ViewBinding(ShippingMethodActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_content_shipping_method_list_vp_pages, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_tab_shipping_method, "field 'mTabLayout'", ShopProfileTabLayout.class);
    // getDimensionPixelSize converts the dp resource to whole pixels for setPageMargin. It is a
    // primitive, so unbind leaves it as is.
    target.mDefaultMarginViewPager = source.getContext().getResources().getDimensionPixelSize(R.dimen.default_margin_viewpager);
  }

  @Override
  public void unbind() {
    ShippingMethodActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
