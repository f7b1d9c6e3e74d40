/*
 * Callbacks the presenter drives for phone login: delivering the user or a RestError, and toggling
 * a loading indicator around the request.
 */
package agc.com.ui.modules.profile.account.login.phone;

import agc.com.mvp.MvpView;
import agc.com.rest.response.RestError;
import agc.com.ui.modules.messenger.model.GoSellUser;

public interface LoginPhoneView extends MvpView {

	void onLoginSuccess(GoSellUser socialUserToken);

	void onLoginError(RestError restError);

	void showProgressLoading(boolean loading);
}
