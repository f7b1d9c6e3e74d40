/*
 * Copies the thirteen views that ProductOrderHistoryViewHolder marks with @BindView into its
 * fields by id, and clears them again on unbind(). Each lookup is required, so a layout missing
 * any of these ids, or holding the wrong view class for one, fails when the holder is constructed.
 * unbind() may run only once: it clears the stored target first and throws on a repeat call.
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

public class ProductOrderHistoryViewHolder_ViewBinding implements Unbinder {
  private ProductOrderHistoryViewHolder target;

  public ProductOrderHistoryViewHolder_ViewBinding(ProductOrderHistoryViewHolder target,
                                                   View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_iv_product_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_tv_product_name, "field 'mTvProductName'",
        FontTextView.class);
    // This single-product holder binds one price container, llPrice, whose top margin the holder
    // changes for gift items.
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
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
    // Bound without a type, so the divider stays a plain View; the holder only changes its
    // visibility and layer type.
    target.mVLineDivider = Utils.findRequiredView(source,
        R.id.item_order_history_prod_v_line_divider, "field 'mVLineDivider'");
    target.rlWriteReview = Utils.findRequiredViewAsType(source,
        R.id.item_order_history_prod_rl_write_review, "field 'rlWriteReview'",
        RelativeLayout.class);
    target.tvConversionUnit = Utils.findRequiredViewAsType(source, R.id.tvConversionUnit, "field 'tvConversionUnit'", TextView.class);
    target.tvSelectedImei = Utils.findRequiredViewAsType(source, R.id.tvSelectedImei, "field 'tvSelectedImei'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductOrderHistoryViewHolder target = this.target;
    // Reading and then nulling the target first makes a second unbind() throw here rather than run
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the holder's references to the row's views; any later use
    // of them throws a NullPointerException.
    target.mIvAvatar = null;
    target.mTvProductName = null;
    target.llPrice = null;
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
  }
}
