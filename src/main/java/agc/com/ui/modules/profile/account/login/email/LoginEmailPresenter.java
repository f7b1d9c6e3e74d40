/*
 * Contract the login view calls: input checks for email and password, and starting an email login
 * request.
 */
package agc.com.ui.modules.profile.account.login.email;

import org.json.JSONException;

public interface LoginEmailPresenter {
    boolean isValidEmail(String input);

    boolean validatePassword(String password);

    boolean validateInput(CharSequence email, CharSequence password);

    void loginEmail(String email, String password, boolean isSave) throws JSONException;
}
