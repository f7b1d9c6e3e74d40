/*
 * Gives typed access to the four image views and the "more" text view of the
 * social_gallery_layout_four_first_portrait layout. Either inflate method ends in bind, which
 * searches the LinearLayout root's descendants for the five views in order. bind builds the
 * binding only when all five exist, and otherwise throws a NullPointerException with the first
 * missing resource name. It uses the same IDs and field set as the landscape four-image binding
 * and differs only in the layout it inflates.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.messenger.widget.SmartImageView;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Provides static methods for creating binding object for the layout {@code R.layout.social_gallery_layout_four_first_portrait}
 */
public final class SocialGalleryLayoutFourFirstPortraitBinding implements ViewBinding {

  /**
   * The LinearLayout at the top of the layout, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartImageView socialGalleryItemIv1;

  @NonNull
  public final SmartImageView socialGalleryItemIv2;

  @NonNull
  public final SmartImageView socialGalleryItemIv3;

  @NonNull
  public final SmartImageView socialGalleryItemIv4;

  @NonNull
  public final FontTextView socialGalleryItemTvMore;

  /**
   * Only bind constructs instances, so every field holds a view that was found in the same tree.
   */
  private SocialGalleryLayoutFourFirstPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull SmartImageView socialGalleryItemIv1, @NonNull SmartImageView socialGalleryItemIv2,
      @NonNull SmartImageView socialGalleryItemIv3, @NonNull SmartImageView socialGalleryItemIv4,
      @NonNull FontTextView socialGalleryItemTvMore) {
    this.rootView = rootView;
    this.socialGalleryItemIv1 = socialGalleryItemIv1;
    this.socialGalleryItemIv2 = socialGalleryItemIv2;
    this.socialGalleryItemIv3 = socialGalleryItemIv3;
    this.socialGalleryItemIv4 = socialGalleryItemIv4;
    this.socialGalleryItemTvMore = socialGalleryItemTvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialGalleryLayoutFourFirstPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialGalleryLayoutFourFirstPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root because attaching is off here; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.social_gallery_layout_four_first_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialGalleryLayoutFourFirstPortraitBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labeled block early, and id keeps the ID of the view that was
    // not found.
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

      id = R.id.social_gallery_item_iv4;
      SmartImageView socialGalleryItemIv4 = (SmartImageView) ViewBindings.findChildViewById(rootView, id);
      if (socialGalleryItemIv4 == null) {
        break missingId;
      }

      id = R.id.social_gallery_item_tvMore;
      FontTextView socialGalleryItemTvMore = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (socialGalleryItemTvMore == null) {
        break missingId;
      }

      // This line is reached only after all five lookups returned views; a root of another class
      // makes the cast throw ClassCastException.
      return new SocialGalleryLayoutFourFirstPortraitBinding((LinearLayout) rootView,
          socialGalleryItemIv1, socialGalleryItemIv2, socialGalleryItemIv3, socialGalleryItemIv4,
          socialGalleryItemTvMore);
    }
    // For example, if the "more" text view is absent, all four images were found, id holds
    // R.id.social_gallery_item_tvMore, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
