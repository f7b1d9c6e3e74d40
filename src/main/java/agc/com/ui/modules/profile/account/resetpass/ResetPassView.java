/*
 * Callbacks the reset-password screen implements; the presenter calls at most one of them per
 * finished request, and only while the view is attached.
 */
package agc.com.ui.modules.profile.account.resetpass;

import agc.com.mvp.MvpView;
import agc.com.rest.response.RestError;

public interface ResetPassView extends MvpView {

    void onRequestResetPassSuccess();

    void onEmailDoesNotExists();

    void onPhoneDoesNotExists();

    void onRequestResetPassError();

    void onGetCaptchaSuccess(String captchaImg);

    void onGetCaptchaError();

    void onErrorCaptcha(RestError e);

    void onErrorRequestNotValid();

    void onGetCaptchaLevelSuccess(String key);

    void onGetCaptchaLevelError(RestError restError);
}
