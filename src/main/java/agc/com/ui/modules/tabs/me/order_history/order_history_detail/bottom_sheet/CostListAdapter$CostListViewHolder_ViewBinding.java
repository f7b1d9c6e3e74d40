/*
 * Binds the cost row holder's title and value FontTextViews by id through ButterKnife. unbind sets
 * both fields to null and throws IllegalStateException on a second call.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CostListAdapter$CostListViewHolder_ViewBinding implements Unbinder {
  private CostListAdapter.CostListViewHolder target;

  public CostListAdapter$CostListViewHolder_ViewBinding(CostListAdapter.CostListViewHolder target,
      View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong type in the row layout fails at bind
    // time.
    target.tvCostTitle = Utils.findRequiredViewAsType(source, R.id.tvCostTitle, "field 'tvCostTitle'", FontTextView.class);
    target.tvCostValue = Utils.findRequiredViewAsType(source, R.id.tvCostValue, "field 'tvCostValue'", FontTextView.class);
  }

  @Override
  public void unbind() {
    CostListAdapter.CostListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCostTitle = null;
    target.tvCostValue = null;
  }
}
