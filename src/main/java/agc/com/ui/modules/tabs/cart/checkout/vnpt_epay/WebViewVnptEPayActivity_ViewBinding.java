/*
 * ButterKnife binder that finds the activity's WebView, action bar container and action bar by id
 * and assigns them to its fields; unbind clears them again.
 */
package agc.com.ui.modules.tabs.cart.checkout.vnpt_epay;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebViewVnptEPayActivity_ViewBinding implements Unbinder {
  private WebViewVnptEPayActivity target;

  public WebViewVnptEPayActivity_ViewBinding(WebViewVnptEPayActivity target) {
    // Uses the window's decor view as the lookup root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewVnptEPayActivity_ViewBinding(WebViewVnptEPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted text names the field in that message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_payment_webview_main,
        "field 'mWebView'", WebView.class);
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'",
        RelativeLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.activity_payment_webview_action_bar,
        "field 'mActionBar'", ActionBarBasic.class);
  }

  @Override
  public void unbind() {
    WebViewVnptEPayActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.rlActionBar = null;
    target.mActionBar = null;
  }
}
