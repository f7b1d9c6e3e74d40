/*
 * Turns the phone login screen into a forgot-password form: it relabels and hides the inherited
 * login parts, sets the country and phone number from the launching intent and adds a captcha
 * view. It implements ResetPassView, and the ResetPassPresenterImp made in initView reports the
 * captcha level, the captcha image and the reset result back here. A submit sends the selected
 * country code, the phone number, the typed captcha and the shown image. Success opens
 * VerifyCodeActivity with the phone number, the country code and the typed password.
 * mLevelCaptcha, set by the level reply, decides how level and captcha errors change the captcha
 * view.
 */
package agc.com.ui.modules.profile.account.resetpass;

import agc.com.R;
import agc.com.rest.response.RestError;
import agc.com.ui.modules.profile.account.login.phone.LoginPhoneActivity;
import agc.com.ui.modules.profile.account.verifycode.CaptchaLevel1View;
import agc.com.ui.modules.profile.account.verifycode.VerifyCodeActivity;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

public class ForgotPassPhoneActivity extends LoginPhoneActivity implements ResetPassView {
    /**
     * Extra key for a string array whose index 0 is shown as the country name and index 1 as the
     * country code.
     */
    public static final String PHONE_DATA = "phone_data";
    public static final String COUNTRY_NAME = "country_name";
    public static final String COUNTRY_CODE = "country_code";
    /**
     * Extra key for the phone number placed in the number field.
     */
    public static final String PHONE_NUMBER = "phone_number";

    private ResetPassPresenterImp resetPassPresenterImp;
    private String phone;
    private String password;
    @BindView(R.id.social_layout_rl_toolbar)
    public RelativeLayout toolBar;


    @BindView(R.id.fragment_social_login_phone_tv_error_phone_number)
    TextView tvErrorPhoneNumber;

    @BindView(R.id.captchaLevel1)
    CaptchaLevel1View mCaptchaLevel1;

    /**
     * Starts at "0", so a level failure or captcha error that comes before any level reply hides
     * the captcha view.
     */
    private String mLevelCaptcha = "0";

    @Override
    protected void initView() {
        super.initView();
        toolBar.setBackgroundColor(colorPrimaryConfig);
        passwordHint = getString(R.string.social_change_password_title_new_password);
        limitEditPassword.getFloatLabel().setHint(passwordHint);
        // The presenter is attached before the requests at the end of this method so their replies
        // reach this activity.
        resetPassPresenterImp = new ResetPassPresenterImp(new ResetPassInteractorImp());
        resetPassPresenterImp.attachView(this);
        toolbarTitle.setText(AppUtils.getString(R.string.activity_forgot_pass_screen_title));
        btnContinue.setText(AppUtils.getString(R.string.social_btn_continue));
        findViewById(R.id.fragment_social_login_phone_forgot_pass).setVisibility(View.GONE);
        findViewById(R.id.fragment_social_login_phone_bottom_content).setVisibility(View.GONE);
        // Without the PHONE_DATA extra, the inherited countryCodeInfo is kept. Either array needs
        // at least two items, or index 1 below throws.
        if (getIntent().getStringArrayExtra(PHONE_DATA) != null) {
            countryCodeInfo = getIntent().getStringArrayExtra(PHONE_DATA);
        }
        // Index 1 becomes the code sent with the reset request and the code shown beside the
        // number.
        currentCountryCode = countryCodeInfo[1];
        tvCountryName.setText(countryCodeInfo[0]);
        tvCountryCode.setText(countryCodeInfo[1]);
        phoneNumber.getFloatLabel().getEditText().setText(getIntent().getStringExtra(PHONE_NUMBER));
        llLoginFacebookContainer.setVisibility(View.GONE);

        //captcha
        mCaptchaLevel1.setVisibility(View.VISIBLE);
        // The captcha view's own submit button is hidden because the screen's submit button sends
        // the captcha with the phone number.
        mCaptchaLevel1.setBtnSubmitVisible(false);
        mCaptchaLevel1.setListener(new CaptchaLevel1View.CaptchaLevel1Listener() {
            @Override
            public void onRefreshCaptchaClick() {
                if(resetPassPresenterImp != null){
                    resetPassPresenterImp.requestCaptcha();
                }
            }

            @Override
            public void onCaptchaTyping(String captchaSubmit) {
                // Typing clears the wrong-captcha mark set by onErrorCaptcha.
                mCaptchaLevel1.wrongCaptchaDisplay(false);
            }

            @Override
            public void onCaptchaSubmitClick(String captchaSubmit, String matchCaptcha) {

            }
        });


        // Level and image are requested back to back; the level reply sets visibility and the
        // image reply fills the view.
        resetPassPresenterImp.requestGetCaptchaLevel();
        resetPassPresenterImp.requestCaptcha();
    }

