/*
 * Sits between FillEmailView and a FillEmailInteractor: it validates the email, stops with
 * invalidEmail when the check fails, and otherwise starts the update and relays each listener
 * result to the view. Every view call is guarded by isViewAttached, so results arriving after
 * detachView are dropped. Any exception thrown by the view is logged instead of propagating into
 * the interactor's callback.
 */
package agc.com.ui.modules.messenger.chat.fillemail;

import agc.com.mvp.BasePresenter;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.utils.LogUtils;

public class FillEmailPresenterImp extends BasePresenter<FillEmailView> implements FillEmailPresenter {
    private FillEmailInteractor fillEmailInteractor;

    public FillEmailPresenterImp(FillEmailInteractor fillEmailInteractor) {
        this.fillEmailInteractor = fillEmailInteractor;
    }

    @Override
    public boolean verifyEmail(String email) {
        return fillEmailInteractor.verifyEmailImp(email);
    }

    @Override
    public void updateEmail(String email) {
        // Invalid input never reaches the network; the return keeps the update from starting.
        if (!verifyEmail(email)) {
            try {
                if (isViewAttached()) {
                    getMvpView().invalidEmail();
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
            return;
        }
        // A new listener is made for each call, and it reports to whichever view is attached when
        // its result arrives.
        fillEmailInteractor.updateEmailImp(email, new FillEmailInteractor.UpdateEmailListener() {
            @Override
            public void updateEmailSuccessfuly(GoSellUser goSellUser) {
                try {
                    // The same guard-and-log pattern repeats in all three callbacks.
                    if (isViewAttached()) {
                        getMvpView().updateEmailSuccessfully(goSellUser);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void updateEmailFail() {
                try {
                    if (isViewAttached()) {
                        getMvpView().updateEmailFail();
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void emailAlreadyExist() {
                try {
                    if (isViewAttached()) {
                        getMvpView().emailAlreadyExist();
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
    }
}
