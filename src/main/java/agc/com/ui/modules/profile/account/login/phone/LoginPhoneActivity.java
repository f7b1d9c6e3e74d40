/*
 * Runs the phone number and password login screen. initView attaches the presenter, fills in a
 * starting country through setCountry and adds one watcher to both fields; on every edit the
 * watcher rechecks the number and password and sets enableSubmitData. setCountry keeps
 * countryCodeInfo, currentCountryCode and the two labels in step. Submitting sends the chosen code
 * together with the trimmed number, and the presenter answers through the LoginPhoneView
 * callbacks. Every exit sets a result for the opener, and onDestroy detaches the presenter.
 */
package agc.com.ui.modules.profile.account.login.phone;

import agc.com.R;
import agc.com.rest.response.RestError;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.model.CountryPhoneCodeModel;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.event.LoginSuccessEvent;
import agc.com.ui.modules.messenger.widget.LimitEditTextView;
import agc.com.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import agc.com.ui.modules.profile.account.resetpass.ForgotPassPhoneActivity;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.CountryPhoneCodeMapper;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Phone number (with country code) and password login. Opened from LoginOrCreateAccountActivity,
 * which it answers with RESULT_OK after a login, or with the "screen_type" 1 (sign up) or the
 * Facebook request.
 */
public class LoginPhoneActivity extends BaseActivity implements LoginPhoneView {

    @BindView(R.id.social_layout_rl_toolbar)
    protected RelativeLayout toolbar;
    @BindView(R.id.social_layout_toolbar_text)
    protected FontTextView toolbarTitle;
    @BindView(R.id.fragment_social_login_phone_choose_country_name)
    protected FontTextView tvCountryName;
    @BindView(R.id.fragment_social_login_phone_country_code)
    protected FontTextView tvCountryCode;
    @BindView(R.id.fragment_social_login_phone_phone_number_field)
    protected LimitEditTextView phoneNumber;
    @BindView(R.id.fragment_social_login_phone_password_field)
    protected LimitEditTextView limitEditPassword;
    @BindView(R.id.fragment_social_login_phone_password_show)
    protected FontTextView tvShowPass;
    @BindView(R.id.fragment_social_login_phone_tv_error_phone_number)
    TextView tvErrorPhoneNumber;
    @BindView(R.id.fragment_social_login_phone_tv_error_password)
    TextView tvErrorPassword;
    @BindView(R.id.fragment_social_login_phone_submit)
    protected FontTextView btnContinue;
    @BindView(R.id.llLoginFacebookContainer)
    protected LinearLayout llLoginFacebookContainer;

    /**
     * Read from resources in initView and applied as the password field's floating hint.
     */
    protected String passwordHint;

    /**
     * {country name, phone code}, e.g. {"Vietnam", "+84"}.
     */
    protected String[] countryCodeInfo;

    /**
     * Phone code sent with the number.
     */
    protected String currentCountryCode;

    /**
     * True while the number and the password are valid; submit does nothing otherwise.
     */
    protected boolean enableSubmitData = false;

