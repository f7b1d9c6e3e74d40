/*
 * Holds typed references to the promotion detail screen's views from activity_promotion_detail.
 * These include a back button, a discount-type icon and its background, two MaxHeightRecyclerView
 * lists, a NestedScrollView and eleven TextViews for the promotion's fields. Creation always goes
 * through bind, either directly on an existing view or through an inflate overload that builds the
 * tree first. bind checks all seventeen children in a fixed order and hands them to the private
 * constructor only once every one was found. As a result, callers can use any public field without
 * null checks.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.MaxHeightRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPromotionDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the bound view after a ConstraintLayout cast, which runs only after
   * every child lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivDiscountType;

  @NonNull
  public final RelativeLayout rlBgDiscountType;

  /**
   * Both list fields use MaxHeightRecyclerView. The layout must declare that exact class under
   * these ids, because the value returned from findChildViewById is typed to it.
   */
  @NonNull
  public final MaxHeightRecyclerView rvApplicableBranch;

  @NonNull
  public final MaxHeightRecyclerView rvApplyTo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvActiveDate;

  @NonNull
  public final TextView tvApplicableBranch;

  @NonNull
  public final TextView tvApplyTo;

  @NonNull
  public final TextView tvDiscountCode;

  @NonNull
  public final TextView tvLabelApplicableBranch;

  @NonNull
  public final TextView tvMinimumRequirement;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeOfDiscount;

  @NonNull
  public final TextView tvUsageLimit;

  /**
   * Private, so bind is the only way to create an instance, and all seventeen references have
   * already been checked as non-null.
   */
  private ActivityPromotionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageView ivDiscountType,
      @NonNull RelativeLayout rlBgDiscountType, @NonNull MaxHeightRecyclerView rvApplicableBranch,
      @NonNull MaxHeightRecyclerView rvApplyTo, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvActiveDate, @NonNull TextView tvApplicableBranch,
      @NonNull TextView tvApplyTo, @NonNull TextView tvDiscountCode,
      @NonNull TextView tvLabelApplicableBranch, @NonNull TextView tvMinimumRequirement,
      @NonNull TextView tvName, @NonNull TextView tvPlatform, @NonNull TextView tvTitle,
      @NonNull TextView tvTypeOfDiscount, @NonNull TextView tvUsageLimit) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivDiscountType = ivDiscountType;
    this.rlBgDiscountType = rlBgDiscountType;
    this.rvApplicableBranch = rvApplicableBranch;
    this.rvApplyTo = rvApplyTo;
    this.scrollView = scrollView;
    this.tvActiveDate = tvActiveDate;
    this.tvApplicableBranch = tvApplicableBranch;
    this.tvApplyTo = tvApplyTo;
    this.tvDiscountCode = tvDiscountCode;
    this.tvLabelApplicableBranch = tvLabelApplicableBranch;
    this.tvMinimumRequirement = tvMinimumRequirement;
    this.tvName = tvName;
    this.tvPlatform = tvPlatform;
    this.tvTitle = tvTitle;
    this.tvTypeOfDiscount = tvTypeOfDiscount;
    this.tvUsageLimit = tvUsageLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, which suits a screen whose root becomes the activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root, not parent. The
    // root is then added by hand only when asked. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_promotion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in the same alphabetical order as the fields. When several views are
    // missing, only the first one in that order is reported.
    missingId: {
      // Assigned before each lookup so that, after a break, id still holds the failing view's
      // identifier.
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_discount_type;
      ImageView ivDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountType == null) {
        break missingId;
      }

      id = R.id.rl_bg_discount_type;
      RelativeLayout rlBgDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (rlBgDiscountType == null) {
        break missingId;
      }

      id = R.id.rv_applicable_branch;
      MaxHeightRecyclerView rvApplicableBranch = ViewBindings.findChildViewById(rootView, id);
      if (rvApplicableBranch == null) {
        break missingId;
      }

      id = R.id.rv_apply_to;
      MaxHeightRecyclerView rvApplyTo = ViewBindings.findChildViewById(rootView, id);
      if (rvApplyTo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_active_date;
      TextView tvActiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDate == null) {
        break missingId;
      }

      id = R.id.tv_applicable_branch;
      TextView tvApplicableBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicableBranch == null) {
        break missingId;
      }

      id = R.id.tv_apply_to;
      TextView tvApplyTo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTo == null) {
        break missingId;
      }

      id = R.id.tv_discount_code;
      TextView tvDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCode == null) {
        break missingId;
      }

      id = R.id.tv_label_applicable_branch;
      TextView tvLabelApplicableBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelApplicableBranch == null) {
        break missingId;
      }

      id = R.id.tv_minimum_requirement;
      TextView tvMinimumRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumRequirement == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_of_discount;
      TextView tvTypeOfDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfDiscount == null) {
        break missingId;
      }

      id = R.id.tv_usage_limit;
      TextView tvUsageLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageLimit == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new ActivityPromotionDetailBinding((ConstraintLayout) rootView, ibBack, ivDiscountType,
          rlBgDiscountType, rvApplicableBranch, rvApplyTo, scrollView, tvActiveDate,
          tvApplicableBranch, tvApplyTo, tvDiscountCode, tvLabelApplicableBranch,
          tvMinimumRequirement, tvName, tvPlatform, tvTitle, tvTypeOfDiscount, tvUsageLimit);
    }
    // For example, if only tv_title is missing, the fourteen earlier lookups pass and id equals
    // R.id.tv_title. The exception message then ends with a name of the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
