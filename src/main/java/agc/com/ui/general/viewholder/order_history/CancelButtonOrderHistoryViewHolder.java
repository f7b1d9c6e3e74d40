/*
 * Row holding the cancel-order button; a tap anywhere on the row is reported to the
 * OnCancelOrderListener passed in.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

public class CancelButtonOrderHistoryViewHolder extends BaseOrderHistoryViewHolder {

    @BindView(R.id.item_order_history_cancel_button_cl_container)
    public ConstraintLayout mContainer;
    private OnCancelOrderListener mOnCancelOrderListener;

    public CancelButtonOrderHistoryViewHolder(Context context, View itemView, OnCancelOrderListener onCancelOrderListener) {
        super(context, itemView);
        mOnCancelOrderListener = onCancelOrderListener;
        setOnClickListener(itemView);
    }

    /**
     * Replaces the navigation listener the base constructor put on the row, since a view holds one
     * click listener; with a null listener the base handling stays.
     */
    private void setOnClickListener(View view) {
        if (view != null && mOnCancelOrderListener != null) {
            view.setOnClickListener(v -> mOnCancelOrderListener.onCancelOrder());
        }
    }

    public interface OnCancelOrderListener {
        void onCancelOrder();
    }
}
