/*
 * Holds typed references to the views of the adapter_hot_deal_similar_item layout, whose
 * RelativeLayout root contains eighteen required descendants. These include a countdown, price and
 * name texts, a square image inside a card, and flash-sale containers. The inflate methods expand
 * the layout and pass its root to bind. bind finds each descendant by ID in a fixed order and
 * hands them all to the private constructor. If any lookup returns null, bind stops at that view
 * and throws a NullPointerException naming its resource ID, so an instance exists only when every
 * field is non-null.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;
import agc.com.ui.modules.tabs.home.widget.countdownview.CountdownView;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterHotDealSimilarItemBinding implements ViewBinding {
  /**
   * Root of the inflated item. getRoot returns it, and bind fills it by casting the very view it
   * was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adapterHotDealItemBorderBeecowSuggest;

  @NonNull
  public final CountdownView adapterHotDealItemCountdown;

  @NonNull
  public final FontTextView adapterHotDealItemDays;

  @NonNull
  public final RelativeLayout adapterHotDealItemGroupOutOfStockLayout;

  @NonNull
  public final ImageView adapterHotDealItemHourGlass;

  @NonNull
  public final ImageView adapterHotDealItemIconBeecowSuggest;

  @NonNull
  public final ImageView adapterHotDealItemImgFreeship;

  @NonNull
  public final FontTextView adapterHotDealItemName;

  @NonNull
  public final FontTextView adapterHotDealItemOriginalPrice;

  @NonNull
  public final FontTextView adapterHotDealItemPercent;

  @NonNull
  public final TextView adapterHotDealItemPromotionPrice;

  @NonNull
  public final ImageCardView adapterHotDealItemRivBanner;

  /**
   * A LinearLayout found below the root by ID like the other fields, not the root itself, which is
   * the RelativeLayout in rootView.
   */
  @NonNull
  public final LinearLayout adapterHotDealItemRoot;

  @NonNull
  public final FontTextView adapterHotDealItemVouchers;

  @NonNull
  public final CardView cvSimilarItemImageContainer;

  @NonNull
  public final SquareImageView ivSimilarItemImage;

  @NonNull
  public final RelativeLayout rlFlashSaleBackground;

  @NonNull
  public final RelativeLayout rlFlashSaleContainer;

  /**
   * Private, so bind is the only way to create an instance. The views are stored as given without
   * checks, relying on bind to have rejected nulls already. Many arguments share a type
   * (ImageView, FontTextView, RelativeLayout), so a swap in argument order against the call in
   * bind would still compile but bind the wrong views.
   */
  private AdapterHotDealSimilarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adapterHotDealItemBorderBeecowSuggest,
      @NonNull CountdownView adapterHotDealItemCountdown,
      @NonNull FontTextView adapterHotDealItemDays,
      @NonNull RelativeLayout adapterHotDealItemGroupOutOfStockLayout,
      @NonNull ImageView adapterHotDealItemHourGlass,
      @NonNull ImageView adapterHotDealItemIconBeecowSuggest,
      @NonNull ImageView adapterHotDealItemImgFreeship,
      @NonNull FontTextView adapterHotDealItemName,
      @NonNull FontTextView adapterHotDealItemOriginalPrice,
      @NonNull FontTextView adapterHotDealItemPercent,
      @NonNull TextView adapterHotDealItemPromotionPrice,
      @NonNull ImageCardView adapterHotDealItemRivBanner,
      @NonNull LinearLayout adapterHotDealItemRoot,
      @NonNull FontTextView adapterHotDealItemVouchers, @NonNull CardView cvSimilarItemImageContainer,
      @NonNull SquareImageView ivSimilarItemImage, @NonNull RelativeLayout rlFlashSaleBackground,
      @NonNull RelativeLayout rlFlashSaleContainer) {
    this.rootView = rootView;
    this.adapterHotDealItemBorderBeecowSuggest = adapterHotDealItemBorderBeecowSuggest;
    this.adapterHotDealItemCountdown = adapterHotDealItemCountdown;
    this.adapterHotDealItemDays = adapterHotDealItemDays;
    this.adapterHotDealItemGroupOutOfStockLayout = adapterHotDealItemGroupOutOfStockLayout;
    this.adapterHotDealItemHourGlass = adapterHotDealItemHourGlass;
    this.adapterHotDealItemIconBeecowSuggest = adapterHotDealItemIconBeecowSuggest;
    this.adapterHotDealItemImgFreeship = adapterHotDealItemImgFreeship;
    this.adapterHotDealItemName = adapterHotDealItemName;
    this.adapterHotDealItemOriginalPrice = adapterHotDealItemOriginalPrice;
    this.adapterHotDealItemPercent = adapterHotDealItemPercent;
    this.adapterHotDealItemPromotionPrice = adapterHotDealItemPromotionPrice;
    this.adapterHotDealItemRivBanner = adapterHotDealItemRivBanner;
    this.adapterHotDealItemRoot = adapterHotDealItemRoot;
    this.adapterHotDealItemVouchers = adapterHotDealItemVouchers;
    this.cvSimilarItemImageContainer = cvSimilarItemImageContainer;
    this.ivSimilarItemImage = ivSimilarItemImage;
    this.rlFlashSaleBackground = rlFlashSaleBackground;
    this.rlFlashSaleContainer = rlFlashSaleContainer;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater has no container to
   * build layout params for, so the root's layout_ attributes from XML are not turned into layout
   * params.
   */
  @NonNull
  public static AdapterHotDealSimilarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHotDealSimilarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it from
    // attaching. With true, inflate would return the parent instead of the layout root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.adapter_hot_deal_similar_item, parent, false);
    // Attaching is done here instead of by the inflater. A true flag therefore needs a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and builds the binding. This works for a view
   * inflated here or for one inflated elsewhere from the same layout.
   */
  @NonNull
  public static AdapterHotDealSimilarItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds that view's ID for the error
    // after the block.
    int id;
    // Labeled block: every null lookup breaks out of it to the error code below. Only a pass with
    // all views found reaches the return inside.
    missingId: {
      // Lookups run in this order and stop at the first null. If both the countdown and the name
      // view were missing, only the countdown's ID would be reported.
      id = R.id.adapter_hot_deal_item_border_beecow_suggest;
      ImageView adapterHotDealItemBorderBeecowSuggest = ViewBindings.findChildViewById(rootView, id);
      if (adapterHotDealItemBorderBeecowSuggest == null) {
        break missingId;
      }

      id = R.id.adapter_hot_deal_item_countdown;
      CountdownView adapterHotDealItemCountdown = ViewBindings.findChildViewById(rootView, id);
      if (adapterHotDealItemCountdown == null) {
        break missingId;
      }

      id = R.id.adapter_hot_deal_item_days;
      FontTextView adapterHotDealItemDays = ViewBindings.findChildViewById(rootView, id);
      if (adapterHotDealItemDays == null) {
        break missingId;
      }

      id = R.id.adapter_hot_deal_item_group_out_of_stock_layout;
      RelativeLayout adapterHotDealItemGroupOutOfStockLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterHotDealItemGroupOutOfStockLayout == null) {
        break missingId;
      }

      id = R.id.adapter_hot_deal_item_hour_glass;
      ImageView adapterHotDealItemHourGlass = ViewBindings.findChildViewById(rootView, id);
      if (adapterHotDealItemHourGlass == null) {
        break missingId;
      }

      id = R.id.adapter_hot_deal_item_icon_beecow_suggest;
      ImageView adapterHotDealItemIconBeecowSuggest = ViewBindings.findChildViewById(rootView, id);
      if (adapterHotDealItemIconBeecowSuggest == null) {
        break missingId;
      }

      id = R.id.adapter_hot_deal_item_img_freeship;
      ImageView adapterHotDealItemImgFreeship = ViewBindings.findChildViewById(rootView, id);
      if (adapterHotDealItemImgFreeship == null) {
        break missingId;
      }

      id = R.id.adapter_hot_deal_item_name;
      FontTextView adapterHotDealItemName = ViewBindings.findChildViewById(rootView, id);
      if (adapterHotDealItemName == null) {
        break missingId;
      }

      id = R.id.adapter_hot_deal_item_original_price;
      FontTextView adapterHotDealItemOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (adapterHotDealItemOriginalPrice == null) {
        break missingId;
      }

      id = R.id.adapter_hot_deal_item_percent;
      FontTextView adapterHotDealItemPercent = ViewBindings.findChildViewById(rootView, id);
      if (adapterHotDealItemPercent == null) {
        break missingId;
      }

      id = R.id.adapter_hot_deal_item_promotion_price;
      TextView adapterHotDealItemPromotionPrice = ViewBindings.findChildViewById(rootView, id);
      if (adapterHotDealItemPromotionPrice == null) {
        break missingId;
      }

      id = R.id.adapter_hot_deal_item_rivBanner;
      ImageCardView adapterHotDealItemRivBanner = ViewBindings.findChildViewById(rootView, id);
      if (adapterHotDealItemRivBanner == null) {
        break missingId;
      }

      // Although named as a root, this LinearLayout is searched for under rootView like the
      // others.
      id = R.id.adapter_hot_deal_item_root;
      LinearLayout adapterHotDealItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (adapterHotDealItemRoot == null) {
        break missingId;
      }

      id = R.id.adapter_hot_deal_item_vouchers;
      FontTextView adapterHotDealItemVouchers = ViewBindings.findChildViewById(rootView, id);
      if (adapterHotDealItemVouchers == null) {
        break missingId;
      }

      id = R.id.cvSimilarItemImageContainer;
      CardView cvSimilarItemImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvSimilarItemImageContainer == null) {
        break missingId;
      }

      id = R.id.ivSimilarItemImage;
      SquareImageView ivSimilarItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSimilarItemImage == null) {
        break missingId;
      }

      id = R.id.rlFlashSaleBackground;
      RelativeLayout rlFlashSaleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlFlashSaleBackground == null) {
        break missingId;
      }

      id = R.id.rlFlashSaleContainer;
      RelativeLayout rlFlashSaleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFlashSaleContainer == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, and that check comes after the searches rather than
      // before them.
      return new AdapterHotDealSimilarItemBinding((RelativeLayout) rootView,
          adapterHotDealItemBorderBeecowSuggest, adapterHotDealItemCountdown,
          adapterHotDealItemDays, adapterHotDealItemGroupOutOfStockLayout,
          adapterHotDealItemHourGlass, adapterHotDealItemIconBeecowSuggest,
          adapterHotDealItemImgFreeship, adapterHotDealItemName, adapterHotDealItemOriginalPrice,
          adapterHotDealItemPercent, adapterHotDealItemPromotionPrice, adapterHotDealItemRivBanner,
          adapterHotDealItemRoot, adapterHotDealItemVouchers, cvSimilarItemImageContainer,
          ivSimilarItemImage, rlFlashSaleBackground, rlFlashSaleContainer);
    }
    // Turns the failing ID into its full resource name of the form package:id/entry. For example,
    // when only the square image is absent, the message ends with id/ivSimilarItemImage.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException at bind time, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
