/*
 * Looks up the six views of a jewelry collection list cell by resource id and assigns them to the
 * view holder's package-visible fields, then clears those fields again in unbind. The holder's
 * ButterKnife.bind call reaches this class through the holder's binary class name plus
 * _ViewBinding, which is why the name contains a $. The constructor must run before any field is
 * read, and unbind may be called only once.
 */
package agc.com.theme.home.viewholder.jewelry.collection_list.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JewelryCollectionListAdapter$JewelryCollectionListViewHolder_ViewBinding implements Unbinder {
  private JewelryCollectionListAdapter.JewelryCollectionListViewHolder target;

  @UiThread
  public JewelryCollectionListAdapter$JewelryCollectionListViewHolder_ViewBinding(
      JewelryCollectionListAdapter.JewelryCollectionListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from source or
    // the view found has a different type, so a layout change surfaces here rather than as a later
    // null.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.item_jewelry_collection_list_ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_jewelry_collection_list_iv_image, "field 'ivImage'", ImageCardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_jewelry_collection_list_tv_name, "field 'tvName'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.item_jewelry_collection_list_tv_sale, "field 'tvSale'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.item_jewelry_collection_list_tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_jewelry_collection_list_tv_original_price, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    JewelryCollectionListAdapter.JewelryCollectionListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a second unbind hits the
    // guard above and throws instead of repeating.
    this.target = null;

    target.llContainer = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvSale = null;
    target.tvCurrentPrice = null;
    target.tvOriginalPrice = null;
  }
}
