/*
 * Callbacks that VoucherCodePresenterImp drives: a loading toggle, then either success with the
 * coupon or error with a message code.
 */
package agc.com.ui.modules.tabs.cart.checkout.voucher_code;

import agc.com.mvp.MvpView;
import agc.com.ui.modules.tabs.home.model.CouponModel;

public interface VoucherCodeView extends MvpView{

  void showLoading(boolean isShow);
  void onSubmitVoucherCodeSuccess(CouponModel couponModel);
  void onSubmitVoucherCodeError(String messageCode);
}
