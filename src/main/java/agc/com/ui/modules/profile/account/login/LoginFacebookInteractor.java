/*
 * Contract for exchanging a provider token for a user account; the result comes back through
 * LoginFBListener as a user or a failure message.
 */
package agc.com.ui.modules.profile.account.login;

import agc.com.ui.modules.messenger.model.GoSellUser;

public interface LoginFacebookInteractor {

    void socialLogin(String providerId, String mergeWithUserId, String token, String goSellShopName, String goSellShopUrl, LoginFBListener callback);

    interface LoginFBListener {

        void onLoginFBSuccess(GoSellUser goSellUser);

        void onLoginFBFail(String message);
    }
}
