/*
 * Binds the item_gift_item_partner_order_new layout, whose root is a SwipeLayout holding a
 * RelativeLayout, an ImageView, a SquareImageView, a LinearLayout and twelve TextViews. Both
 * inflate overloads produce the view and pass it to bind. bind looks up sixteen children by id in
 * a fixed order and builds the holder only if every one is present; otherwise it throws a
 * NullPointerException naming the first missing id. After construction the holder does not change,
 * because the root and every field are final and set only by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zerobranch.layout.SwipeLayout;

public final class ItemGiftItemPartnerOrderNewBinding implements ViewBinding {
  /**
   * Typed as SwipeLayout so getRoot can return that class directly.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout dragView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Uses the app's SquareImageView class; the lookup in bind throws ClassCastException if the view
   * at ivProductImage is of another class.
   */
  @NonNull
  public final SquareImageView ivProductImage;

  @NonNull
  public final LinearLayout llMainData;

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
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVariation;

  private ItemGiftItemPartnerOrderNewBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout dragView, @NonNull ImageView ivDelete,
      @NonNull SquareImageView ivProductImage, @NonNull LinearLayout llMainData,
      @NonNull TextView tvGift, @NonNull TextView tvInsufficientError,
      @NonNull TextView tvItemDeleted, @NonNull TextView tvPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvPromo, @NonNull TextView tvQuantity, @NonNull TextView tvSellingPrice,
      @NonNull TextView tvSellingPriceAfterDiscount,
      @NonNull TextView tvSellingPriceXQuantity, @NonNull TextView tvUnit,
      @NonNull TextView tvVariation) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.ivDelete = ivDelete;
    this.ivProductImage = ivProductImage;
    this.llMainData = llMainData;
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
    this.tvUnit = tvUnit;
    this.tvVariation = tvVariation;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    // Returns the SwipeLayout itself, so callers can use its own methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemGiftItemPartnerOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftItemPartnerOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root rather than parent, with parent only
    // supplying layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_gift_item_partner_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftItemPartnerOrderNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // dragView is checked first, so a layout lacking it fails here before any other id is
      // examined.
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

      id = R.id.llMainData;
      LinearLayout llMainData = ViewBindings.findChildViewById(rootView, id);
      if (llMainData == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      // This id is in snake_case unlike its neighbours, so a failure here reports
      // tv_insufficient_error rather than a name matching the field.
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

      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException when
      // the root is not a SwipeLayout, for example if the layout is wrapped in another container.
      return new ItemGiftItemPartnerOrderNewBinding((SwipeLayout) rootView, dragView, ivDelete,
          ivProductImage, llMainData, tvGift, tvInsufficientError, tvItemDeleted, tvPrice,
          tvProductName, tvPromo, tvQuantity, tvSellingPrice, tvSellingPriceAfterDiscount,
          tvSellingPriceXQuantity, tvUnit, tvVariation);
    }
    // id holds whichever of the sixteen ids failed first. getResourceName resolves it for the
    // message, and an id unknown to these resources would throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
