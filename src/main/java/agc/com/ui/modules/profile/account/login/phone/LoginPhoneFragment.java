/*
 * Runs the phone-and-password login form. A presenter built in initView checks the input and
 * performs the login, then answers through onLoginSuccess, onLoginError and showProgressLoading.
 * One text watcher on both fields recomputes enableSubmitData on every change, dims the continue
 * button while the input is invalid and hides old error labels. onLoginClicked reads that flag to
 * choose between showing an error and calling loginByPhone. The chosen country lives in
 * countryCodeInfo and currentCountryCode, set only through setCountry and read by both the login
 * call and the forgot-password screen.
 */
package agc.com.ui.modules.profile.account.login.phone;

import agc.com.R;
import agc.com.rest.response.RestError;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.model.CountryPhoneCodeModel;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.widget.LimitEditTextView;
import agc.com.ui.modules.profile.account.login.LoginByFacebookHandler;
import agc.com.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import agc.com.ui.modules.profile.account.resetpass.ForgotPassPhoneActivity;
import agc.com.ui.modules.profile.account.verifycode.CaptchaLevel1View;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.CountryPhoneCodeMapper;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Phone login form inside LoginOrCreateAccountActivity; sign up and Facebook login are handed to
 * that screen.
 */
public class LoginPhoneFragment extends BaseFragment implements LoginPhoneView {

    @BindView(R.id.social_layout_rl_toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.social_layout_toolbar_text)
    FontTextView toolbarTitle;
    @BindView(R.id.fragment_social_login_phone_choose_country_name)
    FontTextView tvCountryName;
    @BindView(R.id.fragment_social_login_phone_country_code)
    FontTextView tvCountryCode;
    @BindView(R.id.fragment_social_login_phone_phone_number_field)
    LimitEditTextView phoneNumber;
    @BindView(R.id.fragment_social_login_phone_password_field)
    LimitEditTextView limitEditPassword;
    @BindView(R.id.fragment_social_login_phone_password_show)
    FontTextView tvShowPass;
    @BindView(R.id.fragment_social_login_phone_tv_error_phone_number)
    TextView tvErrorPhoneNumber;
    @BindView(R.id.fragment_social_login_phone_tv_error_password)
    TextView tvErrorPassword;
    @BindView(R.id.fragment_social_login_phone_submit)
    FontTextView btnContinue;
    @BindView(R.id.captchaLevel1)
    CaptchaLevel1View mCaptchaLevel1;

    /**
     * Country name at index 0 and dial code at index 1, always replaced as a whole by setCountry;
     * requestForgotPassword sends the whole array and also index 0 on its own.
     */
    private String[] countryCodeInfo;
    private String currentCountryCode;
    /**
     * Set by the text watcher and true only when the last edit left both a valid phone and a valid
     * password; it starts false, so a tap on continue before any typing shows an error instead of
     * logging in.
     */
    private boolean enableSubmitData = false;
    private LoginPhonePresenterImp loginPhonePresenterImp;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_social_login_phone;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        // The presenter must exist before any text change, because the watcher below calls it on
        // every keystroke.
        loginPhonePresenterImp = new LoginPhonePresenterImp(new LoginPhoneInteractorImp());
        loginPhonePresenterImp.attachView(this);

