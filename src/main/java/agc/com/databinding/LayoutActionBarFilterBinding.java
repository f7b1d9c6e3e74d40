/*
 * Binds a layout rooted in a ConstraintLayout with a TextView, an ImageView and a second TextView
 * found by ID, and the root also serves as the container field. inflate passes the new view to
 * bind, which returns a binding with every field set or throws on the first absent child.
 */
package agc.com.databinding;

import agc.com.R;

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

public final class LayoutActionBarFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final ImageView ivActionBarIconLeft;

  /**
   * Refers to rootView itself; bind does no separate lookup for it.
   */
  @NonNull
  public final ConstraintLayout llActionBarContainer;

  @NonNull
  public final TextView tvActionBarTitle;

  private LayoutActionBarFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnReset, @NonNull ImageView ivActionBarIconLeft,
      @NonNull ConstraintLayout llActionBarContainer, @NonNull TextView tvActionBarTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.ivActionBarIconLeft = ivActionBarIconLeft;
    this.llActionBarContainer = llActionBarContainer;
    this.tvActionBarTitle = tvActionBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's own root instead of parent. Layout params
    // still come from parent when one is given.
    View root = inflater.inflate(R.layout.layout_action_bar_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Three lookups in the order btnReset, ivActionBarIconLeft, tvActionBarTitle; the first one
      // that returns null is the one reported.
      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ivActionBarIconLeft;
      ImageView ivActionBarIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBarIconLeft == null) {
        break missingId;
      }

      // A cast cannot give null; it only throws when the root is not a ConstraintLayout, the same
      // type the constructor call below needs.
      ConstraintLayout llActionBarContainer = (ConstraintLayout) rootView;

      id = R.id.tvActionBarTitle;
      TextView tvActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarTitle == null) {
        break missingId;
      }

      // All three lookups succeeded. The root is stored both as the root and as
      // llActionBarContainer.
      return new LayoutActionBarFilterBinding((ConstraintLayout) rootView, btnReset,
          ivActionBarIconLeft, llActionBarContainer, tvActionBarTitle);
    }
    // id holds the ID of the lookup that returned null, since each lookup sets id just before it
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
