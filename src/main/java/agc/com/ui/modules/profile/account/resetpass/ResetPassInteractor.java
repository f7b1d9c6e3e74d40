/*
 * Sets out the network side of password reset: a reset request by email or by phone with a country
 * code, plus reads of the captcha image and the captcha level. Each call reports through its own
 * listener; reset failures carry a RestError, while captcha failures carry nothing.
 */
package agc.com.ui.modules.profile.account.resetpass;

import agc.com.rest.response.RestError;

public interface ResetPassInteractor {
    /**
     * captchaSubmit is the typed answer and matchCaptcha is the base64 image it answers.
     */
    void requestResetPasswordEmailAccount(String email,String captchaSubmit,String matchCaptcha, RequestResetPassListener listener);
    void requestResetPasswordPhoneAccount(boolean isSms, String countryCode, String phone,String captchaSubmit,String matchCaptcha, RequestResetPassListener listener);
    void requestCaptcha(GetCaptchaListener listener);
    void requestGetCaptchaLevel(GetCaptchaLevelListener listener);

    interface RequestResetPassListener {
        void onSuccess();

        void onError(RestError error);
    }
    interface GetCaptchaListener{
        void onSuccess(String data);
        void onFail();
    }
    interface GetCaptchaLevelListener{
        void onSuccess(String level);
        void onFail();
    }


}
