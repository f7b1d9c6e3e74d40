/*
 * Fills the menu item holder's container LinearLayout, name TextView and ImageCardView from an
 * item view by their ids, failing if any is missing or has another type. The holder's constructor
 * reads the container and image right after binding, so these assignments must succeed first.
 * unbind nulls the three fields, and a second call throws IllegalStateException because target is
 * already cleared.
 */
package agc.com.theme.home.viewholder.milktea.menu.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MilkTeaMenuAdapter$MilkTeaMenuViewHolder_ViewBinding implements Unbinder {
    private MilkTeaMenuAdapter.MilkTeaMenuViewHolder target;

    public MilkTeaMenuAdapter$MilkTeaMenuViewHolder_ViewBinding(MilkTeaMenuAdapter.MilkTeaMenuViewHolder target, View source) {
        this.target = target;

        target.llContainer = Utils.findRequiredViewAsType(source, R.id.item_milktea_menu_ll_container, "field 'llContainer'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_milktea_menu_tv_name, "field 'tvTitle'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_milktea_menu_iv_image, "field 'ivImage'", ImageCardView.class);
    }

    @Override
    public void unbind() {
        MilkTeaMenuAdapter.MilkTeaMenuViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContainer = null;
        target.tvTitle = null;
        target.ivImage = null;
    }
}
