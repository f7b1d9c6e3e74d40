/*
 * Binds one ordered-item row: its image card, price and promotion containers, a review area and
 * fifteen text views for name, prices, quantities, gift, IMEI and reorder details. inflate creates
 * the tree and calls bind. bind looks up every child in a fixed order, treats the root itself as
 * llContainer, and passes the root with all twenty views to the private constructor. Any child it
 * cannot find aborts with that id in the message, so a layout edit that drops or renames one of
 * these ids fails at bind time for every caller.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_order_detail_item: one ordered item. The root is llContainer, a horizontal
 * LinearLayout, so the image takes LinearLayout params.
 */
public final class ItemOrderDetailItemBinding implements ViewBinding {
  /**
   * The same object as llContainer; both names refer to the root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the ImageCardView widget; a view with this id of another type throws
   * ClassCastException at the lookup in bind instead of producing a binding.
   */
  @NonNull
  public final ImageCardView ivItemImage;

  /**
   * Not a separate child: bind casts the root itself to fill this field, so llContainer and
   * getRoot() always return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPromotionLabel;

  /**
   * The only RelativeLayout in the binding; its own children are not bound here and must be found
   * through it.
   */
  @NonNull
  public final RelativeLayout rlWriteReview;

  @NonNull
  public final TextView tvAddToCart;

  @NonNull
  public final TextView tvBxGyName;

  @NonNull
  public final TextView tvErrorReOrder;

  @NonNull
  public final TextView tvGiftQuantity;

  @NonNull
  public final TextView tvItemConversionUnit;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemPriceAfterDiscount;

  @NonNull
  public final TextView tvItemQuantity;

  @NonNull
  public final TextView tvItemVariation;

  @NonNull
  public final TextView tvLabelGift;

  @NonNull
  public final TextView tvRedeemGift;

  @NonNull
  public final TextView tvSelectedImei;

  @NonNull
  public final TextView tvSellingPriceXQuantity;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Twenty-one parameters in field order. A reordering here must be matched at the single call in
   * bind, because most arguments share the TextView type and a swap would still compile.
   */
  private ItemOrderDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCardView ivItemImage, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llPromotionLabel,
      @NonNull RelativeLayout rlWriteReview, @NonNull TextView tvAddToCart,
      @NonNull TextView tvBxGyName, @NonNull TextView tvErrorReOrder,
      @NonNull TextView tvGiftQuantity, @NonNull TextView tvItemConversionUnit,
      @NonNull TextView tvItemName, @NonNull TextView tvItemPrice,
      @NonNull TextView tvItemPriceAfterDiscount, @NonNull TextView tvItemQuantity,
      @NonNull TextView tvItemVariation, @NonNull TextView tvLabelGift,
      @NonNull TextView tvRedeemGift, @NonNull TextView tvSelectedImei,
      @NonNull TextView tvSellingPriceXQuantity, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.llContainer = llContainer;
    this.llPrice = llPrice;
    this.llPromotionLabel = llPromotionLabel;
    this.rlWriteReview = rlWriteReview;
    this.tvAddToCart = tvAddToCart;
    this.tvBxGyName = tvBxGyName;
    this.tvErrorReOrder = tvErrorReOrder;
    this.tvGiftQuantity = tvGiftQuantity;
    this.tvItemConversionUnit = tvItemConversionUnit;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceAfterDiscount = tvItemPriceAfterDiscount;
    this.tvItemQuantity = tvItemQuantity;
    this.tvItemVariation = tvItemVariation;
    this.tvLabelGift = tvLabelGift;
    this.tvRedeemGift = tvRedeemGift;
    this.tvSelectedImei = tvSelectedImei;
    this.tvSellingPriceXQuantity = tvSellingPriceXQuantity;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other overloads, the tree is inflated detached and added by hand; attachToParent
   * true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup, so after a break it names the first view not found;
    // ivItemImage is checked first.
    missingId: {
      id = R.id.ivItemImage;
      ImageCardView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      // The root is used directly instead of being searched, since it is the container itself. No
      // id is assigned, so this step can never be the one reported as not found. A root that is
      // not a LinearLayout throws ClassCastException here, before any later lookup runs.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llPromotionLabel;
      LinearLayout llPromotionLabel = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionLabel == null) {
        break missingId;
      }

      // rlWriteReview must be a RelativeLayout. Example: if the review area used another layout
      // type, this assignment would throw ClassCastException even though the id exists.
      id = R.id.rlWriteReview;
      RelativeLayout rlWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (rlWriteReview == null) {
        break missingId;
      }

      id = R.id.tvAddToCart;
      TextView tvAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tvBxGyName;
      TextView tvBxGyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBxGyName == null) {
        break missingId;
      }

      id = R.id.tvErrorReOrder;
      TextView tvErrorReOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorReOrder == null) {
        break missingId;
      }

      id = R.id.tvGiftQuantity;
      TextView tvGiftQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftQuantity == null) {
        break missingId;
      }

      id = R.id.tvItemConversionUnit;
      TextView tvItemConversionUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemConversionUnit == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPriceAfterDiscount;
      TextView tvItemPriceAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPriceAfterDiscount == null) {
        break missingId;
      }

      id = R.id.tvItemQuantity;
      TextView tvItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuantity == null) {
        break missingId;
      }

      id = R.id.tvItemVariation;
      TextView tvItemVariation = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVariation == null) {
        break missingId;
      }

      id = R.id.tvLabelGift;
      TextView tvLabelGift = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGift == null) {
        break missingId;
      }

      id = R.id.tvRedeemGift;
      TextView tvRedeemGift = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemGift == null) {
        break missingId;
      }

      id = R.id.tvSelectedImei;
      TextView tvSelectedImei = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedImei == null) {
        break missingId;
      }

      id = R.id.tvSellingPriceXQuantity;
      TextView tvSellingPriceXQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPriceXQuantity == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as llContainer, and both come from the
      // same cast.
      return new ItemOrderDetailItemBinding((LinearLayout) rootView, ivItemImage, llContainer,
          llPrice, llPromotionLabel, rlWriteReview, tvAddToCart, tvBxGyName, tvErrorReOrder,
          tvGiftQuantity, tvItemConversionUnit, tvItemName, tvItemPrice, tvItemPriceAfterDiscount,
          tvItemQuantity, tvItemVariation, tvLabelGift, tvRedeemGift, tvSelectedImei,
          tvSellingPriceXQuantity, tvTotalAmount);
    }
    // Example: a layout without tvSelectedImei passes all sixteen earlier lookups, breaks with id
    // set to R.id.tvSelectedImei, and the message ends in id/tvSelectedImei.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
