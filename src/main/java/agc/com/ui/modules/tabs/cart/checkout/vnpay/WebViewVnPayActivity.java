/*
 * Runs a VNPay payment inside an embedded WebView and reports the outcome to the calling activity.
 * initView loads the "WebviewUrl" extra and installs MyWebViewClient. The client splits each
 * intercepted URL into query parameters. A vnp_ResponseCode parameter ends the activity with a
 * result intent carrying the success flag, bcOrderGroupId and resultCode. URLs without it keep
 * loading in the WebView, and a loading dialog spans each page load.
 */
package agc.com.ui.modules.tabs.cart.checkout.vnpay;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class WebViewVnPayActivity extends BaseActivity {
    /**
     * View UI
     */
    @BindView(R.id.activity_payment_webview_main)
    WebView mWebView;
    @BindView(R.id.activity_payment_webview_action_bar)
    ActionBarBasic mActionBar;
    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;
    private boolean isErrorCanBack = false;
    /**
     * Read from the launching extras, defaulting to 0, and echoed back unchanged in both result
     * intents.
     */
    private Long bcOrderGroupId = 0L;
    /**
     * Set to "00" only on success; on the error path it stays unset, so RESULT_CODE is null there.
     */
    private String resultCode;

    public static final String RESULT_PARAM_IS_VN_PAY_SUCCESS = "is_VNPay_Success";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_payment_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initActionBar();

        // Requires the launching intent to carry an extras bundle.
        bcOrderGroupId = getIntent().getExtras().getLong("bcOrderGroupId", 0);
        mWebView.loadUrl(getIntent().getStringExtra("WebviewUrl"));
        mWebView.setWebViewClient(new MyWebViewClient());
        // JavaScript is enabled so the hosted payment page can run its scripts.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setVerticalScrollBarEnabled(true);
    }

    private void initActionBar() {
        rlActionBar.setBackgroundColor(colorPrimaryConfig);
        mActionBar.setBackgroundColor(colorPrimaryConfig);
        mActionBar.setTitle(AppUtils.getString(R.string.title_payment_process));
        mActionBar.setBackBtnClicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops any in-flight page load before the screen closes.
                mWebView.stopLoading();
                onBackPressed();
            }
        });
    }

    /**
     * Both result methods use RESULT_OK; the caller distinguishes outcomes by
     * RESULT_PARAM_IS_VN_PAY_SUCCESS.
     */
    public void onConfirmPaymentSuccess() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(RESULT_PARAM_IS_VN_PAY_SUCCESS, true);
        resultIntent.putExtra("bcOrderGroupId", bcOrderGroupId);
        resultIntent.putExtra("RESULT_CODE", resultCode);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public void onConfirmPaymentError() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(RESULT_PARAM_IS_VN_PAY_SUCCESS, false);
        resultIntent.putExtra("bcOrderGroupId", bcOrderGroupId);
        resultIntent.putExtra("RESULT_CODE", resultCode);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishActivityWithAnimation();
    }

    /**
     * Returns null for a missing or empty query. A pair without '=' has idx -1 and is also
     * skipped, and a repeated key keeps the later value. Example:
     * "vnp_ResponseCode=00&vnp_Amount=100" yields {vnp_ResponseCode=00, vnp_Amount=100} in input
     * order.
     */
    private Map<String, String> splitQuery(URL url) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new LinkedHashMap<String, String>();
        String query = url.getQuery();
        if (StringUtils.isEmpty(query)) {
            return null;
        }
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            // Pairs without a key before '=' are skipped
            if (idx > 0) {
                query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
            }
        }
        return query_pairs;
    }

    /**
     * A null map, meaning the URL had no query, counts as no response code.
     */
    private boolean isHasResponseCode(Map<String, String> query_pairs) {
        if (query_pairs == null) return false;
        return query_pairs.containsKey("vnp_ResponseCode");
    }

    /**
     * Called only after isHasResponseCode has confirmed the key; the "00" match ignores case.
     */
    private boolean isTransactionSuccess(Map<String, String> query_pairs) {
        if (query_pairs == null) return false;
        return query_pairs.get("vnp_ResponseCode").equalsIgnoreCase("00");
    }



    @Override
    protected void onResume() {
        super.onResume();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.d("WebViewVnPayActivity: shouldOverrideUrlLoading --> url: " + url);
            try {
                // URLs that java.net.URL cannot parse are logged, and the method returns false,
                // leaving the navigation to the WebView.
                URL recentUrlCallBack = new URL(url);
                if(url != null) {
                    Map<String, String> query_pairs = splitQuery(recentUrlCallBack);
                    if (isHasResponseCode(query_pairs)) {
                        if(isTransactionSuccess(query_pairs)){
                            resultCode = "00";
                            onConfirmPaymentSuccess();
                            return true;
                        }else {
                            onConfirmPaymentError();
                        }
                    } else {
                        // A URL without a response code but containing "Error" is not reloaded
                        // explicitly; every other such URL is loaded into the same WebView.
                        if(url.contains("Error")){
                            isErrorCanBack = true;
                        }else {
                            view.loadUrl(url);
                        }

                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return false;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The loading dialog is shown at each page start and hidden at page finish, so
            // redirects show it once per page.
            showLoadingDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoadingDialog();
        }
    }

}
