/*
 * Model-layer contract for phone login: three input validators plus an asynchronous login that
 * reports to a LoginListener with either the logged-in user or a RestError.
 */
package agc.com.ui.modules.profile.account.login.phone;

import agc.com.rest.response.RestError;
import agc.com.ui.modules.messenger.model.GoSellUser;

public interface LoginPhoneInteractor {

	boolean isValidEmail(String email);

	boolean isValidPhone(String phone);

	boolean validatePassword(String pass);

	void loginByPhone(String countryCode, String phoneNumber, String password, LoginListener listener);

	interface LoginListener {

		void onLoginSuccess(GoSellUser socialUserToken);

		void onLoginError(RestError restError);
	}
}
