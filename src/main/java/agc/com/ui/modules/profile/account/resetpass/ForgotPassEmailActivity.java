/*
 * Turns the email login screen into a forgot-password form: it relabels and hides the inherited
 * login parts, fills in the email from the launching intent and adds a captcha view. It implements
 * ResetPassView, so the ResetPassPresenterImp it creates in initView calls back here with the
 * captcha level, the captcha image and the reset result. A submit sends the email with the typed
 * captcha and the shown captcha image. On success it opens VerifyCodeActivity with the email and
 * typed password, then fetches a new captcha. The mLevelCaptcha field, set by the level callback,
 * decides whether an empty captcha blocks a submit and how a captcha error is shown.
 */
package agc.com.ui.modules.profile.account.resetpass;

import agc.com.R;
import agc.com.rest.response.RestError;
import agc.com.ui.modules.messenger.model.event.LoginSuccessEvent;
import agc.com.ui.modules.profile.account.login.email.LoginEmailActivity;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgotPassEmailActivity extends LoginEmailActivity implements ResetPassView {
    /**
     * Intent extra key read in initView to fill in the email field, so the launching screen must
     * put the address under this key.
     */
    public static final String EMAIL = "email";

    private ResetPassPresenterImp resetPassPresenterImp;
    /**
     * Email and password are captured on each submit and read again in onRequestResetPassSuccess,
     * so they hold the values from the latest submit.
     */
    private String email;
    private String password;
    @BindView(R.id.social_layout_rl_toolbar)
    public RelativeLayout toolBar;
    @BindView(R.id.fragment_social_login_email_tv_error_email)
    TextView tvErrorEmail;
    @BindView(R.id.fragment_social_login_email_tv_error_password)
    TextView tvErrorPassword;

    @BindView(R.id.captchaLevel1)
    CaptchaLevel1View mCaptchaLevel1;
    /**
     * Captcha level as a string from the server. It starts at "0", so until the level reply
     * arrives continueClicked skips the empty-captcha check and onErrorCaptcha hides the captcha
     * view.
     */
    private String mLevelCaptcha = "0";
    @Override
    protected void initView() {
        super.initView();
        toolBar.setBackgroundColor(colorPrimaryConfig);
        passwordHint = getString(R.string.social_change_password_title_new_password);
        limitEditPassword.getFloatLabel().setHint(passwordHint);
        // The presenter is created and attached before the first request below, so its replies can
        // reach this activity; onDestroy detaches it.
        resetPassPresenterImp = new ResetPassPresenterImp(new ResetPassInteractorImp());
        resetPassPresenterImp.attachView(this);
        toolbarText.setText(AppUtils.getString(R.string.activity_forgot_pass_screen_title));
        btnContinue.setText(AppUtils.getString(R.string.social_btn_continue));
        findViewById(R.id.fragment_social_login_email_forgot_pass).setVisibility(View.GONE);
        findViewById(R.id.fragment_social_login_email_bottom_content).setVisibility(View.GONE);
        limitEditEmail.getEditText().setText(getIntent().getStringExtra(EMAIL));
        llLoginFacebookContainer.setVisibility(View.GONE);

        //captcha
        mCaptchaLevel1.setVisibility(View.VISIBLE);
        // The captcha view's own submit button is hidden because the screen's continue button
        // sends the captcha together with the email.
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
                // Typing clears the wrong-captcha mark set by continueClicked or onErrorCaptcha.
                mCaptchaLevel1.wrongCaptchaDisplay(false);
            }

            @Override
            public void onCaptchaSubmitClick(String captchaSubmit, String matchCaptcha) {

            }
        });



        // Level and image are requested one after the other without waiting; the level reply
        // decides whether the view shows, and the image reply fills it in.
        resetPassPresenterImp.requestGetCaptchaLevel();
        resetPassPresenterImp.requestCaptcha();
    }

    @Override
    @OnClick(R.id.fragment_social_login_email_check_email)
    public void continueClicked() {
        // The inherited enableSubmitData flag gates submits; when it is false the click does
        // nothing, with no message.
        if (!enableSubmitData) return;
        //neu nhap len cap 1
        if (mLevelCaptcha.equals("1")) {
            // Only level "1" blocks an empty captcha. With level "0", for example, an empty answer
            // is still sent with the request.
            if (mCaptchaLevel1.getCaptchaValue() == null || mCaptchaLevel1.getCaptchaValue().isEmpty()) {
                mCaptchaLevel1.wrongCaptchaDisplay(true);
                return;
            }
        }
        email = limitEditEmail.getEditText().getText().toString().trim();
        password = limitEditPassword.getEditText().getText().toString().trim();
        // The typed answer and the base64 image currently on screen go together, so the server
        // gets both the answer and the image it answers.
        resetPassPresenterImp.requestResetPasswordEmailAccount(email,mCaptchaLevel1.getCaptchaValue(),mCaptchaLevel1.getCaptchaImageBase64());
    }

    @Override
    protected void onDestroy() {

        // Ends the presenter link made in initView before the activity is torn down.
        resetPassPresenterImp.detachView();
        super.onDestroy();
    }

    @Override
    public void onRequestResetPassSuccess() {
        Intent intent = new Intent(ForgotPassEmailActivity.this, VerifyCodeActivity.class);
        // The type extra is the enum constant's name() string, which tells VerifyCodeActivity
        // which verification flow to run.
        intent.putExtra("type", VerifyCodeActivity.VerifyType.VERIFY_RESET_PASS_EMAIL_ACCOUNT.name());
        intent.putExtra("email", email);
        intent.putExtra("password", password);
        openOtherActivityWithAnimation(intent);
        // After a successful request, a new image is fetched and the input is cleared, so coming
        // back to this screen does not reuse the old captcha.
        resetPassPresenterImp.requestCaptcha();
        mCaptchaLevel1.resetCaptchaInput();
    }

    @Override
    public void onEmailDoesNotExists() {
        tvErrorEmail.setVisibility(View.VISIBLE);
        // The error text stays visible; nothing here hides it again.
        tvErrorEmail.setText(AppUtils.getString(R.string.email_not_exist));
    }

    @Override
    public void onPhoneDoesNotExists() {

    }

    @Override
    public void onRequestResetPassError() {

    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // Closes this screen once a LoginSuccessEvent is posted, with delivery on the main thread.
        finish();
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
        // The view keeps the base64 string, and continueClicked reads the same string back through
        // getCaptchaImageBase64.
        mCaptchaLevel1.setCaptchaImageBase64(data);

    }

    @Override
    public void onGetCaptchaError() {
        GoSellStatusSnackbar.INSTANCE.shortError(R.string.error_toast_something_went_wrong);
    }

    @Override
    public void onGetCaptchaLevelSuccess(String level) {
        // Stored before the switch so later submits and captcha errors use it; "1" shows the
        // captcha, and any other value, such as "0" or "2", hides it.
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
        // On failure the captcha is hidden but mLevelCaptcha keeps its old value.
        mCaptchaLevel1.setVisibility(View.GONE);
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
