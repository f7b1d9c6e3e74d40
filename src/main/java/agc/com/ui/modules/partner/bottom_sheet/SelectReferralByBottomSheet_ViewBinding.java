/*
 * Binds the referral-choice bottom sheet's view fields to views under a given root and clears them
 * again. The constructor looks up each id under the source view and stores the view in the
 * matching field of the target, failing if any id is missing or has the wrong type. unbind nulls
 * those same fields and drops the target reference, so it may run only once per binding.
 */
package agc.com.ui.modules.partner.bottom_sheet;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectReferralByBottomSheet_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to tell that the bindings were
   * already cleared.
   */
  private SelectReferralByBottomSheet target;

  @UiThread
  public SelectReferralByBottomSheet_ViewBinding(SelectReferralByBottomSheet target, View source) {
    this.target = target;

    // The description string only names the field in the error thrown when this id is missing from
    // the source view.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.rlReferralPhoneNumberContainer = Utils.findRequiredViewAsType(source, R.id.rlReferralPhoneNumberContainer, "field 'rlReferralPhoneNumberContainer'", RelativeLayout.class);
    target.ivReferralPhoneNumberSelected = Utils.findRequiredViewAsType(source, R.id.ivReferralPhoneNumberSelected, "field 'ivReferralPhoneNumberSelected'", ImageView.class);
    target.rlReferralEmailContainer = Utils.findRequiredViewAsType(source, R.id.rlReferralEmailContainer, "field 'rlReferralEmailContainer'", RelativeLayout.class);
    target.ivReferralEmailSelected = Utils.findRequiredViewAsType(source, R.id.ivReferralEmailSelected, "field 'ivReferralEmailSelected'", ImageView.class);
    target.rlReferralCodeContainer = Utils.findRequiredViewAsType(source, R.id.rlReferralCodeContainer, "field 'rlReferralCodeContainer'", RelativeLayout.class);
    target.ivReferralCodeSelected = Utils.findRequiredViewAsType(source, R.id.ivReferralCodeSelected, "field 'ivReferralCodeSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectReferralByBottomSheet target = this.target;
    // A second unbind call ends here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // bottom sheet.
    this.target = null;

    target.ivClose = null;
    target.rlReferralPhoneNumberContainer = null;
    target.ivReferralPhoneNumberSelected = null;
    target.rlReferralEmailContainer = null;
    target.ivReferralEmailSelected = null;
    target.rlReferralCodeContainer = null;
    target.ivReferralCodeSelected = null;
  }
}
