/*
 * Binds a ConstraintLayout containing a FlexboxLayout and three TextViews, each looked up by ID in
 * bind. No field reuses the root, so the binding holds the root plus four separate children.
 * inflate always passes its result to bind, and any absent child ends bind with a
 * NullPointerException naming its ID.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

public final class LayoutDebtFilterBranchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only container among the looked-up views in this layout.
   */
  @NonNull
  public final FlexboxLayout flexboxBranchesSelected;

  @NonNull
  public final TextView tvBranchLabel;

  @NonNull
  public final TextView tvBranchesSelected;

  @NonNull
  public final TextView tvSeeAll;

  private LayoutDebtFilterBranchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexboxBranchesSelected, @NonNull TextView tvBranchLabel,
      @NonNull TextView tvBranchesSelected, @NonNull TextView tvSeeAll) {
    this.rootView = rootView;
    this.flexboxBranchesSelected = flexboxBranchesSelected;
    this.tvBranchLabel = tvBranchLabel;
    this.tvBranchesSelected = tvBranchesSelected;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDebtFilterBranchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDebtFilterBranchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value for bind while still taking layout params
    // from parent. Attaching with a null parent would throw.
    View root = inflater.inflate(R.layout.layout_debt_filter_branches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDebtFilterBranchesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // First of four lookups. Each sets id before searching, so the throw below always reports
      // the one that failed.
      id = R.id.flexboxBranchesSelected;
      FlexboxLayout flexboxBranchesSelected = ViewBindings.findChildViewById(rootView, id);
      if (flexboxBranchesSelected == null) {
        break missingId;
      }

      id = R.id.tvBranchLabel;
      TextView tvBranchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchLabel == null) {
        break missingId;
      }

      id = R.id.tvBranchesSelected;
      TextView tvBranchesSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchesSelected == null) {
        break missingId;
      }

      // Last lookup: getting past it means all four children exist.
      id = R.id.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the lookups, so a wrong root type shows up as
      // ClassCastException only once every child was found.
      return new LayoutDebtFilterBranchesBinding((ConstraintLayout) rootView,
          flexboxBranchesSelected, tvBranchLabel, tvBranchesSelected, tvSeeAll);
    }
    // Example: a layout with the flexbox and label but no tvBranchesSelected breaks out with id =
    // R.id.tvBranchesSelected, and tvSeeAll is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
