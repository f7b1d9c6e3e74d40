/*
 * Binds an action bar item to typed fields for its icon, text label and content layout. Both
 * inflate overloads route through bind. bind looks up the icon and the text by id, then takes the
 * content layout from the root itself. The content field and getRoot therefore return one
 * LinearLayout, and a missing icon or text makes bind throw with that view's resource name.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SocialLayoutActionBarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView socialActionBarItemIvIcon;

  @NonNull
  public final FontTextView socialActionBarItemTvText;

  /**
   * Holds the same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout socialLayoutActionBarItemContent;

  private SocialLayoutActionBarItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView socialActionBarItemIvIcon,
      @NonNull FontTextView socialActionBarItemTvText,
      @NonNull LinearLayout socialLayoutActionBarItemContent) {
    this.rootView = rootView;
    this.socialActionBarItemIvIcon = socialActionBarItemIvIcon;
    this.socialActionBarItemTvText = socialActionBarItemTvText;
    this.socialLayoutActionBarItemContent = socialLayoutActionBarItemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLayoutActionBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialLayoutActionBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. A true attachToParent adds the root to it below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.social_layout_action_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialLayoutActionBarItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The icon is checked first. If both the icon and the text are missing, the message names
      // the icon.
      id = R.id.social_action_bar_item_ivIcon;
      ImageView socialActionBarItemIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialActionBarItemIvIcon == null) {
        break missingId;
      }

      id = R.id.social_action_bar_item_tvText;
      FontTextView socialActionBarItemTvText = ViewBindings.findChildViewById(rootView, id);
      if (socialActionBarItemTvText == null) {
        break missingId;
      }

      // This cast comes after both lookups, so with a missing child the NullPointerException below
      // is raised before any ClassCastException from a wrong root type.
      LinearLayout socialLayoutActionBarItemContent = (LinearLayout) rootView;

      return new SocialLayoutActionBarItemBinding((LinearLayout) rootView,
          socialActionBarItemIvIcon, socialActionBarItemTvText, socialLayoutActionBarItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
