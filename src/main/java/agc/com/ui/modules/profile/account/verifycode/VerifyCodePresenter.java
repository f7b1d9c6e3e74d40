/*
 * Lists the actions the verification-code screen can ask for. Each mirrors an interactor call
 * without a listener, since results come back through the view.
 */
package agc.com.ui.modules.profile.account.verifycode;

public interface VerifyCodePresenter {

    void requestActivate(String code);
    void requestResendCode(String captchaValue, String captchaBase64);
    boolean validateCode(String code);
    void resetPassword(String code, String newPass);

    void resendCodeResetPasswordEmailAccount(String email, String captchaValue, String captchaBase64);
    void resendCodeResetPasswordPhoneAccount(String countryCode, String phoneNo, String captchaValue, String captchaBase64);
    void requestCaptcha();
    void requestGetCaptchaLevel();
}
