/*
 * Binds the debt screen layout, which has a ConstraintLayout root and fourteen child references.
 * One reference is a nested binding for an included action bar, and the rest are plain widgets
 * such as two RecyclerViews, a SwitchCompat, a ProgressBar and a SwipeRefreshLayout. The two
 * inflate overloads inflate the layout and pass its root to bind, which is also the entry point
 * for a tree that already exists. bind resolves the ids one by one in a fixed order, stops at the
 * first absent one and throws with its resource name; otherwise it builds the binding. Fields are
 * public and final, so callers read views straight from the binding after creation.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDebtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a LayoutActionBar1Binding, a different nested binding type from the
   * ActionBarBasicBinding used by some other screens.
   */
  @NonNull
  public final LayoutActionBar1Binding actionBar;

  @NonNull
  public final ConstraintLayout clFixedContainer;

  /**
   * Declared and looked up as a RelativeLayout, and the cast in bind enforces that type.
   */
  @NonNull
  public final RelativeLayout flChooseDate;

  /**
   * Typed as plain View, so bind accepts any view class with this id without a ClassCastException.
   */
  @NonNull
  public final View ivFilterApplied;

  @NonNull
  public final ImageView ivSelectName;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSelectName;

  @NonNull
  public final ProgressBar pbLoadingMore;

  @NonNull
  public final RecyclerView rvDebt;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final SwitchCompat scShowOption;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvSelectName;

  @NonNull
  public final TextView tvShowOverdueDebtsOnlyLabel;

  /**
   * Parameters come in the same order bind passes them. Adding a view means changing the field,
   * this constructor and bind together.
   */
  private ActivityDebtBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBar1Binding actionBar, @NonNull ConstraintLayout clFixedContainer,
      @NonNull RelativeLayout flChooseDate, @NonNull View ivFilterApplied,
      @NonNull ImageView ivSelectName, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llSelectName, @NonNull ProgressBar pbLoadingMore,
      @NonNull RecyclerView rvDebt, @NonNull RecyclerView rvSummary,
      @NonNull SwitchCompat scShowOption, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tvSelectName, @NonNull TextView tvShowOverdueDebtsOnlyLabel) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clFixedContainer = clFixedContainer;
    this.flChooseDate = flChooseDate;
    this.ivFilterApplied = ivFilterApplied;
    this.ivSelectName = ivSelectName;
    this.llNoData = llNoData;
    this.llSelectName = llSelectName;
    this.pbLoadingMore = pbLoadingMore;
    this.rvDebt = rvDebt;
    this.rvSummary = rvSummary;
    this.scShowOption = scShowOption;
    this.srlRefresh = srlRefresh;
    this.tvSelectName = tvSelectName;
    this.tvShowOverdueDebtsOnlyLabel = tvShowOverdueDebtsOnlyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. The root is added below
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_debt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebtBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // The id here is R.id.action_bar, not R.id.actionBar as in the other bindings, so the layout
      // must declare this exact name for the lookup to succeed.
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // LayoutActionBar1Binding.bind builds the nested binding from the found view before any
      // later id is checked.
      LayoutActionBar1Binding binding_actionBar = LayoutActionBar1Binding.bind(actionBar);

      id = R.id.clFixedContainer;
      ConstraintLayout clFixedContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFixedContainer == null) {
        break missingId;
      }

      id = R.id.flChooseDate;
      RelativeLayout flChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (flChooseDate == null) {
        break missingId;
      }

      id = R.id.ivFilterApplied;
      // Because the variable is a plain View, this lookup can fail only on absence, never on type.
      View ivFilterApplied = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterApplied == null) {
        break missingId;
      }

      id = R.id.ivSelectName;
      ImageView ivSelectName = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectName == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llSelectName;
      LinearLayout llSelectName = ViewBindings.findChildViewById(rootView, id);
      if (llSelectName == null) {
        break missingId;
      }

      id = R.id.pbLoadingMore;
      ProgressBar pbLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingMore == null) {
        break missingId;
      }

      id = R.id.rvDebt;
      RecyclerView rvDebt = ViewBindings.findChildViewById(rootView, id);
      if (rvDebt == null) {
        break missingId;
      }

      id = R.id.rvSummary;
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.scShowOption;
      // SwitchCompat is the AppCompat switch class. A framework Switch with this id would not
      // match the cast and would throw ClassCastException here.
      SwitchCompat scShowOption = ViewBindings.findChildViewById(rootView, id);
      if (scShowOption == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tvSelectName;
      TextView tvSelectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectName == null) {
        break missingId;
      }

      id = R.id.tvShowOverdueDebtsOnlyLabel;
      TextView tvShowOverdueDebtsOnlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOverdueDebtsOnlyLabel == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The root cast throws
      // ClassCastException if the top view is not a ConstraintLayout.
      return new ActivityDebtBinding((ConstraintLayout) rootView, binding_actionBar,
          clFixedContainer, flChooseDate, ivFilterApplied, ivSelectName, llNoData, llSelectName,
          pbLoadingMore, rvDebt, rvSummary, scShowOption, srlRefresh, tvSelectName,
          tvShowOverdueDebtsOnlyLabel);
    }
    // For example, if the layout lacks rvSummary but every earlier id was found, id holds
    // R.id.rvSummary. The message then ends with that resource name, and scShowOption and the ids
    // after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
