/*
 * Holds typed references to the views of the item_first_launch_list layout: a FrameLayout root
 * with an ImageView, an ImageCardView and a FontTextView beneath it. The two inflate methods
 * create the layout and then hand it to bind, and callers with an existing view call bind
 * directly, so every path goes through bind. bind finds each child by id and builds the holder
 * only when all three exist. All fields are final and set once, so a binding keeps pointing at the
 * views it was built from.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFirstLaunchListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemFirstLaunchListIvChecked;

  @NonNull
  public final ImageCardView itemFirstLaunchListIvFlag;

  @NonNull
  public final FontTextView itemFirstLaunchListTvTitle;

  private ItemFirstLaunchListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemFirstLaunchListIvChecked,
      @NonNull ImageCardView itemFirstLaunchListIvFlag,
      @NonNull FontTextView itemFirstLaunchListTvTitle) {
    this.rootView = rootView;
    this.itemFirstLaunchListIvChecked = itemFirstLaunchListIvChecked;
    this.itemFirstLaunchListIvFlag = itemFirstLaunchListIvFlag;
    this.itemFirstLaunchListTvTitle = itemFirstLaunchListTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the layout's own top view, the one given to bind, not any parent it was later added
    // to.
    return rootView;
  }

  @NonNull
  public static ItemFirstLaunchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstLaunchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root instead of parent, which is what bind needs. parent still supplies layout params. If
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_first_launch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstLaunchListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.item_first_launch_list_iv_checked;
      ImageView itemFirstLaunchListIvChecked = ViewBindings.findChildViewById(rootView, id);
      if (itemFirstLaunchListIvChecked == null) {
        break missingId;
      }

      id = R.id.item_first_launch_list_iv_flag;
      ImageCardView itemFirstLaunchListIvFlag = ViewBindings.findChildViewById(rootView, id);
      if (itemFirstLaunchListIvFlag == null) {
        break missingId;
      }

      id = R.id.item_first_launch_list_tv_title;
      FontTextView itemFirstLaunchListTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFirstLaunchListTvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise.
      return new ItemFirstLaunchListBinding((FrameLayout) rootView, itemFirstLaunchListIvChecked,
          itemFirstLaunchListIvFlag, itemFirstLaunchListTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
