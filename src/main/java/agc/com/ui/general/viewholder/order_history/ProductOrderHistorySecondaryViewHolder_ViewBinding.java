/*
 * Copies the views of a two-product order-history row into the fields of a
 * ProductOrderHistorySecondaryViewHolder and later clears them. The constructor looks up each view
 * by id under the given root and casts it to the field's type. One set of fields covers the first
 * product, and a parallel set whose ids end in "secondary" covers the second. Two price
 * containers, llPrice1 and llPrice2, are bound as well. unbind() works only once: it checks and
 * clears the stored target before nulling every field the constructor filled.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductOrderHistorySecondaryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; non-null from construction until the first unbind(),
   * and its nullness is the guard against a second unbind.
   */
  private ProductOrderHistorySecondaryViewHolder target;

  /**
   * Every lookup is required: Utils.findRequiredViewAsType throws IllegalStateException if the id
   * is absent under source or the view is not of the requested class. The quoted "field '...'"
   * text only names the field in that error message. The holder's fields are therefore all
   * non-null once this constructor returns.
   */
  public ProductOrderHistorySecondaryViewHolder_ViewBinding(
      ProductOrderHistorySecondaryViewHolder target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_iv_product_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_tv_product_name, "field 'mTvProductName'",
        FontTextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_tv_price, "field 'mTvPrice'", FontTextView.class);
    target.mTvVariation = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_tv_variation, "field 'mTvVariation'", FontTextView.class);
    target.mTvQuantity = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_tv_quantity, "field 'mTvQuantity'", FontTextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_tv_status, "field 'mTvStatus'", FontTextView.class);
    target.tvDiscountValue = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_tv_discount, "field 'tvDiscountValue'", FontTextView.class);
    target.mTvNumberOfProducts = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_tv_number_of_products, "field 'mTvNumberOfProducts'",
        FontTextView.class);
    // Bound with findRequiredView and no type argument, so the divider stays a plain View and any
    // view class with this id is accepted.
    target.mVLineDivider = Utils.findRequiredView(source,
        R.id.item_order_history_prod_v_line_divider, "field 'mVLineDivider'");
    target.rlWriteReview = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_rl_write_review, "field 'rlWriteReview'",
        RelativeLayout.class);
    target.tvConversionUnit = Utils.findRequiredViewAsType(source,
        R.id.tvConversionUnit, "field 'tvConversionUnit'", TextView.class);
    target.tvSelectedImei = Utils.findRequiredViewAsType(source, R.id.tvSelectedImei, "field 'tvSelectedImei'", TextView.class);
    // Second-product fields start here; the row layout must also contain every "_secondary" id, or
    // construction fails on the first one missing.
    target.mIvAvatarSecondary = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_iv_product_avatar_secondary, "field 'mIvAvatarSecondary'", ImageView.class);
    target.mTvProductNameSecondary = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_tv_product_name_secondary, "field 'mTvProductNameSecondary'",
        FontTextView.class);
    target.mTvPriceSecondary = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_tv_price_secondary, "field 'mTvPriceSecondary'", FontTextView.class);
    // Both price containers are required even though the holder may only use one of them for a
    // given row.
    target.llPrice1 = Utils.findRequiredViewAsType(source, R.id.llPrice1, "field 'llPrice1'", LinearLayout.class);
    target.llPrice2 = Utils.findRequiredViewAsType(source, R.id.llPrice2, "field 'llPrice2'", LinearLayout.class);
    target.mTvVariationSecondary = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_tv_variation_secondary, "field 'mTvVariationSecondary'", FontTextView.class);
    target.mTvQuantitySecondary = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_tv_quantity_secondary, "field 'mTvQuantitySecondary'", FontTextView.class);
    target.tvDiscountValueSecondary = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_tv_discount_secondary, "field 'tvDiscountValueSecondary'", FontTextView.class);
    target.tvConversionUnitSecondary = Utils.findRequiredViewAsType(source,
        R.id.tvConversionUnit_secondary, "field 'tvConversionUnitSecondary'", TextView.class);
    target.tvSelectedImeiSecondary = Utils.findRequiredViewAsType(source, R.id.tvSelectedImei_secondary, "field 'tvSelectedImeiSecondary'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductOrderHistorySecondaryViewHolder target = this.target;
    // The target is read and cleared before the fields are nulled, so a second call hits this
    // check and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views; after this, any code
    // in the holder that touches a bound view gets a NullPointerException.
    target.mIvAvatar = null;
    target.mTvProductName = null;
    target.mTvPrice = null;
    target.mTvVariation = null;
    target.mTvQuantity = null;
    target.mTvStatus = null;
    target.tvDiscountValue = null;
    target.mTvNumberOfProducts = null;
    target.mVLineDivider = null;
    target.rlWriteReview = null;
    target.tvConversionUnit = null;
    target.tvSelectedImei = null;
    target.mIvAvatarSecondary = null;
    target.mTvProductNameSecondary = null;
    target.mTvPriceSecondary = null;
    target.llPrice1 = null;
    target.llPrice2 = null;
    target.mTvVariationSecondary = null;
    target.mTvQuantitySecondary = null;
    target.tvDiscountValueSecondary = null;
    target.tvConversionUnitSecondary = null;
    target.tvSelectedImeiSecondary = null;
  }
}
