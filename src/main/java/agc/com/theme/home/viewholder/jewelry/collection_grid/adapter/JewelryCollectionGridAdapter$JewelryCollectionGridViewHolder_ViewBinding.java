/*
 * Binds the grid adapter's view holder fields to the views of one inflated item, and clears them
 * again. The constructor looks up each of the seven views by id in the given source view and
 * stores it on the holder. unbind sets the same seven fields to null and can run only once per
 * binding.
 */
package agc.com.theme.home.viewholder.jewelry.collection_grid.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JewelryCollectionGridAdapter$JewelryCollectionGridViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private JewelryCollectionGridAdapter.JewelryCollectionGridViewHolder target;

  public JewelryCollectionGridAdapter$JewelryCollectionGridViewHolder_ViewBinding(JewelryCollectionGridAdapter.JewelryCollectionGridViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from source or the view is not of
    // the stated class. The item layout must therefore contain all seven ids with these types.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.item_jewelry_collection_grid_ll_container, "field 'llContainer'", LinearLayout.class);
    target.rlImageContainer = Utils.findRequiredViewAsType(source, R.id.item_jewelry_collection_grid_rl_image_container, "field 'rlImageContainer'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_jewelry_collection_grid_iv_image, "field 'ivImage'", ImageCardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_jewelry_collection_grid_tv_name, "field 'tvName'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.item_jewelry_collection_grid_tv_sale, "field 'tvSale'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.item_jewelry_collection_grid_tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_jewelry_collection_grid_tv_original_price, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    JewelryCollectionGridAdapter.JewelryCollectionGridViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.rlImageContainer = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvSale = null;
    target.tvCurrentPrice = null;
    target.tvOriginalPrice = null;
  }
}
