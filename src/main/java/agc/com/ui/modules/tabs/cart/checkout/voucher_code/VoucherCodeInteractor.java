/*
 * Contract for checking a voucher code asynchronously; the listener receives either the matching
 * coupon or a server message code.
 */
package agc.com.ui.modules.tabs.cart.checkout.voucher_code;

import agc.com.ui.modules.tabs.home.model.CouponModel;

public interface VoucherCodeInteractor {
  interface OnSubmitVoucherCodeListener{
    void onSuccess(CouponModel couponModel);
    void onRestError(String messageCode);
  }
  void submitVoucherCodeImp(String code, OnSubmitVoucherCodeListener onSubmitVoucherCodeListener);
}
