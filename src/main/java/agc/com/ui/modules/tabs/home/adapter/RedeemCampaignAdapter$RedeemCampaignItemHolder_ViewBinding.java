/*
 * Links each view field of RedeemCampaignAdapter.RedeemCampaignItemHolder to its view in an
 * inflated row and clears those links again. The constructor fills all eleven fields in one pass,
 * and unbind sets them back to null. An instance can be unbound only once.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RedeemCampaignAdapter$RedeemCampaignItemHolder_ViewBinding implements Unbinder {
  private RedeemCampaignAdapter.RedeemCampaignItemHolder target;

  /**
   * Utils.findRequiredViewAsType fails when an id is missing from source or is of another type.
   * The quoted field name is used in that failure's message.
   */
  public RedeemCampaignAdapter$RedeemCampaignItemHolder_ViewBinding(
      RedeemCampaignAdapter.RedeemCampaignItemHolder target, View source) {
    this.target = target;

    target.itemRootView = Utils.findRequiredViewAsType(source, R.id.adapter_campaign_item_item_root, "field 'itemRootView'", LinearLayout.class);
    target.imageItem = Utils.findRequiredViewAsType(source, R.id.iv_redeem_campaign_item_image, "field 'imageItem'", ImageCardView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_redeem_campaign_item_name, "field 'tvItemName'", FontTextView.class);
    target.tvItemVariant = Utils.findRequiredViewAsType(source, R.id.tv_redeem_campaign_item_variant, "field 'tvItemVariant'", FontTextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_redeem_campaign_item_price, "field 'tvItemPrice'", FontTextView.class);
    target.tvItemPoint = Utils.findRequiredViewAsType(source, R.id.tv_redeem_campaign_item_point, "field 'tvItemPoint'", FontTextView.class);
    target.tvItemBranchName = Utils.findRequiredViewAsType(source, R.id.tv_redeem_campaign_item_branch_name, "field 'tvItemBranchName'", FontTextView.class);
    target.tvAddToCart = Utils.findRequiredViewAsType(source, R.id.tv_redeem_item_add_to_cart, "field 'tvAddToCart'", FontTextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_redeem_item_expired, "field 'tvEndDate'", FontTextView.class);
    target.pointIcon = Utils.findRequiredViewAsType(source, R.id.pointIcon, "field 'pointIcon'", ImageView.class);
    target.icLocation = Utils.findRequiredViewAsType(source, R.id.icLocation, "field 'icLocation'", ImageView.class);
  }

  @Override
  public void unbind() {
    RedeemCampaignAdapter.RedeemCampaignItemHolder target = this.target;
    // A second unbind throws instead of clearing the fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later call sees null and throws.
    this.target = null;

    target.itemRootView = null;
    target.imageItem = null;
    target.tvItemName = null;
    target.tvItemVariant = null;
    target.tvItemPrice = null;
    target.tvItemPoint = null;
    target.tvItemBranchName = null;
    target.tvAddToCart = null;
    target.tvEndDate = null;
    target.pointIcon = null;
    target.icLocation = null;
  }
}
