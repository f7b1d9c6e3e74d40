/*
 * Binds a LinearLayout row holding a HashtagView, an ImageView, two TextViews and a plain View,
 * each found by ID, with the root also exposed as llContainer. Callers get a binding from inflate
 * or bind. bind checks the five lookups in order and throws on the first absent one, so any
 * returned binding has every field set. No field is reassigned after construction.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.greenfrvr.hashtagview.HashtagView;

public final class LayoutCollectionFilterCustomAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HashtagView htvCustomAttributeValues;

  @NonNull
  public final ImageView ivIconDropDown;

  /**
   * Same view as rootView, stored under a second name.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCustomAttributeName;

  @NonNull
  public final TextView tvSelectedCustomAttributeValue;

  @NonNull
  public final View vLineDivider;

  private LayoutCollectionFilterCustomAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull HashtagView htvCustomAttributeValues, @NonNull ImageView ivIconDropDown,
      @NonNull LinearLayout llContainer, @NonNull TextView tvCustomAttributeName,
      @NonNull TextView tvSelectedCustomAttributeValue, @NonNull View vLineDivider) {
    this.rootView = rootView;
    this.htvCustomAttributeValues = htvCustomAttributeValues;
    this.ivIconDropDown = ivIconDropDown;
    this.llContainer = llContainer;
    this.tvCustomAttributeName = tvCustomAttributeName;
    this.tvSelectedCustomAttributeValue = tvSelectedCustomAttributeValue;
    this.vLineDivider = vLineDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectionFilterCustomAttributeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionFilterCustomAttributeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens afterwards by hand, so bind always
    // receives the inflated root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_collection_filter_custom_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionFilterCustomAttributeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Each path out of this block either returns the binding or breaks to the throw.
    missingId: {
      // Checked first: if the layout lacked every child, the message would name
      // htvCustomAttributeValues.
      id = R.id.htvCustomAttributeValues;
      HashtagView htvCustomAttributeValues = ViewBindings.findChildViewById(rootView, id);
      if (htvCustomAttributeValues == null) {
        break missingId;
      }

      id = R.id.ivIconDropDown;
      ImageView ivIconDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDropDown == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so it cannot trigger the missing-view error.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvCustomAttributeName;
      TextView tvCustomAttributeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomAttributeName == null) {
        break missingId;
      }

      id = R.id.tvSelectedCustomAttributeValue;
      TextView tvSelectedCustomAttributeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCustomAttributeValue == null) {
        break missingId;
      }

      // Typed as a plain View, so a view of any class under this ID passes; only its absence
      // fails.
      id = R.id.vLineDivider;
      View vLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (vLineDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here and at llContainer, and both are the same object.
      return new LayoutCollectionFilterCustomAttributeBinding((LinearLayout) rootView,
          htvCustomAttributeValues, ivIconDropDown, llContainer, tvCustomAttributeName,
          tvSelectedCustomAttributeValue, vLineDivider);
    }
    // getResourceName gives a package:type/entry string, which concat appends to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
