/*
 * Wires each view field of a GiftAdapter.GiftViewHolder to its child view inside an inflated gift
 * row, and clears those fields again on unbind. The constructor looks every field up by id and
 * type. After one unbind the binding holds no target, and a second call throws.
 */
package agc.com.ui.modules.rewards.adapter;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GiftAdapter$GiftViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on unbind; its null state is what marks the bindings as
   * cleared.
   */
  private GiftAdapter.GiftViewHolder target;

  public GiftAdapter$GiftViewHolder_ViewBinding(GiftAdapter.GiftViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not an
    // ImageView. The quoted text names the field in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.item_gift_iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvVariantLabel = Utils.findRequiredViewAsType(source, R.id.item_gift_tv_variant_label, "field 'tvVariantLabel'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_gift_tv_price, "field 'tvPrice'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.item_gift_tv_point, "field 'tvPoint'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_gift_tv_title, "field 'tvTitle'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.item_gift_tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.item_gift_tv_expire_date, "field 'tvExpiryDate'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftAdapter.GiftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind fail at the check above.
    this.target = null;

    target.ivIcon = null;
    target.tvVariantLabel = null;
    target.tvPrice = null;
    target.tvPoint = null;
    target.tvTitle = null;
    target.tvQuantity = null;
    target.tvExpiryDate = null;
  }
}
