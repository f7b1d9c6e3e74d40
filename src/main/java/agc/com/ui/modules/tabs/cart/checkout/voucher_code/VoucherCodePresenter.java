/*
 * Entry point the view calls to have a typed voucher code checked.
 */
package agc.com.ui.modules.tabs.cart.checkout.voucher_code;

public interface VoucherCodePresenter {
  void submitVoucherCode(String code);
}
