/*
 * Connects the create-account view to the interactor. Validators return the interactor's answers
 * directly, while registration and captcha requests pass listeners whose callbacks forward the
 * outcome to the view. Every callback first checks isViewAttached, so a result that arrives after
 * the view detaches is dropped. Each view call is also wrapped in a try/catch that only logs, so a
 * failing view method does not propagate back into the interactor. Registration errors are mapped
 * to specific view methods by HTTP status and by substrings of the server message.
 */
package agc.com.ui.modules.profile.account.create;

import agc.com.mvp.BasePresenter;
import agc.com.rest.response.RestError;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.utils.LogUtils;

import java.net.HttpURLConnection;

public class CreateAccountPresenterImp extends BasePresenter<CreateAccountView> implements CreateAccountPresenter {

    /**
     * Injected through the constructor; every request and validation goes through it.
     */
    private CreateAccountInteractor createAccountInteractor;

    public CreateAccountPresenterImp(CreateAccountInteractor createAccountInteractor) {
        this.createAccountInteractor = createAccountInteractor;
    }

    @Override
    public boolean isValidEmail(String email) {
        return createAccountInteractor.isValidEmail(email);
    }

    @Override
    public boolean isValidPhone(String phone) {
        return createAccountInteractor.isValidPhone(phone);
    }

    @Override
    public boolean validatePassword(String password) {
        return createAccountInteractor.validatePassword(password);
    }

    /**
     * Passes through the int code from the interactor unchanged.
     */
    @Override
    public int validateDisplayName(String displayName) {
        return createAccountInteractor.isValidDisplayName(displayName);
    }

    /**
     * Email registration. Results reach the view only through the listener below, and only while
     * the view is attached.
     */
    @Override
    public void registerAccount(String displayName, String email, String password,
                                long userBeecowId, String goSellShopName, String goSellUrl, String birthDate,
                                String captchaValue, String base64) {
        createAccountInteractor.registerAccount(displayName, email, password,
                userBeecowId, goSellShopName, goSellUrl, birthDate, captchaValue, base64, new
                CreateAccountInteractor.RegisterListener() {
            @Override
            public void onRegisterSuccess(GoSellUser goSellUser) {
                try {
                    if (isViewAttached()) {
                        getMvpView().onRegisterSuccess(goSellUser);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onRegisterError(RestError restError) {
                try {
                    // The message checks come after the status and null checks and run in source
                    // order. A 409 whose message names the captcha key still goes to
                    // onErrorEmailExists. A message holding both the captcha key and
                    // error.request.not.valid goes to onErrorCaptcha, and any other message falls
                    // back to onNetworkError.
                    if (isViewAttached()) {
                        // 409 is tested first. A null error or null message is reported to the view
                        // as a network error.
                        if (restError != null && HttpURLConnection.HTTP_CONFLICT == restError.getCode()) {
                            getMvpView().onErrorEmailExists(restError);
                        } else if (restError == null || restError.getMessage() == null) {
                            getMvpView().onNetworkError();
                        } else if (restError.getMessage().contains("gosell.common.captcha.is.invalid")) {
                            getMvpView().onErrorCaptcha(restError);
                        } else if (restError.getMessage().contains("error.request.not.valid")) {
                            getMvpView().onErrorRequestNotValid();
                        } else
                            getMvpView().onNetworkError();
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });

    }

    /**
     * Phone registration, using the same listener pattern as registerAccount.
     */
    @Override
    public void registerAccountByPhone(String displayName, String phoneCode, String phoneNumber, String password,
                                       String goSellShopName, String goSellShopUrl, String birthDate, String captchaValue,
                                       String base64) {
        createAccountInteractor.registerAccountByPhone(displayName, phoneCode, phoneNumber,
                password, goSellShopName, goSellShopUrl, birthDate, captchaValue, base64,
                new CreateAccountInteractor.RegisterListener() {
            @Override
            public void onRegisterSuccess(GoSellUser goSellUser) {
                try {
                    if (isViewAttached()) {
                        getMvpView().onRegisterSuccess(goSellUser);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onRegisterError(RestError restError) {
                try {
                    if (isViewAttached()) {
                        // Mapped like the email path, with onErrorPhoneExists for 409 and one more
                        // check. A message containing NUMBER_IS_NOT_VALID goes to
                        // onErrorInvalidPhoneNumber, but only if neither earlier message key
                        // matched.
                        if (restError != null && HttpURLConnection.HTTP_CONFLICT == restError.getCode()) {
                            getMvpView().onErrorPhoneExists(restError);
                        } else if (restError == null || restError.getMessage() == null) {
                            getMvpView().onNetworkError();
                        } else if (restError.getMessage().contains("gosell.common.captcha.is.invalid")) {
                            getMvpView().onErrorCaptcha(restError);
                        } else if (restError.getMessage().contains("error.request.not.valid")) {
                            getMvpView().onErrorRequestNotValid();
                        } else if (restError.getMessage().contains("NUMBER_IS_NOT_VALID")) {
                            getMvpView().onErrorInvalidPhoneNumber(restError);
                        } else {
                            getMvpView().onNetworkError();
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
    }


    /**
     * On success the captcha body string is handed to the view as base64. A failed request reaches
     * the view as onGetCaptchaError with no detail.
     */
    @Override
    public void requestCaptcha() {
        createAccountInteractor.requestCaptcha(new CreateAccountInteractor.GetCaptchaListener() {
            @Override
            public void onSuccess(String base64) {
                try {
                    if (isViewAttached()) {
                        getMvpView().onGetCaptchaSuccess(base64);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onFail() {
                try {
                    if (isViewAttached()) {
                        getMvpView().onGetCaptchaError();
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
    }

    /**
     * Loads the captcha level and forwards the body string to onGetCaptchaLevelSuccess.
     */
    @Override
    public void requestGetCaptchaLevel() {
        createAccountInteractor.requestGetCaptchaLevel(new CreateAccountInteractor.GetCaptchaLevelListener() {
            @Override
            public void onSuccess(String levelCaptcha) {
                try {
                    if (isViewAttached()) {
                        getMvpView().onGetCaptchaLevelSuccess(levelCaptcha);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onFail() {
                try {
                    if (isViewAttached()) {
                        // The interactor's onFail carries no RestError, so the view is always
                        // given null here.
                        getMvpView().onGetCaptchaLevelError(null);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
    }
}
