/*
 * Butter Knife binding for the debt header holder. The constructor finds the two amount views and
 * assigns them to the holder's fields, failing if either id is missing or has another type, and
 * unbind clears them.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DebtPaymentHistoryHeaderViewHolder_ViewBinding implements Unbinder {
    private DebtPaymentHistoryHeaderViewHolder target;

    public DebtPaymentHistoryHeaderViewHolder_ViewBinding(DebtPaymentHistoryHeaderViewHolder target, View source) {
        this.target = target;

        target.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_paid_amount, "field 'tvPaidAmount'", TextView.class);
        target.tvPayableAmount = Utils.findRequiredViewAsType(source, R.id.tv_payable_amount, "field 'tvPayableAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        DebtPaymentHistoryHeaderViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPaidAmount = null;
        target.tvPayableAmount = null;
    }
}
