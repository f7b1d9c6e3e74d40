/*
 * Binds the item_select_product layout: a ConstraintLayout root with one ImageCardView and seven
 * TextViews, each found by ID and kept in a public final field. Both inflate overloads inflate
 * unattached and hand the root to bind. bind checks all eight views in a fixed order and returns a
 * binding only when every one exists; otherwise it throws, naming the first absent ID.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCardView ivProductImage;

  @NonNull
  public final TextView tvBuyXGetY;

  @NonNull
  public final TextView tvConversionUnit;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvVariations;

  private ItemSelectProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageCardView ivProductImage, @NonNull TextView tvBuyXGetY,
      @NonNull TextView tvConversionUnit, @NonNull TextView tvProductCode,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvStock, @NonNull TextView tvVariations) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.tvBuyXGetY = tvBuyXGetY;
    this.tvConversionUnit = tvConversionUnit;
    this.tvProductCode = tvProductCode;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvStock = tvStock;
    this.tvVariations = tvVariations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view even when a parent supplies
    // layout parameters. The addView below attaches it only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_select_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectProductBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path can name it.
    int id;
    // Order is image, buy-x-get-y, conversion unit, code, name, price, stock, variations. For
    // example, if the first five exist and tv_product_price is missing, the break exits here with
    // id at R.id.tv_product_price, and the last two views are never searched.
    missingId: {
      id = R.id.iv_product_image;
      ImageCardView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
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

      id = R.id.tv_product_code;
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_variations;
      TextView tvVariations = ViewBindings.findChildViewById(rootView, id);
      if (tvVariations == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSelectProductBinding((ConstraintLayout) rootView, ivProductImage, tvBuyXGetY,
          tvConversionUnit, tvProductCode, tvProductName, tvProductPrice, tvStock, tvVariations);
    }
    // The numeric ID becomes its resource name, and a missing view surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
