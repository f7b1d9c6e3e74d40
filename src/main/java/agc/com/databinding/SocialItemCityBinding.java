/*
 * Binds a city item to typed fields for its container, location icon, rounded image and name
 * label. Both inflate overloads produce the view tree and pass it to bind. bind takes the
 * container straight from the root and looks up the other three children by id. The result exposes
 * the root twice, as getRoot and as socialItemCityContainer, and any missing child makes bind
 * throw with that child's resource name.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class SocialItemCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the very same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout socialItemCityContainer;

  @NonNull
  public final ImageView socialItemCityIconLocation;

  @NonNull
  public final RoundedImageView socialItemCityImage;

  @NonNull
  public final FontTextView socialItemCityName;

  private SocialItemCityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout socialItemCityContainer,
      @NonNull ImageView socialItemCityIconLocation,
      @NonNull RoundedImageView socialItemCityImage,
      @NonNull FontTextView socialItemCityName) {
    this.rootView = rootView;
    this.socialItemCityContainer = socialItemCityContainer;
    this.socialItemCityIconLocation = socialItemCityIconLocation;
    this.socialItemCityImage = socialItemCityImage;
    this.socialItemCityName = socialItemCityName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag check below, so a true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.social_item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialItemCityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The container needs no lookup or null check because it is the root itself. A root that is
      // not a FrameLayout fails here with a ClassCastException, before any id is tried.
      FrameLayout socialItemCityContainer = (FrameLayout) rootView;

      // Icon, image and name are checked in that order. For example, with the icon present but the
      // image missing, the break leaves id on the image, and the message names it.
      id = R.id.social_item_city_icon_location;
      ImageView socialItemCityIconLocation = ViewBindings.findChildViewById(rootView, id);
      if (socialItemCityIconLocation == null) {
        break missingId;
      }

      id = R.id.social_item_city_image;
      RoundedImageView socialItemCityImage = ViewBindings.findChildViewById(rootView, id);
      if (socialItemCityImage == null) {
        break missingId;
      }

      id = R.id.social_item_city_name;
      FontTextView socialItemCityName = ViewBindings.findChildViewById(rootView, id);
      if (socialItemCityName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both FrameLayout fields refer to one
      // instance.
      return new SocialItemCityBinding((FrameLayout) rootView, socialItemCityContainer,
          socialItemCityIconLocation, socialItemCityImage, socialItemCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only missing children reach this point; the container can never be the reported id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
