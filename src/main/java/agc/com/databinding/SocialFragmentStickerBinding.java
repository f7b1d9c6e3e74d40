/*
 * Gives typed access to the views of the social_fragment_sticker layout, whose root is a
 * RelativeLayout. Both inflate methods end in bind, which searches the root's descendants for four
 * required views in a fixed order. The binding is built only when all four are present. Otherwise
 * bind throws a NullPointerException naming the first missing ID, so no field of a returned
 * binding is null.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/**
 * Provides static methods for creating binding object for the layout {@code R.layout.social_fragment_sticker}
 */
public final class SocialFragmentStickerBinding implements ViewBinding {

  /**
   * The layout's RelativeLayout root, exposed through getRoot with its concrete type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout socialFragmentStickerBlacy;

  @NonNull
  public final LinearLayout socialFragmentStickerBottom;

  @NonNull
  public final FrameLayout socialFragmentStickerPopo;

  @NonNull
  public final ViewPager socialFragmentStickerViewpager;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls the constructor only
   * after every lookup returned a view.
   */
  private SocialFragmentStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout socialFragmentStickerBlacy,
      @NonNull LinearLayout socialFragmentStickerBottom,
      @NonNull FrameLayout socialFragmentStickerPopo,
      @NonNull ViewPager socialFragmentStickerViewpager) {
    this.rootView = rootView;
    this.socialFragmentStickerBlacy = socialFragmentStickerBlacy;
    this.socialFragmentStickerBottom = socialFragmentStickerBottom;
    this.socialFragmentStickerPopo = socialFragmentStickerPopo;
    this.socialFragmentStickerViewpager = socialFragmentStickerViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialFragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialFragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's root rather than
    // the parent; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.social_fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialFragmentStickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this labeled block leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.social_fragment_sticker_blacy;
      FrameLayout socialFragmentStickerBlacy = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (socialFragmentStickerBlacy == null) {
        break missingId;
      }

      id = R.id.social_fragment_sticker_bottom;
      LinearLayout socialFragmentStickerBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (socialFragmentStickerBottom == null) {
        break missingId;
      }

      id = R.id.social_fragment_sticker_popo;
      FrameLayout socialFragmentStickerPopo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (socialFragmentStickerPopo == null) {
        break missingId;
      }

      id = R.id.social_fragment_sticker_viewpager;
      // A found view that is not a ViewPager makes this cast throw ClassCastException rather than
      // reaching the missing-ID path.
      ViewPager socialFragmentStickerViewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (socialFragmentStickerViewpager == null) {
        break missingId;
      }

      return new SocialFragmentStickerBinding((RelativeLayout) rootView, socialFragmentStickerBlacy,
          socialFragmentStickerBottom, socialFragmentStickerPopo, socialFragmentStickerViewpager);
    }
    // For example, if the bottom view is absent, the three lookups before it succeeded only for
    // blacy, id holds R.id.social_fragment_sticker_bottom, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
