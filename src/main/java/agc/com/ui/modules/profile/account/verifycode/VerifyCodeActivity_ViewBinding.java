/*
 * Connects the activity's annotated fields to views found under a root view and sets click
 * listeners on continue and resend. The two clicked views are kept so unbind can remove their
 * listeners. The one-argument constructor uses the window's decor view as the root. unbind clears
 * fields and listeners and may run only once.
 */
package agc.com.ui.modules.profile.account.verifycode;

import agc.com.R;
import agc.com.ui.modules.messenger.widget.LimitEditTextView;
import agc.com.ui.widget.FontTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the code verification views and wires continue and resend.
 */
public class VerifyCodeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null state is how a second unbind is detected.
   */
  private VerifyCodeActivity target;

  private View viewOnContinueClicked;

  private View viewOnResendClicked;

  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type, so the layout must contain every view bound here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.social_layout_rl_toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.activity_verify_code_tv_message, "field 'tvMessage'", FontTextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.activity_verify_code_et_code, "field 'etCode'", LimitEditTextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.activity_verify_code_tv_error, "field 'tvError'", TextView.class);
    // Continue is both a field and a click target, so it is found once, cast for the field, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.activity_verify_code_btn_continue, "field 'btnContinue' and method 'onContinueClicked'");
    target.btnContinue = Utils.castView(view, R.id.activity_verify_code_btn_continue, "field 'btnContinue'", FontTextView.class);
    viewOnContinueClicked = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
    target.mCaptchaLevel1 = Utils.findRequiredViewAsType(source, R.id.captchaLevel1, "field 'mCaptchaLevel1'", CaptchaLevel1View.class);
    // Resend has no field and is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.activity_verify_code_tv_resend, "method 'onResendClicked'");
    viewOnResendClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyCodeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvMessage = null;
    target.etCode = null;
    target.tvError = null;
    target.btnContinue = null;
    target.mCaptchaLevel1 = null;

    // Removing the listeners drops their hold on the old activity.
    viewOnContinueClicked.setOnClickListener(null);
    viewOnContinueClicked = null;
    viewOnResendClicked.setOnClickListener(null);
    viewOnResendClicked = null;
  }
}
