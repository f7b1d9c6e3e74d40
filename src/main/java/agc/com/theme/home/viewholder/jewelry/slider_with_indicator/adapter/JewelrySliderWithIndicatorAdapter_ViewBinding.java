/*
 * Sets the adapter's ivImage field to the image card found by id in the given page view; unbind
 * sets that field to null and drops the adapter reference.
 */
package agc.com.theme.home.viewholder.jewelry.slider_with_indicator.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JewelrySliderWithIndicatorAdapter_ViewBinding implements Unbinder {
  private JewelrySliderWithIndicatorAdapter target;

  @UiThread
  public JewelrySliderWithIndicatorAdapter_ViewBinding(JewelrySliderWithIndicatorAdapter target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_jewelry_slider_with_indicator_iv_image, "field 'ivImage'", ImageCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JewelrySliderWithIndicatorAdapter target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
