/*
 * Immutable debt header row. Both amounts are boxed Doubles, so either can be null and must be
 * checked before arithmetic.
 */
package agc.com.ui.modules.tabs.home.model.order_history;

/**
 * Header row of an order's debt payment history: the amount paid and the amount payable.
 */
public class DebtHeaderOrderHistoryModel extends BaseOrderHistoryModel {
    private Double paidAmount;
    private Double payableAmount;

    public DebtHeaderOrderHistoryModel(int viewType, Double paidAmount, Double payableAmount) {
        // A header row carries no id of its own, so null goes to the base class.
        super(viewType, null);
        this.paidAmount = paidAmount;
        this.payableAmount = payableAmount;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public Double getPayableAmount() {
        return payableAmount;
    }
}
