/*
 * Looks up each of the holder's nineteen child views by resource id inside the given root view and
 * stores it in the matching holder field, then clears all of them again on unbind. The constructor
 * fills the fields and keeps the holder, and unbind drops that reference before nulling the
 * fields. Because of this, unbind works only once per binding.
 */
package agc.com.ui.general.item_details.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemProductPromotionAdapter$ItemProductPromotionHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose view fields are filled. It is set to null by unbind, and a later unbind uses that
   * null to detect that the bindings were already cleared.
   */
  private ItemProductPromotionAdapter.ItemProductPromotionHolder target;

  /**
   * Runs on the UI thread. Each lookup is required: Utils.findRequiredViewAsType fails when the id
   * is not found under source or the view is not of the given class, and the quoted field name is
   * used in that failure message.
   */
  @UiThread
  public ItemProductPromotionAdapter$ItemProductPromotionHolder_ViewBinding(
      ItemProductPromotionAdapter.ItemProductPromotionHolder target, View source) {
    this.target = target;

    target.tvBuyMore = Utils.findRequiredViewAsType(source, R.id.tv_sale_campaign_promotion_gift_buy_more, "field 'tvBuyMore'", FontTextView.class);
    target.ivProductBtnSelect = Utils.findRequiredViewAsType(source, R.id.iv_product_item_promotion_btn_select, "field 'ivProductBtnSelect'", ImageView.class);
    target.ivProductItem = Utils.findRequiredViewAsType(source, R.id.iv_product_item_promotion_layout, "field 'ivProductItem'", ImageCardView.class);
    target.tvDescProduct = Utils.findRequiredViewAsType(source, R.id.tv_desc_product_detail_item_promotion_layout, "field 'tvDescProduct'", FontTextView.class);
    target.tvVariantDesc = Utils.findRequiredViewAsType(source, R.id.tv_variation_product_detail_item_promotion_layout, "field 'tvVariantDesc'", TextView.class);
    target.tvUnitDesc = Utils.findRequiredViewAsType(source, R.id.tv_variation_unit_product_detail_item_promotion_layout, "field 'tvUnitDesc'", TextView.class);
    target.llPriceDetail = Utils.findRequiredViewAsType(source, R.id.ll_price_detail_item_promotion_layout, "field 'llPriceDetail'", LinearLayout.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price_product_detail_item_promotion_layout, "field 'tvItemPrice'", FontTextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price_product_detail_item_promotion_layout, "field 'tvOldPrice'", FontTextView.class);
    target.tvQuantityProduct = Utils.findRequiredViewAsType(source, R.id.tv_variation_quantity_product, "field 'tvQuantityProduct'", FontTextView.class);
    target.llVariantSelection = Utils.findRequiredViewAsType(source, R.id.ll_variation_section_product_item, "field 'llVariantSelection'", LinearLayout.class);
    target.ivVariantSelection = Utils.findRequiredViewAsType(source, R.id.iv_variation_selection_product_item, "field 'ivVariantSelection'", ImageView.class);
    target.ftvDescVariantSelected = Utils.findRequiredViewAsType(source, R.id.ftv_variant_desc_selected, "field 'ftvDescVariantSelected'", TextView.class);
    target.llSelectionQuantity = Utils.findRequiredViewAsType(source, R.id.ll_select_quantity_product_promotion, "field 'llSelectionQuantity'", LinearLayout.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus_product_promotion, "field 'ivMinus'", ImageView.class);
    // The quantity field is an EditText because the adapter stores two tags on it, keyed by the
    // plus and minus button ids, and watches its text.
    target.edtStockQuantity = Utils.findRequiredViewAsType(source, R.id.edt_stock_quantity_promotion, "field 'edtStockQuantity'", EditText.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus_product_promotion, "field 'ivPlus'", ImageView.class);
    target.tvPromoDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_promotion_item_main, "field 'tvPromoDesc'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_promotion_item_main, "field 'tvError'", TextView.class);
  }

  /**
   * Subclasses overriding this must call it. The stored holder is read and nulled before its
   * fields are cleared, so the binding no longer keeps the holder or its views. A second call
   * finds the reference null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ItemProductPromotionAdapter.ItemProductPromotionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so a new binding needs a line in both
    // places.
    target.tvBuyMore = null;
    target.ivProductBtnSelect = null;
    target.ivProductItem = null;
    target.tvDescProduct = null;
    target.tvVariantDesc = null;
    target.tvUnitDesc = null;
    target.llPriceDetail = null;
    target.tvItemPrice = null;
    target.tvOldPrice = null;
    target.tvQuantityProduct = null;
    target.llVariantSelection = null;
    target.ivVariantSelection = null;
    target.ftvDescVariantSelected = null;
    target.llSelectionQuantity = null;
    target.ivMinus = null;
    target.edtStockQuantity = null;
    target.ivPlus = null;
    target.tvPromoDesc = null;
    target.tvError = null;
  }
}
