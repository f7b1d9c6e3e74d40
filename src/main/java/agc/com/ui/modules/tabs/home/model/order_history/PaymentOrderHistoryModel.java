/*
 * Gathers the money side of an order-history entry: subtotal, total, VAT, shipping fees, discounts
 * by kind, points used, debt balance, payment and shipping method, and transaction references. The
 * long constructor fills the core amounts and flags. Debt, transaction id, PayPal data,
 * discount-code, membership and campaign values, the discount lists and the cost list are filled
 * through setters after construction. The no-arg constructor leaves every field at its default, so
 * an instance can be built up entirely through setters.
 */
package agc.com.ui.modules.tabs.home.model.order_history;

import agc.com.shared.model.PayPalTransactionModel;
import agc.com.ui.modules.tabs.cart.checkout.model.DiscountItem;
import agc.com.ui.modules.tabs.home.model.OrderCostModel;

import java.util.List;

public class PaymentOrderHistoryModel extends BaseOrderHistoryModel {
    /**
     * Amounts are boxed Doubles, so a value that was never given stays null rather than 0. Code
     * doing arithmetic on them must unbox with a null check.
     */
    private Double subtotal;
    private Double totalPrice;
    private Double discountAmount;      //đây là total discountAmount (direct + affiliate + các loại discount mới phát sinh nếu có)
    private Double totalVATAmount;
    private Double shippingFee;
    private Double shippingOriginalFee;
    private String shippingMethod;
    private String paymentMethod;
    private String currency;
    /**
     * This field is not part of the constructor. It stays null until setDebtAmount runs, so a null
     * here is distinct from 0.0.
     */
    private Double debtAmount;          // Nếu âm là số nợ, > 0 là số tiền trả dư
    private boolean isPaid;
    private boolean isSelfDelivery;
    private String branchName;
    private Double usePoint;
    private Double pointAmount;
    private String transactionId;
    private PayPalTransactionModel paypalTransaction;
    private Double discountCodeAmount;
    private String discountCode;
    private Double membershipDiscountAmount;
    private Double discountCampaignAmount;
    /**
     * Held as a list of DiscountItem and exposed through getDirectDiscount and setDirectDiscount,
     * whose names drop the List suffix.
     */
    private List<DiscountItem> directDiscountList;   //direct discount
    private List<DiscountItem> membershipDiscountList;
    /**
     * The membership percent and its cap are boxed and may be null. By contrast,
     * discountCampaignPercent below is a primitive double that reads 0.0 when never set, so unset
     * cannot be told apart from zero.
     */
    private Double membershipDiscountPercent;
    private Double membershipDiscountMaxAmount;
    private double discountCampaignPercent;
    private String discountType;

    /**
     * Stays null until setCostList runs. The setter keeps the caller's reference without copying
     * or checking it, so the caller's later changes to that list show here.
     */
    private List<OrderCostModel> costList;

    /**
     * Leaves viewType at 0 (HEADER), id null, every Double and list null, both booleans false and
     * discountCampaignPercent at 0.0.
     */
    public PaymentOrderHistoryModel() {
    }

