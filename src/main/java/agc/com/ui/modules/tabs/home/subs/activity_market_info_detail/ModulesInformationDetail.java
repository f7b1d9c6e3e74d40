/*
 * Shows one information page, either as HTML in a WebView or as plain text. initView reads the
 * user id, title and page kind from the launching intent's extras, builds the interactor and
 * presenter, attaches itself as the view and prepares the WebView for the HTML kinds. loadMainData
 * forwards to the presenter, and the overridden view callbacks render the returned string in one
 * of two modes and drive the refresh spinner. The presenter is detached in onDestroy.
 */
package agc.com.ui.modules.tabs.home.subs.activity_market_info_detail;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.old_mvp.ModulesBaseMVPView;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.LogUtils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.nio.charset.StandardCharsets;

public class ModulesInformationDetail extends BaseActivity implements ModulesBaseMVPView {

    @BindView(R.id.activity_market_information_detail_text_content)
    FontTextView mTxtContent;

    @BindView(R.id.activity_market_information_detail_title)
    FontTextView mTxtTitle;

    @BindView(R.id.fragment_market_information_detail_swipedown)
    SwipeRefreshLayout mProgess;

    @BindView(R.id.fragment_market_information_detail_web_view)
    WebView mWebView;

    /**
     * Chooses both the request the interactor makes and whether content renders as HTML
     * ("APPLICABLE_VENUE", "FINE_PRINT") or as text (anything else).
     */
    private String infoType;

    private long userId;

    private ModulesInfoDetailPresenterImp mPresenterImp;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_market_infomation_detail;
    }

    @Override
    public int getLayoutNoInternetConnection() {
        return R.id.fragment_market_information_detail_no_internet;
    }

    @Override
    protected void initView() {
        Bundle data = getIntent().getExtras();
        // getLong returns 0 when "Detail_Id" is absent, so a missing extra sends user id 0 to the
        // per-user endpoints.
        userId = data.getLong("Detail_Id");
        mTxtTitle.setText(data.getString("Detail_Title"));
        infoType = data.getString("Detail_Type");

        // loadMainData and onDestroy use mPresenterImp without a null check, so it must be created
        // and attached here first.
        mPresenterImp = new ModulesInfoDetailPresenterImp(new ModulesInfoDetailInteractorImp(infoType, userId));
        mPresenterImp.attachView(this);
        mProgess.setEnabled(false);

        // This two-kind test must stay in step with the same test in onLoadMainContentResponse, or
        // HTML would load into an unconfigured WebView.
        if (infoType.equals("APPLICABLE_VENUE") || infoType.equals("FINE_PRINT")) {
            initWebView();
        }
    }

    @Override
    public void loadMainData() {
        super.loadMainData();
        mPresenterImp.loadMainData();
    }

    @OnClick(R.id.activity_market_information_detail_btn_back) public void btnBackClicked() {
        finishActivityWithAnimation();
    }

    @Override
    protected void onDestroy() {
        mPresenterImp.detachView();
        super.onDestroy();
    }

    /**
     * A failed load leaves the screen unchanged: no message is shown.
     */
    @Override
    public void onLoadMainContentError() {
    }

    @Override
    public void onShowDisconnection() {
    }

    @Override
    public void onHideDisconnection() {
    }

    /**
     * The object is cast to String, so any other type throws ClassCastException, and null in web
     * mode throws NullPointerException at getBytes.
     */
    @Override
    public void onLoadMainContentResponse(Object obj) {
        /** Show Web Mode */
        if (infoType.equals("APPLICABLE_VENUE") || infoType.equals("FINE_PRINT")) {
            // Text becomes UTF-8 bytes, then base64 with NO_PADDING, so trailing '=' is dropped: 4
            // bytes give 6 characters instead of 8.
            mWebView.setVisibility(View.VISIBLE);
            mProgess.setVisibility(View.GONE);

            // The content is passed base64-encoded so that characters such as '#' and '%' are
            // not read as URL syntax; the charset in the MIME type sets how the text is decoded.
            mWebView.loadData(Base64.encodeToString(((String) obj).getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");

        } else {
            /** Show RawText mode */
            mWebView.setVisibility(View.GONE);
            // In text mode the spinner layout is made visible again, reversing the web-mode
            // branch.
            mProgess.setVisibility(View.VISIBLE);
            // setText shows the string literally, so HTML tags in a text-mode response appear as
            // written.
            mTxtContent.setText(((String) obj));
        }
    }

    @Override
    public void onShowLoadingProgress() {
        mProgess.setRefreshing(true);
    }

    @Override
    public void onHideLoadingProgress() {
        mProgess.setRefreshing(false);
    }

    /**
     * Runs only for the HTML kinds, from initView, before any content arrives; it enables
     * JavaScript, DOM storage and file access for the loaded page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setVerticalScrollBarEnabled(true);

        // Each override here only writes a debug log line.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                LogUtils.d("WebViewFragment --> onLoadResource --> loadUrl = " + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.d("WebViewFragment --> onPageStarted --> loadUrl = " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.d("WebViewFragment --> onPageFinished --> loadUrl = " + url);
            }

            // TargetApi marks these as API 23 callbacks; on older devices the framework does not
            // call them.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                LogUtils.d("WebViewFragment --> onPageCommitVisible --> loadUrl = " + url);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                LogUtils.d("WebViewFragment --> onReceivedError --> WebResourceError = " + error.toString());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                LogUtils.d("WebViewFragment --> onReceivedSslError --> url = " + error.getUrl() + " | SslError = " + error.toString());
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                LogUtils.d("WebViewFragment --> onReceivedSslError --> SslError = " + errorResponse.toString());
            }
        });
    }
}
