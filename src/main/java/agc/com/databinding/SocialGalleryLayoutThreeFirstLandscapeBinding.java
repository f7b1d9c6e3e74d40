/*
 * Gives typed access to the three image views of the social_gallery_layout_three_first_landscape
 * layout, beneath a LinearLayout root. Both inflate methods end in bind, which looks up the three
 * social_gallery_item IDs in order. bind creates the binding only when all three are present, and
 * otherwise throws a NullPointerException naming the first missing ID. Unlike the four-image
 * bindings, it has no "more" text view.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.messenger.widget.SmartImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Provides static methods for creating binding object for the layout {@code R.layout.social_gallery_layout_three_first_landscape}
 */
public final class SocialGalleryLayoutThreeFirstLandscapeBinding implements ViewBinding {

  /**
   * The layout's LinearLayout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartImageView socialGalleryItemIv1;

  @NonNull
  public final SmartImageView socialGalleryItemIv2;

  @NonNull
  public final SmartImageView socialGalleryItemIv3;

  /**
   * Private and called only after bind found all three images, so every field is set.
   */
  private SocialGalleryLayoutThreeFirstLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull SmartImageView socialGalleryItemIv1, @NonNull SmartImageView socialGalleryItemIv2,
      @NonNull SmartImageView socialGalleryItemIv3) {
    this.rootView = rootView;
    this.socialGalleryItemIv1 = socialGalleryItemIv1;
    this.socialGalleryItemIv2 = socialGalleryItemIv2;
    this.socialGalleryItemIv3 = socialGalleryItemIv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialGalleryLayoutThreeFirstLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialGalleryLayoutThreeFirstLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind; attaching is done afterwards,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.social_gallery_layout_three_first_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialGalleryLayoutThreeFirstLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID first, so a break out of this labeled block leaves id naming the
    // image that was absent.
    missingId: {
      id = R.id.social_gallery_item_iv1;
      SmartImageView socialGalleryItemIv1 = (SmartImageView) ViewBindings.findChildViewById(rootView, id);
      if (socialGalleryItemIv1 == null) {
        break missingId;
      }

      id = R.id.social_gallery_item_iv2;
      SmartImageView socialGalleryItemIv2 = (SmartImageView) ViewBindings.findChildViewById(rootView, id);
      if (socialGalleryItemIv2 == null) {
        break missingId;
      }

      id = R.id.social_gallery_item_iv3;
      SmartImageView socialGalleryItemIv3 = (SmartImageView) ViewBindings.findChildViewById(rootView, id);
      if (socialGalleryItemIv3 == null) {
        break missingId;
      }

      // Reached only when all three images were found; the root cast throws ClassCastException if
      // the top view is not a LinearLayout.
      return new SocialGalleryLayoutThreeFirstLandscapeBinding((LinearLayout) rootView,
          socialGalleryItemIv1, socialGalleryItemIv2, socialGalleryItemIv3);
    }
    // For example, if the second image is absent, the first lookup passed, id holds
    // R.id.social_gallery_item_iv2, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