    /**
     * Takes branchName before id, although the base takes id. Many adjacent Double parameters
     * share a type, so swapping any two compiles; for example, passing shippingOriginalFee where
     * shippingFee belongs goes unnoticed. Of the 16 parameters, viewType and id go to the base and
     * the other 14 fill fields directly.
     */
    public PaymentOrderHistoryModel(int viewType, String branchName, String id, Double subtotal, Double totalPrice, Double discountAmount,
                                    Double totalVATAmount, Double shippingFee, Double shippingOriginalFee,
                                    String shippingMethod, String paymentMethod, String currency, boolean isPaid, boolean isSelfDelivery,
                                    Double usePoint, Double pointAmount) {
        super(viewType, id);
        this.subtotal = subtotal;
        this.totalPrice = totalPrice;
        this.discountAmount = discountAmount;
        this.totalVATAmount = totalVATAmount;
        this.shippingFee = shippingFee;
        this.shippingOriginalFee = shippingOriginalFee;
        this.shippingMethod = shippingMethod;
        this.paymentMethod = paymentMethod;
        this.currency = currency;
        this.isPaid = isPaid;
        this.isSelfDelivery = isSelfDelivery;
        this.branchName = branchName;
        this.usePoint = usePoint;
        this.pointAmount = pointAmount;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Double getTotalVATAmount() {
        return totalVATAmount;
    }

    public void setTotalVATAmount(Double totalVATAmount) {
        this.totalVATAmount = totalVATAmount;
    }

    public Double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(Double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public boolean isSelfDelivery() {
        return isSelfDelivery;
    }

    public void setSelfDelivery(boolean selfDelivery) {
        isSelfDelivery = selfDelivery;
    }

    public Double getShippingOriginalFee() {
        return shippingOriginalFee;
    }

    public void setShippingOriginalFee(Double shippingOriginalFee) {
        this.shippingOriginalFee = shippingOriginalFee;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public Double getDebtAmount() {
        return debtAmount;
    }

    public void setDebtAmount(Double debtAmount) {
        this.debtAmount = debtAmount;
    }

    public Double getUsePoint() {
        return usePoint;
    }

    public void setUsePoint(Double usePoint) {
        this.usePoint = usePoint;
    }

    public Double getPointAmount() {
        return pointAmount;
    }

    public void setPointAmount(Double pointAmount) {
        this.pointAmount = pointAmount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Reads the paypalTransaction field; the getter and setter capitalise PayPal differently from
     * the field name.
     */
    public PayPalTransactionModel getPayPalTransaction() {
        return paypalTransaction;
    }

    public void setPayPalTransaction(PayPalTransactionModel paypalTransaction) {
        this.paypalTransaction = paypalTransaction;
    }

    public Double getDiscountCodeAmount() {
        return discountCodeAmount;
    }

    public void setDiscountCodeAmount(Double discountCodeAmount) {
        this.discountCodeAmount = discountCodeAmount;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public Double getMembershipDiscountAmount() {
        return membershipDiscountAmount;
    }

    public void setMembershipDiscountAmount(Double membershipDiscountAmount) {
        this.membershipDiscountAmount = membershipDiscountAmount;
    }

    public Double getDiscountCampaignAmount() {
        return discountCampaignAmount;
    }

    public void setDiscountCampaignAmount(Double discountCampaignAmount) {
        this.discountCampaignAmount = discountCampaignAmount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this model's
     * data.
     */
    public List<DiscountItem> getDirectDiscount() {
        return directDiscountList;
    }

    public List<OrderCostModel> getCostList() {
        return costList;
    }

    public void setDirectDiscount(List<DiscountItem> directDiscountAmount) {
        this.directDiscountList = directDiscountAmount;
    }

    public void setCostList(List<OrderCostModel> costList) {
        this.costList = costList;
    }

    public List<DiscountItem> getMembershipDiscountList() {
        return membershipDiscountList;
    }

    public void setMembershipDiscountList(List<DiscountItem> membershipDiscountList) {
        this.membershipDiscountList = membershipDiscountList;
    }

    public double getDiscountCampaignPercent() {
        return discountCampaignPercent;
    }

    public void setDiscountCampaignPercent(double discountCampaignPercent) {
        this.discountCampaignPercent = discountCampaignPercent;
    }

    public Double getMembershipDiscountMaxAmount() {
        return membershipDiscountMaxAmount;
    }

    public void setMembershipDiscountMaxAmount(Double membershipDiscountMaxAmount) {
        this.membershipDiscountMaxAmount = membershipDiscountMaxAmount;
    }

    public Double getMembershipDiscountPercent() {
        return membershipDiscountPercent;
    }

    public void setMembershipDiscountPercent(Double membershipDiscountPercent) {
        this.membershipDiscountPercent = membershipDiscountPercent;
    }
}
