/*
 * Connects the grid holder's two view fields to views found in the item layout, and clears them
 * again on unbind.
 */
package agc.com.theme.home.viewholder.milktea.collection_grid;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeThemeItemsViewHolderMilkTeaCollectionGrid_ViewBinding implements Unbinder {
  private HomeThemeItemsViewHolderMilkTeaCollectionGrid target;

  public HomeThemeItemsViewHolderMilkTeaCollectionGrid_ViewBinding(HomeThemeItemsViewHolderMilkTeaCollectionGrid target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing from the layout or has a different type, so layout
    // ids and field types must stay in step.
    target.rlvProducts = Utils.findRequiredViewAsType(source, R.id.item_theme_home_milktea_collection_grid_rlv_products, "field 'rlvProducts'", RecyclerView.class);
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.item_theme_home_milktea_collection_grid_tv_view_more, "field 'tvViewMore'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeThemeItemsViewHolderMilkTeaCollectionGrid target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvProducts = null;
    target.tvViewMore = null;
  }
}
