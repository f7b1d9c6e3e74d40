/*
 * Connects the redeem-point row holder's three TextView fields to the row's views and releases
 * them on unbind.
 */
package agc.com.ui.modules.loyalty_points.adapter;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoyaltyRedeemPointAdapter$LoyaltyPointViewHolder_ViewBinding implements Unbinder {
  private LoyaltyRedeemPointAdapter.LoyaltyPointViewHolder target;

  public LoyaltyRedeemPointAdapter$LoyaltyPointViewHolder_ViewBinding(LoyaltyRedeemPointAdapter.LoyaltyPointViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not a TextView, naming the field in
    // the message.
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tvOrderInfo, "field 'tvOrderInfo'", TextView.class);
    target.tvSpendDate = Utils.findRequiredViewAsType(source, R.id.tvSpendDate, "field 'tvSpendDate'", TextView.class);
    target.tvLoyaltyPoints = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyPoints, "field 'tvLoyaltyPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyRedeemPointAdapter.LoyaltyPointViewHolder target = this.target;
    // Calling unbind twice throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the row's views from the holder.
    target.tvOrderInfo = null;
    target.tvSpendDate = null;
    target.tvLoyaltyPoints = null;
  }
}
