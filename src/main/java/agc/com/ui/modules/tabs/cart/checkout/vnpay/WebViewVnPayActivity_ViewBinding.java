/*
 * Wires WebViewVnPayActivity's WebView, action bar and action bar container from a view hierarchy,
 * and nulls those fields again on unbind.
 */
package agc.com.ui.modules.tabs.cart.checkout.vnpay;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebViewVnPayActivity_ViewBinding implements Unbinder {
  private WebViewVnPayActivity target;

  @UiThread
  public WebViewVnPayActivity_ViewBinding(WebViewVnPayActivity target) {
    // Searches the activity window's decor view when no explicit root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewVnPayActivity_ViewBinding(WebViewVnPayActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has a different type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_payment_webview_main, "field 'mWebView'", WebView.class);
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.activity_payment_webview_action_bar, "field 'mActionBar'", ActionBarBasic.class);
  }

  @Override
  public void unbind() {
    WebViewVnPayActivity target = this.target;
    // Unbinding can happen only once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.rlActionBar = null;
    target.mActionBar = null;
  }
}
