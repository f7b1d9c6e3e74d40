/*
 * Connects the email login view to the interactor. Validation calls pass straight through, and
 * loginEmail shows a spinner, starts the request and turns the interactor's callback into view
 * calls. Results reach the view only while it is attached, and the spinner is hidden after each
 * reported result.
 */
package agc.com.ui.modules.profile.account.login.email;

import agc.com.mvp.BasePresenter;
import agc.com.rest.response.RestError;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.utils.LogUtils;

public class LoginEmailPresenterImp extends BasePresenter<LoginEmailView> implements LoginEmailPresenter {

    private LoginEmailInteractor mInteractor;

    public LoginEmailPresenterImp(LoginEmailInteractor interactor) {
        this.mInteractor = interactor;
    }

    @Override
    public boolean isValidEmail(String input) {
        return mInteractor.isValidEmail(input);
    }

    @Override
    public boolean validatePassword(String password) {
        return mInteractor.validatePassword(password);
    }

    @Override
    public boolean validateInput(CharSequence email, CharSequence password) {
        // A null email or password returns false before any validation runs, and both checks must
        // pass.
        return email != null && password != null && isValidEmail(email.toString()) && validatePassword(password.toString());
    }

    @Override
    public void loginEmail(String email, String password, boolean isSave) {
        // The spinner is shown before the request starts, with no check that a view is attached.
        getMvpView().showProgressLoading(true);
        mInteractor.loginEmail(email, password, isSave, new LoginEmailInteractor.RegisterListener() {
            @Override
            public void onRegisterSuccess(GoSellUser goSellUser) {
                // The SHOW_PROFILE flag is set even if the view has already detached.
                GoSellCacheHelper.getSocialCache().putBoolean("SHOW_PROFILE", true);
                try {
                    // The view may have detached while the request was in flight, so it is checked
                    // before each use; exceptions from view code are only logged.
                    if (isViewAttached()) {
                        getMvpView().onRegisterSuccess(goSellUser);
                        getMvpView().showProgressLoading(false);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onRegisterError(RestError restError) {
                try {
                    if (isViewAttached()) {
                        // -1 stands for any non-timeout error and -3 for a socket timeout. Any
                        // other code is an HTTP status, such as 401 or 500, and is shown as an
                        // authentication failure.
                        switch (restError.getCode()) {
                            case -1:
                                getMvpView().onNoConnection();
                                break;

                            case -3:
                                getMvpView().onTimeoutNetwork();
                                break;

                            default:
                                getMvpView().onAuthenticationFail();
                                break;
                        }
                        getMvpView().showProgressLoading(false);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
    }

}
