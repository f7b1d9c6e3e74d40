/*
 * Passes each page request to the interactor and turns its callback into view updates, guarding
 * every view call with isViewAttached.
 */
package agc.com.ui.modules.old_mvp;

import agc.com.mvp.BasePresenter;

/**
 * Loads the main content through the interactor and drives the view's loading and disconnection
 * states: loading while a page is requested, disconnection after a failed one.
 */
public class ModulesBasePresenterImp<V extends ModulesBaseMVPView> extends BasePresenter<V> implements ModulesBasePresenter {

    protected ModulesBaseInteractor mInteractor;

    public ModulesBasePresenterImp(ModulesBaseInteractor interactor) {
        mInteractor = interactor;
    }

    /**
     * The first page.
     */
    public void loadMainData() {
        loadMainData(0);
    }

    @Override
    public void loadMainData(int page) {
        // Loading is shown only if a view is attached at request time; the request is sent either
        // way.
        if (isViewAttached()) {
            getMvpView().onShowLoadingProgress();
            getMvpView().onHideDisconnection();
        }
        mInteractor.loadMainData(new ModulesBaseInteractor.OnResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // A reply that arrives after the view has detached is dropped, including the step
                // that hides the progress.
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onHideLoadingProgress();
                getMvpView().onLoadMainContentResponse(response);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                // The progress is hidden first, then the error is reported, then the disconnection
                // state is shown.
                getMvpView().onHideLoadingProgress();
                getMvpView().onLoadMainContentError();
                getMvpView().onShowDisconnection();
            }
        }, page);
    }
}
