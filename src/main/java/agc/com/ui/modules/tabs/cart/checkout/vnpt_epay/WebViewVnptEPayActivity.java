/*
 * Hosts the VNPT ePay checkout page in a WebView and turns the pages it visits into a payment
 * result for the calling screen. initView does one of two things: it loads the URL from the
 * "WebviewUrl" extra, or, when the activity is opened with the payment-result redirect as its data
 * URI, it records the outcome in the two static flags and closes at once. MyWebViewClient watches
 * every navigation. A resultCd parameter ends the activity through onConfirmPaymentSuccess or
 * onConfirmPaymentError, wallet-app schemes are handed to the system, and error pages are counted
 * into isError. The action bar back button and the back key both go through onBackPressed, which
 * reports a failure only if an error page was seen.
 */
package agc.com.ui.modules.tabs.cart.checkout.vnpt_epay;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import java.util.concurrent.atomic.AtomicBoolean;

public class WebViewVnptEPayActivity extends BaseActivity {

  @BindView(R.id.activity_payment_webview_main)
  WebView mWebView;
  @BindView(R.id.rlActionBar)
  RelativeLayout rlActionBar;
  @BindView(R.id.activity_payment_webview_action_bar)
  ActionBarBasic mActionBar;

  /**
   * Set once any /error/failedResult page starts loading; from then on, leaving by back reports a
   * failed payment instead of a plain cancel.
   */
  private boolean isError = false;
  /**
   * Counts failedResult page starts; the third one closes the screen with an error result.
   */
  private int errorHitTime = 0;
  public static final String RESULT_PARAM_IS_VNPT_EPAY_SUCCESS = "is_VNPT_EPay_Success";
  /**
   * Static, so another screen can read them after this activity has finished; they are set only by
   * the redirect branch of initView and never cleared here.
   */
  public static AtomicBoolean IS_PAYMENT_HAS_JUST_FINISHED = new AtomicBoolean(false);
  public static AtomicBoolean IS_PAYMENT_SUCCESS = new AtomicBoolean(false);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initView() {
    initActionBar();

    Uri uriData = getIntent().getData();
    if (uriData != null && uriData.toString().contains("orderservices2/api/payment/result/vnptepay")){
      // Opened from the payment result redirect: record the result and close
      if (uriData.toString().contains("resultCd=00_000")){
        IS_PAYMENT_SUCCESS.set(true);
      }else{
        IS_PAYMENT_SUCCESS.set(false);
      }
      IS_PAYMENT_HAS_JUST_FINISHED.set(true);
      // Finishes without setting a result, so a caller that started this for a result gets
      // RESULT_CANCELED and has to read the static flags instead.
      this.finish();
    } else {
      mWebView.loadUrl(getIntent().getStringExtra("WebviewUrl"));
      // The client routes navigations through shouldOverrideUrlLoading and onPageStarted, which is
      // where result and error URLs are detected.
      mWebView.setWebViewClient(new MyWebViewClient());
      mWebView.getSettings().setJavaScriptEnabled(true);
      mWebView.setVerticalScrollBarEnabled(true);
      if (Build.VERSION_CODES.JELLY_BEAN_MR2 < Build.VERSION.SDK_INT) {
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
      }
    }

  }

  private void initActionBar() {
    rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
    rlActionBar.setBackgroundColor(colorPrimaryConfig);
    mActionBar.setBackgroundColor(colorPrimaryConfig);
    mActionBar.setTitle(AppUtils.getString(R.string.title_payment_process));
    mActionBar.setBackBtnClicked(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        // Stops any page still loading, then leaves through the same path as the hardware back
        // key.
        mWebView.stopLoading();
        onBackPressed();
      }
    });
  }

  /**
   * Both outcomes return RESULT_OK; the caller tells them apart only by the boolean extra
   * RESULT_PARAM_IS_VNPT_EPAY_SUCCESS.
   */
  public void onConfirmPaymentSuccess() {
    Intent intent = new Intent();
    intent.putExtra(RESULT_PARAM_IS_VNPT_EPAY_SUCCESS, true);
    setResult(RESULT_OK, intent);
    finishActivityWithAnimation();
  }

  public void onConfirmPaymentError() {
    Intent intent = new Intent();
    intent.putExtra(RESULT_PARAM_IS_VNPT_EPAY_SUCCESS, false);
    setResult(RESULT_OK, intent);
    finishActivityWithAnimation();
  }

  @Override
  public void onBackPressed() {
    LogUtils.d("WebViewVnptEPayActivity btnBackPressed --> isError: " + isError);
    // If no error page was seen, no result is set, so the caller receives RESULT_CANCELED.
    if (isError) {
      onConfirmPaymentError();
    } else {
      finishActivityWithAnimation();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

  }



  @Override
  protected int getContentViewId() {
    return R.layout.activity_payment_webview;
  }

  private class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      LogUtils.d("WebViewVnptEPayActivity: shouldOverrideUrlLoading --> url: " + url);
      if (url == null) {
        return false;
      }
      // Wallet deep links are launched outside the WebView through the application context, which
      // needs FLAG_ACTIVITY_NEW_TASK because it is not an activity; if no app opens the scheme,
      // the exception is printed and the URL still counts as handled.
      if (url != null && (url.startsWith("zalopay://") || url.startsWith("momo://"))) {
        LogUtils.d("WebViewVnptEPayActivity: shouldOverrideUrlLoading OPEN APP --> url: " + url);
        mWebView.stopLoading();
        try {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(url));
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          GoSellApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return true;
      }
      else {
        try {
          // The success code is checked before the broader resultCd= match, because a success URL
          // also contains resultCd= and would otherwise be reported as a failure.
          if (url.contains("resultCd=00_000")) {
            //success
            LogUtils.d("WebViewVnptEPayActivity: shouldOverrideUrlLoading PAYMENT-SUCCESS");
            onConfirmPaymentSuccess();
            return true;
          } else if (url.contains("resultCd=")) {
            //error
            LogUtils.d("WebViewVnptEPayActivity: shouldOverrideUrlLoading PAYMENT-FAILED");
            onConfirmPaymentError();
            return true;
          } else {
            view.loadUrl(url);
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      LogUtils.d("WebViewVnptEPayActivity: onPageStarted --> url: " + url);
      if (url != null) {
        // failedResult is tested before the broader /error/ match because its path also contains
        // /error/. For example, the first two failedResult starts set isError and leave the page
        // open, and the third calls onConfirmPaymentError; any other /error/ page ends the screen
        // on its first start.
        if (url.contains("/error/failedResult")) {
          isError = true;
          errorHitTime++;
          if (errorHitTime >= 3) {
            onConfirmPaymentError();
          }
        } else if (url.contains("/error/")) {
          onConfirmPaymentError();
        }
      }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      hideLoadingDialog();
    }
  }

}
