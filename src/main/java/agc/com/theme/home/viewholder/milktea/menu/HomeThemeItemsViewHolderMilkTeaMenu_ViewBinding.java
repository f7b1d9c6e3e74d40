/*
 * Fills the menu holder's title TextView, menu RecyclerView and rectangle View from the source
 * view by their ids. The two typed lookups fail on a missing view or a wrong type, while the
 * rectangle only has to exist. unbind nulls all three fields.
 */
package agc.com.theme.home.viewholder.milktea.menu;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeThemeItemsViewHolderMilkTeaMenu_ViewBinding implements Unbinder {
    private HomeThemeItemsViewHolderMilkTeaMenu target;

    public HomeThemeItemsViewHolderMilkTeaMenu_ViewBinding(HomeThemeItemsViewHolderMilkTeaMenu target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_theme_home_milktea_menu_tv_title, "field 'tvTitle'", TextView.class);
        target.rlvMenus = Utils.findRequiredViewAsType(source, R.id.item_theme_home_milktea_menu_rlv_menus, "field 'rlvMenus'", RecyclerView.class);
        target.vRectangle = Utils.findRequiredView(source, R.id.item_theme_home_milktea_menu_view_rectangle, "field 'vRectangle'");
    }

    @Override
    public void unbind() {
        HomeThemeItemsViewHolderMilkTeaMenu target = this.target;
        // target is nulled before the fields, so a second unbind throws IllegalStateException
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlvMenus = null;
        target.vRectangle = null;
    }
}
