/*
 * Gives typed access to the change shipping plan dialog layout, whose RelativeLayout root has ten
 * required descendants: a Toolbar, three RelativeLayouts, a LinearLayout, a RecyclerView, three
 * FontTextViews and an ImageView. Either inflate overload builds the tree from
 * R.layout.fragment_dialog_checkout_change_shipping_plan and passes it straight to bind. bind
 * resolves the ten IDs in declaration order and calls the private constructor only when every one
 * is present. The first absent ID stops the work and is reported in a NullPointerException. The
 * fields never change after construction, so the views can be read without further lookups.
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

public final class FragmentDialogCheckoutChangeShippingPlanBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the RelativeLayout type directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the appcompat Toolbar. Its assignment in bind checks the view's class, so the layout
   * must use that widget or a subclass under this ID.
   */
  @NonNull
  public final Toolbar fragmentDialogCheckoutChangeShippingPlanEditSummaryToolbar;

  @NonNull
  public final RelativeLayout fragmentDialogCheckoutChangeShippingPlanEditSummaryToolbarLayout;

  @NonNull
  public final LinearLayout fragmentDialogCheckoutChangeShippingPlanLlShopSelfDelivery;

  @NonNull
  public final RelativeLayout fragmentDialogCheckoutChangeShippingPlanRlSpinner;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager, so that setup
   * falls to the code using the binding.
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
   * Although its ID uses another layout's prefix, bind still requires it below this root. It must
   * therefore appear in this layout or in a layout included by it.
   */
  @NonNull
  public final FontTextView layoutShippingPlanRadioOptionItemTvPlanName;

  @NonNull
  public final ImageView layoutShoppingCartItemIcArrow;

  /**
   * Private: its only caller is bind, which passes views it has just checked for null, so every
   * field here is non-null.
   */
  private FragmentDialogCheckoutChangeShippingPlanBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDialogCheckoutChangeShippingPlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attach, yielding a detached root with no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCheckoutChangeShippingPlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. When the caller asked to attach, the add happens next, and parent must then be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dialog_checkout_change_shipping_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root whether or not it was attached, so the same lookups
    // run in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCheckoutChangeShippingPlanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.fragment_dialog_checkout_change_shipping_plan_edit_summary_toolbar;
      // A null result means no descendant carries this ID and leads to the break. A view of the
      // wrong class under the ID throws ClassCastException at this assignment instead.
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

      // IDs are checked one at a time in this order. If both this list and the spinner below are
      // missing, only this one is reported, because the first failure exits the block.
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

      // Last of the ten checks; once it passes, every local below is known to be non-null.
      id = R.id.layout_shopping_cart_item_ic_arrow;
      ImageView layoutShoppingCartItemIcArrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingCartItemIcArrow == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the bound view itself to be
      // a RelativeLayout; bind called on another view type throws ClassCastException here.
      return new FragmentDialogCheckoutChangeShippingPlanBinding((RelativeLayout) rootView,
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
    // id still holds the constant set just before the failing lookup. For example, a missing arrow
    // icon yields a message ending in id/layout_shopping_cart_item_ic_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
