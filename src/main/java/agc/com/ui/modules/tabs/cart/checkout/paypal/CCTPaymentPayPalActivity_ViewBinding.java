/*
 * Wires CCTPaymentPayPalActivity's action bar and its container from a view hierarchy, and clears
 * them again on unbind.
 */
package agc.com.ui.modules.tabs.cart.checkout.paypal;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CCTPaymentPayPalActivity_ViewBinding implements Unbinder {
  private CCTPaymentPayPalActivity target;

  @UiThread
  public CCTPaymentPayPalActivity_ViewBinding(CCTPaymentPayPalActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CCTPaymentPayPalActivity_ViewBinding(CCTPaymentPayPalActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the view id is absent or the view has a different
    // type.
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.activity_payment_webview_action_bar, "field 'mActionBar'", ActionBarBasic.class);
  }

  @Override
  public void unbind() {
    CCTPaymentPayPalActivity target = this.target;
    // Unbinding works once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlActionBar = null;
    target.mActionBar = null;
  }
}
