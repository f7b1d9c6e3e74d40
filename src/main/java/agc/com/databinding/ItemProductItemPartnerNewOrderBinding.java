/*
 * Binds the partner new-order item layout, whose root is a SwipeLayout, to typed references for
 * its twenty child views. inflate builds the tree from
 * R.layout.item_product_item_partner_new_order and then calls bind, and bind can also be called
 * directly on a view that already exists. bind resolves every child by id in a fixed order and
 * passes them to the private constructor, which stores them in final fields. A missing child stops
 * bind with an exception that names that id, so a partly filled binding is never returned.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;
import agc.com.ui.widget.QuantityView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zerobranch.layout.SwipeLayout;

/**
 * The constructor is private, so bind is the only place instances are made, and inflate always
 * ends in bind.
 */
public final class ItemProductItemPartnerNewOrderBinding implements ViewBinding {
  /**
   * Typed as SwipeLayout, which is what getRoot hands back.
   */
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Every public field is final and assigned once. A binding returned by bind holds a non-null
   * view in each one.
   */
  @NonNull
  public final RelativeLayout dragView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final SquareImageView ivProductImage;

  @NonNull
  public final LinearLayout llBxgyHeader;

  @NonNull
  public final LinearLayout llMainData;

  @NonNull
  public final LinearLayoutCompat llTotalPrice;

  @NonNull
  public final QuantityView qvQuantity;

  @NonNull
  public final TextView tvAddEditPromotion;

  @NonNull
  public final TextView tvBxGyName;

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
  public final TextView tvSKu;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvSellingPriceAfterDiscount;

  @NonNull
  public final TextView tvSellingPriceXQuantity;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVariation;

  /**
   * Does plain assignment with no checks. Whether the arguments are valid rests on bind.
   */
  private ItemProductItemPartnerNewOrderBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout dragView, @NonNull ImageView ivDelete,
      @NonNull SquareImageView ivProductImage, @NonNull LinearLayout llBxgyHeader,
      @NonNull LinearLayout llMainData, @NonNull LinearLayoutCompat llTotalPrice,
      @NonNull QuantityView qvQuantity, @NonNull TextView tvAddEditPromotion,
      @NonNull TextView tvBxGyName, @NonNull TextView tvInsufficientError,
      @NonNull TextView tvItemDeleted, @NonNull TextView tvPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvPromo, @NonNull TextView tvSKu, @NonNull TextView tvSellingPrice,
      @NonNull TextView tvSellingPriceAfterDiscount, @NonNull TextView tvSellingPriceXQuantity,
      @NonNull TextView tvUnit, @NonNull TextView tvVariation) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.ivDelete = ivDelete;
    this.ivProductImage = ivProductImage;
    this.llBxgyHeader = llBxgyHeader;
    this.llMainData = llMainData;
    this.llTotalPrice = llTotalPrice;
    this.qvQuantity = qvQuantity;
    this.tvAddEditPromotion = tvAddEditPromotion;
    this.tvBxGyName = tvBxGyName;
    this.tvInsufficientError = tvInsufficientError;
    this.tvItemDeleted = tvItemDeleted;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvPromo = tvPromo;
    this.tvSKu = tvSKu;
    this.tvSellingPrice = tvSellingPrice;
    this.tvSellingPriceAfterDiscount = tvSellingPriceAfterDiscount;
    this.tvSellingPriceXQuantity = tvSellingPriceXQuantity;
    this.tvUnit = tvUnit;
    this.tvVariation = tvVariation;
  }

  /**
   * Narrows the ViewBinding return type from View to SwipeLayout, so swipe-specific methods need
   * no cast.
   */
  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductItemPartnerNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent-derived LayoutParams are built for the root. Use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductItemPartnerNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent is still given so LayoutParams for the
    // root can be made from it, and addView below attaches only when asked.
    View root = inflater.inflate(R.layout.item_product_item_partner_new_order, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    // Inflated views take the same lookup and checks as a view passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static ItemProductItemPartnerNewOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup sets the id variable to the failing id and breaks out of this block. Success
    // returns from inside the block, so the lines after it are reached only on failure.
    missingId: {
      // The check order decides which id is reported. If ivDelete and tvUnit were both missing,
      // the message would name ivDelete, because it is checked first.
      id = R.id.dragView;
      RelativeLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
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

      id = R.id.llBxgyHeader;
      LinearLayout llBxgyHeader = ViewBindings.findChildViewById(rootView, id);
      if (llBxgyHeader == null) {
        break missingId;
      }

      id = R.id.llMainData;
      LinearLayout llMainData = ViewBindings.findChildViewById(rootView, id);
      if (llMainData == null) {
        break missingId;
      }

      id = R.id.llTotalPrice;
      LinearLayoutCompat llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.qvQuantity;
      QuantityView qvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (qvQuantity == null) {
        break missingId;
      }

      id = R.id.tvAddEditPromotion;
      TextView tvAddEditPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEditPromotion == null) {
        break missingId;
      }

      id = R.id.tvBxGyName;
      TextView tvBxGyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBxGyName == null) {
        break missingId;
      }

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

      id = R.id.tvSKu;
      TextView tvSKu = ViewBindings.findChildViewById(rootView, id);
      if (tvSKu == null) {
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

      // The cast comes after all lookups, so a root that is not a SwipeLayout fails here with
      // ClassCastException even when every child was found.
      return new ItemProductItemPartnerNewOrderBinding((SwipeLayout) rootView, dragView, ivDelete,
          ivProductImage, llBxgyHeader, llMainData, llTotalPrice, qvQuantity, tvAddEditPromotion,
          tvBxGyName, tvInsufficientError, tvItemDeleted, tvPrice, tvProductName, tvPromo, tvSKu,
          tvSellingPrice, tvSellingPriceAfterDiscount, tvSellingPriceXQuantity, tvUnit, tvVariation);
    }
    // Resolves the int id to its package:type/entry resource name, so the error names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here keeps every @NonNull field truly non-null, instead of handing back a
    // binding with gaps.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
