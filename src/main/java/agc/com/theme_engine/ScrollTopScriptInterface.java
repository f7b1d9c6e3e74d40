/*
 * Bridges the page script and ScrollTopWebView: the one exposed method turns a reported scroll
 * offset into an at-top flag and hands it to the view on the view's own thread.
 */
package agc.com.theme_engine;

import android.webkit.JavascriptInterface;

/**
 * Added to the storefront page as "ScrollTopScriptInterface". The page script reports the scroll
 * position of the scrollable element under each touch, and the web view is told whether that
 * element is at its top.
 */
public class ScrollTopScriptInterface {

    private final ScrollTopWebView webView;

    public ScrollTopScriptInterface(ScrollTopWebView webView) {
        this.webView = webView;
    }

    /**
     * Runs on the JavaScript thread, so the result is posted to the UI thread.
     */
    @JavascriptInterface
    public void touchOnScrollableWebElement(double scrollTop, double scrollTopMax) {
        // A scrollTop of 0 or below, as in an overscroll bounce, counts as at the top.
        webView.post(() -> webView.setTouchedElementAtTop(scrollTop <= 0));
    }
}
