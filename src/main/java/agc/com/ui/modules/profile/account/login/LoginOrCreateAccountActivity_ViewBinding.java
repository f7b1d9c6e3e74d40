/*
 * Connects the login/sign-up screen's layout to LoginOrCreateAccountActivity. The constructor
 * looks up each required view by id, stores it in the activity's fields and gives the clickable
 * ones debouncing listeners that call the activity's handlers. Each clicked view is also kept
 * here, so that unbind can later remove its listener. The activity's content must already be set
 * when the binding is built. Instances are single-use: unbind clears everything, and a second
 * unbind throws.
 */
package agc.com.ui.modules.profile.account.login;

import agc.com.R;
import agc.com.ui.modules.messenger.widget.LimitEditTextView;
import agc.com.ui.modules.profile.account.verifycode.CaptchaLevel1View;
import agc.com.ui.widget.FontTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the login/sign-up screen views and wires its clicks.
 */
public class LoginOrCreateAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value is how unbind detects that the bindings were already cleared.
   */
  private LoginOrCreateAccountActivity target;

  /**
   * The clickable views are held only so that unbind can take their listeners off again.
   */
  private View viewOnLoginWithEmailClicked;

  private View viewOnRegisterBackClicked;

  private View viewOnHaveAccountClicked;

  private View viewOnChooseCountryCode;

  private View viewOnRegisterClicked;

  public LoginOrCreateAccountActivity_ViewBinding(LoginOrCreateAccountActivity target) {
    // Searches the window's decor view, so the whole window hierarchy is scanned; setContentView
    // must have run before this or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginOrCreateAccountActivity_ViewBinding(final LoginOrCreateAccountActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws IllegalStateException if the id is absent or
    // the view has another type. The quoted description goes into that exception's message.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.activity_login_or_create_account_ll_login, "field 'llLogin'", LinearLayout.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.activity_login_or_create_account_ll_register, "field 'llRegister'", LinearLayout.class);
    target.rlRegisterToolbar = Utils.findRequiredViewAsType(source, R.id.activity_login_or_create_account_rl_toolbar, "field 'rlRegisterToolbar'", RelativeLayout.class);
    target.etDisplayName = Utils.findRequiredViewAsType(source, R.id.activity_login_or_create_account_et_display_name, "field 'etDisplayName'", LimitEditTextView.class);
    // Looked up untyped first, because the same view is both cast into a field and given a click
    // listener; the description names both so a failure message covers either use.
    view = Utils.findRequiredView(source, R.id.activity_login_or_create_account_tv_country_code, "field 'tvCountryCode' and method 'onChooseCountryCode'");
    target.tvCountryCode = Utils.castView(view, R.id.activity_login_or_create_account_tv_country_code, "field 'tvCountryCode'", FontTextView.class);
    viewOnChooseCountryCode = view;
    // Butter Knife ignores this click while another debounced click's re-enable is still pending
    // on the main thread, so a fast double tap reaches onChooseCountryCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseCountryCode();
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.activity_login_or_create_account_et_account, "field 'etAccount'", LimitEditTextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.activity_login_or_create_account_et_password, "field 'etPassword'", LimitEditTextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.activity_login_or_create_account_tv_error, "field 'tvError'", TextView.class);
    target.mCaptchaLevel1 = Utils.findRequiredViewAsType(source, R.id.activity_login_or_create_account_captcha, "field 'mCaptchaLevel1'", CaptchaLevel1View.class);
    view = Utils.findRequiredView(source, R.id.activity_login_or_create_account_btn_register, "field 'btnRegister' and method 'onRegisterClicked'");
    target.btnRegister = Utils.castView(view, R.id.activity_login_or_create_account_btn_register, "field 'btnRegister'", FontTextView.class);
    viewOnRegisterClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
    // Bound only for its click, so no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.activity_login_or_create_account_tv_login_email, "method 'onLoginWithEmailClicked'");
    viewOnLoginWithEmailClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginWithEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_or_create_account_iv_back, "method 'onRegisterBackClicked'");
    viewOnRegisterBackClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_or_create_account_tv_login, "method 'onHaveAccountClicked'");
    viewOnHaveAccountClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHaveAccountClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled. If it is already null, unbind
    // was called before, and calling it again is an error.
    LoginOrCreateAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they do not outlive the binding.
    target.llLogin = null;
    target.llRegister = null;
    target.rlRegisterToolbar = null;
    target.etDisplayName = null;
    target.tvCountryCode = null;
    target.etAccount = null;
    target.etPassword = null;
    target.tvError = null;
    target.mCaptchaLevel1 = null;
    target.btnRegister = null;

    // Each anonymous listener captured the activity, so removing it breaks the view-to-activity
    // reference as well.
    viewOnLoginWithEmailClicked.setOnClickListener(null);
    viewOnLoginWithEmailClicked = null;
    viewOnRegisterBackClicked.setOnClickListener(null);
    viewOnRegisterBackClicked = null;
    viewOnHaveAccountClicked.setOnClickListener(null);
    viewOnHaveAccountClicked = null;
    viewOnChooseCountryCode.setOnClickListener(null);
    viewOnChooseCountryCode = null;
    viewOnRegisterClicked.setOnClickListener(null);
    viewOnRegisterClicked = null;
  }
}
