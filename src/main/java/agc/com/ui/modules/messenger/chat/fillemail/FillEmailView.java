/*
 * Declares the four outcomes the presenter can report to the screen: success with the updated
 * user, failure, invalid input and an email already in use.
 */
package agc.com.ui.modules.messenger.chat.fillemail;

import agc.com.mvp.MvpView;
import agc.com.ui.modules.messenger.model.GoSellUser;

public interface FillEmailView extends MvpView {
    void updateEmailSuccessfully(GoSellUser goSellUser);
    void updateEmailFail();
    void invalidEmail();
    void emailAlreadyExist();
}
