/*
 * Operations the update-info screen calls: submit the edited user, and validate the three form
 * fields.
 */
package agc.com.ui.modules.profile.account.userinfo;

import agc.com.ui.modules.messenger.model.GoSellUser;

public interface UpdateUserInfomationPresenter {
    void requestUpdateUserInfo(GoSellUser goSellUserUpdateInformation);
    boolean isValidInput(String firstName, String lastName, String birthday);

}
