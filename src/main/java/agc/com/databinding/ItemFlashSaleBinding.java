/*
 * Binds the item_flash_sale layout, whose LinearLayout root holds an ImageView, a ProgressBar, an
 * ImageCardView, two RelativeLayouts and five TextViews. The inflate overloads create the view and
 * delegate to bind. bind resolves each child by id in a fixed order and fails on the first id it
 * cannot find. The root is exposed twice, through getRoot() and through llContainer, and both are
 * set from the same view object.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFlashSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconSoldOut;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ProgressBar pbSoldItem;

  @NonNull
  public final ImageCardView rivProductImage;

  @NonNull
  public final RelativeLayout rlBuyNowContainer;

  @NonNull
  public final RelativeLayout rlSoldCountContainer;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNewPrice;

  @NonNull
  public final TextView tvProductOrgPrice;

  @NonNull
  public final TextView tvSoldCount;

  private ItemFlashSaleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconSoldOut,
      @NonNull LinearLayout llContainer, @NonNull ProgressBar pbSoldItem,
      @NonNull ImageCardView rivProductImage, @NonNull RelativeLayout rlBuyNowContainer,
      @NonNull RelativeLayout rlSoldCountContainer, @NonNull TextView tvBuyNow,
      @NonNull TextView tvProductName, @NonNull TextView tvProductNewPrice,
      @NonNull TextView tvProductOrgPrice, @NonNull TextView tvSoldCount) {
    this.rootView = rootView;
    this.ivIconSoldOut = ivIconSoldOut;
    this.llContainer = llContainer;
    this.pbSoldItem = pbSoldItem;
    this.rivProductImage = rivProductImage;
    this.rlBuyNowContainer = rlBuyNowContainer;
    this.rlSoldCountContainer = rlSoldCountContainer;
    this.tvBuyNow = tvBuyNow;
    this.tvProductName = tvProductName;
    this.tvProductNewPrice = tvProductNewPrice;
    this.tvProductOrgPrice = tvProductOrgPrice;
    this.tvSoldCount = tvSoldCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, identical to llContainer.
    return rootView;
  }

  @NonNull
  public static ItemFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false for attachToRoot keeps the returned view the layout's own root rather than parent,
    // while parent still supplies layout params. The manual addView then attaches the view, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_flash_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashSaleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.ivIconSoldOut;
      ImageView ivIconSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSoldOut == null) {
        break missingId;
      }

      // No lookup or null check here: the container is the root itself. The cast throws
      // ClassCastException if the root is not a LinearLayout. Because no id is assigned on this
      // step, it never changes which id a failure reports.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.pbSoldItem;
      ProgressBar pbSoldItem = ViewBindings.findChildViewById(rootView, id);
      if (pbSoldItem == null) {
        break missingId;
      }

      id = R.id.rivProductImage;
      ImageCardView rivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (rivProductImage == null) {
        break missingId;
      }

      id = R.id.rlBuyNowContainer;
      RelativeLayout rlBuyNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyNowContainer == null) {
        break missingId;
      }

      id = R.id.rlSoldCountContainer;
      RelativeLayout rlSoldCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSoldCountContainer == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductNewPrice;
      TextView tvProductNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNewPrice == null) {
        break missingId;
      }

      id = R.id.tvProductOrgPrice;
      TextView tvProductOrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOrgPrice == null) {
        break missingId;
      }

      id = R.id.tvSoldCount;
      TextView tvSoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldCount == null) {
        break missingId;
      }

      // Reaching this line means all ten searched views were found. The root cast repeats the one
      // already done for llContainer.
      return new ItemFlashSaleBinding((LinearLayout) rootView, ivIconSoldOut, llContainer,
          pbSoldItem, rivProductImage, rlBuyNowContainer, rlSoldCountContainer, tvBuyNow,
          tvProductName, tvProductNewPrice, tvProductOrgPrice, tvSoldCount);
    }
    // id still holds the value assigned just before the break, so the message names the first
    // absent view. For example, if tvBuyNow is missing, the resource name of R.id.tvBuyNow is
    // reported and the four later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
