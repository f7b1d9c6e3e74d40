/*
 * Wires the dialog's six annotated view fields to views in the inflated layout and clears them
 * again. The constructor looks up each view by ID in the source view, casts it to the field's
 * type, and assigns it. Each lookup is a required lookup, so a missing or mistyped view fails at
 * bind time. unbind nulls the same fields and throws if the bindings are already cleared.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.dialog_change_shipping_plan;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CheckoutChangeShippingPlanDialogFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind. That null is how a second unbind call is detected.
     */
    private CheckoutChangeShippingPlanDialogFragment target;

    public CheckoutChangeShippingPlanDialogFragment_ViewBinding(CheckoutChangeShippingPlanDialogFragment target, View source) {
        this.target = target;

        // The quoted field name only labels the error raised when the ID is missing from the
        // layout or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_checkout_change_shipping_plan_edit_summary_toolbar, "field 'toolbar'", Toolbar.class);
        target.shippingPlanProviderSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_checkout_change_shipping_plan_spinner, "field 'shippingPlanProviderSpinner'", RelativeLayout.class);
        target.tvShippingPlanEmpty = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_checkout_change_shipping_plan_tv_shipping_plan_empty, "field 'tvShippingPlanEmpty'", FontTextView.class);
        target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_checkout_change_shipping_plan_tv_provider_name, "field 'tvProviderName'", FontTextView.class);
        target.rcServiceOption = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_checkout_change_shipping_plan_rv_service_option, "field 'rcServiceOption'", RecyclerView.class);
        target.llShopSelfDelivery = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_checkout_change_shipping_plan_ll_shop_self_delivery, "field 'llShopSelfDelivery'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CheckoutChangeShippingPlanDialogFragment target = this.target;
        // A second unbind fails loudly instead of quietly nulling fields on a fragment that is
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the views so the fragment no longer holds its old view hierarchy. Code that
        // touches these fields after unbind will see null.
        target.toolbar = null;
        target.shippingPlanProviderSpinner = null;
        target.tvShippingPlanEmpty = null;
        target.tvProviderName = null;
        target.rcServiceOption = null;
        target.llShopSelfDelivery = null;
    }
}
