/*
 * Runs one code-entry screen for account activation and password reset through
 * VerifyCodePresenterImp, whose callbacks arrive here through VerifyCodeView. initView reads the
 * intent extras, attaches the presenter and asks for the captcha level and image; Continue sends
 * the code as an activation or as a reset with the stored password, and Resend picks its request
 * by verifyType. Either success calls LoginOrCreateAccountActivity.onLoggedIn with the cached user
 * and finishes this screen. Continue and Resend show the loading dialog, and the callbacks ending
 * those requests hide it; the presenter is detached in onDestroy.
 */
package agc.com.ui.modules.profile.account.verifycode;

import agc.com.R;
import agc.com.rest.response.RestError;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.messenger.widget.LimitEditTextView;
import agc.com.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Checks the code sent by email or SMS, as "type" says: activating a new account, or resetting the
 * password of an email or phone account ("email" or "country_code" and "phone_number", and the new
 * "password"). Either way the user ends logged in. The code can be sent again, behind a captcha
 * when the server asks for one.
 */
public class VerifyCodeActivity extends BaseActivity implements VerifyCodeView {

    /**
     * Passed between screens by name in the "type" extra and read back with valueOf.
     */
    public enum VerifyType {
        VERIFY_ACTIVATE_ACCOUNT,
        VERIFY_RESET_PASS_EMAIL_ACCOUNT,
        VERIFY_RESET_PASS_PHONE_ACCOUNT
    }

    @BindView(R.id.social_layout_rl_toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.activity_verify_code_tv_message)
    FontTextView tvMessage;
    @BindView(R.id.activity_verify_code_et_code)
    LimitEditTextView etCode;
    @BindView(R.id.activity_verify_code_tv_error)
    TextView tvError;
    @BindView(R.id.activity_verify_code_btn_continue)
    FontTextView btnContinue;
    @BindView(R.id.captchaLevel1)
    CaptchaLevel1View mCaptchaLevel1;

