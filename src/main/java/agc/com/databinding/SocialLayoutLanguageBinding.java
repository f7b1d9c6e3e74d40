/*
 * Binds a language row to typed fields for a current-selection image, a line view and a name
 * label. Both inflate overloads build the tree and pass it to bind. bind resolves the three
 * children by id, in the order the fields are declared. The result is rooted at a LinearLayout,
 * and a missing child makes bind throw with its resource name.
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

public final class SocialLayoutLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView socialLayoutLangCurrent;

  /**
   * Held as a plain View, so the lookup accepts any view type carrying this id.
   */
  @NonNull
  public final View socialTooltipLanguageLine;

  @NonNull
  public final FontTextView socialTooltipLanguageName;

  private SocialLayoutLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView socialLayoutLangCurrent, @NonNull View socialTooltipLanguageLine,
      @NonNull FontTextView socialTooltipLanguageName) {
    this.rootView = rootView;
    this.socialLayoutLangCurrent = socialLayoutLangCurrent;
    this.socialTooltipLanguageLine = socialTooltipLanguageLine;
    this.socialTooltipLanguageName = socialTooltipLanguageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLayoutLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialLayoutLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Adding the root to it happens below when the
    // flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.social_layout_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialLayoutLanguageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checked first, so a layout missing both this image and the line reports this id.
      id = R.id.social_layout_lang_current;
      ImageView socialLayoutLangCurrent = ViewBindings.findChildViewById(rootView, id);
      if (socialLayoutLangCurrent == null) {
        break missingId;
      }

      id = R.id.social_tooltip_language_line;
      View socialTooltipLanguageLine = ViewBindings.findChildViewById(rootView, id);
      if (socialTooltipLanguageLine == null) {
        break missingId;
      }

      id = R.id.social_tooltip_language_name;
      FontTextView socialTooltipLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (socialTooltipLanguageName == null) {
        break missingId;
      }

      // Built only once all three children are found. The root must be a LinearLayout or this cast
      // throws a ClassCastException.
      return new SocialLayoutLanguageBinding((LinearLayout) rootView, socialLayoutLangCurrent,
          socialTooltipLanguageLine, socialTooltipLanguageName);
    }
    // The failing id is turned into its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
