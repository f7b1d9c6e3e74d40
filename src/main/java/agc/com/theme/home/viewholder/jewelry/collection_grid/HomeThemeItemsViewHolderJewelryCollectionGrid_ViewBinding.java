/*
 * Fills the jewelry collection grid holder's two view fields, the product list and the view-more
 * text, from its inflated item view, and clears them on unbind. Each lookup goes by id and class
 * and fails at once if a view is missing or of another type.
 */
package agc.com.theme.home.viewholder.jewelry.collection_grid;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeThemeItemsViewHolderJewelryCollectionGrid_ViewBinding implements Unbinder {
  private HomeThemeItemsViewHolderJewelryCollectionGrid target;

  @UiThread
  public HomeThemeItemsViewHolderJewelryCollectionGrid_ViewBinding(
      HomeThemeItemsViewHolderJewelryCollectionGrid target, View source) {
    this.target = target;

    target.rlvProducts = Utils.findRequiredViewAsType(source, R.id.item_theme_home_jewelry_collection_grid_rlv_products, "field 'rlvProducts'", RecyclerView.class);
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.item_theme_home_jewelry_collection_grid_tv_view_more, "field 'tvViewMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeThemeItemsViewHolderJewelryCollectionGrid target = this.target;
    // Unbind works only once; a second call finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvProducts = null;
    target.tvViewMore = null;
  }
}
