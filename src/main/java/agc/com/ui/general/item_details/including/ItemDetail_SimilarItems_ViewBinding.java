/*
 * Assigns the redirect button, its title and the product list of an ItemDetail_SimilarItems from a
 * source view tree, and nulls them on unbind. No click handlers are bound, and the three lookups
 * do not depend on one another, so their order has no effect.
 */
package agc.com.ui.general.item_details.including;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemDetail_SimilarItems_ViewBinding implements Unbinder {
    private ItemDetail_SimilarItems target;

    /**
     * Uses the target as its own search root, so its layout must already be attached beneath it.
     */
    public ItemDetail_SimilarItems_ViewBinding(ItemDetail_SimilarItems target) {
        this(target, target);
    }

    public ItemDetail_SimilarItems_ViewBinding(ItemDetail_SimilarItems target, View source) {
        this.target = target;

        target.btnRedirect = Utils.findRequiredViewAsType(source, R.id.item_market_deal_product_the_same_segment_btn_redirect, "field 'btnRedirect'", RelativeLayout.class);
        target.tvRedirect = Utils.findRequiredViewAsType(source, R.id.item_market_deal_product_the_same_segment_tv_redirect_title, "field 'tvRedirect'", FontTextView.class);
        target.rcList = Utils.findRequiredViewAsType(source, R.id.item_market_deal_product_the_same_segment_rc_list, "field 'rcList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Only the first unbind succeeds; the target field is nulled before the views, and any
        // second call throws.
        ItemDetail_SimilarItems target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnRedirect = null;
        target.tvRedirect = null;
        target.rcList = null;
    }
}
