/*
 * Binds the see-more slider item layout, whose root is a RelativeLayout, to typed fields for the
 * root, an icon and the see-more container. The inflate overloads inflate the layout and pass its
 * root to bind. bind checks that both required children exist before building the instance, and
 * otherwise throws naming the first missing ID. The root is exposed twice, through getRoot and
 * through a public field.
 */
package agc.com.databinding;

import agc.com.R;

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

/** @noinspection ALL*/
public final class ItemCosmeticProductSliderSeeMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than from
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout itemCosmeticCarouselLlContainer;

  @NonNull
  public final ImageView itemCosmeticProductSliderIvIconSeeMore;

  @NonNull
  public final LinearLayout itemCosmeticProductSliderLlSeeMoreContainer;

  private ItemCosmeticProductSliderSeeMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemCosmeticCarouselLlContainer,
      @NonNull ImageView itemCosmeticProductSliderIvIconSeeMore,
      @NonNull LinearLayout itemCosmeticProductSliderLlSeeMoreContainer) {
    this.rootView = rootView;
    this.itemCosmeticCarouselLlContainer = itemCosmeticCarouselLlContainer;
    this.itemCosmeticProductSliderIvIconSeeMore = itemCosmeticProductSliderIvIconSeeMore;
    this.itemCosmeticProductSliderLlSeeMoreContainer = itemCosmeticProductSliderLlSeeMoreContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCosmeticProductSliderSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCosmeticProductSliderSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater, so root is the
    // layout's own top view. Attachment follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cosmetic_product_slider_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCosmeticProductSliderSeeMoreBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException rather than the missing-ID exception.
    RelativeLayout itemCosmeticCarouselLlContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      // id is set before each search so the exception below can name whichever child was absent;
      // the icon is checked first, then the container.
      id = R.id.item_cosmetic_product_slider_iv_icon_see_more;
      ImageView itemCosmeticProductSliderIvIconSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (itemCosmeticProductSliderIvIconSeeMore == null) {
        break missingId;
      }

      id = R.id.item_cosmetic_product_slider_ll_see_more_container;
      LinearLayout itemCosmeticProductSliderLlSeeMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCosmeticProductSliderLlSeeMoreContainer == null) {
        break missingId;
      }

      return new ItemCosmeticProductSliderSeeMoreBinding((RelativeLayout) rootView,
          itemCosmeticCarouselLlContainer, itemCosmeticProductSliderIvIconSeeMore,
          itemCosmeticProductSliderLlSeeMoreContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
