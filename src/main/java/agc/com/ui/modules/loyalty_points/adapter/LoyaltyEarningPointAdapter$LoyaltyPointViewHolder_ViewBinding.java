/*
 * Wires the earning-point row holder's four TextView fields to views in the row layout and clears
 * them again on unbind.
 */
package agc.com.ui.modules.loyalty_points.adapter;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoyaltyEarningPointAdapter$LoyaltyPointViewHolder_ViewBinding implements Unbinder {
  private LoyaltyEarningPointAdapter.LoyaltyPointViewHolder target;

  public LoyaltyEarningPointAdapter$LoyaltyPointViewHolder_ViewBinding(LoyaltyEarningPointAdapter.LoyaltyPointViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted text names
    // the field in that error. The tvEarnedDate field maps to id tvEarnDate.
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tvOrderInfo, "field 'tvOrderInfo'", TextView.class);
    target.tvEarnedDate = Utils.findRequiredViewAsType(source, R.id.tvEarnDate, "field 'tvEarnedDate'", TextView.class);
    target.tvExpiredDate = Utils.findRequiredViewAsType(source, R.id.tvExpiredDate, "field 'tvExpiredDate'", TextView.class);
    target.tvLoyaltyPoints = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyPoints, "field 'tvLoyaltyPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyEarningPointAdapter.LoyaltyPointViewHolder target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvOrderInfo = null;
    target.tvEarnedDate = null;
    target.tvExpiredDate = null;
    target.tvLoyaltyPoints = null;
  }
}
