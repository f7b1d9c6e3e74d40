/*
 * Connects PageConfirmationView to PageConfirmationInteractor. Each action shows the loading
 * indicator, starts the matching interactor request, and in the listener hides the indicator and
 * calls the view's success or failure method. A successful checkoutConfirmOnline started with
 * hideLoadingIfSuccess false is the one case where the indicator is left on. Every touch of the
 * view is guarded by isViewAttached, both before the request and in the callbacks. The only state
 * held here is the interactor; the view comes from BasePresenter.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_confirmation;

import agc.com.mvp.BasePresenter;
import agc.com.rest.response.RestError;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutConfirmModel;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutPaypalResponse;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOnlineResponse;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ResponsePaypalCaptureResult;

public class PageConfirmationPresenterImp extends BasePresenter<PageConfirmationView> implements PageConfirmationPresenter {

    /**
     * Set once by the constructor and used by every action, so it must not be null: each action
     * calls it right after showing loading.
     */
    protected PageConfirmationInteractor mInteractor;

    public PageConfirmationPresenterImp(PageConfirmationInteractor mInteractor) {
        this.mInteractor = mInteractor;
    }

    @Override
    public void checkoutConfirmCod(CheckoutConfirmModel requestModel) {
        // Without an attached view the request is still sent; only the loading indicator is
        // skipped.
        if(isViewAttached()) {
            getMvpView().showLoading(true);
        }
        // The anonymous listener keeps a reference to this presenter until the interactor calls it
        // back.
        mInteractor.checkoutConfirmCod(requestModel, new PageConfirmationInteractor.OnCheckoutConfirmCodListener() {
            @Override
            public void onSuccess(ConfirmOrderCompletedResponseModel responseModel) {
                // Checked again because the view may detach while the request is in flight; in
                // that case the result is dropped and loading is not reset.
                if(isViewAttached()){
                    getMvpView().showLoading(false);
                    getMvpView().onConfirmCodSuccess(responseModel);
                }
            }

            @Override
            public void onRestError(RestError restError) {
                if(isViewAttached()){
                    // On both paths, loading is hidden first, so the view's failure method runs
                    // with the indicator already off.
                    getMvpView().showLoading(false);
                    getMvpView().onConfirmCodFailed(restError);
                }
            }
        });
    }

    @Override
    public void checkoutConfirmBankTransfer(CheckoutConfirmModel requestModel) {
        if(isViewAttached()) {
            getMvpView().showLoading(true);
        }
        // Passes an OnCheckoutConfirmCodListener because the interactor's bank-transfer method
        // takes that type; only the view methods called differ from checkoutConfirmCod.
        mInteractor.checkoutConfirmBankTransfer(requestModel, new PageConfirmationInteractor.OnCheckoutConfirmCodListener() {
            @Override
            public void onSuccess(ConfirmOrderCompletedResponseModel responseModel) {
                if(isViewAttached()){
                    getMvpView().showLoading(false);
                    getMvpView().onConfirmBankTransferSuccess(responseModel);
                }
            }

            @Override
            public void onRestError(RestError restError) {
                if(isViewAttached()){
                    getMvpView().showLoading(false);
                    getMvpView().onConfirmBankTransferFailed(restError);
                }
            }
        });
    }

    @Override
    public void checkoutConfirmOnline(CheckoutConfirmModel requestModel, String selectedType, boolean hideLoadingIfSuccess) {
        if(isViewAttached()) {
            getMvpView().showLoading(true);
        }
        mInteractor.checkoutConfirmOnline(requestModel, selectedType, new PageConfirmationInteractor.OnCheckoutConfirmOnlineListener() {
            @Override
            public void onSuccess(ConfirmOnlineResponse responseModel) {
                if(isViewAttached()){
                    // With hideLoadingIfSuccess true, the indicator goes off before
                    // onConfirmOnlineSuccess. With false, for example checkoutConfirmOnline(model,
                    // type, false) followed by success, the last loading call the view received is
                    // showLoading(true), so the view must clear it itself. The failure path clears
                    // it either way.
                    if(hideLoadingIfSuccess) {
                        getMvpView().showLoading(false);
                    }
                    getMvpView().onConfirmOnlineSuccess(responseModel);
                }
            }

            @Override
            public void onRestError(RestError restError) {
                if(isViewAttached()){
                    getMvpView().showLoading(false);
                    getMvpView().onConfirmOnlineFailed(restError);
                }
            }
        });
    }

    @Override
    public void checkoutConfirmDebt(CheckoutConfirmModel requestModel) {
        if(isViewAttached()) {
            getMvpView().showLoading(true);
        }
        // Same pattern as checkoutConfirmCod, reporting to onConfirmDebtSuccess or
        // onConfirmDebtFailed.
        mInteractor.checkoutConfirmDebt(requestModel, new PageConfirmationInteractor.OnCheckoutConfirmDebtListener() {
            @Override
            public void onSuccess(ConfirmOrderCompletedResponseModel responseModel) {
                if(isViewAttached()){
                    getMvpView().showLoading(false);
                    getMvpView().onConfirmDebtSuccess(responseModel);
                }
            }

            @Override
            public void onRestError(RestError restError) {
                if(isViewAttached()){
                    getMvpView().showLoading(false);
                    getMvpView().onConfirmDebtFailed(restError);
                }
            }
        });
    }

    @Override
    public void finisOnlinePayment(String bcOrderGroupId, String selectedType) {
        if(isViewAttached()) {
            getMvpView().showLoading(true);
        }
        // Hands both strings to the interactor's finishOnlinePayment and reports the
        // completed-order model to the view.
        mInteractor.finishOnlinePayment(bcOrderGroupId, selectedType, new PageConfirmationInteractor.OnFinishOnlinePaymentListener() {
            @Override
            public void onSuccess(ConfirmOrderCompletedResponseModel responseModel) {
                if(isViewAttached()){
                    getMvpView().showLoading(false);
                    getMvpView().onFinishOnlinePaymentSuccess(responseModel);
                }
            }

            @Override
            public void onRestError(RestError restError) {
                if(isViewAttached()){
                    getMvpView().showLoading(false);
                    getMvpView().onFinishOnlinePaymentFailed(restError);
                }
            }
        });
    }

    @Override
    public void checkStatusPayPalOrder(String approveId) {
        if(isViewAttached()) {
            getMvpView().showLoading(true);
        }
        // Same loading and attach handling as the other actions, with the PayPal capture result
        // passed to the view.
        mInteractor.checkStatusPayPalOrder(approveId, new PageConfirmationInteractor.OnCheckStatusPayPalOrderListener() {
            @Override
            public void onSuccess(ResponsePaypalCaptureResult responseModel) {
                if(isViewAttached()){
                    getMvpView().showLoading(false);
                    getMvpView().onCheckStatusPayPalOrderSuccess(responseModel);
                }
            }

            @Override
            public void onRestError(RestError restError) {
                if(isViewAttached()){
                    getMvpView().showLoading(false);
                    getMvpView().onCheckStatusPayPalOrderFailed(restError);
                }
            }
        });
    }

    @Override
    public void checkoutSmartPaypal(String paypalOrderId) {
        if(isViewAttached()) {
            getMvpView().showLoading(true);
        }
        // The parameter named paypalOrderId here is what the interactor receives as paypalId.
        mInteractor.checkoutSmartPaypal(paypalOrderId, new PageConfirmationInteractor.OnCheckoutSmartPaypalListener() {
            @Override
            public void onSuccess(CheckoutPaypalResponse responseModel) {
                if(isViewAttached()){
                    getMvpView().showLoading(false);
                    getMvpView().onCheckoutSmartPaypalSuccess(responseModel);
                }
            }

            @Override
            public void onRestError(RestError restError) {
                if(isViewAttached()){
                    getMvpView().showLoading(false);
                    getMvpView().onCheckoutSmartPaypalFailed(restError);
                }
            }
        });
    }
}
