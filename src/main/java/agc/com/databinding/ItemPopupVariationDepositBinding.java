/*
 * Wraps the root and three child views of the item_popup_variation_deposit layout in one object,
 * so callers reach them through typed final fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up each child by ID, stops at the
 * first one it cannot find and throws; otherwise it returns a binding whose every field is
 * non-null. The container field and the private root are the same RelativeLayout instance, because
 * bind takes the root itself as the container.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPopupVariationDepositBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemPopupVariationDepositContainer;

  @NonNull
  public final ImageView itemPopupVariationDepositIvIcon;

  @NonNull
  public final FontTextView itemPopupVariationDepositTvDiscountPercent;

  @NonNull
  public final FontTextView itemPopupVariationDepositTvMiniumQuantity;

  private ItemPopupVariationDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemPopupVariationDepositContainer,
      @NonNull ImageView itemPopupVariationDepositIvIcon,
      @NonNull FontTextView itemPopupVariationDepositTvDiscountPercent,
      @NonNull FontTextView itemPopupVariationDepositTvMiniumQuantity) {
    this.rootView = rootView;
    this.itemPopupVariationDepositContainer = itemPopupVariationDepositContainer;
    this.itemPopupVariationDepositIvIcon = itemPopupVariationDepositIvIcon;
    this.itemPopupVariationDepositTvDiscountPercent = itemPopupVariationDepositTvDiscountPercent;
    this.itemPopupVariationDepositTvMiniumQuantity = itemPopupVariationDepositTvMiniumQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupVariationDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupVariationDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the next step, so passing true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_popup_variation_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupVariationDepositBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself, not a child, so it is cast rather than looked up; a
      // root of another type fails here with ClassCastException.
      RelativeLayout itemPopupVariationDepositContainer = (RelativeLayout) rootView;

      id = R.id.item_popup_variation_deposit_iv_icon;
      ImageView itemPopupVariationDepositIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPopupVariationDepositIvIcon == null) {
        break missingId;
      }

      id = R.id.item_popup_variation_deposit_tv_discount_percent;
      FontTextView itemPopupVariationDepositTvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (itemPopupVariationDepositTvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.item_popup_variation_deposit_tv_minium_quantity;
      FontTextView itemPopupVariationDepositTvMiniumQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemPopupVariationDepositTvMiniumQuantity == null) {
        break missingId;
      }

      return new ItemPopupVariationDepositBinding((RelativeLayout) rootView,
          itemPopupVariationDepositContainer, itemPopupVariationDepositIvIcon,
          itemPopupVariationDepositTvDiscountPercent, itemPopupVariationDepositTvMiniumQuantity);
    }
    // Reached only through a break, when id still holds the first ID whose lookup failed; for
    // example, if the icon is present but the discount view is not, the message names
    // item_popup_variation_deposit_tv_discount_percent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
