/*
 * Callbacks through which VerifyCodePresenterImp reports activation, resend, password reset and
 * captcha results to the screen.
 */
package agc.com.ui.modules.profile.account.verifycode;

import agc.com.mvp.MvpView;
import agc.com.rest.response.RestError;

public interface VerifyCodeView extends MvpView {

    void onVerifyCodeSuccess();

    /**
     * Also called for a 404 on password reset.
     */
    void onVerifyCodeFail();

    void onResendCodeSuccess();

    void onResendCodeFail();

    void onResetPassSuccess();

    void onResetPassFail(RestError restError);

    void onErrorCaptcha(RestError restError);
    void onErrorRequestNotValid();

    void onGetCaptchaSuccess(String base64);

    void onGetCaptchaError();

    void onGetCaptchaLevelSuccess(String level);

    void onGetCaptchaLevelError(RestError error);

}
