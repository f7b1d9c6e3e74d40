/*
 * Connects the email login layout to LoginEmailActivity. The constructor finds each required view
 * in the source hierarchy, assigns it to the activity's fields and adds debouncing click listeners
 * that call the activity's handlers. Every clicked view is kept in a field here so unbind can
 * remove its listener. unbind nulls the activity fields and listeners exactly once; a repeated
 * call throws.
 */
package agc.com.ui.modules.profile.account.login.email;

import agc.com.R;
import agc.com.ui.modules.messenger.widget.LimitEditTextView;
import agc.com.ui.widget.FontTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the email login views and wires its clicks; ForgotPassEmailActivity_ViewBinding builds on it.
 */
public class LoginEmailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Afterwards it is null, which makes a second unbind
   * throw.
   */
  private LoginEmailActivity target;

  /**
   * These view fields exist only so that unbind can detach the listeners installed in the
   * constructor.
   */
  private View viewContinueClicked;

  private View viewShowHidePassword;

  private View viewRequestForgotPassword;

  private View viewRequestCreateAccount;

  private View viewOnButtonLoginWithFacebookClicked;

  public LoginEmailActivity_ViewBinding(LoginEmailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public LoginEmailActivity_ViewBinding(final LoginEmailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws IllegalStateException when the id is missing or the
    // view type differs, with the quoted text in the message.
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.social_layout_toolbar_text, "field 'toolbarText'", FontTextView.class);
    target.limitEditEmail = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_email_email_field, "field 'limitEditEmail'", LimitEditTextView.class);
    target.limitEditPassword = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_email_password_field, "field 'limitEditPassword'", LimitEditTextView.class);
    // A single lookup serves both the tvShowPass field and the showHidePassword click, so the
    // description names both.
    view = Utils.findRequiredView(source, R.id.fragment_social_login_email_password_show, "field 'tvShowPass' and method 'showHidePassword'");
    target.tvShowPass = Utils.castView(view, R.id.fragment_social_login_email_password_show, "field 'tvShowPass'", FontTextView.class);
    viewShowHidePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHidePassword();
      }
    });
    target.tvErrorEmail = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_email_tv_error_email, "field 'tvErrorEmail'", TextView.class);
    target.tvErrorPassword = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_email_tv_error_password, "field 'tvErrorPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_social_login_email_check_email, "field 'btnContinue' and method 'continueClicked'");
    target.btnContinue = Utils.castView(view, R.id.fragment_social_login_email_check_email, "field 'btnContinue'", FontTextView.class);
    viewContinueClicked = view;
    // Butter Knife's debouncing drops a click arriving while an earlier debounced click's
    // re-enable is still pending on the main thread, so a double tap cannot start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueClicked();
      }
    });
    target.llLoginFacebookContainer = Utils.findRequiredViewAsType(source, R.id.llLoginFacebookContainer, "field 'llLoginFacebookContainer'", LinearLayout.class);
    // The forgot-password, sign-up and Facebook views are bound for clicks only and never stored
    // in the activity.
    view = Utils.findRequiredView(source, R.id.fragment_social_login_email_forgot_pass, "method 'requestForgotPassword'");
    viewRequestForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_social_login_email_txt_sign_up, "method 'requestCreateAccount'");
    viewRequestCreateAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestCreateAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_facebook_segment_label_login_with_facebook_btn_login, "method 'onButtonLoginWithFacebookClicked'");
    viewOnButtonLoginWithFacebookClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLoginWithFacebookClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target before clearing it; a null target means unbind has already run.
    LoginEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity keeps no view references once this returns.
    target.toolbarText = null;
    target.limitEditEmail = null;
    target.limitEditPassword = null;
    target.tvShowPass = null;
    target.tvErrorEmail = null;
    target.tvErrorPassword = null;
    target.btnContinue = null;
    target.llLoginFacebookContainer = null;

    // The listeners captured the activity, so removing them releases it from these views.
    viewContinueClicked.setOnClickListener(null);
    viewContinueClicked = null;
    viewShowHidePassword.setOnClickListener(null);
    viewShowHidePassword = null;
    viewRequestForgotPassword.setOnClickListener(null);
    viewRequestForgotPassword = null;
    viewRequestCreateAccount.setOnClickListener(null);
    viewRequestCreateAccount = null;
    viewOnButtonLoginWithFacebookClicked.setOnClickListener(null);
    viewOnButtonLoginWithFacebookClicked = null;
  }
}
