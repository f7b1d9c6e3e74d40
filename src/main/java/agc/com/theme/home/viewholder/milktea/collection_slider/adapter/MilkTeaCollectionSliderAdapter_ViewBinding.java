/*
 * Binds the four product-card views of MilkTeaCollectionSliderAdapter to its fields. Each lookup
 * throws if its id is missing or the view has the wrong type. unbind clears those fields, and a
 * second call throws.
 */
package agc.com.theme.home.viewholder.milktea.collection_slider.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MilkTeaCollectionSliderAdapter_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to guard against a repeated call.
   */
  private MilkTeaCollectionSliderAdapter target;

  @UiThread
  public MilkTeaCollectionSliderAdapter_ViewBinding(MilkTeaCollectionSliderAdapter target,
      View source) {
    this.target = target;

    // Each call overwrites the adapter's fields, so only the last bound page stays reachable
    // through them.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_milktea_collection_slider_iv_image, "field 'ivImage'", ImageCardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_milktea_collection_slider_tv_name, "field 'tvName'", FontTextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_milktea_collection_slider_tv_original_price, "field 'tvOriginalPrice'", FontTextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.item_milktea_collection_slider_tv_new_price, "field 'tvNewPrice'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MilkTeaCollectionSliderAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvOriginalPrice = null;
    target.tvNewPrice = null;
  }
}
