/*
 * Describes a bank-transfer row in an order-history list: the base view type and id, plus a phone
 * number, the bank details, a paid flag and an optional order group.
 */
package agc.com.ui.modules.tabs.home.model.order_history;

import agc.com.ui.modules.tabs.cart.checkout.model.OrderBankInfoModel;

public class BankTransferOrderHistoryModel extends BaseOrderHistoryModel {
    private String phoneNumber;
    private OrderBankInfoModel orderBankInfoModel;
    private boolean isPaid;
    private BCOrderGroupModel bcOrderGroup;

    /**
     * Sets every field except the order group, which stays null until setBcOrderGroup is called;
     * callers of getBcOrderGroup must allow for that.
     */
    public BankTransferOrderHistoryModel(int viewType, String id, String phoneNumber, OrderBankInfoModel orderBankInfoModel, boolean isPaid) {
        super(viewType, id);
        this.phoneNumber        = phoneNumber;
        this.orderBankInfoModel = orderBankInfoModel;
        this.isPaid             = isPaid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public OrderBankInfoModel getOrderBankInfoModel() {
        return orderBankInfoModel;
    }

    public void setOrderBankInfoModel(OrderBankInfoModel orderBankInfoModel) {
        this.orderBankInfoModel = orderBankInfoModel;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public BCOrderGroupModel getBcOrderGroup() {
        return bcOrderGroup;
    }

    public void setBcOrderGroup(BCOrderGroupModel bcOrderGroup) {
        this.bcOrderGroup = bcOrderGroup;
    }
}
