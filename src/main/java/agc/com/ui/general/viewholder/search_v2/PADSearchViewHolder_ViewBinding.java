/*
 * Looks up the views of one search result item by id, stores them in the holder's fields, and
 * clears them again in unbind. The constructor must run with the item's root view as source before
 * the holder reads any of these fields. unbind may run only once per binding, because it nulls the
 * stored target and throws on a second call.
 */
package agc.com.ui.general.viewholder.search_v2;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;
import agc.com.ui.modules.tabs.home.widget.countdownview.CountdownView;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PADSearchViewHolder_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value means the bindings were already cleared.
   */
  private PADSearchViewHolder target;

  public PADSearchViewHolder_ViewBinding(PADSearchViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if source has no view with
    // that id or the view has another type, so a layout without one of these ids fails right here.
    target.itemRootView = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_root, "field 'itemRootView'", LinearLayout.class);
    // This is an optional lookup: if the layout has no such id, ivThumb stays null, so code that
    // uses it must check for null first.
    target.ivThumb = Utils.findOptionalViewAsType(source, R.id.adapter_hot_deal_item_thumb, "field 'ivThumb'", SquareImageView.class);
    target.ivHourGlass = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_hour_glass, "field 'ivHourGlass'", ImageView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_countdown, "field 'countdownView'", CountdownView.class);
    target.tvDealName = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_name, "field 'tvDealName'", FontTextView.class);
    target.tvVouchers = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_vouchers, "field 'tvVouchers'", FontTextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_original_price, "field 'tvUnitPrice'", FontTextView.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_promotion_price, "field 'tvPromotionPrice'", FontTextView.class);
    target.tvDealPercent = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_percent, "field 'tvDealPercent'", FontTextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_days, "field 'tvDays'", FontTextView.class);
    target.groupOutOfStockLayout = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_group_out_of_stock_layout, "field 'groupOutOfStockLayout'", RelativeLayout.class);
    target.mIconFreeShip = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_img_freeship, "field 'mIconFreeShip'", ImageView.class);
    // Like ivThumb, rivBanner ends up null when the layout lacks this id.
    target.rivBanner = Utils.findOptionalViewAsType(source, R.id.adapter_hot_deal_item_rivBanner, "field 'rivBanner'", ImageCardView.class);
    target.rlFlashSaleBackground = Utils.findRequiredViewAsType(source, R.id.rlFlashSaleBackground, "field 'rlFlashSaleBackground'", RelativeLayout.class);
    target.rlFlashSaleContainer = Utils.findRequiredViewAsType(source, R.id.rlFlashSaleContainer, "field 'rlFlashSaleContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the field is nulled, so the clearing below can still
    // reach it.
    PADSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to this item's views, and any later use of
    // them sees null.
    target.itemRootView = null;
    target.ivThumb = null;
    target.ivHourGlass = null;
    target.countdownView = null;
    target.tvDealName = null;
    target.tvVouchers = null;
    target.tvUnitPrice = null;
    target.tvPromotionPrice = null;
    target.tvDealPercent = null;
    target.tvDays = null;
    target.groupOutOfStockLayout = null;
    target.mIconFreeShip = null;
    target.rivBanner = null;
    target.rlFlashSaleBackground = null;
    target.rlFlashSaleContainer = null;
  }
}
