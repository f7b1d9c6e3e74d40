/*
 * Shows a product description's HTML in a WebView held inside a container that starts at a fixed
 * 200dp height with a view-more toggle. bindView wraps the HTML in a page with viewport and
 * media-size rules, loads it, and two seconds later starts watching layout to measure the WebView.
 * If the measured height is under 200dp, the toggle and shadow are hidden and the container wraps
 * its content. Otherwise onViewMoreClick flips between the clipped state and the full height, and
 * viewMore records which state is shown. Link taps are first offered to the URL redirect center,
 * which can open an app screen instead of loading the page.
 */
package agc.com.ui.general.item_details.including;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.theme_engine.GoSellUrlRedirectCenter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.adapter.ProductDetailImagePagerAdapter;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.http.SslError;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ItemDetail_Desc extends RelativeLayout {

    @BindView(R.id.product_detail_content_include_desc_webview)
    WebView mWebView;

    @BindView(R.id.llViewMoreContainer)
    LinearLayout llViewMoreContainer;

    @BindView(R.id.llWebViewContainer)
    LinearLayout llWebViewContainer;

    @BindView(R.id.vViewMoreShadow)
    View vWVViewMoreShadow;

    @BindView(R.id.tvViewMore)
    TextView tvViewMore;

    @BindView(R.id.ivDesViewMore)
    ImageView ivIconViewMore;

    private ProductDetailImagePagerAdapter adapter;

    /**
     * True means the collapsed state with the "view more" label. A click expands the view and sets
     * it to false.
     */
    private boolean viewMore;
    /**
     * The last measured WebView height in pixels. It stays 0 until the layout listener sees a
     * positive height.
     */
    private float webViewHeight;

    public ItemDetail_Desc(Context context, AttributeSet attrs) {
        super(context, attrs);
        webViewHeight = 0;
        viewMore = true;
        initView(context, attrs);
    }

    public ItemDetail_Desc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webViewHeight = 0;
        viewMore = true;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.product_detail_content_include_desc, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        tvViewMore.setTextColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        ivIconViewMore.setColorFilter(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt(), PorterDuff.Mode.SRC_ATOP);
        // The redirect center sees every URL first. The cast requires the host context to be a
        // BaseActivity. Returning true stops the WebView from loading a URL the center handled;
        // any other URL falls through to MyWebViewClient, which returns false so the WebView loads
        // it itself.
        mWebView.setWebViewClient(new MyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (GoSellUrlRedirectCenter.getInstance((BaseActivity) getContext()).redirectUrlToScreen(url, false, true))
                    return true;
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
        // Scripts inside the description can run. Overview mode together with a wide viewport lets
        // the page's own viewport meta tag set the scale.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.setVerticalScrollBarEnabled(true);
    }

    public void bindView(String description) {
        // The meta tag pins the page to the device width at scale 1.0. The CSS caps images and
        // iframes at the full width and at 90% height.
        String header = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0\">" +
                "<style>" +
                "img {width:auto;height:auto;max-width:100%;max-height:90%;}" +
                "iframe {width:auto;height:auto;max-width:100%;max-height:90%;}" +
                "</style>" +
                "</head><body>";
        String footer = "</body></html>";
        // The description is inserted unescaped between header and footer, so it must already be
        // HTML. A null description becomes the literal text "null" through string concatenation.
        mWebView.loadDataWithBaseURL(null, header + description + footer, "text/html", "UTF-8", null);
        // measure once the content has had time to render
        new Handler().postDelayed(() -> checkWebViewHeight(),2000);
    }

    /**
     * The flag is flipped before the matching display method runs; displayViewMore also sets it to
     * true itself.
     */
    @OnClick(R.id.llViewMoreContainer)
    public void onViewMoreClick() {
        if (viewMore) {
            viewMore = false;
            displayViewLess();
        } else {
            viewMore = true;
            displayViewMore();
        }
    }

    /**
     * The height is read from a global layout listener, so it is taken after a layout pass and not
     * before one. The listener removes itself at the first positive height, so it acts only once.
     * A height below the value AppUtils.dpToPixel gives for 200dp hides the toggle and shadow and
     * lets the container wrap. A taller one leaves the collapsed state in place.
     */
    private void checkWebViewHeight() {
        mWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mWebView.getHeight() > 0) {
                    webViewHeight = mWebView.getHeight();
                    mWebView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (webViewHeight < AppUtils.dpToPixel(200, getContext())) {
                        llViewMoreContainer.setVisibility(GONE);
                        vWVViewMoreShadow.setVisibility(GONE);
                        // The cast assumes the container's parent in the layout is a
                        // RelativeLayout.
                        RelativeLayout.LayoutParams layoutParams = (LayoutParams) llWebViewContainer.getLayoutParams();
                        layoutParams.height = LayoutParams.WRAP_CONTENT;
                        llWebViewContainer.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    /**
     * Collapsed state: the container is fixed at 200dp, the shadow and toggle are shown, and the
     * arrow points down under the "view more" label.
     */
    private void displayViewMore() {
        viewMore = true;
        tvViewMore.setText(R.string.text_view_more);
        ivIconViewMore.setImageResource(R.mipmap.ic_down_arrow);
        ivIconViewMore.setColorFilter(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt(), PorterDuff.Mode.SRC_ATOP);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) llWebViewContainer.getLayoutParams();
        layoutParams.height = AppUtils.dpToPixel(200, getContext());
        llWebViewContainer.setLayoutParams(layoutParams);
        vWVViewMoreShadow.setVisibility(VISIBLE);
        llViewMoreContainer.setVisibility(VISIBLE);
    }

    private void displayViewLess() {
        // Expanded state: the container wraps the full WebView height and the shadow is hidden.
        // The toggle stays visible so the user can collapse again.
        LayoutParams layoutParams = (LayoutParams) llWebViewContainer.getLayoutParams();
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        llWebViewContainer.setLayoutParams(layoutParams);
        tvViewMore.setText(R.string.text_view_less);
        ivIconViewMore.setImageResource(R.mipmap.ic_up_arrow);
        ivIconViewMore.setColorFilter(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt(), PorterDuff.Mode.SRC_ATOP);
        vWVViewMoreShadow.setVisibility(GONE);
        llViewMoreContainer.setVisibility(VISIBLE);
    }

    /**
     * The base client returns false for links, so the WebView loads them itself. The load, commit
     * and error callbacks only write a log line through LogUtils.d.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String loadUrl) {
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String loadUrl) {
            super.onPageFinished(view, loadUrl);
        }

        @Override
        public void onLoadResource(WebView view, String loadUrl) {
            LogUtils.d("WebViewFragment --> onLoadResource --> loadUrl = " + loadUrl);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            LogUtils.d("WebViewFragment --> onPageCommitVisible --> loadUrl = " + url);
        }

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
}
