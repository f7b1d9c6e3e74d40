/*
 * Forwards password-reset and captcha requests from the view to a ResetPassInteractor and turns
 * each asynchronous result into one ResetPassView callback. Every callback first checks
 * isViewAttached(), so a result that arrives while no view is attached is dropped. Reset errors
 * are classified in a fixed order: code 404 first, then a null message, then two message
 * substrings, with a generic error as the fallback. The captcha callbacks also wrap the view call
 * in a try/catch that only logs.
 */
package agc.com.ui.modules.profile.account.resetpass;

import agc.com.mvp.BasePresenter;
import agc.com.rest.response.RestError;
import agc.com.utils.LogUtils;

public class ResetPassPresenterImp extends BasePresenter<ResetPassView> implements ResetPassPresenter {

    /**
     * Supplied by the constructor and does the request work; the presenter only maps its outcomes
     * onto the view.
     */
    private ResetPassInteractor resetPassInteractor;

    public ResetPassPresenterImp(ResetPassInteractor resetPassInteractor) {
        this.resetPassInteractor = resetPassInteractor;
    }

    @Override
    public void requestResetPasswordEmailAccount(String input, String captchaInputValue, String captchaHashValue) {

        resetPassInteractor.requestResetPasswordEmailAccount(input, captchaInputValue, captchaHashValue, new ResetPassInteractor.RequestResetPassListener() {
            @Override
            public void onSuccess() {
                if (isViewAttached()) {
                    getMvpView().onRequestResetPassSuccess();
                }
            }

            @Override
            public void onError(RestError restError) {
                if (isViewAttached()) {
                    // Order matters: a 404 is reported as an unknown email even if its message
                    // would match the captcha text, and the null check must come before contains()
                    // or it would throw a NullPointerException. Example: code 400 with a message
                    // containing "error.request.not.valid" reaches onErrorRequestNotValid.
                    if (restError.getCode() == 404) {
                        getMvpView().onEmailDoesNotExists();
                    } else if (restError.getMessage() == null) {
                        getMvpView().onRequestResetPassError();
                    } else if (restError.getMessage().contains("gosell.common.captcha.is.invalid")){
                        getMvpView().onErrorCaptcha(restError);
                    } else if (restError.getMessage().contains("error.request.not.valid")) {
                        getMvpView().onErrorRequestNotValid();
                    } else {
                        getMvpView().onRequestResetPassError();
                    }

                }
            }
        });
    }

    @Override
    public void requestResetPasswordPhoneAccount(boolean isSms, String countryCallingCode, String input, String captchaInputValue, String captchaHashValue) {

        // isSms and countryCallingCode pass straight through; the presenter does not interpret
        // them.
        resetPassInteractor.requestResetPasswordPhoneAccount(isSms, countryCallingCode, input, captchaInputValue, captchaHashValue, new ResetPassInteractor.RequestResetPassListener() {
            @Override
            public void onSuccess() {
                if (isViewAttached()) {
                    getMvpView().onRequestResetPassSuccess();
                }
            }

            @Override
            public void onError(RestError restError) {
                if (isViewAttached()) {
                    // Same classification as the email flow, except that a 404 maps to
                    // onPhoneDoesNotExists.
                    if (restError.getCode() == 404) {
                        getMvpView().onPhoneDoesNotExists();
                    } else if (restError.getMessage() == null) {
                        getMvpView().onRequestResetPassError();
                    } else if (restError.getMessage().contains("gosell.common.captcha.is.invalid")){
                        getMvpView().onErrorCaptcha(restError);
                    } else if (restError.getMessage().contains("error.request.not.valid")) {
                        getMvpView().onErrorRequestNotValid();
                    } else {
                        getMvpView().onRequestResetPassError();
                    }
                }
            }
        });
    }

    @Override
    public void requestCaptcha() {
        resetPassInteractor.requestCaptcha(new ResetPassInteractor.GetCaptchaListener() {
            @Override
            public void onSuccess(String hashSequence) {
                // An exception thrown by the view while showing the captcha is logged and
                // swallowed, so it does not propagate back into the interactor's callback.
                try {
                    if (isViewAttached()) {
                        getMvpView().onGetCaptchaSuccess(hashSequence);
                    }
                }catch (Exception e) {
                    LogUtils.e(e.toString());
                }

            }

            @Override
            public void onFail() {
                try {
                    if (isViewAttached()) {
                        getMvpView().onGetCaptchaError();
                    }
                }catch (Exception e) {
                    LogUtils.e(e.toString());
                }

            }
        });
    }

    @Override
    public void requestGetCaptchaLevel() {
        resetPassInteractor.requestGetCaptchaLevel(new ResetPassInteractor.GetCaptchaLevelListener() {
            @Override
            public void onSuccess(String key) {
                try {
                    if (isViewAttached()) {
                        getMvpView().onGetCaptchaLevelSuccess(key);
                    }
                }catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onFail() {
                try {
                    if (isViewAttached()) {
                        // The failure listener carries no error object, so the view receives null
                        // here and must accept it.
                        getMvpView().onGetCaptchaLevelError(null);
                    }
                }catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
    }
}
