/*
 * Wraps one payment history entry and its currency as an order-history row, with four position
 * flags that describe where the entry sits among its neighbouring rows.
 */
package agc.com.ui.modules.tabs.home.model.order_history;

import agc.com.ui.modules.tabs.home.model.PaymentHistoryModel;

public class DebtPaymentItemOrderHistoryModel extends BaseOrderHistoryModel {

    private PaymentHistoryModel paymentHistoryModel;
    private String currency;

    /**
     * The four position flags are independent and all start false. Nothing here keeps exactly one
     * of them set, so the code that builds the list must set and clear them itself.
     */
    private boolean isSingleItem = false;
    private boolean isTopItem = false;
    private boolean isBottomItem = false;
    private boolean isMiddleItem = false;


    /**
     * Passes a null id to the base, so getId returns null for these rows unless setId is called
     * later.
     */
    public DebtPaymentItemOrderHistoryModel(int viewType, PaymentHistoryModel paymentHistoryModel, String currency){
        super(viewType, null);
        this.paymentHistoryModel = paymentHistoryModel;
        this.currency = currency;
    }

    public boolean isSingleItem() {
        return isSingleItem;
    }

    public void setIsSingleItem(boolean singleItem) {
        isSingleItem = singleItem;
    }

    public boolean isTopItem() {
        return isTopItem;
    }

    public void setIsTopItem(boolean topItem) {
        isTopItem = topItem;
    }

    public boolean isBottomItem() {
        return isBottomItem;
    }

    public void setIdBottomItem(boolean bottomItem) {
        isBottomItem = bottomItem;
    }

    public boolean isMiddleItem() {
        return isMiddleItem;
    }

    public void setMiddleItem(boolean isMiddleItem) {
        this.isMiddleItem = isMiddleItem;
    }

    public PaymentHistoryModel getPaymentHistoryModel() {
        return paymentHistoryModel;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPaymentHistoryModel(PaymentHistoryModel paymentHistoryModel) {
        this.paymentHistoryModel = paymentHistoryModel;
    }
}
