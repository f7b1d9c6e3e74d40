/*
 * Looks up the dialog's two text-view buttons by id in the inflated view and assigns them to the
 * fragment. Each lookup fails at once if the view is missing or has the wrong type, and unbind
 * nulls both fields.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CheckoutSessionExpiredDialogFragment_ViewBinding implements Unbinder {
    private CheckoutSessionExpiredDialogFragment target;

    public CheckoutSessionExpiredDialogFragment_ViewBinding(CheckoutSessionExpiredDialogFragment target, View source) {
        this.target = target;

        target.btnGoShoppingCart = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_session_expired_dialog_btn_go_shopping_cart, "field 'btnGoShoppingCart'", FontTextView.class);
        target.btnGoHomePage = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_session_expired_dialog_btn_go_home, "field 'btnGoHomePage'", FontTextView.class);
    }

    @Override
    public void unbind() {
        CheckoutSessionExpiredDialogFragment target = this.target;
        // target is cleared on the first unbind, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGoShoppingCart = null;
        target.btnGoHomePage = null;
    }
}
