/*
 * Gives the email login presenter two synchronous checks, isValidEmail and validatePassword.
 * loginEmail instead reports later through a RegisterListener: success with the user, failure with
 * a RestError.
 */
package agc.com.ui.modules.profile.account.login.email;

import agc.com.rest.response.RestError;
import agc.com.ui.modules.messenger.model.GoSellUser;

/**
 * Input checks and the email login request; the result is reported through RegisterListener.
 */
public interface LoginEmailInteractor {

    void loginEmail(String email, String password, boolean isSave, RegisterListener listener);

    boolean isValidEmail(String input);

    boolean validatePassword(String password);

    interface RegisterListener {
        void onRegisterSuccess(GoSellUser goSellUser);

        void onRegisterError(RestError restError);
    }
}
