/*
 * Binds each view field of a RewardAdapter.RewardViewHolder to its child in an inflated reward row
 * by id and type, and nulls those fields on unbind. A second unbind throws, because target is
 * already null.
 */
package agc.com.ui.modules.rewards.adapter;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RewardAdapter$RewardViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are bound; when it is null, the bindings have been cleared.
   */
  private RewardAdapter.RewardViewHolder target;

  public RewardAdapter$RewardViewHolder_ViewBinding(RewardAdapter.RewardViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.item_reward_iv_reward_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_reward_tv_title, "field 'tvTitle'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.item_reward_tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.item_reward_tv_expire_date, "field 'tvExpiryDate'", TextView.class);
    // tvCopyCode is bound to the view whose id is item_reward_tv_use_now.
    target.tvCopyCode = Utils.findRequiredViewAsType(source, R.id.item_reward_tv_use_now, "field 'tvCopyCode'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardAdapter.RewardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails at the check above.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvQuantity = null;
    target.tvExpiryDate = null;
    target.tvCopyCode = null;
  }
}
