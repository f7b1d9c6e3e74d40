/*
 * Binds the views of the activity_category_level_2 layout, namely a container frame, an overlay
 * view, a HomeActionBar search box and the RelativeLayout root, and exposes them as typed fields.
 * The inflate overloads inflate the layout and hand the new root to bind, and bind can also be
 * called on a view inflated elsewhere. If a required child is absent, bind throws with the ID of
 * the first one it could not find.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.HomeActionBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCategoryLevel2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityCategoryLevel2ContainerFl;

  @NonNull
  public final View activityCategoryLevel2Overlay;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here rather than
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout activityCategoryLevel2RootView;

  @NonNull
  public final HomeActionBar activityCategoryLevel2SearchSearchBoxView;

  private ActivityCategoryLevel2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityCategoryLevel2ContainerFl,
      @NonNull View activityCategoryLevel2Overlay,
      @NonNull RelativeLayout activityCategoryLevel2RootView,
      @NonNull HomeActionBar activityCategoryLevel2SearchSearchBoxView) {
    this.rootView = rootView;
    this.activityCategoryLevel2ContainerFl = activityCategoryLevel2ContainerFl;
    this.activityCategoryLevel2Overlay = activityCategoryLevel2Overlay;
    this.activityCategoryLevel2RootView = activityCategoryLevel2RootView;
    this.activityCategoryLevel2SearchSearchBoxView = activityCategoryLevel2SearchSearchBoxView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; adding the root happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_category_level_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryLevel2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves the failing view's ID in it for the message
    // below.
    missingId: {
      id = R.id.activity_category_level_2_container_fl;
      FrameLayout activityCategoryLevel2ContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (activityCategoryLevel2ContainerFl == null) {
        break missingId;
      }

      id = R.id.activity_category_level_2_overlay;
      View activityCategoryLevel2Overlay = ViewBindings.findChildViewById(rootView, id);
      if (activityCategoryLevel2Overlay == null) {
        break missingId;
      }

      // The root is not looked up among its own children, so no id is set and no null check is
      // needed; the cast fails if the root is not a RelativeLayout.
      RelativeLayout activityCategoryLevel2RootView = (RelativeLayout) rootView;

      id = R.id.activity_category_level_2_search_searchBoxView;
      HomeActionBar activityCategoryLevel2SearchSearchBoxView = ViewBindings.findChildViewById(rootView, id);
      if (activityCategoryLevel2SearchSearchBoxView == null) {
        break missingId;
      }

      return new ActivityCategoryLevel2Binding((RelativeLayout) rootView,
          activityCategoryLevel2ContainerFl, activityCategoryLevel2Overlay,
          activityCategoryLevel2RootView, activityCategoryLevel2SearchSearchBoxView);
    }
    // Reached only through a break out of the block above, with id holding the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
