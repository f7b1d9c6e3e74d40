/*
 * Declares email validation and update operations, with a listener that reports success, a
 * conflict or any other failure.
 */
package agc.com.ui.modules.messenger.chat.fillemail;

import agc.com.ui.modules.messenger.model.GoSellUser;

public interface FillEmailInteractor {
    void updateEmailImp(String email, UpdateEmailListener updateEmailListener);
    boolean verifyEmailImp(String email);

    interface UpdateEmailListener {
        void updateEmailSuccessfuly(GoSellUser goSellUser);
        void updateEmailFail();
        void emailAlreadyExist();
    }
}
