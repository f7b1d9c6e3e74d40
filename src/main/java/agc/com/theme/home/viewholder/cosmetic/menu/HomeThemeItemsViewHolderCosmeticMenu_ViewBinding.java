/*
 * Fills the title TextView and menu RecyclerView fields of HomeThemeItemsViewHolderCosmeticMenu
 * with views found by id under the given root, and clears them on unbind.
 */
package agc.com.theme.home.viewholder.cosmetic.menu;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeThemeItemsViewHolderCosmeticMenu_ViewBinding implements Unbinder {
    private HomeThemeItemsViewHolderCosmeticMenu target;

    public HomeThemeItemsViewHolderCosmeticMenu_ViewBinding(HomeThemeItemsViewHolderCosmeticMenu target,
                                                          View source) {
        this.target = target;

        // This throws at construction when either id is missing from source or names a view of
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_theme_home_cosmetic_menu_tv_title, "field 'tvTitle'", TextView.class);
        target.rlvMenus = Utils.findRequiredViewAsType(source, R.id.item_theme_home_cosmetic_menu_rlv_menus, "field 'rlvMenus'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeThemeItemsViewHolderCosmeticMenu target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind throws above instead of nulling the fields
        // twice.
        this.target = null;

        target.tvTitle = null;
        target.rlvMenus = null;
    }
}
