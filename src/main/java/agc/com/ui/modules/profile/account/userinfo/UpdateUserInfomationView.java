/*
 * Result callbacks for the update-info request; failure carries a text message rather than an
 * error object.
 */
package agc.com.ui.modules.profile.account.userinfo;

import agc.com.mvp.MvpView;
import agc.com.ui.modules.messenger.model.GoSellUser;

public interface UpdateUserInfomationView extends MvpView {

    void onUpdateUserInfoSuccess(GoSellUser goSellUser);
    void onUpdateUserInfoFail(String errorMessage);
}
