/*
 * Holds typed references to the root and the children of the
 * item_product_detail_item_promotion_gift layout: an EditText, image views, an ImageCardView,
 * nested LinearLayouts and text views. Both inflate overloads build the tree and pass it to bind.
 * bind checks twenty-three child IDs in a fixed order, leaves at the first one it cannot find and
 * throws with that ID's resource name. A binding that is returned therefore has no null field, and
 * llItemDetailProductPromotion is the same object as the root, because bind takes it from the root
 * rather than from a lookup.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductDetailItemPromotionGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtStockQuantityPromotion;

  @NonNull
  public final TextView ftvVariantDescSelected;

  @NonNull
  public final ImageView ivMinusProductPromotion;

  @NonNull
  public final ImageView ivPlusProductPromotion;

  @NonNull
  public final ImageView ivProductItemPromotionBtnSelect;

  @NonNull
  public final ImageCardView ivProductItemPromotionLayout;

  @NonNull
  public final ImageView ivVariationSelectionProductItem;

  @NonNull
  public final LinearLayout layoutProductItemGroupItemPrice;

  /**
   * bind fills this with the root view itself rather than a child lookup, so it and getRoot()
   * always refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llItemDetailProductPromotion;

  @NonNull
  public final LinearLayout llPriceDetailItemPromotionLayout;

  @NonNull
  public final LinearLayout llProductDetailItemImageProduct;

  @NonNull
  public final LinearLayout llProductDetailItemPromotionLayout;

  @NonNull
  public final LinearLayout llSelectQuantityProductPromotion;

  @NonNull
  public final LinearLayout llVariantSectionProductItemPromotionLayout;

  @NonNull
  public final LinearLayout llVariationSectionProductItem;

  @NonNull
  public final FontTextView tvDescProductDetailItemPromotionLayout;

  @NonNull
  public final TextView tvDescPromotionItemMain;

  @NonNull
  public final TextView tvErrorPromotionItemMain;

  @NonNull
  public final FontTextView tvNewPriceProductDetailItemPromotionLayout;

  @NonNull
  public final FontTextView tvOldPriceProductDetailItemPromotionLayout;

  @NonNull
  public final FontTextView tvSaleCampaignPromotionGiftBuyMore;

  @NonNull
  public final FontTextView tvVariationProductDetailItemPromotionLayout;

  @NonNull
  public final FontTextView tvVariationQuantityProduct;

  @NonNull
  public final TextView tvVariationUnitProductDetailItemPromotionLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Arguments
   * are matched by position, and many neighbours share a type, such as the two ImageViews or the
   * run of LinearLayouts, so a swapped pair in the call would compile and bind the wrong view.
   */
  private ItemProductDetailItemPromotionGiftBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtStockQuantityPromotion, @NonNull TextView ftvVariantDescSelected,
      @NonNull ImageView ivMinusProductPromotion, @NonNull ImageView ivPlusProductPromotion,
      @NonNull ImageView ivProductItemPromotionBtnSelect,
      @NonNull ImageCardView ivProductItemPromotionLayout,
      @NonNull ImageView ivVariationSelectionProductItem,
      @NonNull LinearLayout layoutProductItemGroupItemPrice,
      @NonNull LinearLayout llItemDetailProductPromotion,
      @NonNull LinearLayout llPriceDetailItemPromotionLayout,
      @NonNull LinearLayout llProductDetailItemImageProduct,
      @NonNull LinearLayout llProductDetailItemPromotionLayout,
      @NonNull LinearLayout llSelectQuantityProductPromotion,
      @NonNull LinearLayout llVariantSectionProductItemPromotionLayout,
      @NonNull LinearLayout llVariationSectionProductItem,
      @NonNull FontTextView tvDescProductDetailItemPromotionLayout,
      @NonNull TextView tvDescPromotionItemMain, @NonNull TextView tvErrorPromotionItemMain,
      @NonNull FontTextView tvNewPriceProductDetailItemPromotionLayout,
      @NonNull FontTextView tvOldPriceProductDetailItemPromotionLayout,
      @NonNull FontTextView tvSaleCampaignPromotionGiftBuyMore,
      @NonNull FontTextView tvVariationProductDetailItemPromotionLayout,
      @NonNull FontTextView tvVariationQuantityProduct,
      @NonNull TextView tvVariationUnitProductDetailItemPromotionLayout) {
    // The assignments do no null checks of their own; the non-null guarantee on these fields
    // depends entirely on the lookups in bind.
    this.rootView = rootView;
    this.edtStockQuantityPromotion = edtStockQuantityPromotion;
    this.ftvVariantDescSelected = ftvVariantDescSelected;
    this.ivMinusProductPromotion = ivMinusProductPromotion;
    this.ivPlusProductPromotion = ivPlusProductPromotion;
    this.ivProductItemPromotionBtnSelect = ivProductItemPromotionBtnSelect;
    this.ivProductItemPromotionLayout = ivProductItemPromotionLayout;
    this.ivVariationSelectionProductItem = ivVariationSelectionProductItem;
    this.layoutProductItemGroupItemPrice = layoutProductItemGroupItemPrice;
    this.llItemDetailProductPromotion = llItemDetailProductPromotion;
    this.llPriceDetailItemPromotionLayout = llPriceDetailItemPromotionLayout;
    this.llProductDetailItemImageProduct = llProductDetailItemImageProduct;
    this.llProductDetailItemPromotionLayout = llProductDetailItemPromotionLayout;
    this.llSelectQuantityProductPromotion = llSelectQuantityProductPromotion;
    this.llVariantSectionProductItemPromotionLayout = llVariantSectionProductItemPromotionLayout;
    this.llVariationSectionProductItem = llVariationSectionProductItem;
    this.tvDescProductDetailItemPromotionLayout = tvDescProductDetailItemPromotionLayout;
    this.tvDescPromotionItemMain = tvDescPromotionItemMain;
    this.tvErrorPromotionItemMain = tvErrorPromotionItemMain;
    this.tvNewPriceProductDetailItemPromotionLayout = tvNewPriceProductDetailItemPromotionLayout;
    this.tvOldPriceProductDetailItemPromotionLayout = tvOldPriceProductDetailItemPromotionLayout;
    this.tvSaleCampaignPromotionGiftBuyMore = tvSaleCampaignPromotionGiftBuyMore;
    this.tvVariationProductDetailItemPromotionLayout = tvVariationProductDetailItemPromotionLayout;
    this.tvVariationQuantityProduct = tvVariationQuantityProduct;
    this.tvVariationUnitProductDetailItemPromotionLayout = tvVariationUnitProductDetailItemPromotionLayout;
  }

  /**
   * Returns the same LinearLayout held in llItemDetailProductPromotion, so either reference can be
   * used to add this item to a parent or to read its layout params.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller must add getRoot() to a
   * container, and the root's layout_ attributes have no parent from which to build layout params.
   */
  @NonNull
  public static ItemProductDetailItemPromotionGiftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailItemPromotionGiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach lets the parent build layout
    // params from the root's layout_ attributes, and leaves the attach decision to the check
    // below.
    View root = inflater.inflate(R.layout.item_product_detail_item_promotion_gift, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: calling with attachToParent true and a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailItemPromotionGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a check breaks out of this labeled
    // block, id names the view that was missing. For example, if every view through
    // iv_plus_product_promotion is present but iv_product_item_promotion_btn_select is not, that
    // ID is the one reported and none of the later lookups run.
    missingId: {
      id = R.id.edt_stock_quantity_promotion;
      // findChildViewById searches only beneath the root, so the root itself never satisfies any
      // of these ID lookups.
      EditText edtStockQuantityPromotion = ViewBindings.findChildViewById(rootView, id);
      if (edtStockQuantityPromotion == null) {
        break missingId;
      }

      id = R.id.ftv_variant_desc_selected;
      // ftvVariantDescSelected is typed as a plain TextView, so any TextView with this ID
      // satisfies the assignment.
      TextView ftvVariantDescSelected = ViewBindings.findChildViewById(rootView, id);
      if (ftvVariantDescSelected == null) {
        break missingId;
      }

      id = R.id.iv_minus_product_promotion;
      ImageView ivMinusProductPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusProductPromotion == null) {
        break missingId;
      }

      id = R.id.iv_plus_product_promotion;
      ImageView ivPlusProductPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusProductPromotion == null) {
        break missingId;
      }

      id = R.id.iv_product_item_promotion_btn_select;
      ImageView ivProductItemPromotionBtnSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivProductItemPromotionBtnSelect == null) {
        break missingId;
      }

      id = R.id.iv_product_item_promotion_layout;
      // The found view is assigned straight to its declared type, so a view with this ID but of
      // another type fails with ClassCastException at this line instead of raising the
      // missing-view exception.
      ImageCardView ivProductItemPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivProductItemPromotionLayout == null) {
        break missingId;
      }

      id = R.id.iv_variation_selection_product_item;
      ImageView ivVariationSelectionProductItem = ViewBindings.findChildViewById(rootView, id);
      if (ivVariationSelectionProductItem == null) {
        break missingId;
      }

      id = R.id.layout_product_item_group_item_price;
      LinearLayout layoutProductItemGroupItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductItemGroupItemPrice == null) {
        break missingId;
      }

      // The root is cast here rather than looked up; a root that is not a LinearLayout fails with
      // ClassCastException before the remaining lookups run.
      LinearLayout llItemDetailProductPromotion = (LinearLayout) rootView;

      // The lookups keep to declaration order; the order only decides which missing ID is reported
      // first when several are absent, not whether bind fails.
      id = R.id.ll_price_detail_item_promotion_layout;
      LinearLayout llPriceDetailItemPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDetailItemPromotionLayout == null) {
        break missingId;
      }

      id = R.id.ll_product_detail_item_image_product;
      LinearLayout llProductDetailItemImageProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetailItemImageProduct == null) {
        break missingId;
      }

      id = R.id.ll_product_detail_item_promotion_layout;
      LinearLayout llProductDetailItemPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetailItemPromotionLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_quantity_product_promotion;
      LinearLayout llSelectQuantityProductPromotion = ViewBindings.findChildViewById(rootView, id);
      if (llSelectQuantityProductPromotion == null) {
        break missingId;
      }

      id = R.id.ll_variant_section_product_item_promotion_layout;
      LinearLayout llVariantSectionProductItemPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVariantSectionProductItemPromotionLayout == null) {
        break missingId;
      }

      id = R.id.ll_variation_section_product_item;
      LinearLayout llVariationSectionProductItem = ViewBindings.findChildViewById(rootView, id);
      if (llVariationSectionProductItem == null) {
        break missingId;
      }

      // Like the other FontTextView fields, this one needs the view with that ID to be a
      // FontTextView or a subclass; a plain TextView there fails the assignment.
      id = R.id.tv_desc_product_detail_item_promotion_layout;
      FontTextView tvDescProductDetailItemPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvDescProductDetailItemPromotionLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc_promotion_item_main;
      TextView tvDescPromotionItemMain = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPromotionItemMain == null) {
        break missingId;
      }

      // Required like every other child: bind has no optional views, so a layout without this ID
      // cannot be bound at all.
      id = R.id.tv_error_promotion_item_main;
      TextView tvErrorPromotionItemMain = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPromotionItemMain == null) {
        break missingId;
      }

      id = R.id.tv_new_price_product_detail_item_promotion_layout;
      FontTextView tvNewPriceProductDetailItemPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPriceProductDetailItemPromotionLayout == null) {
        break missingId;
      }

      id = R.id.tv_old_price_product_detail_item_promotion_layout;
      FontTextView tvOldPriceProductDetailItemPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPriceProductDetailItemPromotionLayout == null) {
        break missingId;
      }

      id = R.id.tv_sale_campaign_promotion_gift_buy_more;
      FontTextView tvSaleCampaignPromotionGiftBuyMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCampaignPromotionGiftBuyMore == null) {
        break missingId;
      }

      id = R.id.tv_variation_product_detail_item_promotion_layout;
      FontTextView tvVariationProductDetailItemPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvVariationProductDetailItemPromotionLayout == null) {
        break missingId;
      }

      id = R.id.tv_variation_quantity_product;
      FontTextView tvVariationQuantityProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvVariationQuantityProduct == null) {
        break missingId;
      }

      id = R.id.tv_variation_unit_product_detail_item_promotion_layout;
      TextView tvVariationUnitProductDetailItemPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvVariationUnitProductDetailItemPromotionLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded, so each argument is non-null; the
      // root is passed twice, once as rootView and once as llItemDetailProductPromotion.
      return new ItemProductDetailItemPromotionGiftBinding((LinearLayout) rootView,
          edtStockQuantityPromotion, ftvVariantDescSelected, ivMinusProductPromotion,
          ivPlusProductPromotion, ivProductItemPromotionBtnSelect, ivProductItemPromotionLayout,
          ivVariationSelectionProductItem, layoutProductItemGroupItemPrice,
          llItemDetailProductPromotion, llPriceDetailItemPromotionLayout,
          llProductDetailItemImageProduct, llProductDetailItemPromotionLayout,
          llSelectQuantityProductPromotion, llVariantSectionProductItemPromotionLayout,
          llVariationSectionProductItem, tvDescProductDetailItemPromotionLayout,
          tvDescPromotionItemMain, tvErrorPromotionItemMain,
          tvNewPriceProductDetailItemPromotionLayout,
          tvOldPriceProductDetailItemPromotionLayout, tvSaleCampaignPromotionGiftBuyMore,
          tvVariationProductDetailItemPromotionLayout, tvVariationQuantityProduct,
          tvVariationUnitProductDetailItemPromotionLayout);
    }
    // Reached only by a break; getResourceName turns the integer ID into its package:type/entry
    // name so the message shows a readable ID, and the exception is a NullPointerException even
    // though no dereference failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
