/*
 * Binds a layout rooted in a ConstraintLayout that holds a FilterButtonView, two ImageViews and
 * two TextViews, each found by ID. bind looks up those five children in order and uses the root
 * itself as the container field instead of searching for it. It then builds the binding, and both
 * inflate overloads end in bind. Any absent child stops the remaining lookups and throws
 * NullPointerException with that ID's resource name.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FilterButtonView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutActionBar1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterButtonView btnFilter;

  @NonNull
  public final ImageView ivActionBarIconLeft;

  @NonNull
  public final ImageView ivActionBarIconRight;

  /**
   * Same object as rootView: bind assigns the root here instead of looking it up, so this field
   * has no ID check of its own.
   */
  @NonNull
  public final ConstraintLayout llActionBarContainer;

  @NonNull
  public final TextView tvActionBarIconRight;

  @NonNull
  public final TextView tvActionBarTitle;

  private LayoutActionBar1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FilterButtonView btnFilter, @NonNull ImageView ivActionBarIconLeft,
      @NonNull ImageView ivActionBarIconRight, @NonNull ConstraintLayout llActionBarContainer,
      @NonNull TextView tvActionBarIconRight, @NonNull TextView tvActionBarTitle) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.ivActionBarIconLeft = ivActionBarIconLeft;
    this.ivActionBarIconRight = ivActionBarIconRight;
    this.llActionBarContainer = llActionBarContainer;
    this.tvActionBarIconRight = tvActionBarIconRight;
    this.tvActionBarTitle = tvActionBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so the inflated root, not
    // parent, goes to bind. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_action_bar_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBar1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order. The first one that returns null decides the ID in the
      // error, and the rest are skipped.
      id = R.id.btnFilter;
      FilterButtonView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.ivActionBarIconLeft;
      ImageView ivActionBarIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBarIconLeft == null) {
        break missingId;
      }

      id = R.id.ivActionBarIconRight;
      ImageView ivActionBarIconRight = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBarIconRight == null) {
        break missingId;
      }

      // This step can only fail with ClassCastException and leaves id unchanged. That does no
      // harm, because the next step sets id before its lookup.
      ConstraintLayout llActionBarContainer = (ConstraintLayout) rootView;

      id = R.id.tvActionBarIconRight;
      TextView tvActionBarIconRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarIconRight == null) {
        break missingId;
      }

      id = R.id.tvActionBarTitle;
      TextView tvActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarTitle == null) {
        break missingId;
      }

      // rootView is stored twice: once as the root and once as llActionBarContainer.
      return new LayoutActionBar1Binding((ConstraintLayout) rootView, btnFilter, ivActionBarIconLeft,
          ivActionBarIconRight, llActionBarContainer, tvActionBarIconRight, tvActionBarTitle);
    }
    // Example: if the first three views are present and tvActionBarIconRight is absent, id was
    // last set at that lookup, so the message ends with tvActionBarIconRight's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
