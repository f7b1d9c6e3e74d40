/*
 * Butter Knife binding that looks up six views by ID in a MainViewHolder's item view and stores
 * them in its fields, then sets those fields to null on unbind. The field name string is used only
 * in the error message when a view is missing or has the wrong type.
 */
package agc.com.ui.general.item_details.adapter;

import agc.com.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainItemPromotionAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private MainItemPromotionAdapter.MainViewHolder target;

  @UiThread
  public MainItemPromotionAdapter$MainViewHolder_ViewBinding(
      MainItemPromotionAdapter.MainViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this ID or the view cannot be cast to
    // TextView, so a layout change shows up at bind time.
    target.tvSaleCampaign = Utils.findRequiredViewAsType(source, R.id.tv_sale_campaign_promotion_gift, "field 'tvSaleCampaign'", TextView.class);
    target.productPromotionRecyclerView = Utils.findRequiredViewAsType(source, R.id.productPromotionRecyclerView, "field 'productPromotionRecyclerView'", RecyclerView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity_gift_promotion_list, "field 'tvQuantity'", TextView.class);
    target.giftPromotionRecyclerView = Utils.findRequiredViewAsType(source, R.id.giftPromotionRecyclerView, "field 'giftPromotionRecyclerView'", RecyclerView.class);
    target.llPromotionWithOrder = Utils.findRequiredViewAsType(source, R.id.llPromotionWithOrder, "field 'llPromotionWithOrder'", LinearLayout.class);
    target.llContainerMainItemPromotion = Utils.findRequiredViewAsType(source, R.id.llContainerMainItemPromotion, "field 'llContainerMainItemPromotion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainItemPromotionAdapter.MainViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaleCampaign = null;
    target.productPromotionRecyclerView = null;
    target.tvQuantity = null;
    target.giftPromotionRecyclerView = null;
    target.llPromotionWithOrder = null;
    target.llContainerMainItemPromotion = null;
  }
}
