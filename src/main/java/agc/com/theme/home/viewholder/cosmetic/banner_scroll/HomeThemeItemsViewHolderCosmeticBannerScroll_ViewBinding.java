/*
 * Fills the title TextView and banner RecyclerView fields of
 * HomeThemeItemsViewHolderCosmeticBannerScroll with views found by id under the given root, and
 * clears them again on unbind.
 */
package agc.com.theme.home.viewholder.cosmetic.banner_scroll;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeThemeItemsViewHolderCosmeticBannerScroll_ViewBinding implements Unbinder {
    private HomeThemeItemsViewHolderCosmeticBannerScroll target;

    public HomeThemeItemsViewHolderCosmeticBannerScroll_ViewBinding(HomeThemeItemsViewHolderCosmeticBannerScroll target,
                                                          View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or names a view of another
        // type, so a layout lacking either view fails at construction.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_theme_home_cosmetic_banner_scroll_tv_title, "field 'tvTitle'", TextView.class);
        target.rlvImages = Utils.findRequiredViewAsType(source, R.id.item_theme_home_cosmetic_banner_scroll_rlv_banners, "field 'rlvImages'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeThemeItemsViewHolderCosmeticBannerScroll target = this.target;
        // target is nulled first, so a second unbind throws here rather than clearing the fields
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.rlvImages = null;
    }
}
