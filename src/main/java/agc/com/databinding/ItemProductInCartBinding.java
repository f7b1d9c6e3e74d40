/*
 * Binds the cart item row layout to typed references for its twenty child widgets. inflate builds
 * the view tree from R.layout.item_product_in_cart and passes it to bind. bind can also be called
 * directly on a view that already exists. bind finds each child by id and hands them all to the
 * private constructor, which stores them in final fields, so callers read widgets from the binding
 * instead of searching the tree again. If any child is absent, bind stops at that id and throws
 * rather than return a partly filled binding.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.EditTextBackEvent;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ItemProductInCartBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which also meets the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor and is never null once bind
   * has returned, so readers need no null checks.
   */
  @NonNull
  public final EditTextBackEvent edtStockQuantity;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageCardView ivProductImage;

  @NonNull
  public final LinearLayout llBxgyLabelContainer;

  @NonNull
  public final LinearLayout llQuantityContainer;

  @NonNull
  public final TextView tvBuyXGetY;

  @NonNull
  public final TextView tvConversionUnit;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGiftItemQuantity;

  @NonNull
  public final TextView tvGiftItemSelectedVariation;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvOrgPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvVariation;

  @NonNull
  public final TextView tvViewGift;

  @NonNull
  public final TextView tvWholesalePricing;

  /**
   * Stores the arguments without checking them. The non-null guarantee comes from bind, which is
   * its only caller.
   */
  private ItemProductInCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextBackEvent edtStockQuantity, @NonNull ImageButton ibClear,
      @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull ImageCardView ivProductImage, @NonNull LinearLayout llBxgyLabelContainer,
      @NonNull LinearLayout llQuantityContainer, @NonNull TextView tvBuyXGetY,
      @NonNull TextView tvConversionUnit, @NonNull TextView tvError,
      @NonNull TextView tvGiftItemQuantity, @NonNull TextView tvGiftItemSelectedVariation,
      @NonNull TextView tvMembership, @NonNull TextView tvOrgPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvSku, @NonNull TextView tvVariation,
      @NonNull TextView tvViewGift, @NonNull TextView tvWholesalePricing) {
    this.rootView = rootView;
    this.edtStockQuantity = edtStockQuantity;
    this.ibClear = ibClear;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivProductImage = ivProductImage;
    this.llBxgyLabelContainer = llBxgyLabelContainer;
    this.llQuantityContainer = llQuantityContainer;
    this.tvBuyXGetY = tvBuyXGetY;
    this.tvConversionUnit = tvConversionUnit;
    this.tvError = tvError;
    this.tvGiftItemQuantity = tvGiftItemQuantity;
    this.tvGiftItemSelectedVariation = tvGiftItemSelectedVariation;
    this.tvMembership = tvMembership;
    this.tvOrgPrice = tvOrgPrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvSku = tvSku;
    this.tvVariation = tvVariation;
    this.tvViewGift = tvViewGift;
    this.tvWholesalePricing = tvWholesalePricing;
  }

  /**
   * Returns the narrower ConstraintLayout instead of View, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout attributes are not turned into LayoutParams. Use the three-argument form when a
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so it can create
    // matching LayoutParams for the root, and attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.item_product_in_cart, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    // Hands off to bind, so inflated views and views that already exist go through the same lookup
    // and checks.
    return bind(root);
  }

  @NonNull
  public static ItemProductInCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the current id in the variable and breaks out of this block. A
    // full success returns from inside the block, so the code after it runs only when a view is
    // missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so only that one id is
      // reported. For example, if both tv_error and tv_sku were absent, the message would name
      // tv_error, because it is checked earlier.
      id = R.id.edt_stock_quantity;
      EditTextBackEvent edtStockQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edtStockQuantity == null) {
        break missingId;
      }

      id = R.id.ib_clear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageCardView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.llBxgyLabelContainer;
      LinearLayout llBxgyLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBxgyLabelContainer == null) {
        break missingId;
      }

      id = R.id.llQuantityContainer;
      LinearLayout llQuantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQuantityContainer == null) {
        break missingId;
      }

      id = R.id.tvBuyXGetY;
      TextView tvBuyXGetY = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyXGetY == null) {
        break missingId;
      }

      id = R.id.tv_conversion_unit;
      TextView tvConversionUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvConversionUnit == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvGiftItemQuantity;
      TextView tvGiftItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftItemQuantity == null) {
        break missingId;
      }

      id = R.id.tvGiftItemSelectedVariation;
      TextView tvGiftItemSelectedVariation = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftItemSelectedVariation == null) {
        break missingId;
      }

      id = R.id.tv_membership;
      TextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tvOrgPrice;
      TextView tvOrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_variation;
      TextView tvVariation = ViewBindings.findChildViewById(rootView, id);
      if (tvVariation == null) {
        break missingId;
      }

      id = R.id.tvViewGift;
      TextView tvViewGift = ViewBindings.findChildViewById(rootView, id);
      if (tvViewGift == null) {
        break missingId;
      }

      id = R.id.tv_wholesale_pricing;
      TextView tvWholesalePricing = ViewBindings.findChildViewById(rootView, id);
      if (tvWholesalePricing == null) {
        break missingId;
      }

      // The root is cast only after all twenty lookups succeed. A tree with the right children but
      // a different root type therefore fails here with ClassCastException, not with the
      // missing-id error.
      return new ItemProductInCartBinding((ConstraintLayout) rootView, edtStockQuantity, ibClear,
          ivMinus, ivPlus, ivProductImage, llBxgyLabelContainer, llQuantityContainer, tvBuyXGetY,
          tvConversionUnit, tvError, tvGiftItemQuantity, tvGiftItemSelectedVariation, tvMembership,
          tvOrgPrice, tvPrice, tvProductName, tvSku, tvVariation, tvViewGift, tvWholesalePricing);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, keeps the @NonNull promise
    // on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
