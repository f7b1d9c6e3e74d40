/*
 * Presenter for phone login. Validation calls pass straight to the interactor. A login shows
 * progress on the view, starts the interactor call, and when either outcome arrives and the view
 * is still attached, delivers the result and then hides progress.
 */
package agc.com.ui.modules.profile.account.login.phone;

import agc.com.mvp.BasePresenter;
import agc.com.rest.response.RestError;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.utils.LogUtils;

public class LoginPhonePresenterImp extends BasePresenter<LoginPhoneView> implements LoginPhonePresenter {

	private LoginPhoneInteractor loginPhoneInteractor;

	public LoginPhonePresenterImp(LoginPhoneInteractor mInteractor) {
		this.loginPhoneInteractor = mInteractor;
	}

	@Override
	public boolean isValidEmail(String email) {
		return loginPhoneInteractor.isValidEmail(email);
	}

	@Override
	public boolean isValidPhone(String phone) {
		return loginPhoneInteractor.isValidPhone(phone);
	}

	@Override
	public boolean validatePassword(String pass) {
		return loginPhoneInteractor.validatePassword(pass);
	}

	@Override
	public void loginByPhone(String countryCode, String phoneNumber, String password) {
		getMvpView().showProgressLoading(true);
		loginPhoneInteractor.loginByPhone(countryCode, phoneNumber, password, new LoginPhoneInteractor.LoginListener() {
			@Override
			public void onLoginSuccess(GoSellUser socialUserToken) {
				try {
					// If the view has detached, the result is dropped and progress is not toggled.
					if (isViewAttached()) {
						// The result is delivered before progress is hidden; if the view callback
						// throws, the exception is logged and showProgressLoading(false) is
						// skipped.
						getMvpView().onLoginSuccess(socialUserToken);
						getMvpView().showProgressLoading(false);
					}
				} catch (Exception e) {
					LogUtils.e(e.toString());
				}
			}

			@Override
			public void onLoginError(RestError restError) {
				try {
					if (isViewAttached()) {
						getMvpView().onLoginError(restError);
						getMvpView().showProgressLoading(false);
					}
				} catch (Exception e) {
					LogUtils.e(e.toString());
				}
			}
		});
	}
}
