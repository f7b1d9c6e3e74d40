/*
 * Wraps the social_gallery_layout_single layout, whose whole tree is one SmartImageView. bind does
 * no child lookups; it casts the root and uses that same object for both the root and the single
 * image field.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.messenger.widget.SmartImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Provides static methods for creating binding object for the layout {@code R.layout.social_gallery_layout_single}
 */
public final class SocialGalleryLayoutSingleBinding implements ViewBinding {

  @NonNull
  private final SmartImageView rootView;

  /**
   * The same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final SmartImageView socialGalleryItemIv1;

  private SocialGalleryLayoutSingleBinding(@NonNull SmartImageView rootView,
      @NonNull SmartImageView socialGalleryItemIv1) {
    this.rootView = rootView;
    this.socialGalleryItemIv1 = socialGalleryItemIv1;
  }

  @Override
  @NonNull
  public SmartImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialGalleryLayoutSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialGalleryLayoutSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the SmartImageView itself comes back; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.social_gallery_layout_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialGalleryLayoutSingleBinding bind(@NonNull View rootView) {
    // The one failure this bind reports itself is a null root, since it has no child IDs to search
    // for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image view, so no lookup is needed; a root of another class makes this cast
    // throw ClassCastException.
    SmartImageView socialGalleryItemIv1 = (SmartImageView) rootView;

    return new SocialGalleryLayoutSingleBinding((SmartImageView) rootView, socialGalleryItemIv1);
  }
}
