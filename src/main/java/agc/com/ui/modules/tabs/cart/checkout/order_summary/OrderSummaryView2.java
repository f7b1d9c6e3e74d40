/*
 * Reuses the whole summary panel with its own layout and one extra total row; setTotal formats
 * through the inherited price, so a null total shows as zero.
 */
package agc.com.ui.modules.tabs.cart.checkout.order_summary;

import agc.com.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The order summary panel with the order total as its last row instead of the debt.
 */
public class OrderSummaryView2 extends OrderSummaryView {

    TextView tvTotal;

    public OrderSummaryView2(Context context) {
        super(context);
    }

    public OrderSummaryView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        // Read by the parent constructor, before this class's own constructor body runs.
        return R.layout.layout_order_summary_view_2;
    }

    public void setTotal(Double amount) {
        tvTotal.setText(price(amount));
    }
}
