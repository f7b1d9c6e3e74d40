/*
 * Binds the fragment_loyalty_overview layout, whose root is a NestedScrollView, to eight required
 * TextViews for the points summary. bind resolves them one by one in a fixed order and builds the
 * instance only when all eight are found. The first missing view ends the lookup, and its resource
 * name goes into a NullPointerException. inflate only creates the view tree and optionally
 * attaches it before handing it to bind.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_loyalty_overview: the available points and the pending, completed and
 * cancelled counts of earned and redeemed points.
 */
public final class FragmentLoyaltyOverviewBinding implements ViewBinding {
  /**
   * Returned by getRoot with its NestedScrollView type, so callers can work with the scroll
   * container without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * tvAvailablePoint and tvAvailablePoints are separate views with separate ids; both must exist
   * in the layout, and writing to one does not change the other.
   */
  @NonNull
  public final TextView tvAvailablePoint;

  @NonNull
  public final TextView tvAvailablePoints;

  @NonNull
  public final TextView tvValueCancelledRedeem;

  /**
   * Named Cancelling, unlike its redeem counterpart tvValueCancelledRedeem; callers must use the
   * name exactly as written.
   */
  @NonNull
  public final TextView tvValueCancellingEarning;

  @NonNull
  public final TextView tvValueCompletedEarning;

  @NonNull
  public final TextView tvValueCompletedRedeem;

  @NonNull
  public final TextView tvValuePendingEarning;

  @NonNull
  public final TextView tvValuePendingRedeem;

  private FragmentLoyaltyOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvAvailablePoint, @NonNull TextView tvAvailablePoints,
      @NonNull TextView tvValueCancelledRedeem, @NonNull TextView tvValueCancellingEarning,
      @NonNull TextView tvValueCompletedEarning, @NonNull TextView tvValueCompletedRedeem,
      @NonNull TextView tvValuePendingEarning, @NonNull TextView tvValuePendingRedeem) {
    this.rootView = rootView;
    this.tvAvailablePoint = tvAvailablePoint;
    this.tvAvailablePoints = tvAvailablePoints;
    this.tvValueCancelledRedeem = tvValueCancelledRedeem;
    this.tvValueCancellingEarning = tvValueCancellingEarning;
    this.tvValueCompletedEarning = tvValueCompletedEarning;
    this.tvValueCompletedRedeem = tvValueCompletedRedeem;
    this.tvValuePendingEarning = tvValuePendingEarning;
    this.tvValuePendingRedeem = tvValuePendingRedeem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent, so the root gets no layout params from a container until
   * something adds it to one.
   */
  @NonNull
  public static FragmentLoyaltyOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed to the inflater keeps the returned view equal to the layout root; attaching
    // is done separately below, so bind still receives that root.
    View root = inflater.inflate(R.layout.fragment_loyalty_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the same order as the constructor arguments; a layout missing both
    // tvValueCompletedRedeem and tvValuePendingRedeem reports only tvValueCompletedRedeem, the
    // earlier of the two.
    missingId: {
      id = R.id.tvAvailablePoint;
      TextView tvAvailablePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePoint == null) {
        break missingId;
      }

      id = R.id.tvAvailablePoints;
      TextView tvAvailablePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePoints == null) {
        break missingId;
      }

      id = R.id.tvValueCancelledRedeem;
      TextView tvValueCancelledRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCancelledRedeem == null) {
        break missingId;
      }

      id = R.id.tvValueCancellingEarning;
      TextView tvValueCancellingEarning = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCancellingEarning == null) {
        break missingId;
      }

      id = R.id.tvValueCompletedEarning;
      TextView tvValueCompletedEarning = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCompletedEarning == null) {
        break missingId;
      }

      id = R.id.tvValueCompletedRedeem;
      TextView tvValueCompletedRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCompletedRedeem == null) {
        break missingId;
      }

      id = R.id.tvValuePendingEarning;
      TextView tvValuePendingEarning = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePendingEarning == null) {
        break missingId;
      }

      id = R.id.tvValuePendingRedeem;
      TextView tvValuePendingRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePendingRedeem == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views, so every public field is
      // non-null, as the annotations state.
      return new FragmentLoyaltyOverviewBinding((NestedScrollView) rootView, tvAvailablePoint,
          tvAvailablePoints, tvValueCancelledRedeem, tvValueCancellingEarning,
          tvValueCompletedEarning, tvValueCompletedRedeem, tvValuePendingEarning,
          tvValuePendingRedeem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
