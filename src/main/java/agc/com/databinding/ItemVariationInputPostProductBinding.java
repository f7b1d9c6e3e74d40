/*
 * Binds the views of one product-variation input row by inflating its layout, finding ten child
 * views by ID, and keeping them in final public fields next to the root LinearLayout. Both inflate
 * overloads end in bind, and the private constructor is called only from bind. As a result, each
 * instance comes from bind, which either finds all ten views or throws before any object is built.
 * No field changes after construction, so a caller can keep the binding and read the row's inputs
 * and groups later without repeating lookups.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.BeecowEditTextView;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are made only by bind through the private constructor. Outside code reaches the row's
 * children through the public fields and the root through getRoot.
 */
public final class ItemVariationInputPostProductBinding implements ViewBinding {
  /**
   * Root of the inflated row. bind casts the passed view to LinearLayout, so a layout whose root
   * has another type fails with ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView itemVariationPostProductCurrencyNewprice;

  @NonNull
  public final FontTextView itemVariationPostProductCurrencyPrice;

  @NonNull
  public final ImageView itemVariationPostProductDelete;

  @NonNull
  public final LinearLayout itemVariationPostProductGroupDiscount;

  @NonNull
  public final RelativeLayout itemVariationPostProductGroupNewPrice;

  @NonNull
  public final BeecowEditTextView itemVariationPostProductInputDiscount;

  @NonNull
  public final BeecowEditTextView itemVariationPostProductInputNewPrice;

  @NonNull
  public final BeecowEditTextView itemVariationPostProductInputPrice;

  @NonNull
  public final BeecowEditTextView itemVariationPostProductInputQuantity;

  @NonNull
  public final BeecowEditTextView itemVariationPostProductInputSizeColor;

  /**
   * Private, so the only way in is bind, which has already checked each argument for null.
   */
  private ItemVariationInputPostProductBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView itemVariationPostProductCurrencyNewprice,
      @NonNull FontTextView itemVariationPostProductCurrencyPrice,
      @NonNull ImageView itemVariationPostProductDelete,
      @NonNull LinearLayout itemVariationPostProductGroupDiscount,
      @NonNull RelativeLayout itemVariationPostProductGroupNewPrice,
      @NonNull BeecowEditTextView itemVariationPostProductInputDiscount,
      @NonNull BeecowEditTextView itemVariationPostProductInputNewPrice,
      @NonNull BeecowEditTextView itemVariationPostProductInputPrice,
      @NonNull BeecowEditTextView itemVariationPostProductInputQuantity,
      @NonNull BeecowEditTextView itemVariationPostProductInputSizeColor) {
    this.rootView = rootView;
    this.itemVariationPostProductCurrencyNewprice = itemVariationPostProductCurrencyNewprice;
    this.itemVariationPostProductCurrencyPrice = itemVariationPostProductCurrencyPrice;
    this.itemVariationPostProductDelete = itemVariationPostProductDelete;
    this.itemVariationPostProductGroupDiscount = itemVariationPostProductGroupDiscount;
    this.itemVariationPostProductGroupNewPrice = itemVariationPostProductGroupNewPrice;
    this.itemVariationPostProductInputDiscount = itemVariationPostProductInputDiscount;
    this.itemVariationPostProductInputNewPrice = itemVariationPostProductInputNewPrice;
    this.itemVariationPostProductInputPrice = itemVariationPostProductInputPrice;
    this.itemVariationPostProductInputQuantity = itemVariationPostProductInputQuantity;
    this.itemVariationPostProductInputSizeColor = itemVariationPostProductInputSizeColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariationInputPostProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container and is not
    // attached; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariationInputPostProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. With a parent, the inflater still builds layout params
    // from it, and the call returns the row's own root rather than the parent, which is what bind
    // needs. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_variation_input_post_product, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so if bind throws, the row has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Finds each required child by ID under rootView in a fixed order and stops at the first absent
   * one. If all are present it returns a binding; if any is absent it throws NullPointerException
   * naming that ID.
   */
  @NonNull
  public static ItemVariationInputPostProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // This labelled block ends only by returning. Every break jumps to the throw below with id
    // holding the ID that was just tried.
    missingId: {
      // Example: if this lookup succeeds and the next returns null, id is left as
      // R.id.item_variation_post_product_currency_price, that name appears in the message, and the
      // lookups after it are never tried.
      id = R.id.item_variation_post_product_currency_newprice;
      FontTextView itemVariationPostProductCurrencyNewprice = ViewBindings.findChildViewById(rootView, id);
      if (itemVariationPostProductCurrencyNewprice == null) {
        break missingId;
      }

      id = R.id.item_variation_post_product_currency_price;
      FontTextView itemVariationPostProductCurrencyPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemVariationPostProductCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.item_variation_post_product_delete;
      ImageView itemVariationPostProductDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemVariationPostProductDelete == null) {
        break missingId;
      }

      id = R.id.item_variation_post_product_group_discount;
      LinearLayout itemVariationPostProductGroupDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemVariationPostProductGroupDiscount == null) {
        break missingId;
      }

      id = R.id.item_variation_post_product_group_new_price;
      RelativeLayout itemVariationPostProductGroupNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemVariationPostProductGroupNewPrice == null) {
        break missingId;
      }

      id = R.id.item_variation_post_product_input_discount;
      BeecowEditTextView itemVariationPostProductInputDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemVariationPostProductInputDiscount == null) {
        break missingId;
      }

      id = R.id.item_variation_post_product_input_new_price;
      BeecowEditTextView itemVariationPostProductInputNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemVariationPostProductInputNewPrice == null) {
        break missingId;
      }

      id = R.id.item_variation_post_product_input_price;
      BeecowEditTextView itemVariationPostProductInputPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemVariationPostProductInputPrice == null) {
        break missingId;
      }

      id = R.id.item_variation_post_product_input_quantity;
      BeecowEditTextView itemVariationPostProductInputQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemVariationPostProductInputQuantity == null) {
        break missingId;
      }

      id = R.id.item_variation_post_product_input_size_color;
      BeecowEditTextView itemVariationPostProductInputSizeColor = ViewBindings.findChildViewById(rootView, id);
      if (itemVariationPostProductInputSizeColor == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root cast to LinearLayout happens
      // here, after every lookup.
      return new ItemVariationInputPostProductBinding((LinearLayout) rootView,
          itemVariationPostProductCurrencyNewprice, itemVariationPostProductCurrencyPrice,
          itemVariationPostProductDelete, itemVariationPostProductGroupDiscount,
          itemVariationPostProductGroupNewPrice, itemVariationPostProductInputDiscount,
          itemVariationPostProductInputNewPrice, itemVariationPostProductInputPrice,
          itemVariationPostProductInputQuantity, itemVariationPostProductInputSizeColor);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the ID's resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that the inflated layout lacks a view this class requires; no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
