/*
 * Connects the gift row holder of GiftCartItemAdapter to its layout. The constructor looks up each
 * of the six row views by id in the inflated row and stores it on the holder, and unbind releases
 * them again. Every lookup is required, so a row layout that lacks an id, or has a view of another
 * type under it, fails while the holder is being built, with a message naming the field. A holder
 * can be unbound only once, because unbind clears its own target and a second call throws.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GiftCartItemAdapter$OrderHistoryGiftViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private GiftCartItemAdapter.OrderHistoryGiftViewHolder target;

  public GiftCartItemAdapter$OrderHistoryGiftViewHolder_ViewBinding(
      GiftCartItemAdapter.OrderHistoryGiftViewHolder target, View source) {
    this.target = target;

    target.mIvAvatar =
        Utils.findRequiredViewAsType(
            source, R.id.item_order_history_prod_iv_product_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvProductName =
        Utils.findRequiredViewAsType(
            source,
            R.id.item_order_history_prod_tv_product_name,
            "field 'mTvProductName'",
            FontTextView.class);
    target.mTvPrice =
        Utils.findRequiredViewAsType(
            source, R.id.item_order_history_prod_tv_price, "field 'mTvPrice'", FontTextView.class);
    target.mTvVariation =
        Utils.findRequiredViewAsType(
            source, R.id.item_order_history_prod_tv_variation, "field 'mTvVariation'", FontTextView.class);
    target.mTvQuantity =
        Utils.findRequiredViewAsType(
            source, R.id.item_order_history_prod_tv_quantity, "field 'mTvQuantity'", FontTextView.class);
    target.tvConversionUnit =
        Utils.findRequiredViewAsType(
            source, R.id.tvConversionUnit, "field 'tvConversionUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftCartItemAdapter.OrderHistoryGiftViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // This is cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvProductName = null;
    target.mTvPrice = null;
    target.mTvVariation = null;
    target.mTvQuantity = null;
    target.tvConversionUnit = null;
  }
}
