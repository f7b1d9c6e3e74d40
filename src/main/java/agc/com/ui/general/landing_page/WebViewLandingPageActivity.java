/*
 * Shows a web page whose address comes from the "WebviewUrl" intent extra and intercepts
 * navigation inside it. Each link goes first to GoSellUrlRedirectCenter. Links on
 * WEBSITE_MAIN_DOMAIN are then mapped to native screens for products, deals and categories, and
 * anything else loads in the WebView. Category links are resolved to a TermModel by searching the
 * category list cached in shared preferences under "MarketCategoryLV2_Product"; if no entry
 * matches, the link opens nothing.
 */
package agc.com.ui.general.landing_page;

import agc.com.R;
import agc.com.theme_engine.GoSellUrlRedirectCenter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.category_details.MarketCategoryLevel2Activity;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class WebViewLandingPageActivity extends BaseActivity {


    //region Variables

    private boolean isErrorCanBack = false;

    //endregion Variables

    private final String PATH_DEAL = "/deal/";
    private final String PATH_PRODUCT = "/product/";
    private final String PATH_CATEGORY = "/search?ca=";
    private final String PATH_STORE = "/page";
    private final String WEBSITE_MAIN_DOMAIN = "https://storefront.example";
    //region Life Cycle

    @Override
    protected void initView() {
        initActionBar();
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.getSettings().setSupportZoom(false);
        // JavaScript and DOM storage are on and file access is off for every page loaded here,
        // including pages outside WEBSITE_MAIN_DOMAIN.
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.loadUrl(getIntent().getStringExtra("WebviewUrl"));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_landing_page;
    }

    //endregion Life Cycle

    private void initActionBar() {
        mActionBar.setTitle(AppUtils.getString(R.string.app_name));
        mActionBar.setBackBtnClicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any page that is still loading before the screen closes.
                mWebView.stopLoading();
                onBackPressed();
            }
        });

    }
    /**
     * Strips WEBSITE_MAIN_DOMAIN and picks a screen by the remaining path prefix. For example,
     * domain + "/product/123" leaves "/product/123", then "123", and ItemDetailsActivity opens
     * with Detail_ItemId 123. Any exception falls back to loading the URL in the WebView, for
     * instance a NumberFormatException from "/product/abc" or "/search?ca=45&x=1".
     */
    private void handleUrl(WebView webView, String url) {
        try {
            String replaceUrl = url.replaceAll(WEBSITE_MAIN_DOMAIN, "");

            if (replaceUrl.startsWith(PATH_PRODUCT)) {
                // Every occurrence of the prefix is removed, so the rest must be only digits for
                // parseLong to succeed.
                String itemIdStr = replaceUrl.replaceAll(PATH_PRODUCT, "");
                Intent intent = new Intent(this, ItemDetailsActivity.class);
                intent.putExtra("Detail_ItemId", Long.parseLong(itemIdStr));
                intent.putExtra("From", getClass().toString());
                openOtherActivityWithAnimation(intent);

            } else if (replaceUrl.startsWith(PATH_DEAL)) {
                // Deal links open the same item details screen as product links, with the id taken
                // the same way.
                String itemIdStr = replaceUrl.replaceAll(PATH_DEAL, "");
                Intent intent = new Intent(this, ItemDetailsActivity.class);
                intent.putExtra("Detail_ItemId", Long.parseLong(itemIdStr));
                intent.putExtra("From", getClass().toString());
                openOtherActivityWithAnimation(intent);

            } else if (replaceUrl.startsWith(PATH_CATEGORY)) {
                // "/search?ca=45" splits into "/search?ca" and "45"; the id is the second part,
                // and anything after a further "=" is ignored.
                String idStr[] = replaceUrl.split("=");

                // "/search?ca=" with nothing after it splits to a single part, so nothing opens
                // and the page does not load either.
                if (idStr.length > 1) {
                    TermModel termModel = getTermModelByID(Long.parseLong(idStr[1]));

                    // An id missing from the cached list leaves the link unhandled.
                    // shouldOverrideUrlLoading still returns true, so the current page stays as it
                    // is.
                    if(termModel == null){
                        return;
                    }

                    Intent intent = new Intent(this, MarketCategoryLevel2Activity.class);
                    intent.putExtra("TERM_MODEL_ITEM_SELECTED", termModel);
                    intent.putExtra("ENUM_MARKET_CATEGORY_TYPE", MainTabHomeFragment.CategoryType.PRODUCT);
                    intent.putExtra("ENUM_MARKET_TYPE", MainTabHomeFragment.MarketType.PRODUCT);
                    openOtherActivityWithAnimation(intent);
                }
            }
            else {
                // Other same-domain paths, including PATH_STORE, load in the WebView itself.
                webView.loadUrl(url);
            }
        } catch (Exception e) {
            webView.loadUrl(url);
        }
    }
    //region Model Objects

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The redirect center gets the first chance at every link; when it returns true, the
            // WebView does not navigate.
            if (GoSellUrlRedirectCenter.getInstance(WebViewLandingPageActivity.this).redirectUrlToScreen(url, false, true)) {
                return true;
            }

            // Only URLs that begin with the exact domain string go to handleUrl, which then
            // returns true so the WebView does not navigate on its own.
            if (url.startsWith(WEBSITE_MAIN_DOMAIN)) {
                handleUrl(view, url);
                return true;
            } else {
                // Off-domain links are loaded explicitly, and the method then returns false, which
                // also lets the WebView carry on with the navigation.
                view.loadUrl(url);
            }

            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String loadUrl) {
            LogUtils.d("WebViewFragment --> onLoadResource --> loadUrl = " + loadUrl);
        }

        @Override
        public void onPageCommitVisible(WebView view, String loadUrl) {
            LogUtils.d("WebViewFragment --> onPageCommitVisible --> loadUrl = " + loadUrl);
        }

        /**
         * Load errors are only logged; what the page shows is left to the WebView's default
         * handling.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            LogUtils.d("WebViewFragment --> onReceivedError --> WebResourceError = " + error.toString());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogUtils.d("WebViewFragment --> onReceivedSslError --> url = " + error.getUrl() + " | SslError = " + error.toString());
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            LogUtils.d("WebViewFragment --> onReceivedSslError --> SslError = " + errorResponse.toString());
        }
    }

    //endregion Model Objects

    @SuppressWarnings("unchecked")
    private TermModel getTermModelByID(long id) {

        // List Cached
        List<TermModel> newTermModelList;

        // Returns null when the list is not cached, could not be read, or has no entry with the
        // id; otherwise it returns the first match from a linear scan.
        if (GoSellCacheHelper.getMarketCache().isCachedOnSP("MarketCategoryLV2_Product")) {
            // The cached list is read through the observer and picked up right after subscribing
            Object[] result = new Object[1];
            GoSellCacheHelper.getMarketCache().getArrayFromSharePreference("MarketCategoryLV2_Product", TermModel.class)
                    .subscribe(new DisposableSingleObserver() {
                        @Override
                        public void onSuccess(Object o) {
                            result[0] = o;
                        }

                        @Override
                        public void onError(Throwable e) {
                            result[0] = null;
                        }
                    });
            // If the Single has not delivered by this line, or it failed, result[0] is null and
            // the method returns null.
            newTermModelList = (List<TermModel>) result[0];
            if (newTermModelList != null) {
                for (int i = 0; i < newTermModelList.size(); i++) {
                    if (newTermModelList.get(i).getId() == id ){
                        return newTermModelList.get(i);
                    }
                }
            }

        } else if (GoSellCacheHelper.getMarketCache().isCachedOnSP("MarketCategoryLV2_Product")) {

            Object[] result = new Object[1];
            GoSellCacheHelper.getMarketCache().getArrayFromSharePreference("MarketCategoryLV2_Product", TermModel.class)
                    .subscribe(new DisposableSingleObserver() {
                        @Override
                        public void onSuccess(Object o) {
                            result[0] = o;
                        }

                        @Override
                        public void onError(Throwable e) {
                            result[0] = null;
                        }
                    });
            newTermModelList = (List<TermModel>) result[0];
            if (newTermModelList != null) {
                for (int i = 0; i < newTermModelList.size(); i++) {
                    if (newTermModelList.get(i).getId() == id ){
                        return newTermModelList.get(i);
                    }
                }
            }
        }
        return null;
    }

    //region Widget Events

    @Override
    public void onBackPressed() {
        // The system back button and the toolbar back button both finish the screen with an
        // animation; the WebView's own page history is never walked back.
        finishActivityWithAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume: the window resizes for the keyboard, and the keyboard starts
        // hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    //endregion Widget Events

    //region Widgets

    @BindView(R.id.activity_landing_page_main)
    WebView mWebView;

    @BindView(R.id.activity_landing_page_action_bar)
    ActionBarBasic mActionBar;
    //endregion Widgets

}
