/*
 * Builds a typed holder for the layout R.layout.fragment_dialog_checkout_change_shipping_plan_v2:
 * a RelativeLayout root and ten required descendants found by ID. These are a Toolbar, three
 * RelativeLayouts, a LinearLayout, a RecyclerView, three FontTextViews and an ImageView. The
 * inflate overloads create the tree and feed it to bind. bind walks the IDs in a fixed order and
 * constructs the object only if every lookup succeeds, or throws a NullPointerException naming the
 * first missing ID. Every field is final and set once in the private constructor, so the binding
 * is a fixed snapshot of those views.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDialogCheckoutChangeShippingPlanV2Binding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a RelativeLayout, the type the cast in bind
   * enforces.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar fragmentDialogCheckoutChangeShippingPlanEditSummaryToolbar;

  @NonNull
  public final RelativeLayout fragmentDialogCheckoutChangeShippingPlanEditSummaryToolbarLayout;

  @NonNull
  public final LinearLayout fragmentDialogCheckoutChangeShippingPlanLlShopSelfDelivery;

  @NonNull
  public final RelativeLayout fragmentDialogCheckoutChangeShippingPlanRlSpinner;

  /**
   * Stores the list view only; nothing here attaches an adapter, so that wiring is left to the
   * code holding the binding.
   */
  @NonNull
  public final RecyclerView fragmentDialogCheckoutChangeShippingPlanRvServiceOption;

  @NonNull
  public final RelativeLayout fragmentDialogCheckoutChangeShippingPlanSpinner;

  @NonNull
  public final FontTextView fragmentDialogCheckoutChangeShippingPlanTvProviderName;

  @NonNull
  public final FontTextView fragmentDialogCheckoutChangeShippingPlanTvShippingPlanEmpty;

  /**
   * Its ID begins with another layout's prefix, yet bind treats it as required, so a view with
   * this ID must exist somewhere beneath this root.
   */
  @NonNull
  public final FontTextView layoutShippingPlanRadioOptionItemTvPlanName;

  /**
   * Typed as ImageView. A view of another class under this ID would fail the assignment in bind
   * with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final ImageView layoutShoppingCartItemIcArrow;

  /**
   * Private, so bind is the sole source of instances, and it passes only views it has confirmed
   * are present.
   */
  private FragmentDialogCheckoutChangeShippingPlanV2Binding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar fragmentDialogCheckoutChangeShippingPlanEditSummaryToolbar,
      @NonNull RelativeLayout fragmentDialogCheckoutChangeShippingPlanEditSummaryToolbarLayout,
      @NonNull LinearLayout fragmentDialogCheckoutChangeShippingPlanLlShopSelfDelivery,
      @NonNull RelativeLayout fragmentDialogCheckoutChangeShippingPlanRlSpinner,
      @NonNull RecyclerView fragmentDialogCheckoutChangeShippingPlanRvServiceOption,
      @NonNull RelativeLayout fragmentDialogCheckoutChangeShippingPlanSpinner,
      @NonNull FontTextView fragmentDialogCheckoutChangeShippingPlanTvProviderName,
      @NonNull FontTextView fragmentDialogCheckoutChangeShippingPlanTvShippingPlanEmpty,
      @NonNull FontTextView layoutShippingPlanRadioOptionItemTvPlanName,
      @NonNull ImageView layoutShoppingCartItemIcArrow) {
    this.rootView = rootView;
    this.fragmentDialogCheckoutChangeShippingPlanEditSummaryToolbar = fragmentDialogCheckoutChangeShippingPlanEditSummaryToolbar;
    this.fragmentDialogCheckoutChangeShippingPlanEditSummaryToolbarLayout = fragmentDialogCheckoutChangeShippingPlanEditSummaryToolbarLayout;
    this.fragmentDialogCheckoutChangeShippingPlanLlShopSelfDelivery = fragmentDialogCheckoutChangeShippingPlanLlShopSelfDelivery;
    this.fragmentDialogCheckoutChangeShippingPlanRlSpinner = fragmentDialogCheckoutChangeShippingPlanRlSpinner;
    this.fragmentDialogCheckoutChangeShippingPlanRvServiceOption = fragmentDialogCheckoutChangeShippingPlanRvServiceOption;
    this.fragmentDialogCheckoutChangeShippingPlanSpinner = fragmentDialogCheckoutChangeShippingPlanSpinner;
    this.fragmentDialogCheckoutChangeShippingPlanTvProviderName = fragmentDialogCheckoutChangeShippingPlanTvProviderName;
    this.fragmentDialogCheckoutChangeShippingPlanTvShippingPlanEmpty = fragmentDialogCheckoutChangeShippingPlanTvShippingPlanEmpty;
    this.layoutShippingPlanRadioOptionItemTvPlanName = layoutShippingPlanRadioOptionItemTvPlanName;
    this.layoutShoppingCartItemIcArrow = layoutShoppingCartItemIcArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCheckoutChangeShippingPlanV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root whose layout params are
    // not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCheckoutChangeShippingPlanV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the value is always the layout's own root. When attachToParent
    // is true it is added on the next line, and a null parent would then throw.
    View root = inflater.inflate(R.layout.fragment_dialog_checkout_change_shipping_plan_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the root goes through the same lookups, so both paths fail in the same way
    // on a missing view.
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCheckoutChangeShippingPlanV2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.fragment_dialog_checkout_change_shipping_plan_edit_summary_toolbar;
      // findChildViewById yields null when no descendant has this ID, which triggers the break
      // below with id still set to this constant.
      Toolbar fragmentDialogCheckoutChangeShippingPlanEditSummaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCheckoutChangeShippingPlanEditSummaryToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_checkout_change_shipping_plan_edit_summary_toolbar_layout;
      RelativeLayout fragmentDialogCheckoutChangeShippingPlanEditSummaryToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCheckoutChangeShippingPlanEditSummaryToolbarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_checkout_change_shipping_plan_ll_shop_self_delivery;
      LinearLayout fragmentDialogCheckoutChangeShippingPlanLlShopSelfDelivery = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCheckoutChangeShippingPlanLlShopSelfDelivery == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_checkout_change_shipping_plan_rl_spinner;
      RelativeLayout fragmentDialogCheckoutChangeShippingPlanRlSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCheckoutChangeShippingPlanRlSpinner == null) {
        break missingId;
      }

      // Checks run strictly in sequence. With this list and the later provider name both missing,
      // the message names only this ID.
      id = R.id.fragment_dialog_checkout_change_shipping_plan_rv_service_option;
      RecyclerView fragmentDialogCheckoutChangeShippingPlanRvServiceOption = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCheckoutChangeShippingPlanRvServiceOption == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_checkout_change_shipping_plan_spinner;
      RelativeLayout fragmentDialogCheckoutChangeShippingPlanSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCheckoutChangeShippingPlanSpinner == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_checkout_change_shipping_plan_tv_provider_name;
      FontTextView fragmentDialogCheckoutChangeShippingPlanTvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCheckoutChangeShippingPlanTvProviderName == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_checkout_change_shipping_plan_tv_shipping_plan_empty;
      FontTextView fragmentDialogCheckoutChangeShippingPlanTvShippingPlanEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCheckoutChangeShippingPlanTvShippingPlanEmpty == null) {
        break missingId;
      }

      id = R.id.layout_shipping_plan_radio_option_item_tv_plan_name;
      FontTextView layoutShippingPlanRadioOptionItemTvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingPlanRadioOptionItemTvPlanName == null) {
        break missingId;
      }

      // Final lookup; passing it means all ten locals are non-null and the constructor call below
      // can proceed.
      id = R.id.layout_shopping_cart_item_ic_arrow;
      ImageView layoutShoppingCartItemIcArrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingCartItemIcArrow == null) {
        break missingId;
      }

      // Runs only after every check passes. The cast demands that the bound view be a
      // RelativeLayout, so binding some other root type throws ClassCastException here.
      return new FragmentDialogCheckoutChangeShippingPlanV2Binding((RelativeLayout) rootView,
          fragmentDialogCheckoutChangeShippingPlanEditSummaryToolbar,
          fragmentDialogCheckoutChangeShippingPlanEditSummaryToolbarLayout,
          fragmentDialogCheckoutChangeShippingPlanLlShopSelfDelivery,
          fragmentDialogCheckoutChangeShippingPlanRlSpinner,
          fragmentDialogCheckoutChangeShippingPlanRvServiceOption,
          fragmentDialogCheckoutChangeShippingPlanSpinner,
          fragmentDialogCheckoutChangeShippingPlanTvProviderName,
          fragmentDialogCheckoutChangeShippingPlanTvShippingPlanEmpty,
          layoutShippingPlanRadioOptionItemTvPlanName, layoutShoppingCartItemIcArrow);
    }
    // getResourceName converts the ID left in id into package:type/entry text. For example, a
    // missing toolbar layout gives a message ending in
    // id/fragment_dialog_checkout_change_shipping_plan_edit_summary_toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
