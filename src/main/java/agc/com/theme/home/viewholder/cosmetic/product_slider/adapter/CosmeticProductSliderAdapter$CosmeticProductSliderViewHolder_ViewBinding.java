/*
 * Fills the product holder's six view fields from its inflated item and releases them on unbind.
 * Each field is looked up by its own view id and cast to the declared class; a missing or
 * mismatched view fails here, when the holder is built. The constructor must run before the holder
 * reads any field, and unbind may run only once per binding.
 */
package agc.com.theme.home.viewholder.cosmetic.product_slider.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CosmeticProductSliderAdapter$CosmeticProductSliderViewHolder_ViewBinding implements Unbinder {
  private CosmeticProductSliderAdapter.CosmeticProductSliderViewHolder target;

  @UiThread
  public CosmeticProductSliderAdapter$CosmeticProductSliderViewHolder_ViewBinding(
      CosmeticProductSliderAdapter.CosmeticProductSliderViewHolder target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.item_cosmetic_carousel_ll_container, "field 'llContainer'", LinearLayout.class);
    // The image field is typed as the app's own image card widget, not a plain image view, so the
    // layout must use that widget at this id.
    target.ivImages = Utils.findRequiredViewAsType(source, R.id.item_cosmetic_carousel_iv_image, "field 'ivImages'", ImageCardView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.item_cosmetic_carousel_tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_cosmetic_carousel_tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.item_cosmetic_carousel_tv_sale, "field 'tvSale'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_cosmetic_carousel_tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CosmeticProductSliderAdapter.CosmeticProductSliderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind hits the check above and
    // throws.
    this.target = null;

    // Nulling every field lets the item's views be released even while the holder object is still
    // referenced.
    target.llContainer = null;
    target.ivImages = null;
    target.tvCurrentPrice = null;
    target.tvOriginalPrice = null;
    target.tvSale = null;
    target.tvName = null;
  }
}
