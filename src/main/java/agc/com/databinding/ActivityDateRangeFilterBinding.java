/*
 * Binds the date range filter layout, whose root is a LinearLayout, and holds an ImageView, two
 * containers and two TextViews from it. inflate loads the layout and delegates to bind. bind
 * checks five ids in order and throws NullPointerException naming the first one it cannot find. On
 * success, the binding holds all five views plus the root.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDateRangeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvReset;

  /**
   * Private, and called only from bind with the five views in the order they were looked up.
   */
  private ActivityDateRangeFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView tvApply, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.rlToolbar = rlToolbar;
    this.tvApply = tvApply;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root type is LinearLayout here, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static ActivityDateRangeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateRangeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false. Attaching happens
    // below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_date_range_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateRangeFilterBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // This layout has no included layouts, so every lookup yields a plain view and no nested
      // binding is built.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout. Any other class makes this cast throw
      // ClassCastException even after all child lookups have passed.
      return new ActivityDateRangeFilterBinding((LinearLayout) rootView, ivBack, llContent,
          rlToolbar, tvApply, tvReset);
    }
    // For example, if ivBack, llContent and rlToolbar are found but tvApply is not, id still holds
    // R.id.tvApply. The message then names that entry, and tvReset is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
