/*
 * Declares the verification-code operations and the listener callbacks that report their results.
 * It covers account activation, code resend, password reset with reset-code requests for email or
 * phone accounts, and captcha fetching. Each operation returns through the listener passed in, not
 * a return value, except validateCode.
 */
package agc.com.ui.modules.profile.account.verifycode;

import agc.com.rest.response.RestError;

public interface VerifyCodeInteractor {

    void requestActivate(String code, ActivateListener listener);

    void requestResendCode(String captchaValue, String captchaBase64, ResendListener listener);

    /**
     * requestActivate uses this as a gate and drops codes that fail it.
     */
    boolean validateCode(String code);

    void resetPassword(String code, String newPass,ResetPassListener listener);
    interface ActivateListener {
        void onActivateSuccess();

        void onActivateFail();
    }

    interface ResendListener {
        void onResendSuccess();

        /**
         * restError may be null: the implementation passes null when the resend call returns a
         * non-successful response.
         */
        void onResendFail(RestError restError);
    }

    interface ResetPassListener {
        void onResetPassSuccess();

        void onResetPassFail(RestError restError);
    }

    void resendCodeResetPasswordEmailAccount(String email, String captchaValue, String captchaBase64, ResendListener listener);
    void resendCodePasswordPhoneAccount(String countryCode, String phone, String captchaValue, String captchaBase64, ResendListener listener);
    void requestCaptcha(GetCaptchaListener listener);
    void requestGetCaptchaLevel(GetCaptchaLevelListener listener);

    interface GetCaptchaListener {
        void onSuccess(String base64);
        void onFail();
    }
    interface GetCaptchaLevelListener {
        void onSuccess(String level);
        void onFail();
    }
}
