/*
 * Looks up the six views of one action history row and stores them in the holder's fields, then
 * clears those fields again on unbind. The holder's fields are usable only after this constructor
 * has run, and unbind may run only once.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the check mark, the connectors and the texts of one order action history row.
 */
public class ActionHistoryItemViewHolder_ViewBinding implements Unbinder {
  private ActionHistoryItemViewHolder target;

  public ActionHistoryItemViewHolder_ViewBinding(ActionHistoryItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is of another type, so a
    // layout change shows up here rather than as a later null.
    target.icCheck = Utils.findRequiredViewAsType(source, R.id.icCheck, "field 'icCheck'", ImageView.class);
    target.bottomConnector = Utils.findRequiredViewAsType(source, R.id.bottomConnector, "field 'bottomConnector'", View.class);
    target.topConnector = Utils.findRequiredViewAsType(source, R.id.topConnector, "field 'topConnector'", View.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.tvCreatedBy = Utils.findRequiredViewAsType(source, R.id.tvCreatedBy, "field 'tvCreatedBy'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionHistoryItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icCheck = null;
    target.bottomConnector = null;
    target.topConnector = null;
    target.tvAction = null;
    target.tvCreatedBy = null;
    target.tvDate = null;
  }
}
