/*
 * Connects the view fields of BuyLinkItemViewHolder to the views inside one inflated
 * item_buy_link_item row, and clears them again on unbind. Fields typed ImageCardView or TextView
 * are looked up and cast; the two cover views are fetched as plain View.
 */
package agc.com.ui.modules.tabs.cart.buy_link.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BuyLinkItemAdapter$BuyLinkItemViewHolder_ViewBinding implements Unbinder {
    private BuyLinkItemAdapter.BuyLinkItemViewHolder target;

    public BuyLinkItemAdapter$BuyLinkItemViewHolder_ViewBinding(BuyLinkItemAdapter.BuyLinkItemViewHolder target, View source) {
        this.target = target;

        target.ivItemImage = Utils.findRequiredViewAsType(source, R.id.ivItemImage, "field 'ivItemImage'", ImageCardView.class);
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
        target.tvItemVariation = Utils.findRequiredViewAsType(source, R.id.tvItemVariation, "field 'tvItemVariation'", TextView.class);
        target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPrice, "field 'tvItemPrice'", TextView.class);
        target.tvItemQuantity = Utils.findRequiredViewAsType(source, R.id.tvItemQuantity, "field 'tvItemQuantity'", TextView.class);
        // The field named tvItemError is bound to the view with id tvItemDeleted, so the layout id
        // and the field name differ on purpose.
        target.tvItemError = Utils.findRequiredViewAsType(source, R.id.tvItemDeleted, "field 'tvItemError'", TextView.class);
        target.vCoverImage = Utils.findRequiredView(source, R.id.vCoverImage, "field 'vCoverImage'");
        target.vCoverInfo = Utils.findRequiredView(source, R.id.vCoverInfo, "field 'vCoverInfo'");
    }

    @Override
    public void unbind() {
        BuyLinkItemAdapter.BuyLinkItemViewHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItemImage = null;
        target.tvItemName = null;
        target.tvItemVariation = null;
        target.tvItemPrice = null;
        target.tvItemQuantity = null;
        target.tvItemError = null;
        target.vCoverImage = null;
        target.vCoverInfo = null;
    }
}