        toolbar.setBackgroundColor(colorPrimaryConfig);
        rootView.findViewById(R.id.social_layout_toolbar_icon_left).setOnClickListener(v -> mActivity.onBackPressed());
        toolbarTitle.setText(R.string.login_title);
        btnContinue.setBackgroundColor(colorPrimaryConfig);
        btnContinue.setOnClickListener(v -> onLoginClicked());
        // Phone login asks for no captcha.
        mCaptchaLevel1.setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.login_facebook_segment_label_login_with_facebook_tv_button_title)).setText(R.string.login_with_facebook);

        // With a null country code the mapper's default country is used, so the form always opens
        // with a country and code set before login or forgot password can read currentCountryCode.
        CountryPhoneCodeModel country = CountryPhoneCodeMapper.getCountryPhoneCodeByCountryCode(null);
        setCountry(country.getCountryName(), country.getCode());

        TextWatcher inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvErrorPhoneNumber.setVisibility(View.GONE);
                tvErrorPassword.setVisibility(View.GONE);
                // Both checks run whichever field changed, because one watcher serves both fields;
                // the button stays dimmed until both pass.
                enableSubmitData = loginPhonePresenterImp.isValidPhone(phoneNumber.getEditText().getText().toString())
                        && loginPhonePresenterImp.validatePassword(limitEditPassword.getEditText().getText().toString());
                btnContinue.setAlpha(enableSubmitData ? 1f : 0.5f);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        phoneNumber.getEditText().addTextChangedListener(inputWatcher);
        limitEditPassword.getEditText().addTextChangedListener(inputWatcher);
        // Gives the disabled look before any typing, since the watcher only runs after a change.
        btnContinue.setAlpha(0.5f);
    }

    /**
     * Shows the Facebook button when the store allows Facebook login.
     */
    public void showLoginFacebook(boolean show) {
        // rootView is null before the view is created, so a call made that early is dropped, not
        // remembered.
        if (rootView != null) {
            rootView.findViewById(R.id.llLoginFacebookContainer).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void setCountry(String countryName, String code) {
        countryCodeInfo = new String[]{countryName, code};
        currentCountryCode = code;
        tvCountryName.setText(countryName);
        tvCountryCode.setText(code);
    }

    private void onLoginClicked() {
        String phone = phoneNumber.getEditText().getText().toString().trim();
        // When submit is not enabled, the phone is checked first: an invalid phone shows the
        // digit-count error, otherwise the password error is shown. Only one label appears per
        // tap.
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
        // The phone is sent trimmed and the password exactly as typed.
        loginPhonePresenterImp.loginByPhone(currentCountryCode, phone, limitEditPassword.getEditText().getText().toString());
    }

    @OnClick(R.id.fragment_social_login_phone_password_show)
    public void showHidePassword() {
        // Whether the password is masked is read from the field's current transformation method,
        // not kept in a field, so the toggle cannot get out of step with what is shown.
        boolean hidden = limitEditPassword.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod;
        limitEditPassword.getEditText().setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Setting a transformation method moves the cursor, so it is put back at the end of the
        // text.
        limitEditPassword.getEditText().setSelection(limitEditPassword.getEditText().length());
        tvShowPass.setText(hidden ? R.string.login_hide_password : R.string.login_show_password);
    }

    @OnClick(R.id.login_facebook_segment_label_login_with_facebook_btn_login)
    public void onButtonLoginWithFacebookClicked() {
        // Does nothing when the host activity does not handle Facebook login.
        if (mActivity instanceof LoginByFacebookHandler) {
            ((LoginByFacebookHandler) mActivity).onRequestLoginByFacebook();
        }
    }

    @OnClick(R.id.fragment_social_social_login_phone_txt_sign_up)
    public void requestCreateAccount() {
        if (mActivity instanceof LoginOrCreateAccountActivity) {
            ((LoginOrCreateAccountActivity) mActivity).showScreen(LoginOrCreateAccountActivity.SCREEN_TYPE_REGISTER);
        }
    }

    @OnClick(R.id.fragment_social_login_phone_forgot_pass)
    public void requestForgotPassword() {
        Intent intent = new Intent(mActivity, ForgotPassPhoneActivity.class);
        // The country goes both as the array and as separate extras, with the phone typed so far,
        // trimmed, so the reset screen opens prefilled.
        intent.putExtra(ForgotPassPhoneActivity.PHONE_DATA, countryCodeInfo);
        intent.putExtra(ForgotPassPhoneActivity.COUNTRY_NAME, countryCodeInfo[0]);
        intent.putExtra(ForgotPassPhoneActivity.COUNTRY_CODE, currentCountryCode);
        intent.putExtra(ForgotPassPhoneActivity.PHONE_NUMBER, phoneNumber.getEditText().getText().toString().trim());
        mActivity.openOtherActivityWithAnimation(intent);
    }

    @OnClick(R.id.fragment_social_login_phone_choose_country_code)
    public void onChooseCountryCode() {
        LoginOrCreateAccountActivity.showChooseCountryCode(mActivity, currentCountryCode, selected -> {
            // A null selection keeps the current country.
            if (selected != null) setCountry(selected.getCountryName(), selected.getCode());
        });
    }

    @Override
    public void onLoginSuccess(GoSellUser socialUserToken) {
        // The LoginSuccessEvent posted here closes the hosting screen.
        LoginOrCreateAccountActivity.onLoggedIn(socialUserToken);
    }

    @Override
    public void onLoginError(RestError restError) {
        // Code 0 is a transport failure, already reported by a snackbar.
        if (restError.getCode() != 0) {
            // Any other error code is shown as a wrong account under the password field, never
            // under the phone field.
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

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Detaches so the presenter no longer holds this fragment once its views are gone.
        loginPhonePresenterImp.detachView();
        super.onDestroyView();
    }
}
