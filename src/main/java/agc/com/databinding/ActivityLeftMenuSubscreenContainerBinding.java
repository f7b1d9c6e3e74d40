/*
 * Binds the activity_left_menu_subscreen_container layout, whose RelativeLayout root holds one
 * required FrameLayout. bind looks up that FrameLayout, fails with a NullPointerException naming
 * its id if it is absent, and otherwise builds the binding.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLeftMenuSubscreenContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityLeftMenuSubscreenContainerFl;

  /**
   * Set from rootView itself rather than found by a child lookup, so this field and getRoot()
   * always return the same object.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  private ActivityLeftMenuSubscreenContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityLeftMenuSubscreenContainerFl,
      @NonNull RelativeLayout rlRootView) {
    this.rootView = rootView;
    this.activityLeftMenuSubscreenContainerFl = activityLeftMenuSubscreenContainerFl;
    this.rlRootView = rlRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeftMenuSubscreenContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeftMenuSubscreenContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back; with attachToParent true the
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_left_menu_subscreen_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeftMenuSubscreenContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_left_menu_subscreen_container_fl;
      FrameLayout activityLeftMenuSubscreenContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (activityLeftMenuSubscreenContainerFl == null) {
        break missingId;
      }

      // No null check is made here because rootView is annotated non-null; the cast fails with a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      return new ActivityLeftMenuSubscreenContainerBinding((RelativeLayout) rootView,
          activityLeftMenuSubscreenContainerFl, rlRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
