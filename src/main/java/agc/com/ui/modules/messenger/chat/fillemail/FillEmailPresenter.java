/*
 * Lets the view check an email and request its update.
 */
package agc.com.ui.modules.messenger.chat.fillemail;

public interface FillEmailPresenter {
    boolean verifyEmail(String email);
    void updateEmail(String email);
}
