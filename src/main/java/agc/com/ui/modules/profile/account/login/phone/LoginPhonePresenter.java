/*
 * Presenter contract for the phone-login screen: field validators plus a login whose outcome goes
 * to LoginPhoneView.
 */
package agc.com.ui.modules.profile.account.login.phone;

public interface LoginPhonePresenter {

    boolean isValidEmail(String email);

    boolean isValidPhone(String phone);

    boolean validatePassword(String pass);

    void loginByPhone(String countryCode, String phone, String password);
}
