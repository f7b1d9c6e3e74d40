/*
 * Passes a user-info update to the interactor and relays the result to the view through an
 * anonymous listener. Each callback checks isViewAttached first, so a reply that arrives after
 * detachView is dropped. isValidInput is a direct, synchronous pass-through that never touches the
 * view.
 */
package agc.com.ui.modules.profile.account.userinfo;

import agc.com.mvp.BasePresenter;
import agc.com.ui.modules.messenger.model.GoSellUser;

/**
 * Forwards the user-info update and the input check to the interactor; results reach the view
 * only while it is attached.
 */
public class UpdateUserInformationPresenterImp extends BasePresenter<UpdateUserInfomationView> implements UpdateUserInfomationPresenter {

    private UpdateUserInformationInteractor updateUserInformationInteractor;

    public UpdateUserInformationPresenterImp(UpdateUserInformationInteractor updateUserInformationInteractor) {
        this.updateUserInformationInteractor = updateUserInformationInteractor;
    }

    @Override
    public void requestUpdateUserInfo(GoSellUser goSellUserUpdateInformation) {
        updateUserInformationInteractor.requestUpdateUserInfo(goSellUserUpdateInformation, new UpdateUserInformationInteractor.UpdateUserInfoListener() {
            @Override
            public void onRequestUpdateUserInfoSuccess(GoSellUser goSellUser) {
                // The reply may come after the screen has detached; without this check getMvpView
                // would be used with no view attached.
                if (isViewAttached()) {
                    getMvpView().onUpdateUserInfoSuccess(goSellUser);
                }
            }

            @Override
            public void onRequestUpdateUserInfoFail(String errorMessage) {
                if (isViewAttached()) {
                    getMvpView().onUpdateUserInfoFail(errorMessage);
                }
            }
        });
    }

    @Override
    public boolean isValidInput(String firstName, String lastName, String birthday) {
        // The answer comes straight from the interactor, with no request and no view callback.
        return updateUserInformationInteractor.isValidInput(firstName, lastName, birthday);
    }
}
