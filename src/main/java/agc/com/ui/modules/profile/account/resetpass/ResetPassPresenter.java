/*
 * Operations the forgot-password screens call on their presenter: the two reset requests and the
 * captcha image and level fetches, without listeners.
 */
package agc.com.ui.modules.profile.account.resetpass;

public interface ResetPassPresenter {
    void requestResetPasswordEmailAccount(String email ,String captchaSubmit,String matchCaptcha);
    void requestResetPasswordPhoneAccount(boolean isSms, String countryCode, String phone,String captchaSubmit,String matchCaptcha);

    void requestCaptcha();

    void requestGetCaptchaLevel();
}
