/*
 * Binds the item_service_detail_similar_service layout to four final fields: an ImageCardView, two
 * FontTextViews and the LinearLayout root, which also fills the container field. inflate builds
 * the tree and calls bind. bind looks up the three children in order, reuses the root for the
 * container, and throws a NullPointerException carrying the resource name of the first child not
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemServiceDetailSimilarServiceBinding implements ViewBinding {
  /**
   * The root view, also exposed through the container field, so the two always refer to the same
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCardView itemServiceDetailSimilarServiceIvImage;

  /**
   * Not a child lookup: bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout itemServiceDetailSimilarServiceLlContainer;

  @NonNull
  public final FontTextView itemServiceDetailSimilarServiceTvServiceName;

  @NonNull
  public final FontTextView itemServiceDetailSimilarServiceTvServicePrice;

  /**
   * Private; only bind constructs instances, passing the root twice, once as rootView and once as
   * the container.
   */
  private ItemServiceDetailSimilarServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCardView itemServiceDetailSimilarServiceIvImage,
      @NonNull LinearLayout itemServiceDetailSimilarServiceLlContainer,
      @NonNull FontTextView itemServiceDetailSimilarServiceTvServiceName,
      @NonNull FontTextView itemServiceDetailSimilarServiceTvServicePrice) {
    this.rootView = rootView;
    this.itemServiceDetailSimilarServiceIvImage = itemServiceDetailSimilarServiceIvImage;
    this.itemServiceDetailSimilarServiceLlContainer = itemServiceDetailSimilarServiceLlContainer;
    this.itemServiceDetailSimilarServiceTvServiceName = itemServiceDetailSimilarServiceTvServiceName;
    this.itemServiceDetailSimilarServiceTvServicePrice = itemServiceDetailSimilarServiceTvServicePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDetailSimilarServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDetailSimilarServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.item_service_detail_similar_service, parent, false);
    // Calling with attachToParent true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is image, then name, then price, so a tree missing the name and price views reports
   * the name id.
   */
  @NonNull
  public static ItemServiceDetailSimilarServiceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The image is an ImageCardView, so a view with this id of a different class would throw
      // ClassCastException on assignment rather than being treated as missing.
      id = R.id.item_service_detail_similar_service_iv_image;
      ImageCardView itemServiceDetailSimilarServiceIvImage = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceDetailSimilarServiceIvImage == null) {
        break missingId;
      }

      // The root cast runs after the image lookup, so a missing image is reported before a wrong
      // root type.
      LinearLayout itemServiceDetailSimilarServiceLlContainer = (LinearLayout) rootView;

      id = R.id.item_service_detail_similar_service_tv_service_name;
      FontTextView itemServiceDetailSimilarServiceTvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceDetailSimilarServiceTvServiceName == null) {
        break missingId;
      }

      id = R.id.item_service_detail_similar_service_tv_service_price;
      FontTextView itemServiceDetailSimilarServiceTvServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceDetailSimilarServiceTvServicePrice == null) {
        break missingId;
      }

      // rootView is passed both as the root and as the container field.
      return new ItemServiceDetailSimilarServiceBinding((LinearLayout) rootView,
          itemServiceDetailSimilarServiceIvImage, itemServiceDetailSimilarServiceLlContainer,
          itemServiceDetailSimilarServiceTvServiceName,
          itemServiceDetailSimilarServiceTvServicePrice);
    }
    // Only a break gets here, so id is the id of the child whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
