/*
 * Wraps an inflated thumbnail item whose root is a FrameLayout holding a SquareImageView. bind
 * reuses the root itself for flRoot and looks up only the image by id. If the image is missing, it
 * throws a NullPointerException naming the iv_image id.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemThumbImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root rather than looking it up by id.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final SquareImageView ivImage;

  private ItemThumbImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull SquareImageView ivImage) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. The root is attached by addView
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemThumbImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_thumb_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as flRoot, so this view can never be missing. A root that is not a
      // FrameLayout fails here with a ClassCastException before any lookup.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_image;
      SquareImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new ItemThumbImageBinding((FrameLayout) rootView, flRoot, ivImage);
    }
    // Turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
