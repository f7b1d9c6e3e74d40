/*
 * Callbacks the create-account presenter invokes on the screen. There is one success callback each
 * for registration, captcha and captcha level, plus error callbacks, several of which take a
 * RestError.
 */
package agc.com.ui.modules.profile.account.create;

import agc.com.mvp.MvpView;
import agc.com.rest.response.RestError;
import agc.com.ui.modules.messenger.model.GoSellUser;

public interface CreateAccountView extends MvpView {

    /**
     * Also the fallback for a null error, a null message, or a message that no other check
     * matches.
     */
    void onNetworkError();

    void onErrorEmailExists(RestError restError);

    void onErrorPhoneExists(RestError restError);

    void onErrorInvalidPhoneNumber(RestError restError);

    void onRegisterSuccess(GoSellUser goSellUser);

    void onErrorCaptcha(RestError restError);

    void onErrorRequestNotValid();

    void onGetCaptchaSuccess(String base64);

    void onGetCaptchaError();

    void onGetCaptchaLevelSuccess(String level);

    void onGetCaptchaLevelError(RestError restError);
}
