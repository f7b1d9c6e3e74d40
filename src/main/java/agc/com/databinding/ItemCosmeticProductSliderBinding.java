/*
 * Binds the cosmetic product slider item layout to typed fields, so callers can reach its image,
 * container and four text views without repeated lookups. Callers either use one of the two
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind looks up each required child in a fixed order and builds the instance only when all six are
 * present. Otherwise it throws, naming the first ID it could not find.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class ItemCosmeticProductSliderBinding implements ViewBinding {
  /**
   * Root of the layout, held privately and exposed through getRoot. It is typed as CardView
   * because bind casts the inflated root to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageCardView itemCosmeticCarouselIvImage;

  @NonNull
  public final LinearLayout itemCosmeticCarouselLlContainer;

  @NonNull
  public final FontTextView itemCosmeticCarouselTvCurrentPrice;

  @NonNull
  public final FontTextView itemCosmeticCarouselTvName;

  @NonNull
  public final FontTextView itemCosmeticCarouselTvOriginalPrice;

  @NonNull
  public final FontTextView itemCosmeticCarouselTvSale;

  private ItemCosmeticProductSliderBinding(@NonNull CardView rootView,
      @NonNull ImageCardView itemCosmeticCarouselIvImage,
      @NonNull LinearLayout itemCosmeticCarouselLlContainer,
      @NonNull FontTextView itemCosmeticCarouselTvCurrentPrice,
      @NonNull FontTextView itemCosmeticCarouselTvName,
      @NonNull FontTextView itemCosmeticCarouselTvOriginalPrice,
      @NonNull FontTextView itemCosmeticCarouselTvSale) {
    this.rootView = rootView;
    this.itemCosmeticCarouselIvImage = itemCosmeticCarouselIvImage;
    this.itemCosmeticCarouselLlContainer = itemCosmeticCarouselLlContainer;
    this.itemCosmeticCarouselTvCurrentPrice = itemCosmeticCarouselTvCurrentPrice;
    this.itemCosmeticCarouselTvName = itemCosmeticCarouselTvName;
    this.itemCosmeticCarouselTvOriginalPrice = itemCosmeticCarouselTvOriginalPrice;
    this.itemCosmeticCarouselTvSale = itemCosmeticCarouselTvSale;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCosmeticProductSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCosmeticProductSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from
    // parent. It still returns the inflated root rather than parent, which is what bind needs.
    // Attachment is then done by hand below.
    View root = inflater.inflate(R.layout.item_cosmetic_product_slider, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must supply a non-null parent, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCosmeticProductSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id before searching, so when a check breaks out of the labeled block,
      // id still holds the ID that was not found.
      id = R.id.item_cosmetic_carousel_iv_image;
      ImageCardView itemCosmeticCarouselIvImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCosmeticCarouselIvImage == null) {
        break missingId;
      }

      id = R.id.item_cosmetic_carousel_ll_container;
      LinearLayout itemCosmeticCarouselLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCosmeticCarouselLlContainer == null) {
        break missingId;
      }

      id = R.id.item_cosmetic_carousel_tv_current_price;
      FontTextView itemCosmeticCarouselTvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCosmeticCarouselTvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.item_cosmetic_carousel_tv_name;
      FontTextView itemCosmeticCarouselTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemCosmeticCarouselTvName == null) {
        break missingId;
      }

      id = R.id.item_cosmetic_carousel_tv_original_price;
      FontTextView itemCosmeticCarouselTvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCosmeticCarouselTvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.item_cosmetic_carousel_tv_sale;
      FontTextView itemCosmeticCarouselTvSale = ViewBindings.findChildViewById(rootView, id);
      if (itemCosmeticCarouselTvSale == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemCosmeticProductSliderBinding((CardView) rootView, itemCosmeticCarouselIvImage,
          itemCosmeticCarouselLlContainer, itemCosmeticCarouselTvCurrentPrice,
          itemCosmeticCarouselTvName, itemCosmeticCarouselTvOriginalPrice,
          itemCosmeticCarouselTvSale);
    }
    // Only the first absent view is reported. For example, if the name text view is missing, id
    // was last set to item_cosmetic_carousel_tv_name, that resource name goes into the message,
    // and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
