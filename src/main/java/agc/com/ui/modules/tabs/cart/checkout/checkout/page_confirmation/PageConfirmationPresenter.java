/*
 * Lists the actions the confirmation screen can start: four checkout confirmations from a
 * CheckoutConfirmModel, two PayPal calls by id, and finishing an online payment. Results return
 * through PageConfirmationView, not return values.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_confirmation;

import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutConfirmModel;

public interface PageConfirmationPresenter {
    void checkoutConfirmCod(CheckoutConfirmModel requestModel);
    void checkoutConfirmBankTransfer(CheckoutConfirmModel requestModel);
    /**
     * With hideLoadingIfSuccess false, the loading indicator stays on after a successful online
     * confirm.
     */
    void checkoutConfirmOnline(CheckoutConfirmModel requestModel, String selectedType, boolean hideLoadingIfSuccess);
    void checkoutConfirmDebt(CheckoutConfirmModel requestModel);
    void checkStatusPayPalOrder(String approveId);
    void checkoutSmartPaypal(String paypalId);
    void finisOnlinePayment(String bcOrderGroupId, String selectedType);
}
