/*
 * Binds the products tab fragment's views. The constructor looks up six views by resource id in
 * the given root and assigns them to the fragment's fields. unbind nulls those fields so the
 * fragment no longer refers to them once its view is gone.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_products;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.filter_bar.HomeProductFilterBar;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Butterknife Unbinder
 */
public class TabModulesProductsFragment_ViewBinding implements Unbinder {

    private TabModulesProductsFragment target;

    public TabModulesProductsFragment_ViewBinding(TabModulesProductsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has another type, so the layout and the fields must stay in step.
        target.mFilterBar = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_products_filter_bar, "field 'mFilterBar'", HomeProductFilterBar.class);
        target.vCoverFilterBar = Utils.findRequiredView(source, R.id.fragment_tab_product_v_cover_filter_bar, "field 'vCoverFilterBar'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_products_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_products_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mBottomCover = Utils.findRequiredView(source, R.id.fragment_tab_product_bottom_navigation_cover, "field 'mBottomCover'");
        target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_products_rl_empty_container, "field 'mRlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TabModulesProductsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before nulling the fields makes a second unbind throw instead of running
        // twice.
        this.target = null;

        target.mFilterBar = null;
        target.vCoverFilterBar = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mBottomCover = null;
        target.mRlEmpty = null;
    }
}
