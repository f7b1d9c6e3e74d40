/*
 * Checks a voucher code through the interactor and forwards the outcome to the attached
 * VoucherCodeView. Loading is shown before the request. On either callback, loading is hidden and
 * the coupon or message code is passed on, but only while the view is still attached, so a
 * response that arrives after detaching is dropped.
 */
package agc.com.ui.modules.tabs.cart.checkout.voucher_code;

import agc.com.mvp.BasePresenter;
import agc.com.ui.modules.tabs.home.model.CouponModel;

public class VoucherCodePresenterImp extends BasePresenter<VoucherCodeView> implements VoucherCodePresenter {

  protected VoucherCodeInteractor mInteractor;

  public VoucherCodePresenterImp(VoucherCodeInteractor interactor) {
    mInteractor = interactor;
  }


  @Override
  public void submitVoucherCode(String code) {
    if (isViewAttached()){
      getMvpView().showLoading(true);
    }
    mInteractor.submitVoucherCodeImp(code, new VoucherCodeInteractor.OnSubmitVoucherCodeListener() {
      @Override
      public void onSuccess(CouponModel couponModel) {
        if (isViewAttached()){
          getMvpView().showLoading(false);
          getMvpView().onSubmitVoucherCodeSuccess(couponModel);
        }
      }

      @Override
      public void onRestError(String messageCode) {
        if (isViewAttached()){
          getMvpView().showLoading(false);
          getMvpView().onSubmitVoucherCodeError(messageCode);
        }
      }
    });
  }
}
