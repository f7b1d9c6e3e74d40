/*
 * Connects the annotated view fields of BuyLinkActivity to views in its layout and later clears
 * them. Each lookup finds a view by id and casts it to the field's type; the string names the
 * field for the error ButterKnife raises when the view is missing. unbind nulls every field so the
 * activity no longer holds its views.
 */
package agc.com.ui.modules.tabs.cart.buy_link;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BuyLinkActivity_ViewBinding implements Unbinder {
    private BuyLinkActivity target;

    public BuyLinkActivity_ViewBinding(BuyLinkActivity target) {
        // Without an explicit root, the lookups search the whole window through its decor view, so
        // the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BuyLinkActivity_ViewBinding(BuyLinkActivity target, View source) {
        this.target = target;

        target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", ActionBarBasic.class);
        target.rlvItems = Utils.findRequiredViewAsType(source, R.id.rlvItems, "field 'rlvItems'", RecyclerView.class);
        target.llDiscountContainer = Utils.findRequiredViewAsType(source, R.id.llDiscountContainer, "field 'llDiscountContainer'", LinearLayout.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
        target.tvCouponError = Utils.findRequiredViewAsType(source, R.id.tvCouponError, "field 'tvCouponError'", TextView.class);
        target.tvCouponErrorWithPayment = Utils.findRequiredViewAsType(source, R.id.tvCouponErrorWithPayment, "field 'tvCouponErrorWithPayment'", TextView.class);
    }

    @Override
    public void unbind() {
        BuyLinkActivity target = this.target;
        // Keeping target null after the first call makes a second unbind fail instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlActionBar = null;
        target.actionBar = null;
        target.rlvItems = null;
        target.llDiscountContainer = null;
        target.tvCoupon = null;
        target.tvHome = null;
        target.tvCouponError = null;
        target.tvCouponErrorWithPayment = null;
    }
}
