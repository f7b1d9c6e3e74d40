/*
 * Binds the header holder's three text views and its divider to views found by id under the source
 * view, and nulls them on unbind. A second unbind throws because the stored target is already
 * cleared.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HeaderOrderHistoryViewHolder_ViewBinding implements Unbinder {
  private HeaderOrderHistoryViewHolder target;

  public HeaderOrderHistoryViewHolder_ViewBinding(HeaderOrderHistoryViewHolder target, View source) {
    this.target = target;

    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_history_header_id, "field 'tvOrderId'", TextView.class);
    target.tvDeliveryId = Utils.findRequiredViewAsType(source, R.id.tv_order_history_header_delivery_id, "field 'tvDeliveryId'", TextView.class);
    target.tvOrderedDate = Utils.findRequiredViewAsType(source, R.id.tv_order_history_header_ordered_date, "field 'tvOrderedDate'", TextView.class);
    // The divider is a plain View, so it is looked up without a type check, unlike the three
    // TextView fields.
    target.vLineDivider = Utils.findRequiredView(source, R.id.item_order_history_v_line_divider, "field 'vLineDivider'");
  }

  @Override
  public void unbind() {
    HeaderOrderHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderId = null;
    target.tvDeliveryId = null;
    target.tvOrderedDate = null;
    target.vLineDivider = null;
  }
}
