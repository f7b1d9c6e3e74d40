/*
 * Looks up the six views of one product cell in the milk tea grid and assigns them to the matching
 * fields of the adapter's inner view holder. Unbind detaches the holder and sets those fields back
 * to null.
 */
package agc.com.theme.home.viewholder.milktea.collection_grid.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MilkTeaCollectionGridAdapter$MilkTeaCollectionGridViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null to mark the bindings as cleared.
   */
  private MilkTeaCollectionGridAdapter.MilkTeaCollectionGridViewHolder target;

  public MilkTeaCollectionGridAdapter$MilkTeaCollectionGridViewHolder_ViewBinding(
      MilkTeaCollectionGridAdapter.MilkTeaCollectionGridViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type, naming the
    // field in the message. A layout change must therefore keep these ids and classes.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.item_milktea_collection_grid_ll_container, "field 'llContainer'", LinearLayout.class);
    target.rlImageContainer = Utils.findRequiredViewAsType(source, R.id.item_milktea_collection_grid_rl_image_container, "field 'rlImageContainer'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_milktea_collection_grid_iv_image, "field 'ivImage'", ImageCardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_milktea_collection_grid_tv_name, "field 'tvName'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.item_milktea_collection_grid_tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_milktea_collection_grid_tv_original_price, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MilkTeaCollectionGridAdapter.MilkTeaCollectionGridViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.rlImageContainer = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvNewPrice = null;
    target.tvOriginalPrice = null;
  }
}
