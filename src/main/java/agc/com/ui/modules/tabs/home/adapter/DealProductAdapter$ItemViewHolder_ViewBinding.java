/*
 * Binds each field of a DealProductAdapter.ItemViewHolder to the view with the matching id inside
 * the inflated row, and later clears those fields again. The constructor runs once per holder and
 * fills every field from the source view. unbind nulls the same fields so the holder stops
 * referencing the row's views, and it may run only once per binding.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;
import agc.com.ui.modules.tabs.home.widget.countdownview.CountdownView;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealProductAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private DealProductAdapter.ItemViewHolder target;

  public DealProductAdapter$ItemViewHolder_ViewBinding(DealProductAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw when the id is missing, so every layout the adapter inflates must
    // contain the root, hourglass, countdown, out-of-stock group, the text views and both
    // flash-sale layouts.
    target.itemRootView = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_root, "field 'itemRootView'", LinearLayout.class);
    // Optional lookups leave the field null when the layout lacks the id; the holder's bind code
    // tests these three fields for null to tell which row layout it is filling.
    target.ivThumb = Utils.findOptionalViewAsType(source, R.id.adapter_hot_deal_item_thumb, "field 'ivThumb'", SquareImageView.class);
    target.ivSimilarItemImage = Utils.findOptionalViewAsType(source, R.id.ivSimilarItemImage, "field 'ivSimilarItemImage'", SquareImageView.class);
    target.cvSimilarItemImageContainer = Utils.findOptionalViewAsType(source, R.id.cvSimilarItemImageContainer, "field 'cvSimilarItemImageContainer'", CardView.class);
    target.ivHourGlass = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_hour_glass, "field 'ivHourGlass'", ImageView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_countdown, "field 'countdownView'", CountdownView.class);
    target.groupOutOfStockLayout = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_group_out_of_stock_layout, "field 'groupOutOfStockLayout'", RelativeLayout.class);
    target.tvDealName = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_name, "field 'tvDealName'", FontTextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_days, "field 'tvDays'", FontTextView.class);
    target.tvVouchers = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_vouchers, "field 'tvVouchers'", FontTextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_original_price, "field 'tvOriginalPrice'", FontTextView.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_promotion_price, "field 'tvPromotionPrice'", TextView.class);
    target.tvDealPercent = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_percent, "field 'tvDealPercent'", FontTextView.class);
    target.rlFlashSaleBackground = Utils.findRequiredViewAsType(source, R.id.rlFlashSaleBackground, "field 'rlFlashSaleBackground'", RelativeLayout.class);
    target.rlFlashSaleContainer = Utils.findRequiredViewAsType(source, R.id.rlFlashSaleContainer, "field 'rlFlashSaleContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before the views are nulled, so any later call
    // sees null and throws instead of clearing twice.
    DealProductAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor assigned, in the same order, so the holder no
    // longer keeps the row's views reachable.
    target.itemRootView = null;
    target.ivThumb = null;
    target.ivSimilarItemImage = null;
    target.cvSimilarItemImageContainer = null;
    target.ivHourGlass = null;
    target.countdownView = null;
    target.groupOutOfStockLayout = null;
    target.tvDealName = null;
    target.tvDays = null;
    target.tvVouchers = null;
    target.tvOriginalPrice = null;
    target.tvPromotionPrice = null;
    target.tvDealPercent = null;
    target.rlFlashSaleBackground = null;
    target.rlFlashSaleContainer = null;
  }
}
