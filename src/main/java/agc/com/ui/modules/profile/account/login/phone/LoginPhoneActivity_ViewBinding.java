/*
 * Connects the phone login layout to LoginPhoneActivity. The constructor finds each required view,
 * assigns the typed ones to the activity's fields and attaches debouncing click listeners that
 * call the activity's handler methods. Views that take clicks are also kept here, because unbind
 * needs them to remove the listeners. unbind nulls the activity's fields and listeners once and
 * throws if it is called again.
 */
package agc.com.ui.modules.profile.account.login.phone;

import agc.com.R;
import agc.com.ui.modules.messenger.widget.LimitEditTextView;
import agc.com.ui.widget.FontTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the phone login views and wires its clicks; ForgotPassPhoneActivity_ViewBinding builds on it.
 */
public class LoginPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null signals that the bindings are gone.
   */
  private LoginPhoneActivity target;

  /**
   * These views are stored only for unbind, which clears their listeners.
   */
  private View viewOnLoginClicked;

  private View viewShowHidePassword;

  private View viewOnButtonLoginWithFacebookClicked;

  private View viewRequestCreateAccount;

  private View viewRequestForgotPassword;

  private View viewOnChooseCountryCode;

  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Roots the lookups at the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws IllegalStateException if the id is absent or the view
    // is of another type, using the quoted description in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.social_layout_rl_toolbar, "field 'toolbar'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.social_layout_toolbar_text, "field 'toolbarTitle'", FontTextView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_phone_choose_country_name, "field 'tvCountryName'", FontTextView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_phone_country_code, "field 'tvCountryCode'", FontTextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_phone_phone_number_field, "field 'phoneNumber'", LimitEditTextView.class);
    target.limitEditPassword = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_phone_password_field, "field 'limitEditPassword'", LimitEditTextView.class);
    // Fetched untyped once, because the same view becomes the tvShowPass field and the
    // showHidePassword click target.
    view = Utils.findRequiredView(source, R.id.fragment_social_login_phone_password_show, "field 'tvShowPass' and method 'showHidePassword'");
    target.tvShowPass = Utils.castView(view, R.id.fragment_social_login_phone_password_show, "field 'tvShowPass'", FontTextView.class);
    viewShowHidePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHidePassword();
      }
    });
    target.tvErrorPhoneNumber = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_phone_tv_error_phone_number, "field 'tvErrorPhoneNumber'", TextView.class);
    target.tvErrorPassword = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_phone_tv_error_password, "field 'tvErrorPassword'", TextView.class);
    // The submit view is both the btnContinue field and the onLoginClicked trigger. Debouncing
    // drops a click while another debounced click's re-enable is pending on the main thread, so
    // one tap sends one login.
    view = Utils.findRequiredView(source, R.id.fragment_social_login_phone_submit, "field 'btnContinue' and method 'onLoginClicked'");
    target.btnContinue = Utils.castView(view, R.id.fragment_social_login_phone_submit, "field 'btnContinue'", FontTextView.class);
    viewOnLoginClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    target.llLoginFacebookContainer = Utils.findRequiredViewAsType(source, R.id.llLoginFacebookContainer, "field 'llLoginFacebookContainer'", LinearLayout.class);
    // Facebook, sign-up, forgot-password and country-picker views are bound for clicks only; the
    // activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.login_facebook_segment_label_login_with_facebook_btn_login, "method 'onButtonLoginWithFacebookClicked'");
    viewOnButtonLoginWithFacebookClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLoginWithFacebookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_social_social_login_phone_txt_sign_up, "method 'requestCreateAccount'");
    viewRequestCreateAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestCreateAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_social_login_phone_forgot_pass, "method 'requestForgotPassword'");
    viewRequestForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestForgotPassword();
      }
    });
    // A tap on the country selector opens the picker through onChooseCountryCode; the activity's
    // label fields are bound separately above.
    view = Utils.findRequiredView(source, R.id.fragment_social_login_phone_choose_country_code, "method 'onChooseCountryCode'");
    viewOnChooseCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseCountryCode();
      }
    });
  }

  @Override
  public void unbind() {
    // Works on a local copy so the field can be cleared first; a null target means unbind already
    // ran and is rejected.
    LoginPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the constructor gave the activity.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvCountryName = null;
    target.tvCountryCode = null;
    target.phoneNumber = null;
    target.limitEditPassword = null;
    target.tvShowPass = null;
    target.tvErrorPhoneNumber = null;
    target.tvErrorPassword = null;
    target.btnContinue = null;
    target.llLoginFacebookContainer = null;

    // Each anonymous listener captured the activity, so removing it stops these views from keeping
    // the activity reachable.
    viewOnLoginClicked.setOnClickListener(null);
    viewOnLoginClicked = null;
    viewShowHidePassword.setOnClickListener(null);
    viewShowHidePassword = null;
    viewOnButtonLoginWithFacebookClicked.setOnClickListener(null);
    viewOnButtonLoginWithFacebookClicked = null;
    viewRequestCreateAccount.setOnClickListener(null);
    viewRequestCreateAccount = null;
    viewRequestForgotPassword.setOnClickListener(null);
    viewRequestForgotPassword = null;
    viewOnChooseCountryCode.setOnClickListener(null);
    viewOnChooseCountryCode = null;
  }
}
