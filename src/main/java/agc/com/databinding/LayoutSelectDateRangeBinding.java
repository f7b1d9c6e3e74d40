/*
 * Binds the date range selector layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate requires that parent, adds the layout's
 * views to it, and then runs bind on the parent itself, so getRoot returns the parent. bind
 * resolves eight required children, including ConstraintLayout helpers such as a barrier, a flow,
 * two groups and a guideline, and throws naming the first one it cannot find.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSelectDateRangeBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whichever view was passed to bind; after inflate it
   * is the parent group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrierValues;

  @NonNull
  public final Flow flowDateRangeType;

  @NonNull
  public final Group groupCustomDateRange;

  @NonNull
  public final Group groupDateRangeType;

  @NonNull
  public final Guideline guidelineDateRange;

  @NonNull
  public final TextView tvSelectedDateFrom;

  @NonNull
  public final TextView tvSelectedDateTo;

  @NonNull
  public final TextView tvTitle;

  private LayoutSelectDateRangeBinding(@NonNull View rootView, @NonNull Barrier barrierValues,
      @NonNull Flow flowDateRangeType, @NonNull Group groupCustomDateRange,
      @NonNull Group groupDateRangeType, @NonNull Guideline guidelineDateRange,
      @NonNull TextView tvSelectedDateFrom, @NonNull TextView tvSelectedDateTo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierValues = barrierValues;
    this.flowDateRangeType = flowDateRangeType;
    this.groupCustomDateRange = groupCustomDateRange;
    this.groupDateRangeType = groupDateRangeType;
    this.guidelineDateRange = guidelineDateRange;
    this.tvSelectedDateFrom = tvSelectedDateFrom;
    this.tvSelectedDateTo = tvSelectedDateTo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit check turns a null parent into a NullPointerException with message "parent"
   * before inflation is attempted. The two-argument inflate attaches the new views to parent,
   * which is why parent, and not the inflated layout, is bound.
   */
  @NonNull
  public static LayoutSelectDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_select_date_range, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSelectDateRangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups search the children of rootView in order and take the first match. If parent already
    // held views with these ids, for example from an earlier inflate of this layout, the earlier
    // copies would be the ones bound.
    missingId: {
      id = R.id.barrierValues;
      Barrier barrierValues = ViewBindings.findChildViewById(rootView, id);
      if (barrierValues == null) {
        break missingId;
      }

      id = R.id.flowDateRangeType;
      Flow flowDateRangeType = ViewBindings.findChildViewById(rootView, id);
      if (flowDateRangeType == null) {
        break missingId;
      }

      id = R.id.groupCustomDateRange;
      Group groupCustomDateRange = ViewBindings.findChildViewById(rootView, id);
      if (groupCustomDateRange == null) {
        break missingId;
      }

      id = R.id.groupDateRangeType;
      Group groupDateRangeType = ViewBindings.findChildViewById(rootView, id);
      if (groupDateRangeType == null) {
        break missingId;
      }

      id = R.id.guidelineDateRange;
      Guideline guidelineDateRange = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDateRange == null) {
        break missingId;
      }

      id = R.id.tvSelectedDateFrom;
      TextView tvSelectedDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDateFrom == null) {
        break missingId;
      }

      id = R.id.tvSelectedDateTo;
      TextView tvSelectedDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDateTo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any view that contains all eight children
      // can be bound.
      return new LayoutSelectDateRangeBinding(rootView, barrierValues, flowDateRangeType,
          groupCustomDateRange, groupDateRangeType, guidelineDateRange, tvSelectedDateFrom,
          tvSelectedDateTo, tvTitle);
    }
    // Example: with flowDateRangeType missing, id still equals R.id.flowDateRangeType and the
    // message ends in "id/flowDateRangeType".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