    private VerifyCodePresenterImp verifyCodePresenterImp;
    /**
     * Set once in initView; decides both the Continue and the Resend request.
     */
    private VerifyType verifyType;
    private String email;
    private String phoneNumber;
    private String countryCode;
    /**
     * Read for every type but used only by the reset request.
     */
    private String password;
    /**
     * Captcha level from the server; "1" means the captcha must be answered to resend the code.
     */
    private String mLevelCaptcha = "0";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_verify_code;
    }

    @Override
    protected void initView() {
        // A missing "type" means activation; a name outside the enum makes valueOf throw
        // IllegalArgumentException.
        verifyType = getIntent().getStringExtra("type") != null
                ? VerifyType.valueOf(getIntent().getStringExtra("type")) : VerifyType.VERIFY_ACTIVATE_ACCOUNT;
        email = getIntent().getStringExtra("email");
        phoneNumber = getIntent().getStringExtra("phone_number");
        countryCode = getIntent().getStringExtra("country_code");
        password = getIntent().getStringExtra("password");

        verifyCodePresenterImp = new VerifyCodePresenterImp(new VerifyCodeInteractorImp());
        verifyCodePresenterImp.attachView(this);

        toolbar.setBackgroundColor(colorPrimaryConfig);
        btnContinue.setBackgroundColor(colorPrimaryConfig);
        findViewById(R.id.social_layout_toolbar_icon_left).setOnClickListener(v -> finishActivityWithAnimation());
        // The email wins when non-empty; otherwise the country code and phone join with a space,
        // each dropped when empty or null, e.g. "+84" and "912345678" give "+84 912345678".
        String receiver = !StringUtils.isEmpty(email) ? email
                : (StringUtils.isEmpty(countryCode) ? "" : countryCode + " ") + (phoneNumber == null ? "" : phoneNumber);
        tvMessage.setText(getString(R.string.verify_code_sent_to, receiver));

        // The submit button is hidden because Resend reads the captcha value itself.
        mCaptchaLevel1.setBtnSubmitVisible(false);
        mCaptchaLevel1.setListener(new CaptchaLevel1View.CaptchaLevel1Listener() {
            @Override
            public void onRefreshCaptchaClick() {
                verifyCodePresenterImp.requestCaptcha();
            }

            @Override
            public void onCaptchaTyping(String captchaSubmit) {
                mCaptchaLevel1.wrongCaptchaDisplay(false);
            }

            @Override
            public void onCaptchaSubmitClick(String captchaSubmit, String matchCaptcha) {
            }
        });
        // The level decides whether the captcha view shows; the image is requested at once either
        // way.
        verifyCodePresenterImp.requestGetCaptchaLevel();
        verifyCodePresenterImp.requestCaptcha();
    }

    @OnClick(R.id.activity_verify_code_btn_continue)
    public void onContinueClicked() {
        String code = etCode.getEditText().getText().toString().trim();
        // A code the presenter rejects shows the wrong-code message without any request.
        if (!verifyCodePresenterImp.validateCode(code)) {
            onVerifyCodeFail();
            return;
        }
        tvError.setVisibility(View.GONE);
        showLoadingDialog();
        // Both reset types go to resetPassword; only activation differs.
        if (verifyType == VerifyType.VERIFY_ACTIVATE_ACCOUNT) {
            verifyCodePresenterImp.requestActivate(code);
        } else {
            verifyCodePresenterImp.resetPassword(code, password);
        }
    }

    @OnClick(R.id.activity_verify_code_tv_resend)
    public void onResendClicked() {
        // An answer is required only at level "1"; an empty one there marks the captcha wrong and
        // sends nothing.
        if ("1".equals(mLevelCaptcha) && StringUtils.isEmpty(mCaptchaLevel1.getCaptchaValue())) {
            mCaptchaLevel1.wrongCaptchaDisplay(true);
            return;
        }
        String captchaValue = mCaptchaLevel1.getCaptchaValue();
        String captchaBase64 = mCaptchaLevel1.getCaptchaImageBase64();
        showLoadingDialog();
        switch (verifyType) {
            case VERIFY_RESET_PASS_EMAIL_ACCOUNT:
                verifyCodePresenterImp.resendCodeResetPasswordEmailAccount(email, captchaValue, captchaBase64);
                break;
            case VERIFY_RESET_PASS_PHONE_ACCOUNT:
                verifyCodePresenterImp.resendCodeResetPasswordPhoneAccount(countryCode, phoneNumber, captchaValue, captchaBase64);
                break;
            // The default covers activation.
            default:
                verifyCodePresenterImp.requestResendCode(captchaValue, captchaBase64);
                break;
        }
    }

    @Override
    public void onVerifyCodeSuccess() {
        hideLoadingDialog();
        // The activated user is cached as logged in by now.
        LoginOrCreateAccountActivity.onLoggedIn(AppUtils.getGoSellUserCache());
        finish();
    }

    @Override
    public void onVerifyCodeFail() {
        // Also reached from the local check in onContinueClicked, where hiding the dialog is
        // harmless.
        hideLoadingDialog();
        tvError.setText(R.string.verify_code_wrong);
        tvError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResendCodeSuccess() {
        hideLoadingDialog();
        GoSellStatusSnackbar.INSTANCE.shortSuccess(R.string.verify_code_resent);
        // A used captcha is replaced.
        mCaptchaLevel1.resetCaptchaInput();
        // A new image is fetched for the next resend.
        verifyCodePresenterImp.requestCaptcha();
    }

    @Override
    public void onResendCodeFail() {
        hideLoadingDialog();
        GoSellStatusSnackbar.INSTANCE.shortError(R.string.error_toast_something_went_wrong);
    }

    @Override
    public void onResetPassSuccess() {
        hideLoadingDialog();
        // The user with the new password is cached as logged in by now.
        LoginOrCreateAccountActivity.onLoggedIn(AppUtils.getGoSellUserCache());
        finish();
    }

    @Override
    public void onResetPassFail(RestError restError) {
        hideLoadingDialog();
        GoSellStatusSnackbar.INSTANCE.shortError(R.string.error_toast_something_went_wrong);
    }

    @Override
    public void onErrorCaptcha(RestError restError) {
        // A captcha rejected by the server shows the captcha view whatever the level said, marks
        // it wrong and fetches a new image.
        hideLoadingDialog();
        mCaptchaLevel1.setVisibility(View.VISIBLE);
        mCaptchaLevel1.wrongCaptchaDisplay(true);
        verifyCodePresenterImp.requestCaptcha();
    }

    @Override
    public void onErrorRequestNotValid() {
        hideLoadingDialog();
        GoSellStatusSnackbar.INSTANCE.shortError(R.string.error_request_not_valid);
    }

    @Override
    public void onGetCaptchaSuccess(String base64) {
        mCaptchaLevel1.setCaptchaImageBase64(base64);
    }

    @Override
    public void onGetCaptchaError() {
        GoSellStatusSnackbar.INSTANCE.shortError(R.string.error_toast_something_went_wrong);
    }

    @Override
    public void onGetCaptchaLevelSuccess(String level) {
        // Stored for onResendClicked; only "1" shows the captcha.
        mLevelCaptcha = level;
        mCaptchaLevel1.setVisibility("1".equals(level) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetCaptchaLevelError(RestError error) {
        // The captcha is hidden and the stored level stays as it was, so Resend checks against
        // that level.
        mCaptchaLevel1.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Detaching keeps late presenter callbacks from reaching this finished screen.
        verifyCodePresenterImp.detachView();
        super.onDestroy();
    }
}
