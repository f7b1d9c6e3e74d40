/*
 * Shows the store's description as HTML in a WebView beneath an action bar coloured with the
 * theme's primary colour. initView first sets up the action bar and then, if store info is
 * available, wraps the description in a small HTML page and loads it. The three view fields are
 * filled by AboutShopActivity_ViewBinding before they are used here.
 */
package agc.com.ui.modules.tabs.me.about_shop;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.utils.AppUtils;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;

public class AboutShopActivity extends BaseActivity {
    @BindView(R.id.activity_about_shop_action_bar)
    ActionBarBasic mActionBar;

    @BindView(R.id.activity_about_shop_web_view)
    WebView webView;

    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_shop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initActionBar();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        // Without store info the WebView is never loaded and stays blank.
        if (GoSellApplication.getInstance().getStoreInfo()!= null) {
            // The viewport meta tag and CSS let images and iframes in the description shrink to
            // the screen width and to at most 90% of the viewport height.
            String htmlPrefix = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1\"><style>img {width:auto;height:auto;max-width:100%;max-height:90vh;}iframe {width:auto;height:auto;max-width:100%;max-height:90vh;}</style></head><body>";
            String description = GoSellApplication.getInstance().getStoreInfo().getDescription();

            String htmlSuffix = "</body></html>";
            String myHtmlString = htmlPrefix + description +htmlSuffix;
            webView.loadDataWithBaseURL(null, myHtmlString, "text/html", "UTF-8", null);
        }
    }

    private void initActionBar() {
        // Top padding equal to the status bar height keeps the bar's content below the status bar.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        mActionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        // Only the title depends on store info; the back button below is wired in every case.
        if(GoSellApplication.getInstance().getStoreInfo() != null)
        mActionBar.setTitle(AppUtils.getString(R.string.market_txt_about));
        mActionBar.setBackBtnClicked(view -> onBackPressed());
    }
}
