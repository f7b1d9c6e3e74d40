/*
 * Fills the four view fields of an ItemDetail_Review from a source view tree and clears them again
 * on unbind; it attaches no listeners. ItemDetail_Review reaches it through ButterKnife.bind, with
 * its inflated layout as the source.
 */
package agc.com.ui.general.item_details.including;

import agc.com.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemDetail_Review_ViewBinding implements Unbinder {
    private ItemDetail_Review target;

    /**
     * Searches the target itself, so its layout must already be added as a child.
     */
    public ItemDetail_Review_ViewBinding(ItemDetail_Review target) {
        this(target, target);
    }

    public ItemDetail_Review_ViewBinding(ItemDetail_Review target, View source) {
        this.target = target;

        target.rlvReviews = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_review_rlv_reviews, "field 'rlvReviews'", RecyclerView.class);
        target.rlReviewEmpty = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_review_rl_review_empty, "field 'rlReviewEmpty'", RelativeLayout.class);
        target.rlViewAll = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_review_rl_view_all, "field 'rlViewAll'", RelativeLayout.class);
        // The divider is bound as a plain View, so no type is checked for it; the other three
        // lookups throw if the view has another type.
        target.vViewAllDivider = Utils.findRequiredView(source, R.id.product_detail_content_include_review_v_view_all_divider, "field 'vViewAllDivider'");
    }

    @Override
    public void unbind() {
        // The local copy keeps the target for clearing, while the nulled field makes a second
        // unbind throw.
        ItemDetail_Review target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvReviews = null;
        target.rlReviewEmpty = null;
        target.rlViewAll = null;
        target.vViewAllDivider = null;
    }
}
