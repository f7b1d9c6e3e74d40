/*
 * Binds the item_order_complete_item_product layout: a ConstraintLayout root with a barrier, three
 * images, a price row, a gift row and a set of price, name, quantity, variation and promo texts.
 * inflate creates the tree and hands it to bind. bind resolves the children by id in alphabetical
 * field order and stops at the first that is absent, throwing with its name. Seven text fields are
 * typed as FontTextView and the rest as TextView, so each lookup also requires the found view to
 * be of its declared class. A returned binding has every field set. constraintLayoutComplete is
 * the root itself.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderCompleteItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier comes from the ConstraintLayout library. It must exist under R.id.barrier like any
   * other child, or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * This field holds the same object as rootView and getRoot(), because bind assigns it from the
   * cast root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutComplete;

  @NonNull
  public final ImageView iconRedeemGift;

  @NonNull
  public final ImageView ivFlashSale;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayoutCompat llTotalPrice;

  @NonNull
  public final RelativeLayout rlRedeemGift;

  /**
   * The lookup for this field, like the other FontTextView fields, only succeeds for a view of
   * that class. A plain TextView under this id throws ClassCastException.
   */
  @NonNull
  public final FontTextView tvGiftLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final FontTextView tvProductConversionUnitName;

  @NonNull
  public final FontTextView tvProductName;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final FontTextView tvQuantity;

  @NonNull
  public final TextView tvRedeemGift;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvSellingPriceAfterDiscount;

  @NonNull
  public final FontTextView tvSellingPriceXQuantity;

  @NonNull
  public final FontTextView tvVariation;

  /**
   * The constructor is private, so instances come only from bind once all seventeen child lookups
   * have succeeded.
   */
  private ItemOrderCompleteItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout constraintLayoutComplete,
      @NonNull ImageView iconRedeemGift, @NonNull ImageView ivFlashSale,
      @NonNull ImageView ivProduct, @NonNull LinearLayoutCompat llTotalPrice,
      @NonNull RelativeLayout rlRedeemGift, @NonNull FontTextView tvGiftLabel,
      @NonNull TextView tvPrice, @NonNull FontTextView tvProductConversionUnitName,
      @NonNull FontTextView tvProductName, @NonNull TextView tvPromo,
      @NonNull FontTextView tvQuantity, @NonNull TextView tvRedeemGift,
      @NonNull TextView tvSellingPrice, @NonNull TextView tvSellingPriceAfterDiscount,
      @NonNull FontTextView tvSellingPriceXQuantity, @NonNull FontTextView tvVariation) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.constraintLayoutComplete = constraintLayoutComplete;
    this.iconRedeemGift = iconRedeemGift;
    this.ivFlashSale = ivFlashSale;
    this.ivProduct = ivProduct;
    this.llTotalPrice = llTotalPrice;
    this.rlRedeemGift = rlRedeemGift;
    this.tvGiftLabel = tvGiftLabel;
    this.tvPrice = tvPrice;
    this.tvProductConversionUnitName = tvProductConversionUnitName;
    this.tvProductName = tvProductName;
    this.tvPromo = tvPromo;
    this.tvQuantity = tvQuantity;
    this.tvRedeemGift = tvRedeemGift;
    this.tvSellingPrice = tvSellingPrice;
    this.tvSellingPriceAfterDiscount = tvSellingPriceAfterDiscount;
    this.tvSellingPriceXQuantity = tvSellingPriceXQuantity;
    this.tvVariation = tvVariation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCompleteItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCompleteItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can use its layout params, but the root is attached only by
    // the addView call below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_complete_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCompleteItemProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Before each search, id is set to the id being looked up. A break therefore leaves id naming
    // the missing view: if both tvPromo and tvVariation are absent, the lookups stop at tvPromo
    // and that is the id reported.
    missingId: {
      id = R.id.barrier;
      // The generic findChildViewById casts on assignment, so a view under this id that is not a
      // Barrier throws ClassCastException rather than being reported as missing.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The cast runs after the barrier lookup and before all the others. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here whenever barrier was found,
      // before any later child is checked.
      ConstraintLayout constraintLayoutComplete = (ConstraintLayout) rootView;

      id = R.id.iconRedeemGift;
      ImageView iconRedeemGift = ViewBindings.findChildViewById(rootView, id);
      if (iconRedeemGift == null) {
        break missingId;
      }

      id = R.id.ivFlashSale;
      ImageView ivFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashSale == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llTotalPrice;
      // The found view must be a LinearLayoutCompat. Any other layout class under this id fails on
      // assignment.
      LinearLayoutCompat llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.rlRedeemGift;
      RelativeLayout rlRedeemGift = ViewBindings.findChildViewById(rootView, id);
      if (rlRedeemGift == null) {
        break missingId;
      }

      id = R.id.tvGiftLabel;
      FontTextView tvGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLabel == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductConversionUnitName;
      FontTextView tvProductConversionUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductConversionUnitName == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      FontTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      FontTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRedeemGift;
      TextView tvRedeemGift = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemGift == null) {
        break missingId;
      }

      id = R.id.tvSellingPrice;
      TextView tvSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tvSellingPriceAfterDiscount;
      TextView tvSellingPriceAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPriceAfterDiscount == null) {
        break missingId;
      }

      id = R.id.tvSellingPriceXQuantity;
      FontTextView tvSellingPriceXQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPriceXQuantity == null) {
        break missingId;
      }

      id = R.id.tvVariation;
      FontTextView tvVariation = ViewBindings.findChildViewById(rootView, id);
      if (tvVariation == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. Both casts refer to the same
      // object, so rootView and constraintLayoutComplete are identical.
      return new ItemOrderCompleteItemProductBinding((ConstraintLayout) rootView, barrier,
          constraintLayoutComplete, iconRedeemGift, ivFlashSale, ivProduct, llTotalPrice,
          rlRedeemGift, tvGiftLabel, tvPrice, tvProductConversionUnitName, tvProductName, tvPromo,
          tvQuantity, tvRedeemGift, tvSellingPrice, tvSellingPriceAfterDiscount,
          tvSellingPriceXQuantity, tvVariation);
    }
    // getResourceName gives the package:type/entry form of the id that was missing, for example
    // ending in id/tvPromo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
