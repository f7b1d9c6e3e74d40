/*
 * Fills the container LinearLayout and ImageCardView fields of a CosmeticBannerScrollAdapter row
 * holder with the views that carry those ids under the row's root, and clears them on unbind.
 */
package agc.com.theme.home.viewholder.cosmetic.banner_scroll.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CosmeticBannerScrollAdapter$CosmeticBannerScrollViewHolder_ViewBinding implements Unbinder {
    private CosmeticBannerScrollAdapter.CosmeticBannerScrollViewHolder target;

    public CosmeticBannerScrollAdapter$CosmeticBannerScrollViewHolder_ViewBinding(CosmeticBannerScrollAdapter.CosmeticBannerScrollViewHolder target,
                                                          View source) {
        this.target = target;

        // Each lookup throws when its id is missing or belongs to another view type, so a row
        // layout lacking the container or the image fails as soon as the holder is made.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.item_cosmetic_banner_scroll_ll_container, "field 'llContainer'", LinearLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_cosmetic_banner_scroll_iv_banner, "field 'ivImage'", ImageCardView.class);
    }

    @Override
    public void unbind() {
        CosmeticBannerScrollAdapter.CosmeticBannerScrollViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so a repeated unbind hits the check above and
        // throws.
        this.target = null;

        target.llContainer = null;
        target.ivImage = null;
    }
}