    @Override
    @OnClick(R.id.fragment_social_login_phone_submit)
    public void onLoginClicked() {
        // Submits do nothing while the inherited enableSubmitData flag is false.
        if (!enableSubmitData) return;
        phone = phoneNumber.getEditText().getText().toString().trim();
        password = limitEditPassword.getEditText().getText().toString().trim();
        // isSms is passed as false and sent beside the JSON body. The captcha value goes as it is,
        // with no empty check at any level.
        resetPassPresenterImp.requestResetPasswordPhoneAccount(false,currentCountryCode, phone,mCaptchaLevel1.getCaptchaValue(),mCaptchaLevel1.getCaptchaImageBase64());
    }

    @Override
    protected void onDestroy() {
        resetPassPresenterImp.detachView();
        super.onDestroy();
    }

    @Override
    public void onRequestResetPassSuccess() {
        Intent intent = new Intent(ForgotPassPhoneActivity.this, VerifyCodeActivity.class);
        // The enum constant's name() string picks the phone reset flow in VerifyCodeActivity.
        intent.putExtra("type", VerifyCodeActivity.VerifyType.VERIFY_RESET_PASS_PHONE_ACCOUNT.name());
        intent.putExtra("phone_number", phone);
        // The country code is the one currently selected, which the reset request was sent with.
        intent.putExtra("country_code", currentCountryCode);
        intent.putExtra("password", password);
        // The captcha is not refreshed or cleared here after success.
        openOtherActivityWithAnimation(intent);
    }

    @Override
    public void onEmailDoesNotExists() {

    }

    @Override
    public void onPhoneDoesNotExists() {
        tvErrorPhoneNumber.setVisibility(View.VISIBLE);
        // The error text stays shown until something else hides it.
        tvErrorPhoneNumber.setText(AppUtils.getString(R.string.phone_not_exist));
    }

    @Override
    public void onRequestResetPassError() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume: the keyboard starts hidden and the window resizes when it
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onGetCaptchaSuccess(String data) {
        // The view keeps the base64 string, and onLoginClicked reads the same string back at
        // submit.
        mCaptchaLevel1.setCaptchaImageBase64(data);

    }

    @Override
    public void onGetCaptchaError() {
        GoSellStatusSnackbar.INSTANCE.shortError(R.string.error_toast_something_went_wrong);
    }

    @Override
    public void onGetCaptchaLevelSuccess(String level) {
        // Stored before the switch for later error handling; "1" shows the captcha and any other
        // value hides it.
        this.mLevelCaptcha = level;
        switch(level){
            case "1":
                mCaptchaLevel1.setVisibility(View.VISIBLE);
                break;
            default:
                mCaptchaLevel1.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onGetCaptchaLevelError(RestError restError) {
        // A failed level fetch falls back on the stored level: "1" shows the view, "2" leaves it
        // as it is, and anything else, such as the starting "0", hides it.
        switch(this.mLevelCaptcha){
            case "1":
                mCaptchaLevel1.setVisibility(View.VISIBLE);
                break;
            case "2":
                break;
            default:
                mCaptchaLevel1.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onErrorCaptcha(RestError restError) {
        // With level "1" the answer is marked wrong and a new image is fetched through the
        // listener's refresh path; with "2" nothing changes; with any other level the view is
        // hidden.
        switch(this.mLevelCaptcha){
            case "1":
                mCaptchaLevel1.wrongCaptchaDisplay(true);
                mCaptchaLevel1.getListener().onRefreshCaptchaClick();
                break;
            case "2":
                break;
            default:
                mCaptchaLevel1.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onErrorRequestNotValid() {
        // Closes the inherited loading dialog before showing the error snackbar.
        hideLoadingDialog();
        GoSellStatusSnackbar.INSTANCE.shortError(R.string.error_request_not_valid);
    }
}
