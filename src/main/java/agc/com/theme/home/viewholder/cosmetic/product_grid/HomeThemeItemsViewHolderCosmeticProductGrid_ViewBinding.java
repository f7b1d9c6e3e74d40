/*
 * Finds the product grid component's title, product list and indicator in the item view and
 * assigns them to the holder's fields. unbind clears those fields again so the holder stops
 * referencing the views.
 */
package agc.com.theme.home.viewholder.cosmetic.product_grid;

import agc.com.R;
import agc.com.theme.home.viewholder.cosmetic.product_slider.SlidingIndicatorView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeThemeItemsViewHolderCosmeticProductGrid_ViewBinding implements Unbinder {
  private HomeThemeItemsViewHolderCosmeticProductGrid target;

  @UiThread
  public HomeThemeItemsViewHolderCosmeticProductGrid_ViewBinding(
      HomeThemeItemsViewHolderCosmeticProductGrid target,
      View source
  ) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_theme_home_cosmetic_product_grid_tv_title, "field 'tvTitle'", TextView.class);
    // Each lookup fails if the id is missing or the view is of another class, and it names the
    // field in the error.
    target.rlvProducts = Utils.findRequiredViewAsType(source, R.id.item_theme_home_cosmetic_product_grid_rlv_products, "field 'rlvProducts'", RecyclerView.class);
    target.slidingIndicatorView = Utils.findRequiredViewAsType(source, R.id.item_theme_home_cosmetic_product_grid_siv_indicator, "field 'slidingIndicatorView'", SlidingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeThemeItemsViewHolderCosmeticProductGrid target = this.target;
    // Unbinding twice fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlvProducts = null;
    target.slidingIndicatorView = null;
  }
}
