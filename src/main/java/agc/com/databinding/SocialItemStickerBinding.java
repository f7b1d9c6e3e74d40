/*
 * Binds a sticker item to typed fields for its container and sticker image. bind takes the
 * container from the root itself and looks up only the icon by id. That one lookup is the only way
 * it can throw for a missing view, and getRoot and socialItemStickerContainer hand back the same
 * object.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SocialItemStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to it.
   */
  @NonNull
  public final FrameLayout socialItemStickerContainer;

  @NonNull
  public final ImageView socialItemStickerIcon;

  private SocialItemStickerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout socialItemStickerContainer, @NonNull ImageView socialItemStickerIcon) {
    this.rootView = rootView;
    this.socialItemStickerContainer = socialItemStickerContainer;
    this.socialItemStickerIcon = socialItemStickerIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.social_item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialItemStickerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // No lookup is needed because the container is the root. A root that is not a FrameLayout
      // fails here with a ClassCastException, before the icon is looked up.
      FrameLayout socialItemStickerContainer = (FrameLayout) rootView;

      id = R.id.social_item_sticker_icon;
      ImageView socialItemStickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialItemStickerIcon == null) {
        break missingId;
      }

      return new SocialItemStickerBinding((FrameLayout) rootView, socialItemStickerContainer,
          socialItemStickerIcon);
    }
    // Only the sticker icon lookup can break out, so id here is always the icon's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
