/*
 * Sets out what the create-account screen asks of its model layer: sending a sign-up by email or
 * by phone, fetching a captcha image and its level, and checking input locally. Network results
 * come back through the three listener interfaces rather than return values. The validation
 * methods answer at once.
 */
package agc.com.ui.modules.profile.account.create;

import agc.com.rest.response.RestError;
import agc.com.ui.modules.messenger.model.GoSellUser;

/**
 * Sign-up requests (email or phone), captcha requests and the input checks of the
 * create-account screen.
 */
public interface CreateAccountInteractor {

    /**
     * userBeecowId carries the existing user's id, so the sign-up takes over that account. The
     * captcha value and base64 image are sent along with the form.
     */
    void registerAccount(String displayName, String email, String password, long userBeecowId, String goSellShopName,
                         String goSellShopUrl, String birthDate, String captchaValue,
                         String base64, RegisterListener registerListener);

    void registerAccountByPhone(String displayName, String phoneCode, String phoneNumber, String password,
                                String goSellShopName, String goSellShopUrl, String birthDate, String captchaValue,
                                String base64, RegisterListener registerListener);

    boolean isValidEmail(String email);

    /**
     * Returns a code rather than a boolean. The caller compares it with
     * ValidationUtils.DISPLAY_NAME_VALID.
     */
    int isValidDisplayName(String name);

    boolean isValidPhone(String phone);

    boolean validatePassword(String password);

    void requestCaptcha(GetCaptchaListener listener);

    void requestGetCaptchaLevel(GetCaptchaLevelListener listener);

    interface RegisterListener {
        void onRegisterSuccess(GoSellUser goSellUser);

        void onRegisterError(RestError restError);
    }

    interface GetCaptchaListener {
        /**
         * base64 is the captcha image, which the view shows and later sends back with the sign-up.
         */
        void onSuccess(String base64);

        void onFail();
    }

    interface GetCaptchaLevelListener {
        /**
         * The caller treats a level of "1" as needing the captcha to be answered.
         */
        void onSuccess(String levelCaptcha);

        void onFail();
    }
}
