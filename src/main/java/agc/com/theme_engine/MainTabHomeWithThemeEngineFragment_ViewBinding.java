/*
 * Implements ButterKnife's Unbinder for the home fragment. The constructor looks up each required
 * view in the given root and stores it in a fragment field, so it must run after the fragment's
 * layout is inflated. unbind nulls those fields and works only once, since this.target is cleared
 * on the first call.
 */
package agc.com.theme_engine;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the web view, refresh layout, loading views and action bar views of
 * MainTabHomeWithThemeEngineFragment.
 */
public class MainTabHomeWithThemeEngineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the bindings are live; unbind relies on that to spot a second call.
   */
  private MainTabHomeWithThemeEngineFragment target;

  public MainTabHomeWithThemeEngineFragment_ViewBinding(MainTabHomeWithThemeEngineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with a message naming the field, when the id is missing from
    // source or the view has another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ScrollTopWebView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.ivLoadingGif = Utils.findRequiredViewAsType(source, R.id.iv_loading_gif, "field 'ivLoadingGif'", ImageView.class);
    target.icShopLogo = Utils.findRequiredViewAsType(source, R.id.action_bar_home_shop_logo, "field 'icShopLogo'", ImageCardView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", ImageButton.class);
    target.invisibleStatusBar = Utils.findRequiredViewAsType(source, R.id.invisible_status_bar, "field 'invisibleStatusBar'", View.class);
  }

  @Override
  public void unbind() {
    MainTabHomeWithThemeEngineFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the fragment.
    this.target = null;

    // With the view fields nulled, the fragment no longer keeps the old view hierarchy reachable.
    target.webView = null;
    target.loadingLayout = null;
    target.srlRefresh = null;
    target.ivLoadingGif = null;
    target.icShopLogo = null;
    target.btnSearch = null;
    target.invisibleStatusBar = null;
  }
}
