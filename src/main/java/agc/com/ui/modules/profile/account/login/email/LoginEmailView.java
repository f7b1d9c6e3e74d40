/*
 * Screen callbacks for email login: a progress toggle, plus one outcome each for success,
 * authentication failure, no connection and timeout.
 */
package agc.com.ui.modules.profile.account.login.email;

import agc.com.mvp.MvpView;
import agc.com.ui.modules.messenger.model.GoSellUser;

public interface LoginEmailView extends MvpView {
    void onAuthenticationFail();

    void showProgressLoading(boolean showProgress);

    void onNoConnection();

    void onTimeoutNetwork();

    void onRegisterSuccess(GoSellUser goSellUser);
}
