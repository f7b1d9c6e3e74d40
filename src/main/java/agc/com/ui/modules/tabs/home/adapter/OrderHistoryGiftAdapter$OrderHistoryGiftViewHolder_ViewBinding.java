/*
 * Looks up the gift holder's six views by id in an inflated row and stores them in the holder's
 * fields, following the ButterKnife binding pattern. unbind nulls those fields so the holder stops
 * referencing the views.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderHistoryGiftAdapter$OrderHistoryGiftViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it is null once bindings are cleared.
   */
  private OrderHistoryGiftAdapter.OrderHistoryGiftViewHolder target;

  @UiThread
  public OrderHistoryGiftAdapter$OrderHistoryGiftViewHolder_ViewBinding(
      OrderHistoryGiftAdapter.OrderHistoryGiftViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type. The quoted field
    // description names the field in that error message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.item_order_history_prod_iv_product_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.item_order_history_prod_tv_product_name, "field 'mTvProductName'", FontTextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.item_order_history_prod_tv_price, "field 'mTvPrice'", FontTextView.class);
    target.mTvVariation = Utils.findRequiredViewAsType(source, R.id.item_order_history_prod_tv_variation, "field 'mTvVariation'", FontTextView.class);
    target.mTvQuantity = Utils.findRequiredViewAsType(source, R.id.item_order_history_prod_tv_quantity, "field 'mTvQuantity'", FontTextView.class);
    target.tvConversionUnit = Utils.findRequiredViewAsType(source, R.id.tvConversionUnit, "field 'tvConversionUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryGiftAdapter.OrderHistoryGiftViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the state counts as unbound even while the views are being
    // released.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvProductName = null;
    target.mTvPrice = null;
    target.mTvVariation = null;
    target.mTvQuantity = null;
    target.tvConversionUnit = null;
  }
}
