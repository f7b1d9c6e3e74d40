/*
 * The constructor fills the holder's three @BindView fields from the given root view, and unbind
 * sets them back to null, so the holder's views can be used only between those two calls. Both are
 * marked for the UI thread. Each id and type here must match the holder's annotations, or binding
 * fails.
 */
package agc.com.theme.home.viewholder.cosmetic.product_slider;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds and releases the title, product list and indicator views of the product slider component.
 */
public class HomeThemeItemsViewHolderCosmeticProductSlider_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private HomeThemeItemsViewHolderCosmeticProductSlider target;

  @UiThread
  public HomeThemeItemsViewHolderCosmeticProductSlider_ViewBinding(
      HomeThemeItemsViewHolderCosmeticProductSlider target,
      View source
  ) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or holds a different view type, so
    // layout changes surface when binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_theme_home_cosmetic_product_slider_tv_title, "field 'tvTitle'", TextView.class);
    target.rlvProducts = Utils.findRequiredViewAsType(source, R.id.item_theme_home_cosmetic_product_slider_rlv_products, "field 'rlvProducts'", RecyclerView.class);
    target.slidingIndicatorView = Utils.findRequiredViewAsType(source, R.id.item_theme_home_cosmetic_product_slider_siv_indicator, "field 'slidingIndicatorView'", SlidingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeThemeItemsViewHolderCosmeticProductSlider target = this.target;
    // Unbinding twice is an error; the target reference is cleared first so the holder is not kept
    // alive.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder throws NullPointerException on any access to these views, so unbind
    // must come after their last use.
    target.tvTitle = null;
    target.rlvProducts = null;
    target.slidingIndicatorView = null;
  }
}
