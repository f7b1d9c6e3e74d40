/*
 * Binds a custom tab view to typed fields for its icon and text label. The inflate overloads
 * create the tree from the tab layout, and bind resolves the two children by id, icon first and
 * then text. It returns a binding rooted at a RelativeLayout, or throws naming whichever child was
 * missing first.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SocialItemCustomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id inside the root, so it is a child view and not the root itself.
   */
  @NonNull
  public final ImageView socialItemCustomTabIcon;

  @NonNull
  public final FontTextView socialItemCustomTabText;

  private SocialItemCustomTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView socialItemCustomTabIcon,
      @NonNull FontTextView socialItemCustomTabText) {
    this.rootView = rootView;
    this.socialItemCustomTabIcon = socialItemCustomTabIcon;
    this.socialItemCustomTabText = socialItemCustomTabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialItemCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tab with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialItemCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens below, and only when the flag
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.social_item_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialItemCustomTabBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The icon is looked up first, so a layout missing both children reports the icon id.
      id = R.id.social_item_custom_tab_icon;
      ImageView socialItemCustomTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialItemCustomTabIcon == null) {
        break missingId;
      }

      id = R.id.social_item_custom_tab_text;
      FontTextView socialItemCustomTabText = ViewBindings.findChildViewById(rootView, id);
      if (socialItemCustomTabText == null) {
        break missingId;
      }

      // A root other than a RelativeLayout fails at this cast with a ClassCastException, even when
      // both children were found.
      return new SocialItemCustomTabBinding((RelativeLayout) rootView, socialItemCustomTabIcon,
          socialItemCustomTabText);
    }
    // id holds whichever lookup returned null, because each assignment comes just before its
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
