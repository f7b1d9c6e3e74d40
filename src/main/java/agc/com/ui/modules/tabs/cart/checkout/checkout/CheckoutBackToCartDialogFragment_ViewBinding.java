/*
 * Looks up the dialog's button and detail text by id in the inflated view, casts each to its field
 * type and assigns it to the fragment. unbind clears both fields again.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CheckoutBackToCartDialogFragment_ViewBinding implements Unbinder {
    private CheckoutBackToCartDialogFragment target;

    public CheckoutBackToCartDialogFragment_ViewBinding(CheckoutBackToCartDialogFragment target, View source) {
        this.target = target;

        target.btnBackToCart = Utils.findRequiredViewAsType(source, R.id.fragment_back_to_cart_dialog_btn_go_shopping_cart, "field 'btnBackToCart'", Button.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.fragment_back_to_cart_dialog_tv_detail, "field 'tvDetail'", FontTextView.class);
    }

    @Override
    public void unbind() {
        CheckoutBackToCartDialogFragment target = this.target;
        // target is set to null on the first call, so a second unbind fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBackToCart = null;
        target.tvDetail = null;
    }
}
