/*
 * Binds the activity's WebView and action bar fields by view id and clears them again on unbind. A
 * lookup throws if the view is missing or has another type.
 */
package agc.com.ui.general.landing_page;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebViewLandingPageActivity_ViewBinding implements Unbinder {
  private WebViewLandingPageActivity target;

  public WebViewLandingPageActivity_ViewBinding(WebViewLandingPageActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewLandingPageActivity_ViewBinding(WebViewLandingPageActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_landing_page_main, "field 'mWebView'", WebView.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.activity_landing_page_action_bar, "field 'mActionBar'", ActionBarBasic.class);
  }

  @Override
  public void unbind() {
    WebViewLandingPageActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mActionBar = null;
  }
}
