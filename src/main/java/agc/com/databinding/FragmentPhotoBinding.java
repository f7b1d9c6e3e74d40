/*
 * Binds the photo fragment layout. inflate loads R.layout.fragment_photo and passes it to bind,
 * which finds the shadow layout, two image views and a progress bar beneath the root and fails on
 * the first one that is absent. The root FrameLayout is held twice: as rootView for getRoot and as
 * fragmentPhotoContainer.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.ShadowLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout activitySimplePhotoViewerShadowLayout;

  @NonNull
  public final FrameLayout fragmentPhotoContainer;

  @NonNull
  public final ImageView fragmentPhotoImage;

  @NonNull
  public final ImageView fragmentPhotoImageFinal;

  @NonNull
  public final ProgressBar fragmentPhotoProgressPhoto;

  private FragmentPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout activitySimplePhotoViewerShadowLayout,
      @NonNull FrameLayout fragmentPhotoContainer, @NonNull ImageView fragmentPhotoImage,
      @NonNull ImageView fragmentPhotoImageFinal,
      @NonNull ProgressBar fragmentPhotoProgressPhoto) {
    this.rootView = rootView;
    this.activitySimplePhotoViewerShadowLayout = activitySimplePhotoViewerShadowLayout;
    this.fragmentPhotoContainer = fragmentPhotoContainer;
    this.fragmentPhotoImage = fragmentPhotoImage;
    this.fragmentPhotoImageFinal = fragmentPhotoImageFinal;
    this.fragmentPhotoProgressPhoto = fragmentPhotoProgressPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches there; the view is attached
    // only by addView when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw after this block, with id still set to the missing
    // view's resource id.
    missingId: {
      id = R.id.activity_simple_photo_viewer_shadowLayout;
      ShadowLayout activitySimplePhotoViewerShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySimplePhotoViewerShadowLayout == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up, so fragmentPhotoContainer
      // and getRoot() return the same FrameLayout.
      FrameLayout fragmentPhotoContainer = (FrameLayout) rootView;

      id = R.id.fragment_photo_image;
      ImageView fragmentPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPhotoImage == null) {
        break missingId;
      }

      id = R.id.fragment_photo_image_final;
      ImageView fragmentPhotoImageFinal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPhotoImageFinal == null) {
        break missingId;
      }

      id = R.id.fragment_photo_progress_photo;
      ProgressBar fragmentPhotoProgressPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPhotoProgressPhoto == null) {
        break missingId;
      }

      return new FragmentPhotoBinding((FrameLayout) rootView, activitySimplePhotoViewerShadowLayout,
          fragmentPhotoContainer, fragmentPhotoImage, fragmentPhotoImageFinal,
          fragmentPhotoProgressPhoto);
    }
    // Reports the first missing id by its resource name; for example, a layout lacking
    // fragment_photo_image_final gets a message naming that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
