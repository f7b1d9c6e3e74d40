/*
 * Fills the fragment's five view fields by looking up their ids in the given root view, and clears
 * them again on unbind. Each lookup goes through Utils.findRequiredView or findRequiredViewAsType,
 * which names the field when a view is missing or of the wrong type.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_promotions;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.filter_bar.HomeProductFilterBar;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TabModulesPromotionsFragment_ViewBinding implements Unbinder {
  private TabModulesPromotionsFragment target;

  public TabModulesPromotionsFragment_ViewBinding(TabModulesPromotionsFragment target,
      View source) {
    this.target = target;

    target.mFilterBar = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_promotions_filter_bar, "field 'mFilterBar'", HomeProductFilterBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_promotions_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_promotions_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomCover = Utils.findRequiredView(source, R.id.fragment_tab_promotion_bottom_navigation_cover, "field 'mBottomCover'");
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_promotions_rl_empty_container, "field 'mRlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TabModulesPromotionsFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mBottomCover = null;
    target.mRlEmpty = null;
  }
}
