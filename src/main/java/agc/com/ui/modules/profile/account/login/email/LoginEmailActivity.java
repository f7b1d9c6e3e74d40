/*
 * Runs the email and password login screen. initView creates the presenter and attaches this
 * activity. It also installs one text watcher on both fields; on every edit the watcher rechecks
 * the input and sets enableSubmitData and the button's dimming. The continue button either
 * explains why the input is rejected or sends loginEmail; the presenter then answers through the
 * LoginEmailView callbacks. Every exit reports back to the opener through setResult before the
 * screen finishes, and onDestroy detaches the presenter that initView attached.
 */
package agc.com.ui.modules.profile.account.login.email;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.event.LoginSuccessEvent;
import agc.com.ui.modules.messenger.widget.LimitEditTextView;
import agc.com.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import agc.com.ui.modules.profile.account.resetpass.ForgotPassEmailActivity;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.GoSellStatusSnackbar;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Email and password login. Opened from LoginOrCreateAccountActivity, which it answers with
 * RESULT_OK after a login, or with the "screen_type" 1 (sign up) or the Facebook request.
 */
public class LoginEmailActivity extends BaseActivity implements LoginEmailView {

    @BindView(R.id.social_layout_toolbar_text)
    protected FontTextView toolbarText;
    @BindView(R.id.fragment_social_login_email_email_field)
    protected LimitEditTextView limitEditEmail;
    @BindView(R.id.fragment_social_login_email_password_field)
    protected LimitEditTextView limitEditPassword;
    @BindView(R.id.fragment_social_login_email_password_show)
    protected FontTextView tvShowPass;
    @BindView(R.id.fragment_social_login_email_tv_error_email)
    TextView tvErrorEmail;
    @BindView(R.id.fragment_social_login_email_tv_error_password)
    TextView tvErrorPassword;
    @BindView(R.id.fragment_social_login_email_check_email)
    protected FontTextView btnContinue;
    @BindView(R.id.llLoginFacebookContainer)
    protected LinearLayout llLoginFacebookContainer;

    /**
     * Hint of the password field; subclasses set their own before it is applied.
     */
    protected String passwordHint;

    /**
     * True while both fields hold valid input; the continue button does nothing otherwise.
     */
    protected boolean enableSubmitData = false;

