/*
 * Holds typed references to the views of the partner create-order screen, found once so callers
 * don't have to look them up again. Callers get an instance from either inflate method, which
 * inflates R.layout.fragment_partner_create_order and passes the result to bind, or by calling
 * bind on a view that is already inflated. bind finds each required child in a fixed order and
 * wraps five included subviews in their own binding classes. It throws if any child is absent, so
 * a returned instance has every field set, and getRoot hands back the top-level RelativeLayout.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.NoInternetConnectionView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPartnerCreateOrderBinding implements ViewBinding {
  /**
   * Top-level view passed to bind and returned by getRoot; bind casts it to RelativeLayout, so a
   * root of any other class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bottomView;

  @NonNull
  public final Button btnSeeProducts;

  @NonNull
  public final ImageView ivEmptyCart;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NoInternetConnectionView noInternetView;

  @NonNull
  public final RecyclerView rlvProducts;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup, so it needs no
   * null check.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds a nested binding rather than a View; bind builds it from the child found under
   * R.id.subViewCustomer, and that subview's views are reached through it.
   */
  @NonNull
  public final SubviewCreateOrderCustomerBinding subViewCustomer;

  @NonNull
  public final SubviewPartnerCreateOrderOrderSummaryBinding subViewOrderSummary;

  @NonNull
  public final SubviewShippingMethodForCreateOrderBinding subViewShippingMethod;

  @NonNull
  public final SubviewCreateOrderPaymentMethodBinding subviewPaymentMethod;

  @NonNull
  public final SubviewCreateOrderPromotionPointBinding subviewPromotionPoint;

  @NonNull
  public final TextView tvBranches;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCreateOrder;

  @NonNull
  public final TextView tvEarningPoint;

  @NonNull
  public final TextView tvEditNote;

  @NonNull
  public final TextView tvSearch;

  private FragmentPartnerCreateOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView bottomView, @NonNull Button btnSeeProducts, @NonNull ImageView ivEmptyCart,
      @NonNull LinearLayout llContent, @NonNull NoInternetConnectionView noInternetView,
      @NonNull RecyclerView rlvProducts, @NonNull RelativeLayout root,
      @NonNull NestedScrollView scrollView, @NonNull SubviewCreateOrderCustomerBinding subViewCustomer,
      @NonNull SubviewPartnerCreateOrderOrderSummaryBinding subViewOrderSummary,
      @NonNull SubviewShippingMethodForCreateOrderBinding subViewShippingMethod,
      @NonNull SubviewCreateOrderPaymentMethodBinding subviewPaymentMethod,
      @NonNull SubviewCreateOrderPromotionPointBinding subviewPromotionPoint,
      @NonNull TextView tvBranches, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvCreateOrder, @NonNull TextView tvEarningPoint,
      @NonNull TextView tvEditNote, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnSeeProducts = btnSeeProducts;
    this.ivEmptyCart = ivEmptyCart;
    this.llContent = llContent;
    this.noInternetView = noInternetView;
    this.rlvProducts = rlvProducts;
    this.root = root;
    this.scrollView = scrollView;
    this.subViewCustomer = subViewCustomer;
    this.subViewOrderSummary = subViewOrderSummary;
    this.subViewShippingMethod = subViewShippingMethod;
    this.subviewPaymentMethod = subviewPaymentMethod;
    this.subviewPromotionPoint = subviewPromotionPoint;
    this.tvBranches = tvBranches;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCreateOrder = tvCreateOrder;
    this.tvEarningPoint = tvEarningPoint;
    this.tvEditNote = tvEditNote;
    this.tvSearch = tvSearch;
  }

  /**
   * Returns the narrower RelativeLayout type, which a Java override may do, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach; the inflated root then gets no layout parameters from a
   * parent, which LayoutInflater only supplies when a parent is given.
   */
  @NonNull
  public static FragmentPartnerCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout parameters for the root from it, while false
    // keeps it from attaching so the step below decides; with attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_partner_create_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds children with ViewBindings.findChildViewById, which searches below rootView and returns
   * null when no view has the id; the result type is inferred from the variable, so a view of
   * another class fails with ClassCastException.
   */
  @NonNull
  public static FragmentPartnerCreateOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labeled block to the throw below; the block ends in a
    // return, so reaching the throw always means some lookup came back null.
    missingId: {
      // id is set before each search so that, after a break, it still names the view that was
      // missing; checks run in this order, so only the first absent id is reported.
      id = R.id.bottomView;
      CardView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_see_products;
      Button btnSeeProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeProducts == null) {
        break missingId;
      }

      id = R.id.ivEmptyCart;
      ImageView ivEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyCart == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.no_internet_view;
      NoInternetConnectionView noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      id = R.id.rlv_products;
      RecyclerView rlvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rlvProducts == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subViewCustomer;
      View subViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (subViewCustomer == null) {
        break missingId;
      }
      // The included view is handed to its own binding's bind only after the null check, so a
      // missing include is reported under this screen's id.
      SubviewCreateOrderCustomerBinding binding_subViewCustomer = SubviewCreateOrderCustomerBinding.bind(subViewCustomer);

      id = R.id.subViewOrderSummary;
      View subViewOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (subViewOrderSummary == null) {
        break missingId;
      }
      SubviewPartnerCreateOrderOrderSummaryBinding binding_subViewOrderSummary = SubviewPartnerCreateOrderOrderSummaryBinding.bind(subViewOrderSummary);

      id = R.id.subViewShippingMethod;
      View subViewShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (subViewShippingMethod == null) {
        break missingId;
      }
      SubviewShippingMethodForCreateOrderBinding binding_subViewShippingMethod = SubviewShippingMethodForCreateOrderBinding.bind(subViewShippingMethod);

      id = R.id.subviewPaymentMethod;
      View subviewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (subviewPaymentMethod == null) {
        break missingId;
      }
      SubviewCreateOrderPaymentMethodBinding binding_subviewPaymentMethod = SubviewCreateOrderPaymentMethodBinding.bind(subviewPaymentMethod);

      id = R.id.subviewPromotionPoint;
      View subviewPromotionPoint = ViewBindings.findChildViewById(rootView, id);
      if (subviewPromotionPoint == null) {
        break missingId;
      }
      SubviewCreateOrderPromotionPointBinding binding_subviewPromotionPoint = SubviewCreateOrderPromotionPointBinding.bind(subviewPromotionPoint);

      id = R.id.tv_branches;
      TextView tvBranches = ViewBindings.findChildViewById(rootView, id);
      if (tvBranches == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_create_order;
      TextView tvCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOrder == null) {
        break missingId;
      }

      id = R.id.tvEarningPoint;
      TextView tvEarningPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningPoint == null) {
        break missingId;
      }

      id = R.id.tvEditNote;
      TextView tvEditNote = ViewBindings.findChildViewById(rootView, id);
      if (tvEditNote == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentPartnerCreateOrderBinding((RelativeLayout) rootView, bottomView,
          btnSeeProducts, ivEmptyCart, llContent, noInternetView, rlvProducts, root, scrollView,
          binding_subViewCustomer, binding_subViewOrderSummary, binding_subViewShippingMethod,
          binding_subviewPaymentMethod, binding_subviewPromotionPoint, tvBranches, tvCancelOrder,
          tvCreateOrder, tvEarningPoint, tvEditNote, tvSearch);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
