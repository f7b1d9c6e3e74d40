/*
 * Contract the create-account screen calls. It has two registration entry points (email or phone),
 * field validators whose answers are returned directly, and two captcha requests whose results
 * arrive later through CreateAccountView callbacks.
 */
package agc.com.ui.modules.profile.account.create;

import org.json.JSONException;

public interface CreateAccountPresenter {
    void    registerAccount(String displayName, String email, String password,
                            long userBeecowId, String goSellShopName, String goSellUrl, String birthDate,
                            String captchaValue, String base64) throws JSONException;

    void    registerAccountByPhone(String displayName, String phoneCode, String phoneNumber, String password,
                                   String goSellShopName, String goSellShopUrl, String birthDate, String captchaValue,
                                   String base64) throws JSONException;

    boolean isValidEmail(String email);

    int validateDisplayName(String displayName);

    boolean isValidPhone(String phone);

    boolean validatePassword(String password);

    void requestCaptcha();

    void requestGetCaptchaLevel();
}
