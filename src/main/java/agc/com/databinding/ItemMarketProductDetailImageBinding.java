/*
 * Binds the views of the item_market_product_detail_image layout, whose root is a RelativeLayout,
 * to final typed fields. Either inflate overload builds the tree and passes its root to bind, and
 * bind also accepts a root inflated elsewhere. bind resolves four ids in order and takes the
 * container field from the root itself. It throws an exception naming the first id it could not
 * find, so a binding is returned only when every lookup succeeds.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class ItemMarketProductDetailImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemMarketProductDetailImageIconBeecowSuggest;

  @NonNull
  public final SquareImageView itemMarketProductDetailImagePlaceHolder;

  @NonNull
  public final ViewPager itemMarketProductDetailImages;

  /**
   * This is the same object as rootView. bind obtains it by casting the root, so it has no id
   * lookup of its own.
   */
  @NonNull
  public final RelativeLayout rlProductDetailImagesContainer;

  @NonNull
  public final TextView tvImageNumber;

  private ItemMarketProductDetailImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemMarketProductDetailImageIconBeecowSuggest,
      @NonNull SquareImageView itemMarketProductDetailImagePlaceHolder,
      @NonNull ViewPager itemMarketProductDetailImages,
      @NonNull RelativeLayout rlProductDetailImagesContainer, @NonNull TextView tvImageNumber) {
    this.rootView = rootView;
    this.itemMarketProductDetailImageIconBeecowSuggest = itemMarketProductDetailImageIconBeecowSuggest;
    this.itemMarketProductDetailImagePlaceHolder = itemMarketProductDetailImagePlaceHolder;
    this.itemMarketProductDetailImages = itemMarketProductDetailImages;
    this.rlProductDetailImagesContainer = rlProductDetailImagesContainer;
    this.tvImageNumber = tvImageNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketProductDetailImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketProductDetailImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root and not parent.
    // Attaching, when asked for, happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_market_product_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketProductDetailImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_market_product_detail_image_icon_beecow_suggest;
      ImageView itemMarketProductDetailImageIconBeecowSuggest = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketProductDetailImageIconBeecowSuggest == null) {
        break missingId;
      }

      id = R.id.item_market_product_detail_image_place_holder;
      SquareImageView itemMarketProductDetailImagePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketProductDetailImagePlaceHolder == null) {
        break missingId;
      }

      id = R.id.item_market_product_detail_images;
      ViewPager itemMarketProductDetailImages = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketProductDetailImages == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException before tvImageNumber is checked, even if that id is missing too.
      RelativeLayout rlProductDetailImagesContainer = (RelativeLayout) rootView;

      id = R.id.tvImageNumber;
      TextView tvImageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvImageNumber == null) {
        break missingId;
      }

      // The root is passed twice as one object: once as the private rootView returned by getRoot,
      // and once as rlProductDetailImagesContainer.
      return new ItemMarketProductDetailImageBinding((RelativeLayout) rootView,
          itemMarketProductDetailImageIconBeecowSuggest, itemMarketProductDetailImagePlaceHolder,
          itemMarketProductDetailImages, rlProductDetailImagesContainer, tvImageNumber);
    }
    // id holds the last value assigned before the break, and getResourceName turns it into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