    /**
     * Created in initView and detached in onDestroy. Both the text watcher and the click handlers
     * depend on it being present.
     */
    private LoginEmailPresenterImp loginEmailPresenterImp;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_social_login_email;
    }

    @Override
    protected void initView() {
        // Must come before the watchers are added, because each text change calls validateInput on
        // this presenter.
        loginEmailPresenterImp = new LoginEmailPresenterImp(new LoginEmailInteractorImp());
        loginEmailPresenterImp.attachView(this);

        // colorPrimaryConfig comes from BaseActivity; the toolbar and the continue button share
        // it.
        findViewById(R.id.social_layout_rl_toolbar).setBackgroundColor(colorPrimaryConfig);
        findViewById(R.id.social_layout_toolbar_icon_left).setOnClickListener(v -> finishActivityWithAnimation());
        toolbarText.setText(R.string.login_with_email);
        btnContinue.setText(R.string.login_title);
        btnContinue.setBackgroundColor(colorPrimaryConfig);
        passwordHint = getString(R.string.login_password);
        limitEditPassword.getFloatLabel().setHint(passwordHint);
        // The captcha of the layout belongs to the forgot-password screen.
        findViewById(R.id.captchaLevel1).setVisibility(View.GONE);
        // Facebook is offered only when the opening screen says the store allows it.
        llLoginFacebookContainer.setVisibility(getIntent().getBooleanExtra(LoginOrCreateAccountActivity.LOGIN_WITH_FACEBOOK, false) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.login_facebook_segment_label_login_with_facebook_tv_button_title)).setText(R.string.login_with_facebook);

        // A single watcher serves both fields, so editing either one re-evaluates the pair
        // together.
        TextWatcher inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides errors from an earlier failed attempt, since they may no longer
                // apply.
                tvErrorEmail.setVisibility(View.GONE);
                tvErrorPassword.setVisibility(View.GONE);
                enableSubmitData = loginEmailPresenterImp.validateInput(limitEditEmail.getEditText().getText(), limitEditPassword.getEditText().getText());
                // Dimming is the only signal. The button stays clickable, so that continueClicked
                // can show which field is wrong.
                btnContinue.setAlpha(enableSubmitData ? 1f : 0.5f);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        limitEditEmail.getEditText().addTextChangedListener(inputWatcher);
        limitEditPassword.getEditText().addTextChangedListener(inputWatcher);
        // The watcher fires only on the first edit, so the button starts dimmed to match
        // enableSubmitData's initial false.
        btnContinue.setAlpha(0.5f);
    }

    @OnClick(R.id.fragment_social_login_email_check_email)
    public void continueClicked() {
        // The email is trimmed but the password is not, so spaces typed in the password are sent
        // as part of it.
        String email = limitEditEmail.getEditText().getText().toString().trim();
        String password = limitEditPassword.getEditText().getText().toString();
        // Only one error shows at a time. For example, a malformed email with a short password
        // shows only the email error; once isValidEmail passes, the rejection is put on the
        // password.
        if (!enableSubmitData) {
            if (!loginEmailPresenterImp.isValidEmail(email)) {
                tvErrorEmail.setText(R.string.social_invalid_email);
                tvErrorEmail.setVisibility(View.VISIBLE);
            } else {
                tvErrorPassword.setText(R.string.login_invalid_password);
                tvErrorPassword.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Passes false as isSave. Success and failure come back through onRegisterSuccess,
        // onAuthenticationFail and the network callbacks.
        loginEmailPresenterImp.loginEmail(email, password, false);
    }

    @OnClick(R.id.fragment_social_login_email_password_show)
    public void showHidePassword() {
        // The current state is read from the field's transformation method, so the toggle needs no
        // separate flag.
        boolean hidden = limitEditPassword.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod;
        limitEditPassword.getEditText().setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Changing the transformation moves the cursor, so it is put back at the end of the text.
        limitEditPassword.getEditText().setSelection(limitEditPassword.getEditText().length());
        tvShowPass.setText(hidden ? R.string.login_hide_password : R.string.login_show_password);
    }

    @OnClick(R.id.fragment_social_login_email_forgot_pass)
    public void requestForgotPassword() {
        Intent intent = new Intent(this, ForgotPassEmailActivity.class);
        // Pre-fills the reset screen with whatever email is typed, trimmed, even if empty.
        intent.putExtra(ForgotPassEmailActivity.EMAIL, limitEditEmail.getEditText().getText().toString().trim());
        openOtherActivityWithAnimation(intent);
    }

    @OnClick(R.id.fragment_social_login_email_txt_sign_up)
    public void requestCreateAccount() {
        // RESULT_CANCELED plus SCREEN_TYPE_REGISTER lets the opener switch to sign-up rather than
        // treat this as a plain back press.
        setResult(RESULT_CANCELED, new Intent().putExtra(LoginOrCreateAccountActivity.SCREEN_TYPE, LoginOrCreateAccountActivity.SCREEN_TYPE_REGISTER));
        finishActivityWithAnimation();
    }

    @OnClick(R.id.login_facebook_segment_label_login_with_facebook_btn_login)
    public void onButtonLoginWithFacebookClicked() {
        // Facebook login is not done here; the extra hands the request back to the opener.
        setResult(RESULT_CANCELED, new Intent().putExtra(LoginOrCreateAccountActivity.LOGIN_WITH_FACEBOOK, true));
        finishActivityWithAnimation();
    }

    @Override
    public void onRegisterSuccess(GoSellUser goSellUser) {
        // The result is set before onLoggedIn so it is already in place when the resulting event
        // finishes this activity.
        setResult(RESULT_OK);
        // Posts LoginSuccessEvent, which closes this screen.
        LoginOrCreateAccountActivity.onLoggedIn(goSellUser);
    }

    @Override
    public void onAuthenticationFail() {
        // Failed credentials are shown under the password field, not the email field.
        tvErrorPassword.setText(R.string.login_wrong_account);
        tvErrorPassword.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressLoading(boolean showProgress) {
        if (showProgress) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onNoConnection() {
        // Connection problems appear as a snackbar rather than a field error, so the inputs remain
        // as typed.
        GoSellStatusSnackbar.INSTANCE.shortError(R.string.error_no_connection);
    }

    @Override
    public void onTimeoutNetwork() {
        GoSellStatusSnackbar.INSTANCE.shortError(R.string.login_timeout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // Any LoginSuccessEvent this activity receives closes it with RESULT_OK, including events
        // posted by other screens' logins.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in initView and happens before super.onDestroy. It assumes
        // initView ran, or the presenter field would be null.
        loginEmailPresenterImp.detachView();
        super.onDestroy();
    }
}
