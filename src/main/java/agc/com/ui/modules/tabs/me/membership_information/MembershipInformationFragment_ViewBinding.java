/*
 * Finds the membership fragment's web view in the given source view, stores it in the fragment's
 * webView field and clears that field on unbind.
 */
package agc.com.ui.modules.tabs.me.membership_information;

import agc.com.R;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the web view of MembershipInformationFragment.
 */
public class MembershipInformationFragment_ViewBinding implements Unbinder {
  private MembershipInformationFragment target;

  public MembershipInformationFragment_ViewBinding(MembershipInformationFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.fragment_membership_information_web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MembershipInformationFragment target = this.target;
    // A second unbind throws, and the target link is dropped before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
