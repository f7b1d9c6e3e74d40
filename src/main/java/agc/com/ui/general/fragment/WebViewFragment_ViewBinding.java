/*
 * Connects WebViewFragment's toolbar, title and WebView fields to the views with matching ids in
 * the inflated layout, checking each view's type. A missing or mistyped view makes binding throw,
 * before initView uses these fields. unbind clears all three fields and can run once; a second
 * call throws because target is already null.
 */
package agc.com.ui.general.fragment;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebViewFragment_ViewBinding implements Unbinder
{
  private WebViewFragment target;

  public WebViewFragment_ViewBinding(WebViewFragment target, View source)
  {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_webview_toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_webview_tv_title, "field 'tvTitle'", FontTextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_webview_main, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind()
  {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTitle = null;
    target.mWebView = null;
  }
}
