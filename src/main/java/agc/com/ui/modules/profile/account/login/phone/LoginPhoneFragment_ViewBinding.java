/*
 * Binds the phone-login fragment's views and click handlers. The constructor looks up each
 * required view by id in the source view and stores it in the fragment's fields. It routes five
 * clicks to fragment methods through debouncing listeners. unbind reverses this by nulling the
 * fragment's fields and detaching the listeners. unbind may run only once after construction; a
 * second call throws IllegalStateException.
 */
package agc.com.ui.modules.profile.account.login.phone;

import agc.com.R;
import agc.com.ui.modules.messenger.widget.LimitEditTextView;
import agc.com.ui.modules.profile.account.verifycode.CaptchaLevel1View;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses the null as its guard against a second call.
   */
  private LoginPhoneFragment target;

  /**
   * Each clicked view is kept here only so unbind can remove its listener.
   */
  private View viewShowPass;

  private View viewLoginWithFacebook;

  private View viewSignUp;

  private View viewForgotPass;

  private View viewChooseCountryCode;

  public LoginPhoneFragment_ViewBinding(final LoginPhoneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and uses the
    // quoted text in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.social_layout_rl_toolbar, "field 'toolbar'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.social_layout_toolbar_text, "field 'toolbarTitle'", FontTextView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_phone_choose_country_name, "field 'tvCountryName'", FontTextView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_phone_country_code, "field 'tvCountryCode'", FontTextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_phone_phone_number_field, "field 'phoneNumber'", LimitEditTextView.class);
    target.limitEditPassword = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_phone_password_field, "field 'limitEditPassword'", LimitEditTextView.class);
    // This view is both a field and a click target, so it is looked up once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.fragment_social_login_phone_password_show, "field 'tvShowPass' and method 'showHidePassword'");
    target.tvShowPass = Utils.castView(view, R.id.fragment_social_login_phone_password_show, "field 'tvShowPass'", FontTextView.class);
    viewShowPass = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so rapid double taps call the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHidePassword();
      }
    });
    target.tvErrorPhoneNumber = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_phone_tv_error_phone_number, "field 'tvErrorPhoneNumber'", TextView.class);
    target.tvErrorPassword = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_phone_tv_error_password, "field 'tvErrorPassword'", TextView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_phone_submit, "field 'btnContinue'", FontTextView.class);
    target.mCaptchaLevel1 = Utils.findRequiredViewAsType(source, R.id.captchaLevel1, "field 'mCaptchaLevel1'", CaptchaLevel1View.class);
    // Click-only binding: the fragment gets no field for this view, only the method call.
    view = Utils.findRequiredView(source, R.id.login_facebook_segment_label_login_with_facebook_btn_login, "method 'onButtonLoginWithFacebookClicked'");
    viewLoginWithFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLoginWithFacebookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_social_social_login_phone_txt_sign_up, "method 'requestCreateAccount'");
    viewSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestCreateAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_social_login_phone_forgot_pass, "method 'requestForgotPassword'");
    viewForgotPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_social_login_phone_choose_country_code, "method 'onChooseCountryCode'");
    viewChooseCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseCountryCode();
      }
    });
  }

  @Override
  public void unbind() {
    LoginPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so the guard above trips on any later call.
    this.target = null;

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
    target.mCaptchaLevel1 = null;

    // Detaching listeners stops the views' anonymous listeners from keeping a reference to the
    // fragment.
    viewShowPass.setOnClickListener(null);
    viewShowPass = null;
    viewLoginWithFacebook.setOnClickListener(null);
    viewLoginWithFacebook = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewForgotPass.setOnClickListener(null);
    viewForgotPass = null;
    viewChooseCountryCode.setOnClickListener(null);
    viewChooseCountryCode = null;
  }
}
