/*
 * Looks up the five views of the payment-failed screen by id and assigns them to the activity. A
 * lookup throws if a view is missing or has the wrong type. unbind sets the fields back to null.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OnlinePaymentFailedActivity_ViewBinding implements Unbinder {
    private OnlinePaymentFailedActivity target;

    public OnlinePaymentFailedActivity_ViewBinding(OnlinePaymentFailedActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call checks both that the view exists and that it has the
     * expected class. The field name in the message shows which binding failed.
     */
    public OnlinePaymentFailedActivity_ViewBinding(OnlinePaymentFailedActivity target, View source) {
        this.target = target;

        target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_shopping_cart_online_payment_failed_toolbar, "field 'toolbar'", Toolbar.class);
        target.rcList = Utils.findRequiredViewAsType(source, R.id.activity_shopping_cart_online_payment_failed_rc_list, "field 'rcList'", RecyclerView.class);
        target.btnBackToHome = Utils.findRequiredViewAsType(source, R.id.activity_shopping_cart_online_payment_failed_btn_back_to_home, "field 'btnBackToHome'", FontTextView.class);
        target.btnBuyAgain = Utils.findRequiredViewAsType(source, R.id.activity_shopping_cart_online_payment_failed_btn_buy_again, "field 'btnBuyAgain'", FontTextView.class);
    }

    @Override
    public void unbind() {
        OnlinePaymentFailedActivity target = this.target;
        // The binding becomes unusable after the first unbind, so a repeated call throws instead
        // of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlActionBar = null;
        target.toolbar = null;
        target.rcList = null;
        target.btnBackToHome = null;
        target.btnBuyAgain = null;
    }
}
