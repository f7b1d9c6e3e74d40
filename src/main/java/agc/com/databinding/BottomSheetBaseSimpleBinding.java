/*
 * Gives typed access to the five views of bottom_sheet_base_simple, built either by inflating the
 * layout or by binding an existing root. Both inflate overloads end in bind, which resolves every
 * view before the private constructor runs, so a returned instance never has a null field.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for bottom_sheet_base_simple: title and close header, a loading label and the scroll
 * view whose contentWrapper the subclasses fill.
 */
public final class BottomSheetBaseSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so if it is missing, the error names it even when other views are
   * missing too.
   */
  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetBaseSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentWrapper, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvClose, @NonNull TextView tvLoading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentWrapper = contentWrapper;
    this.scrollView = scrollView;
    this.tvClose = tvClose;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout that the caller places into the sheet; inflate without a parent
   * leaves it detached.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBaseSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBaseSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The root is attached by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_base_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBaseSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If tvClose is missing, id holds R.id.tvClose at the break, tvLoading and tvTitle are never
    // searched, and the exception reports tvClose.
    missingId: {
      id = R.id.contentWrapper;
      LinearLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // five lookups have succeeded.
      return new BottomSheetBaseSimpleBinding((LinearLayout) rootView, contentWrapper, scrollView,
          tvClose, tvLoading, tvTitle);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
