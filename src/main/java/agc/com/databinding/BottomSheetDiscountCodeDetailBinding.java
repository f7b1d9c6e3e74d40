/*
 * Wraps the views of bottom_sheet_discount_code_detail in one object with a field per view.
 * Callers inflate the layout or pass an existing root to bind. bind resolves fifteen views in a
 * fixed order and stops at the first that is absent, reporting it by resource name. Otherwise it
 * hands all of them to the private constructor together with the LinearLayout root. Because every
 * field is final and checked before construction, code using the binding can read any field
 * without null checks.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.MaxHeightRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for bottom_sheet_discount_code_detail: close header, loading bar and the scrolling
 * detail of one discount code with its two capped lists.
 */
public final class BottomSheetDiscountCodeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nsvContainer;

  /**
   * bind only checks that this bar exists and sets no visibility, so its starting state is
   * whatever the layout declares.
   */
  @NonNull
  public final ProgressBar pbLoadingMore;

  /**
   * Typed as the app's MaxHeightRecyclerView, so the layout must declare that class for this ID. A
   * plain RecyclerView there fails the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView rlvApplicableBranch;

  @NonNull
  public final MaxHeightRecyclerView rlvApplyTo;

  @NonNull
  public final TextView tvActiveDate;

  @NonNull
  public final TextView tvApplicableBranch;

  @NonNull
  public final TextView tvApplyTo;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDiscountCode;

  @NonNull
  public final TextView tvMinimumRequirement;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaymentMethods;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvTypeOfDiscount;

  @NonNull
  public final TextView tvUsageLimit;

  /**
   * Private; the only caller is bind, after all fifteen views were found.
   */
  private BottomSheetDiscountCodeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nsvContainer, @NonNull ProgressBar pbLoadingMore,
      @NonNull MaxHeightRecyclerView rlvApplicableBranch, @NonNull MaxHeightRecyclerView rlvApplyTo,
      @NonNull TextView tvActiveDate, @NonNull TextView tvApplicableBranch,
      @NonNull TextView tvApplyTo, @NonNull TextView tvClose, @NonNull TextView tvDiscountCode,
      @NonNull TextView tvMinimumRequirement, @NonNull TextView tvName,
      @NonNull TextView tvPaymentMethods, @NonNull TextView tvPlatform,
      @NonNull TextView tvTypeOfDiscount, @NonNull TextView tvUsageLimit) {
    this.rootView = rootView;
    this.nsvContainer = nsvContainer;
    this.pbLoadingMore = pbLoadingMore;
    this.rlvApplicableBranch = rlvApplicableBranch;
    this.rlvApplyTo = rlvApplyTo;
    this.tvActiveDate = tvActiveDate;
    this.tvApplicableBranch = tvApplicableBranch;
    this.tvApplyTo = tvApplyTo;
    this.tvClose = tvClose;
    this.tvDiscountCode = tvDiscountCode;
    this.tvMinimumRequirement = tvMinimumRequirement;
    this.tvName = tvName;
    this.tvPaymentMethods = tvPaymentMethods;
    this.tvPlatform = tvPlatform;
    this.tvTypeOfDiscount = tvTypeOfDiscount;
    this.tvUsageLimit = tvUsageLimit;
  }

  /**
   * Returns the LinearLayout root that holds the header, loading bar and scroll area.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDiscountCodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDiscountCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false builds the root's layout parameters from the parent without
    // adding it; adding happens below only on request.
    View root = inflater.inflate(R.layout.bottom_sheet_discount_code_detail, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDiscountCodeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order from nsvContainer to tvUsageLimit. With both tvName and
    // tvPlatform absent, the break happens at tvName and only tvName appears in the message.
    missingId: {
      id = R.id.nsvContainer;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.pbLoadingMore;
      ProgressBar pbLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingMore == null) {
        break missingId;
      }

      id = R.id.rlvApplicableBranch;
      // The same ID typed as MaxHeightRecyclerView; the assignment performs the cast.
      MaxHeightRecyclerView rlvApplicableBranch = ViewBindings.findChildViewById(rootView, id);
      if (rlvApplicableBranch == null) {
        break missingId;
      }

      id = R.id.rlvApplyTo;
      MaxHeightRecyclerView rlvApplyTo = ViewBindings.findChildViewById(rootView, id);
      if (rlvApplyTo == null) {
        break missingId;
      }

      id = R.id.tvActiveDate;
      TextView tvActiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDate == null) {
        break missingId;
      }

      id = R.id.tvApplicableBranch;
      TextView tvApplicableBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicableBranch == null) {
        break missingId;
      }

      id = R.id.tvApplyTo;
      TextView tvApplyTo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTo == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDiscountCode;
      TextView tvDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCode == null) {
        break missingId;
      }

      id = R.id.tvMinimumRequirement;
      TextView tvMinimumRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumRequirement == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethods;
      TextView tvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tvTypeOfDiscount;
      TextView tvTypeOfDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfDiscount == null) {
        break missingId;
      }

      id = R.id.tvUsageLimit;
      TextView tvUsageLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageLimit == null) {
        break missingId;
      }

      // All fifteen views exist here; the LinearLayout cast is the last point that can fail.
      return new BottomSheetDiscountCodeDetailBinding((LinearLayout) rootView, nsvContainer,
          pbLoadingMore, rlvApplicableBranch, rlvApplyTo, tvActiveDate, tvApplicableBranch,
          tvApplyTo, tvClose, tvDiscountCode, tvMinimumRequirement, tvName, tvPaymentMethods,
          tvPlatform, tvTypeOfDiscount, tvUsageLimit);
    }
    // id still holds the ID whose lookup returned null, because it is assigned before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
