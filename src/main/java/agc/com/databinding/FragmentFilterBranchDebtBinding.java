/*
 * Inflates or wraps the fragment_filter_branch_debt layout and gives callers typed references to
 * its LinearLayout root and four required child views. Both inflate overloads end in bind, which
 * looks each child up by id in a fixed order. bind fails fast with the resource name of the first
 * child it cannot find. The instance holds only final references, so it reflects the view tree as
 * it was when bind ran.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_filter_branch_debt: select-all row, the branch list and the cancel
 * button.
 */
public final class FragmentFilterBranchDebtBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is LinearLayout, so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView rvBranches;

  @NonNull
  public final TextView tvCancel;

  private FragmentFilterBranchDebtBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull LinearLayout llSelectAll,
      @NonNull RecyclerView rvBranches, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llSelectAll = llSelectAll;
    this.rvBranches = rvBranches;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBranchDebtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBranchDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, but the inflater never attaches
    // here, because attaching through it would return the parent instead of the layout root that
    // bind needs; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter_branch_debt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBranchDebtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id currently being looked up, so a null result breaks out with id still
    // naming that view; a layout without ivCheck, for example, ends here with id set to ivCheck's
    // id and an exception naming it.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.rvBranches;
      RecyclerView rvBranches = ViewBindings.findChildViewById(rootView, id);
      if (rvBranches == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new FragmentFilterBranchDebtBinding((LinearLayout) rootView, ivCheck, llSelectAll,
          rvBranches, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
