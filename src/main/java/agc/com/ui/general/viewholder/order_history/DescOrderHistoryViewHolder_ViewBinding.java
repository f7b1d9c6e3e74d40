/*
 * Binds the four view fields of a DescOrderHistoryViewHolder to child views of a source view by
 * resource id, and clears them on unbind. The constructor fills the fields. Unbind then nulls its
 * own target and those fields, so it can run only once per binding.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DescOrderHistoryViewHolder_ViewBinding implements Unbinder {
  private DescOrderHistoryViewHolder target;

  public DescOrderHistoryViewHolder_ViewBinding(DescOrderHistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails here rather than
    // leaving a null field.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.item_order_history_desc_tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.item_order_history_desc_tv_desc, "field 'mTvDesc'", TextView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.item_order_history_rl_order_history_desc_wrapper, "field 'mRlContainer'", RelativeLayout.class);
    target.tvLoyaltyPoints = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyPoints, "field 'tvLoyaltyPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    DescOrderHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatus = null;
    target.mTvDesc = null;
    target.mRlContainer = null;
    target.tvLoyaltyPoints = null;
  }
}
