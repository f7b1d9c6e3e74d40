/*
 * Turns the item_gift_item_shop_cart_new layout into typed references to its views, with a
 * SwipeLayout as the root. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up nineteen child views by ID and hands them, with the root, to the private
 * constructor. If any lookup finds nothing, no binding is made and a NullPointerException names
 * the missing ID. The fields are final, so a binding always points at the views it was built from.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zerobranch.layout.SwipeLayout;

public final class ItemGiftItemShopCartNewBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout dragView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final SquareImageView ivProductImage;

  @NonNull
  public final LinearLayout llMainData;

  @NonNull
  public final ConstraintLayout llPriceAndQuantity;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvInsufficientError;

  @NonNull
  public final TextView tvItemDeleted;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvSellingPriceAfterDiscount;

  @NonNull
  public final TextView tvSellingPriceXQuantity;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVariation;

  private ItemGiftItemShopCartNewBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout dragView, @NonNull Guideline guideline, @NonNull ImageView ivDelete,
      @NonNull SquareImageView ivProductImage, @NonNull LinearLayout llMainData,
      @NonNull ConstraintLayout llPriceAndQuantity, @NonNull TextView tvGift,
      @NonNull TextView tvInsufficientError, @NonNull TextView tvItemDeleted,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName, @NonNull TextView tvPromo,
      @NonNull TextView tvQuantity, @NonNull TextView tvSellingPrice,
      @NonNull TextView tvSellingPriceAfterDiscount, @NonNull TextView tvSellingPriceXQuantity,
      @NonNull TextView tvSku, @NonNull TextView tvUnit, @NonNull TextView tvVariation) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.guideline = guideline;
    this.ivDelete = ivDelete;
    this.ivProductImage = ivProductImage;
    this.llMainData = llMainData;
    this.llPriceAndQuantity = llPriceAndQuantity;
    this.tvGift = tvGift;
    this.tvInsufficientError = tvInsufficientError;
    this.tvItemDeleted = tvItemDeleted;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvPromo = tvPromo;
    this.tvQuantity = tvQuantity;
    this.tvSellingPrice = tvSellingPrice;
    this.tvSellingPriceAfterDiscount = tvSellingPriceAfterDiscount;
    this.tvSellingPriceXQuantity = tvSellingPriceXQuantity;
    this.tvSku = tvSku;
    this.tvUnit = tvUnit;
    this.tvVariation = tvVariation;
  }

  /**
   * Narrows ViewBinding's View return type to SwipeLayout, so callers can use that class's API
   * without a cast.
   */
  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent LayoutParams to go
   * into. Use the three-argument form when the container is known.
   */
  @NonNull
  public static ItemGiftItemShopCartNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftItemShopCartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type for the root without adding it. Attaching by hand below means bind always receives the
    // inflated root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_gift_item_shop_cart_new, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftItemShopCartNewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Lookups run in a fixed order and the first missing view ends the block. For example, if
    // tvPromo and tv_sku are both absent, only tvPromo's ID is reported.
    missingId: {
      id = R.id.dragView;
      // findChildViewById returns null only when no view under rootView has this ID. A view with
      // the right ID but another class fails at this assignment with ClassCastException instead.
      RelativeLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      SquareImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.llMainData;
      LinearLayout llMainData = ViewBindings.findChildViewById(rootView, id);
      if (llMainData == null) {
        break missingId;
      }

      id = R.id.llPriceAndQuantity;
      ConstraintLayout llPriceAndQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llPriceAndQuantity == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      // The ID name (tv_insufficient_error) differs from the field name. The layout must declare
      // the ID, while callers use the field.
      id = R.id.tv_insufficient_error;
      TextView tvInsufficientError = ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficientError == null) {
        break missingId;
      }

      id = R.id.tvItemDeleted;
      TextView tvItemDeleted = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeleted == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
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
      TextView tvSellingPriceXQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPriceXQuantity == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvVariation;
      TextView tvVariation = ViewBindings.findChildViewById(rootView, id);
      if (tvVariation == null) {
        break missingId;
      }

      // The cast requires bind's root to be a SwipeLayout. Any other root fails with
      // ClassCastException, and only after all nineteen lookups have succeeded.
      return new ItemGiftItemShopCartNewBinding((SwipeLayout) rootView, dragView, guideline,
          ivDelete, ivProductImage, llMainData, llPriceAndQuantity, tvGift, tvInsufficientError,
          tvItemDeleted, tvPrice, tvProductName, tvPromo, tvQuantity, tvSellingPrice,
          tvSellingPriceAfterDiscount, tvSellingPriceXQuantity, tvSku, tvUnit, tvVariation);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, so no caller can hold a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
