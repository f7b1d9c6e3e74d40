/*
 * Wraps the inflated debt filter layout in an object whose final fields hold its root
 * ConstraintLayout and five required child views, two of them as nested bindings for included
 * layouts. Both inflate overloads build the view tree and pass it to bind. bind finds each child
 * by ID, then either builds the binding or throws a NullPointerException that names the first
 * absent ID. Callers reach the views through getRoot and the public fields, with no further
 * lookups after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDebtFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutDebtFilterBranchesBinding layoutFilterBranches;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView rvFilters;

  @NonNull
  public final LayoutActionBarFilterBinding toolbar;

  @NonNull
  public final TextView tvApply;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * layout.
   */
  private FragmentDebtFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDebtFilterBranchesBinding layoutFilterBranches,
      @NonNull LinearLayout llContent, @NonNull NestedScrollView rvFilters,
      @NonNull LayoutActionBarFilterBinding toolbar, @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.layoutFilterBranches = layoutFilterBranches;
    this.llContent = llContent;
    this.rvFilters = rvFilters;
    this.toolbar = toolbar;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebtFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebtFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater derive layout params from the parent
    // and still return the layout's own root for bind. The add is done by hand below, so when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_debt_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebtFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.layout_filter_branches;
      View layoutFilterBranches = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterBranches == null) {
        break missingId;
      }
      // The included view is wrapped by its own binding class, so its children are reached through
      // this nested object rather than through fields here.
      LayoutDebtFilterBranchesBinding binding_layoutFilterBranches = LayoutDebtFilterBranchesBinding.bind(layoutFilterBranches);

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      NestedScrollView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutActionBarFilterBinding binding_toolbar = LayoutActionBarFilterBinding.bind(toolbar);

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentDebtFilterBinding((ConstraintLayout) rootView, binding_layoutFilterBranches,
          llContent, rvFilters, binding_toolbar, tvApply);
    }
    // id still holds the constant assigned just before the break. For example, if the toolbar is
    // absent, the three lookups before it succeed and the message ends with the resource name of
    // R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
