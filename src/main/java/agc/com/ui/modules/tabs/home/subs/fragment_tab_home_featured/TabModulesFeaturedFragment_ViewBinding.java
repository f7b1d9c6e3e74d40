/*
 * Connects TabModulesFeaturedFragment's view fields to its layout: the constructor looks up each
 * id in the given root view, checks its type and assigns it to the matching field, and unbind
 * clears them again. findRequiredViewAsType throws when a view is missing or has another type,
 * naming the field, so every id must exist in the layout.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_featured;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.banner.BannerView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TabModulesFeaturedFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as cleared.
   */
  private TabModulesFeaturedFragment target;

  public TabModulesFeaturedFragment_ViewBinding(TabModulesFeaturedFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_featured_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_featured_banner_view, "field 'mBannerView'", BannerView.class);
    target.mLoadingCategoryView = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_featured_loading_category, "field 'mLoadingCategoryView'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_featured_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_featured_layout_info, "field 'layoutInfo'", LinearLayout.class);
    target.btnInfoFanpage = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_featured_info_fanpage, "field 'btnInfoFanpage'", LinearLayout.class);
    target.btnInfoInstagram = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_featured_info_instagram, "field 'btnInfoInstagram'", LinearLayout.class);
    target.btnInfoLocation = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_featured_info_location, "field 'btnInfoLocation'", LinearLayout.class);
    target.btnInfoPhone = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_featured_info_phone, "field 'btnInfoPhone'", LinearLayout.class);
    target.normalVideoContainer = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_featured_video_container, "field 'normalVideoContainer'", FrameLayout.class);
    target.videoFullScreenContainer = Utils.findRequiredViewAsType(source, R.id.fragment_tab_home_featured_video_full_screen_container, "field 'videoFullScreenContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TabModulesFeaturedFragment target = this.target;
    // A second unbind throws; the target is nulled before the fields so this state is recorded
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the fragment holding no views after unbind.
    target.mRefreshLayout = null;
    target.mBannerView = null;
    target.mLoadingCategoryView = null;
    target.mRecyclerView = null;
    target.layoutInfo = null;
    target.btnInfoFanpage = null;
    target.btnInfoInstagram = null;
    target.btnInfoLocation = null;
    target.btnInfoPhone = null;
    target.normalVideoContainer = null;
    target.videoFullScreenContainer = null;
  }
}
