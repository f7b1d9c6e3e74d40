/*
 * Binds CostListBottomSheet's RecyclerView and close icon by id through ButterKnife. The close
 * icon gets a debouncing click listener that calls onCloseClicked. The icon view is kept in a
 * field so unbind can remove that listener and release it together with the list field.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet;

import agc.com.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CostListBottomSheet_ViewBinding implements Unbinder {
  private CostListBottomSheet target;

  private View view7f0a08f5;

  public CostListBottomSheet_ViewBinding(final CostListBottomSheet target, View source) {
    this.target = target;

    View view;
    target.rvCostList = Utils.findRequiredViewAsType(source, R.id.rv_cost_list, "field 'rvCostList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClicked'");
    view7f0a08f5 = view;
    // DebouncingOnClickListener ignores rapid repeat taps before it forwards the click to the
    // sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CostListBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCostList = null;

    // Clearing the listener drops the anonymous listener's reference to the sheet.
    view7f0a08f5.setOnClickListener(null);
    view7f0a08f5 = null;
  }
}