    /**
     * Created and attached in initView and detached in onDestroy; the watcher and handlers call it
     * throughout.
     */
    private LoginPhonePresenterImp loginPhonePresenterImp;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_social_login_phone;
    }

    @Override
    protected void initView() {
        // Must exist before the watchers are added, since every text change calls isValidPhone and
        // validatePassword on it.
        loginPhonePresenterImp = new LoginPhonePresenterImp(new LoginPhoneInteractorImp());
        loginPhonePresenterImp.attachView(this);

        toolbar.setBackgroundColor(colorPrimaryConfig);
        findViewById(R.id.social_layout_toolbar_icon_left).setOnClickListener(v -> finishActivityWithAnimation());
        toolbarTitle.setText(R.string.login_with_phone);
        btnContinue.setText(R.string.login_title);
        btnContinue.setBackgroundColor(colorPrimaryConfig);
        passwordHint = getString(R.string.login_password);
        limitEditPassword.getFloatLabel().setHint(passwordHint);
        // The captcha of the layout belongs to the forgot-password screen.
        findViewById(R.id.captchaLevel1).setVisibility(View.GONE);
        // Facebook is offered only when the opening screen says the store allows it.
        llLoginFacebookContainer.setVisibility(getIntent().getBooleanExtra(LoginOrCreateAccountActivity.LOGIN_WITH_FACEBOOK, false) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.login_facebook_segment_label_login_with_facebook_tv_button_title)).setText(R.string.login_with_facebook);

        // Passes null to the mapper and uses its result without a null check, so the mapper must
        // return a country for a null code.
        CountryPhoneCodeModel country = CountryPhoneCodeMapper.getCountryPhoneCodeByCountryCode(null);
        setCountry(country.getCountryName(), country.getCode());

        // One watcher is shared by both fields, so either edit rechecks the number and the
        // password together.
        TextWatcher inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears old error messages from a previous attempt.
                tvErrorPhoneNumber.setVisibility(View.GONE);
                tvErrorPassword.setVisibility(View.GONE);
                enableSubmitData = loginPhonePresenterImp.isValidPhone(phoneNumber.getEditText().getText().toString())
                        && loginPhonePresenterImp.validatePassword(limitEditPassword.getEditText().getText().toString());
                // Dimming is purely visual; the button still responds so onLoginClicked can
                // explain the rejection.
                btnContinue.setAlpha(enableSubmitData ? 1f : 0.5f);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        phoneNumber.getEditText().addTextChangedListener(inputWatcher);
        limitEditPassword.getEditText().addTextChangedListener(inputWatcher);
        // The button starts dimmed because enableSubmitData starts false and nothing has been
        // typed yet.
        btnContinue.setAlpha(0.5f);
    }

    /**
     * The single place where country state changes, so the stored code, the array passed to the
     * reset screen and the labels cannot drift apart.
     */
    private void setCountry(String countryName, String code) {
        countryCodeInfo = new String[]{countryName, code};
        currentCountryCode = code;
        tvCountryName.setText(countryName);
        tvCountryCode.setText(code);
    }

    @OnClick(R.id.fragment_social_login_phone_submit)
    public void onLoginClicked() {
        String phone = phoneNumber.getEditText().getText().toString().trim();
        // Only one error appears at a time. A number failing isValidPhone wins; otherwise the
        // password is blamed.
        if (!enableSubmitData) {
            if (!loginPhonePresenterImp.isValidPhone(phone)) {
                tvErrorPhoneNumber.setText(R.string.error_phone_num_of_digits);
                tvErrorPhoneNumber.setVisibility(View.VISIBLE);
            } else {
                tvErrorPassword.setText(R.string.login_invalid_password);
                tvErrorPassword.setVisibility(View.VISIBLE);
            }
            return;
        }
        // The country code and the number travel as separate arguments. The number is trimmed, but
        // the password is sent exactly as typed.
        loginPhonePresenterImp.loginByPhone(currentCountryCode, phone, limitEditPassword.getEditText().getText().toString());
    }

    @OnClick(R.id.fragment_social_login_phone_password_show)
    public void showHidePassword() {
        // Reads the current transformation instead of keeping a flag, so the toggle always flips
        // the visible state.
        boolean hidden = limitEditPassword.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod;
        limitEditPassword.getEditText().setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Resetting the transformation moves the cursor, so it is put back at the end.
        limitEditPassword.getEditText().setSelection(limitEditPassword.getEditText().length());
        tvShowPass.setText(hidden ? R.string.login_hide_password : R.string.login_show_password);
    }

    @OnClick(R.id.fragment_social_login_phone_choose_country_code)
    public void onChooseCountryCode() {
        // The current code is passed in and the picker reports its choice here. A null selection
        // leaves the country as it was.
        LoginOrCreateAccountActivity.showChooseCountryCode(this, currentCountryCode, selected -> {
            if (selected != null) setCountry(selected.getCountryName(), selected.getCode());
        });
    }

    @OnClick(R.id.fragment_social_login_phone_forgot_pass)
    public void requestForgotPassword() {
        // Hands over the country both as the countryCodeInfo array and as separate name and code
        // extras, plus the trimmed number. initView always fills countryCodeInfo first.
        Intent intent = new Intent(this, ForgotPassPhoneActivity.class);
        intent.putExtra(ForgotPassPhoneActivity.PHONE_DATA, countryCodeInfo);
        intent.putExtra(ForgotPassPhoneActivity.COUNTRY_NAME, countryCodeInfo[0]);
        intent.putExtra(ForgotPassPhoneActivity.COUNTRY_CODE, currentCountryCode);
        intent.putExtra(ForgotPassPhoneActivity.PHONE_NUMBER, phoneNumber.getEditText().getText().toString().trim());
        openOtherActivityWithAnimation(intent);
    }

    @OnClick(R.id.fragment_social_social_login_phone_txt_sign_up)
    public void requestCreateAccount() {
        // RESULT_CANCELED with SCREEN_TYPE_REGISTER asks the opener to show sign-up instead of
        // closing the flow.
        setResult(RESULT_CANCELED, new Intent().putExtra(LoginOrCreateAccountActivity.SCREEN_TYPE, LoginOrCreateAccountActivity.SCREEN_TYPE_REGISTER));
        finishActivityWithAnimation();
    }

    @OnClick(R.id.login_facebook_segment_label_login_with_facebook_btn_login)
    public void onButtonLoginWithFacebookClicked() {
        // The Facebook login itself is left to the opener; this only returns the request.
        setResult(RESULT_CANCELED, new Intent().putExtra(LoginOrCreateAccountActivity.LOGIN_WITH_FACEBOOK, true));
        finishActivityWithAnimation();
    }

    @Override
    public void onLoginSuccess(GoSellUser socialUserToken) {
        // The result is set first so it stands when the login event finishes this screen.
        setResult(RESULT_OK);
        // Posts LoginSuccessEvent, which closes this screen.
        LoginOrCreateAccountActivity.onLoggedIn(socialUserToken);
    }

    @Override
    public void onLoginError(RestError restError) {
        // Code 0 is a transport failure, already reported by a snackbar.
        if (restError.getCode() != 0) {
            // Any non-zero error code is shown as wrong credentials under the password field.
            tvErrorPassword.setText(R.string.login_wrong_account);
            tvErrorPassword.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgressLoading(boolean loading) {
        if (loading) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // Any received LoginSuccessEvent, whichever screen posted it, ends this screen with
        // RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Undoes the attachView from initView before BaseActivity tears down.
        loginPhonePresenterImp.detachView();
        super.onDestroy();
    }
}
