/*
 * Connects the view fields of ListOrderActivity to views in its layout by id, and sends clicks on
 * the overlay and the filter label to overlayClicked and allCategoryClicked. The constructor must
 * run after the content view is set, since each required lookup fails when its id is not in the
 * layout. unbind nulls every field and removes both click listeners, and may be called only once.
 */
package agc.com.ui.general.module.list_ordered;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.modules.tabs.home.widget.MaxHeightRecyclerView;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListOrderActivity_ViewBinding implements Unbinder {
    private ListOrderActivity target;

    private View view7f0a061f;

    private View view7f0a0620;

    public ListOrderActivity_ViewBinding(ListOrderActivity target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ListOrderActivity_ViewBinding(final ListOrderActivity target, View source) {
        this.target = target;

        View view;
        target.mRvOders = Utils.findRequiredViewAsType(source, R.id.fragment_user_profile_product_order_list, "field 'mRvOders'", RecyclerView.class);
        target.menuDropDown = Utils.findRequiredView(source, R.id.fragment_user_profile_product_order_menu_dropdown, "field 'menuDropDown'");
        // The description string goes into the error message when the view is missing.
        view = Utils.findRequiredView(source, R.id.fragment_user_profile_product_order_bg_overlay, "field 'bgOverlay' and method 'overlayClicked'");
        target.bgOverlay = view;
        // The overlay view is kept so unbind can remove its click listener later.
        view7f0a061f = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // does not hide the filter twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.overlayClicked();
            }
        });
        target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.fragment_user_profile_product_order_ic_arrow, "field 'mImgArrow'", ImageView.class);
        target.mRecyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.fragment_user_profile_product_order_menu_dropdown_content, "field 'mRecyclerViewFilter'", MaxHeightRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fragment_user_profile_product_order_filter_selected, "field 'mTvFilterSelected' and method 'allCategoryClicked'");
        // The same view is cast to FontTextView for the field and also used for the click
        // listener.
        target.mTvFilterSelected = Utils.castView(view, R.id.fragment_user_profile_product_order_filter_selected, "field 'mTvFilterSelected'", FontTextView.class);
        view7f0a0620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allCategoryClicked();
            }
        });
        target.mLayoutNoOrder = Utils.findRequiredViewAsType(source, R.id.fragment_user_profile_product_order_no_order, "field 'mLayoutNoOrder'", RelativeLayout.class);
        target.mActionBar = Utils.findRequiredViewAsType(source, R.id.fragment_user_profile_product_order_action_bar, "field 'mActionBar'", ActionBarBasic.class);
    }

    @Override
    public void unbind() {
        ListOrderActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvOders = null;
        target.menuDropDown = null;
        target.bgOverlay = null;
        target.mImgArrow = null;
        target.mRecyclerViewFilter = null;
        target.mTvFilterSelected = null;
        target.mLayoutNoOrder = null;
        target.mActionBar = null;

        // Listeners are removed so the views no longer hold a reference to the activity.
        view7f0a061f.setOnClickListener(null);
        view7f0a061f = null;
        view7f0a0620.setOnClickListener(null);
        view7f0a0620 = null;
    }
}
