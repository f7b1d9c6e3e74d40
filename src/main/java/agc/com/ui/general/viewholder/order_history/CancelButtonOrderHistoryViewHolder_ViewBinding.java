/*
 * ButterKnife binding for the cancel-button holder: the constructor fills mContainer from the
 * source view and unbind releases it.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CancelButtonOrderHistoryViewHolder_ViewBinding implements Unbinder {
    private CancelButtonOrderHistoryViewHolder target;

    public CancelButtonOrderHistoryViewHolder_ViewBinding(CancelButtonOrderHistoryViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.item_order_history_cancel_button_cl_container, "field 'mContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        CancelButtonOrderHistoryViewHolder target = this.target;
        // A second unbind throws because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
    }
}
