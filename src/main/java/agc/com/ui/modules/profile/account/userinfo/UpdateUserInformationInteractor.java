/*
 * Contract for the update-info data layer: an asynchronous update reporting through
 * UpdateUserInfoListener, plus a synchronous check of the three form fields.
 */
package agc.com.ui.modules.profile.account.userinfo;

import agc.com.ui.modules.messenger.model.GoSellUser;

public interface UpdateUserInformationInteractor {
    void requestUpdateUserInfo(GoSellUser goSellUser, UpdateUserInfoListener updateUserInfoListener);
    boolean isValidInput(String firstName, String lastName, String birthday);

    interface UpdateUserInfoListener{
        void onRequestUpdateUserInfoSuccess(GoSellUser goSellUser);
        void onRequestUpdateUserInfoFail(String errorMessage);
    }
}
