/*
 * Butter Knife binding for the payment item holder. The constructor resolves the two text views
 * and the three plain views and stores them on the holder, throwing if a required id is absent,
 * and unbind releases them.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DebtPaymentHistoryItemViewHolder_ViewBinding implements Unbinder {
    private DebtPaymentHistoryItemViewHolder target;

    public DebtPaymentHistoryItemViewHolder_ViewBinding(DebtPaymentHistoryItemViewHolder target, View source) {
        this.target = target;

        target.tvPaymentDescription = Utils.findRequiredViewAsType(source, R.id.tvPaymentDescription, "field 'tvPaymentDescription'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        // The connectors and the check icon are held as plain View fields, so they are looked up
        // without a type check.
        target.topConnector = Utils.findRequiredView(source, R.id.topConnector, "field 'topConnector'");
        target.bottomConnector = Utils.findRequiredView(source, R.id.bottomConnector, "field 'bottomConnector'");
        target.icCheck = Utils.findRequiredView(source, R.id.icCheck, "field 'icCheck'");
    }

    @Override
    public void unbind() {
        DebtPaymentHistoryItemViewHolder target = this.target;
        // Calling unbind twice throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPaymentDescription = null;
        target.tvDate = null;
        target.topConnector = null;
        target.bottomConnector = null;
        target.icCheck = null;
    }
}
