/*
 * Contract through which a screen asks its host to start a Facebook login.
 */
package agc.com.ui.modules.profile.account.login;

public interface LoginByFacebookHandler {
    void onRequestLoginByFacebook();
}
