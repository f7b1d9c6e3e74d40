/*
 * Connects the verification-code screen to its interactor. Each presenter method forwards to the
 * matching interactor call with an anonymous listener that turns the outcome into a VerifyCodeView
 * callback. Every callback first checks isViewAttached, so results that arrive after the view
 * detaches are dropped. It also wraps the view call in a try/catch that only logs, which keeps
 * view exceptions out of the Rx subscriber. The three resend paths sort failures by searching the
 * error message for known server keys.
 */
package agc.com.ui.modules.profile.account.verifycode;

import agc.com.mvp.BasePresenter;
import agc.com.rest.response.RestError;
import agc.com.utils.LogUtils;

public class VerifyCodePresenterImp extends BasePresenter<VerifyCodeView> implements VerifyCodePresenter {

    /**
     * Set once in the constructor; every call goes through it.
     */
    VerifyCodeInteractor verifyCodeInteractor;

    public VerifyCodePresenterImp(VerifyCodeInteractor interractor) {
        verifyCodeInteractor = interractor;
    }

    @Override
    public void requestActivate(String code) {
        // Activation success or failure maps to the view's verify-code callbacks. An invalid code
        // produces no callback at all, because the interactor returns early.
        verifyCodeInteractor.requestActivate(code, new VerifyCodeInteractor.ActivateListener() {
            @Override
            public void onActivateSuccess() {
                try {
                    if (isViewAttached())
                        getMvpView().onVerifyCodeSuccess();
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onActivateFail() {
                try {
                    if (isViewAttached())
                        getMvpView().onVerifyCodeFail();
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }

            }
        });
    }

    @Override
    public void requestResendCode(String captchaValue, String captchaBase64) {
        verifyCodeInteractor.requestResendCode(captchaValue, captchaBase64, new VerifyCodeInteractor.ResendListener() {
            @Override
            public void onResendSuccess() {
                try {

                    if (isViewAttached())
                        getMvpView().onResendCodeSuccess();
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onResendFail(RestError restError) {
                try {
                    if (isViewAttached()) {
                        // The captcha key is checked first, so a message containing both keys goes
                        // to onErrorCaptcha. A message with only error.request.not.valid goes to
                        // onErrorRequestNotValid. A null error, which is sent for a non-successful
                        // response, falls to onResendCodeFail.
                        if (restError != null && restError.getMessage() != null && restError.getMessage().contains("gosell.common.captcha.is.invalid")) {
                            getMvpView().onErrorCaptcha(restError);
                        } else {
                            if (restError != null && restError.getMessage() != null && restError.getMessage().contains("error.request.not.valid")) {
                                getMvpView().onErrorRequestNotValid();
                            } else {
                                getMvpView().onResendCodeFail();
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
    }

    @Override
    public boolean validateCode(String code) {
        return verifyCodeInteractor.validateCode(code);
    }

    @Override
    public void resetPassword(String code, String newPass) {
        verifyCodeInteractor.resetPassword(code, newPass, new VerifyCodeInteractor.ResetPassListener() {

            @Override
            public void onResetPassSuccess() {
                try {
                    if (isViewAttached())
                        getMvpView().onResetPassSuccess();
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onResetPassFail(RestError restError) {
                try {
                    // A 404 from the reset call is shown as a code failure through
                    // onVerifyCodeFail. Any other code reaches onResetPassFail with the error for
                    // the view to show.
                    if (isViewAttached())
                        if (restError.getCode() == 404)
                            getMvpView().onVerifyCodeFail();
                        else
                            getMvpView().onResetPassFail(restError);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });

    }

    @Override
    public void resendCodeResetPasswordEmailAccount(String email, String captchaValue, String captchaBase64) {
        // Uses the same resend callbacks as requestResendCode, so the view cannot tell which
        // resend path produced a result.
        verifyCodeInteractor.resendCodeResetPasswordEmailAccount(email, captchaValue, captchaBase64, new VerifyCodeInteractor.ResendListener() {
            @Override
            public void onResendSuccess() {
                try {

                    if (isViewAttached())
                        getMvpView().onResendCodeSuccess();
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onResendFail(RestError restError) {
                try {
                    if (isViewAttached()) {
                        // Same order as requestResendCode: captcha key first, then
                        // request-not-valid, otherwise the generic failure.
                        if (restError != null && restError.getMessage() != null && restError.getMessage().contains("gosell.common.captcha.is.invalid")) {
                            getMvpView().onErrorCaptcha(restError);
                        } else {
                            if (restError.getMessage() != null && restError.getMessage().contains("error.request.not.valid")) {
                                getMvpView().onErrorRequestNotValid();
                            } else {

                                getMvpView().onResendCodeFail();
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
    }

    @Override
    public void resendCodeResetPasswordPhoneAccount(String countryCode, String phoneNo, String captchaValue, String captchaBase64) {
        // The phone variant forwards to resendCodePasswordPhoneAccount and sorts failures the same
        // way.
        verifyCodeInteractor.resendCodePasswordPhoneAccount(countryCode, phoneNo, captchaValue, captchaBase64, new VerifyCodeInteractor.ResendListener() {
            @Override
            public void onResendSuccess() {
                try {

                    if (isViewAttached())
                        getMvpView().onResendCodeSuccess();
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onResendFail(RestError restError) {
                try {
                    if (isViewAttached()) {
                        if (restError != null && restError.getMessage() != null && restError.getMessage().contains("gosell.common.captcha.is.invalid")) {
                            getMvpView().onErrorCaptcha(restError);
                        } else {
                            if (restError.getMessage() != null && restError.getMessage().contains("error.request.not.valid")) {
                                getMvpView().onErrorRequestNotValid();
                            } else {
                                getMvpView().onResendCodeFail();
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
    }

    @Override
    public void requestCaptcha() {
        // The captcha body string reaches the view as the base64 image.
        verifyCodeInteractor.requestCaptcha(new VerifyCodeInteractor.GetCaptchaListener() {
            @Override
            public void onSuccess(String base64) {
                try {
                    if (isViewAttached())
                        getMvpView().onGetCaptchaSuccess(base64);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onFail() {
                try {
                    if (isViewAttached())
                        getMvpView().onGetCaptchaError();
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
    }

    @Override
    public void requestGetCaptchaLevel() {
        verifyCodeInteractor.requestGetCaptchaLevel(new VerifyCodeInteractor.GetCaptchaLevelListener() {
            @Override
            public void onSuccess(String level) {
                try {
                    if (isViewAttached())
                        getMvpView().onGetCaptchaLevelSuccess(level);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onFail() {
                try {
                    // The interactor's level failure carries no error, so the view always gets
                    // null here.
                    if (isViewAttached())
                        getMvpView().onGetCaptchaLevelError(null);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
    }
}
