/*
 * Binds a country row to typed fields for a current-selection image, a flag image, a line view and
 * a name label. The inflate overloads create the tree from the layout resource, and bind resolves
 * the four children by id in declaration order. It returns a LinearLayout-rooted binding, or
 * throws with the resource name of the first child it could not find.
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

public final class SocialLayoutCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as an ImageView, and separate from socialLayoutCountryFlag even though both are
   * images; each has its own id.
   */
  @NonNull
  public final ImageView socialLayoutCountryCurrent;

  @NonNull
  public final ImageView socialLayoutCountryFlag;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View socialLayoutCountryLine;

  @NonNull
  public final FontTextView socialLayoutCountryName;

  private SocialLayoutCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView socialLayoutCountryCurrent, @NonNull ImageView socialLayoutCountryFlag,
      @NonNull View socialLayoutCountryLine, @NonNull FontTextView socialLayoutCountryName) {
    this.rootView = rootView;
    this.socialLayoutCountryCurrent = socialLayoutCountryCurrent;
    this.socialLayoutCountryFlag = socialLayoutCountryFlag;
    this.socialLayoutCountryLine = socialLayoutCountryLine;
    this.socialLayoutCountryName = socialLayoutCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLayoutCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialLayoutCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is manual below, so passing true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.social_layout_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialLayoutCountryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The four lookups run in a fixed order. For example, with current and flag found but the
      // line missing, the break leaves id on the line, and the message names it even if the name
      // label is also absent.
      id = R.id.social_layout_country_current;
      ImageView socialLayoutCountryCurrent = ViewBindings.findChildViewById(rootView, id);
      if (socialLayoutCountryCurrent == null) {
        break missingId;
      }

      id = R.id.social_layout_country_flag;
      ImageView socialLayoutCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (socialLayoutCountryFlag == null) {
        break missingId;
      }

      id = R.id.social_layout_country_line;
      // Because this local is a plain View, no cast to a narrower widget type can fail for the
      // line.
      View socialLayoutCountryLine = ViewBindings.findChildViewById(rootView, id);
      if (socialLayoutCountryLine == null) {
        break missingId;
      }

      id = R.id.social_layout_country_name;
      FontTextView socialLayoutCountryName = ViewBindings.findChildViewById(rootView, id);
      if (socialLayoutCountryName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast still requires a LinearLayout
      // at the top of the layout.
      return new SocialLayoutCountryBinding((LinearLayout) rootView, socialLayoutCountryCurrent,
          socialLayoutCountryFlag, socialLayoutCountryLine, socialLayoutCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
