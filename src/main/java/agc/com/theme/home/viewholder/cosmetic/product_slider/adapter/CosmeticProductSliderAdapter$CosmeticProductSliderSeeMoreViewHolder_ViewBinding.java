/*
 * Connects the see-more holder's container and icon fields to views in its inflated item, and
 * clears them again on unbind. Each lookup goes by view id and expected type and fails if the view
 * is absent or of another class.
 */
package agc.com.theme.home.viewholder.cosmetic.product_slider.adapter;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CosmeticProductSliderAdapter$CosmeticProductSliderSeeMoreViewHolder_ViewBinding implements Unbinder {
  private CosmeticProductSliderAdapter.CosmeticProductSliderSeeMoreViewHolder target;

  @UiThread
  public CosmeticProductSliderAdapter$CosmeticProductSliderSeeMoreViewHolder_ViewBinding(
      CosmeticProductSliderAdapter.CosmeticProductSliderSeeMoreViewHolder target, View source) {
    this.target = target;

    // The string only names the field in the error message when the lookup fails.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.item_cosmetic_product_slider_ll_see_more_container, "field 'llContainer'", LinearLayout.class);
    target.ivIconSeeMore = Utils.findRequiredViewAsType(source, R.id.item_cosmetic_product_slider_iv_icon_see_more, "field 'ivIconSeeMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CosmeticProductSliderAdapter.CosmeticProductSliderSeeMoreViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.ivIconSeeMore = null;
  }
}
