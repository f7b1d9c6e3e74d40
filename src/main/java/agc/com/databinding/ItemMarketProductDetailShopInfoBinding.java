/*
 * Binds the views of the item_market_product_detail_shop_info layout to final typed fields, held
 * under a LinearLayout root. Either inflate overload builds the tree and passes its root to bind,
 * and bind also accepts a root inflated elsewhere. bind looks up seven ids in a fixed order, stops
 * at the first one not found and throws an exception naming it. A binding is returned only when
 * all seven lookups succeed. The private constructor sets every reference once.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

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

public final class ItemMarketProductDetailShopInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemMarketProductDetailShopInfoBtnChat;

  @NonNull
  public final RelativeLayout itemMarketProductDetailShopInfoGroupName;

  /**
   * The view under this id must be an ImageCardView or a subclass of it. Any other class makes the
   * assignment in bind throw ClassCastException rather than the missing-id message.
   */
  @NonNull
  public final ImageCardView itemMarketProductDetailShopInfoImage;

  @NonNull
  public final FontTextView itemMarketProductDetailShopInfoLocation;

  @NonNull
  public final FontTextView itemMarketProductDetailShopInfoName;

  @NonNull
  public final LinearLayout itemMarketProductDetailShopInfoPaymentPolicy;

  @NonNull
  public final FontTextView itemMarketProductDetailShopInfoRating;

  private ItemMarketProductDetailShopInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemMarketProductDetailShopInfoBtnChat,
      @NonNull RelativeLayout itemMarketProductDetailShopInfoGroupName,
      @NonNull ImageCardView itemMarketProductDetailShopInfoImage,
      @NonNull FontTextView itemMarketProductDetailShopInfoLocation,
      @NonNull FontTextView itemMarketProductDetailShopInfoName,
      @NonNull LinearLayout itemMarketProductDetailShopInfoPaymentPolicy,
      @NonNull FontTextView itemMarketProductDetailShopInfoRating) {
    this.rootView = rootView;
    this.itemMarketProductDetailShopInfoBtnChat = itemMarketProductDetailShopInfoBtnChat;
    this.itemMarketProductDetailShopInfoGroupName = itemMarketProductDetailShopInfoGroupName;
    this.itemMarketProductDetailShopInfoImage = itemMarketProductDetailShopInfoImage;
    this.itemMarketProductDetailShopInfoLocation = itemMarketProductDetailShopInfoLocation;
    this.itemMarketProductDetailShopInfoName = itemMarketProductDetailShopInfoName;
    this.itemMarketProductDetailShopInfoPaymentPolicy = itemMarketProductDetailShopInfoPaymentPolicy;
    this.itemMarketProductDetailShopInfoRating = itemMarketProductDetailShopInfoRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketProductDetailShopInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and false, so the root is returned detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketProductDetailShopInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of parent. Passing parent still
    // lets the inflater create layout params that fit it.
    View root = inflater.inflate(R.layout.item_market_product_detail_shop_info, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketProductDetailShopInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if the chat button and name ids were both absent, the block is left while id
      // holds the chat button id, so only that id appears in the exception.
      id = R.id.item_market_product_detail_shop_info_btn_chat;
      ImageView itemMarketProductDetailShopInfoBtnChat = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketProductDetailShopInfoBtnChat == null) {
        break missingId;
      }

      id = R.id.item_market_product_detail_shop_info_group_name;
      RelativeLayout itemMarketProductDetailShopInfoGroupName = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketProductDetailShopInfoGroupName == null) {
        break missingId;
      }

      id = R.id.item_market_product_detail_shop_info_image;
      ImageCardView itemMarketProductDetailShopInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketProductDetailShopInfoImage == null) {
        break missingId;
      }

      id = R.id.item_market_product_detail_shop_info_location;
      FontTextView itemMarketProductDetailShopInfoLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketProductDetailShopInfoLocation == null) {
        break missingId;
      }

      id = R.id.item_market_product_detail_shop_info_name;
      FontTextView itemMarketProductDetailShopInfoName = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketProductDetailShopInfoName == null) {
        break missingId;
      }

      id = R.id.item_market_product_detail_shop_info_payment_policy;
      LinearLayout itemMarketProductDetailShopInfoPaymentPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketProductDetailShopInfoPaymentPolicy == null) {
        break missingId;
      }

      id = R.id.item_market_product_detail_shop_info_rating;
      FontTextView itemMarketProductDetailShopInfoRating = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketProductDetailShopInfoRating == null) {
        break missingId;
      }

      // Only the root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after all seven lookups have already succeeded.
      return new ItemMarketProductDetailShopInfoBinding((LinearLayout) rootView,
          itemMarketProductDetailShopInfoBtnChat, itemMarketProductDetailShopInfoGroupName,
          itemMarketProductDetailShopInfoImage, itemMarketProductDetailShopInfoLocation,
          itemMarketProductDetailShopInfoName, itemMarketProductDetailShopInfoPaymentPolicy,
          itemMarketProductDetailShopInfoRating);
    }
    // getResourceName expands the id from the failed lookup into its package:type/entry name,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
