/*
 * Binds the five views of one commission grid cell into its view holder and later releases them.
 * The constructor looks up each view by id in the row's root view and fails if a view is absent or
 * of the wrong type. unbind clears the same fields so the holder no longer holds those views.
 */
package agc.com.ui.modules.partner;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommissionByRevenueAdapter$CommissionByRevenueViewHolder_ViewBinding implements Unbinder {
  private CommissionByRevenueAdapter.CommissionByRevenueViewHolder target;

  public CommissionByRevenueAdapter$CommissionByRevenueViewHolder_ViewBinding(CommissionByRevenueAdapter.CommissionByRevenueViewHolder target,
      View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", FontTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", FontTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.flTooltip = Utils.findRequiredViewAsType(source, R.id.flTooltip, "field 'flTooltip'", FrameLayout.class);
    target.ivTooltip = Utils.findRequiredViewAsType(source, R.id.ivTooltip, "field 'ivTooltip'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommissionByRevenueAdapter.CommissionByRevenueViewHolder target = this.target;
    // unbind may run only once per binding. A second call throws because the target was already
    // set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvName = null;
    target.ivIcon = null;
    target.flTooltip = null;
    target.ivTooltip = null;
  }
}
