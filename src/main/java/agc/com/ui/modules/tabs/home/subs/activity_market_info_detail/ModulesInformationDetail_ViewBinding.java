/*
 * Connects ModulesInformationDetail's four view fields and its back-button handler to views found
 * by id, and clears them again in unbind. The one-argument constructor searches under the activity
 * window's decor view. Each required lookup throws an exception naming the field or method when
 * the view is missing.
 */
package agc.com.ui.modules.tabs.home.subs.activity_market_info_detail;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModulesInformationDetail_ViewBinding implements Unbinder {
  private ModulesInformationDetail target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view7f0a00c6;

  @UiThread
  public ModulesInformationDetail_ViewBinding(ModulesInformationDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModulesInformationDetail_ViewBinding(final ModulesInformationDetail target, View source) {
    this.target = target;

    View view;
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.activity_market_information_detail_text_content, "field 'mTxtContent'", FontTextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.activity_market_information_detail_title, "field 'mTxtTitle'", FontTextView.class);
    target.mProgess = Utils.findRequiredViewAsType(source, R.id.fragment_market_information_detail_swipedown, "field 'mProgess'", SwipeRefreshLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_market_information_detail_web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.activity_market_information_detail_btn_back, "method 'btnBackClicked'");
    view7f0a00c6 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap normally runs btnBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModulesInformationDetail target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtContent = null;
    target.mTxtTitle = null;
    target.mProgess = null;
    target.mWebView = null;

    view7f0a00c6.setOnClickListener(null);
    view7f0a00c6 = null;
  }
}
