/*
 * Holds the full detail of one order as Gson reads it: totals, payment state, shipping, buyer,
 * branch and discount lists, plus nested types for the delivery and the buyer's debt. Most fields
 * have only getters. Setters exist for isNewOrder, the loyalty point expiry and the five
 * later-loaded parts, so a caller parses the order first and fills those parts in place as each
 * extra call returns. Boxed amounts stay null when absent, so screens must check them before
 * unboxing.
 */
package agc.com.ui.modules.tabs.home.model;

import agc.com.shared.model.BranchModel;
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoModel;
import agc.com.ui.modules.tabs.cart.checkout.model.DiscountItem;
import agc.com.ui.modules.tabs.cart.checkout.model.OrderBankInfoModel;
import agc.com.ui.modules.tabs.home.model.misaInvoice.MisaInvoiceModel;
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount;
import agc.com.ui.modules.tabs.home.model.order_detail.OrderShippingInfoModel;
import agc.com.ui.modules.tabs.home.model.order_history.BCOrderGroupModel;
import agc.com.ui.modules.tabs.me.order_history.model.OrderDeliveryInfoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Full detail of one order of the user. Orders of the old order system come back with isNewOrder
 * false. The payment history, action history, partial deliveries, billing info and MISA invoice
 * are loaded by separate calls and set here afterwards.
 */
public class OrderDetailModel {

    /**
     * A primitive long, so an absent id reads as 0, which no null check catches.
     */
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;

    /**
     * isPaid and isNewOrder are primitives, so a missing key reads as false; for isNewOrder that
     * makes the order look like one from the old system.
     */
    @SerializedName("isPaid")
    @Expose
    private boolean isPaid;

    @SerializedName("isNewOrder")
    @Expose
    private boolean isNewOrder;

    @SerializedName("note")
    @Expose
    private String note;

    @SerializedName("sellerNote")
    @Expose
    private String sellerNote;

    @SerializedName("systemNote")
    @Expose
    private String systemNote;

    @SerializedName("createdDate")
    @Expose
    private String createdDate;

    @SerializedName("statusUpdatedDate")
    @Expose
    private String statusUpdatedDate;

    @SerializedName("currency")
    @Expose
    private String currency;

    /**
     * Amounts are boxed Doubles, so the server can omit them; unboxing totalPrice, subtotal or the
     * other totals without a null check throws NullPointerException.
     */
    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;

    @SerializedName("subtotal")
    @Expose
    private Double subtotal;

    @SerializedName("totalTaxAmount")
    @Expose
    private Double totalTaxAmount;

    @SerializedName("totalSummaryDiscounts")
    @Expose
    private Double totalSummaryDiscounts;

    @SerializedName("totalQuantity")
    @Expose
    private Long totalQuantity;

    /**
     * paidAmount and totalPayableAmount are taken as sent; this class derives neither from
     * totalPrice.
     */
    @SerializedName("paidAmount")
    @Expose
    private Double paidAmount;

    @SerializedName("totalPayableAmount")
    @Expose
    private Double totalPayableAmount;

    @SerializedName("earnPoint")
    @Expose
    private Double earnPoint;

    /**
     * A raw date string. Unlike the other response fields it has a setter, so a caller may replace
     * it after parsing.
     */
    @SerializedName("expiredDateLoyaltyPoint")
    @Expose
    private String expiredDateLoyaltyPoint;

    /**
     * The id and the group object are parsed separately, so a set bcOrderGroupId does not mean
     * bcOrderGroup is non-null.
     */
    @SerializedName("bcOrderGroupId")
    @Expose
    private Long bcOrderGroupId;

    @SerializedName("bcOrderGroup")
    @Expose
    private BCOrderGroupModel bcOrderGroup;

    @SerializedName("orderBankInfo")
    @Expose
    private OrderBankInfoModel orderBankInfo;

    @SerializedName("shippingInfo")
    @Expose
    private OrderShippingInfoModel shippingInfo;

    @SerializedName("deliveryOrder")
    @Expose
    private DeliveryOrder deliveryOrder;

    /**
     * Stays null, not empty, when the response lacks it; loops over it must guard.
     */
    @SerializedName("orderItems")
    @Expose
    private List<OrderItem> orderItems;

    @SerializedName("storeBranch")
    @Expose
    private BranchModel storeBranch;

    @SerializedName("customerInfo")
    @Expose
    private CustomerInfo customerInfo;

    /**
     * couponDiscounts and summaryDiscounts are lists of discount lines, while couponDiscountInfo
     * and membershipDiscountInfo hold one discount each; totalSummaryDiscounts arrives as its own
     * total and is not summed from these lines here.
     */
    @SerializedName("couponDiscounts")
    @Expose
    private List<ItemTotalDiscount> couponDiscounts;

    @SerializedName("summaryDiscounts")
    @Expose
    private List<ItemTotalDiscount> summaryDiscounts;

    @SerializedName("couponDiscountInfo")
    @Expose
    private DiscountItem couponDiscountInfo;

    @SerializedName("membershipDiscountInfo")
    @Expose
    private DiscountItem membershipDiscountInfo;

    /**
     * Uses DiscountItem, the same type as the coupon and membership info.
     */
    @SerializedName("gsOrderWholesales")
    @Expose
    private List<DiscountItem> gsOrderWholesales;

    @SerializedName("debtPaymentHistory")
    @Expose
    private List<PaymentHistoryModel> debtPaymentHistory;

    @SerializedName("orderActionHistory")
    @Expose
    private List<OrderActionHistoryModel> orderActionHistory;

    @SerializedName("orderDeliveryInfoModel")
    @Expose
    private OrderDeliveryInfoModel orderDeliveryInfoModel;

    @SerializedName("billingInfoModel")
    @Expose
    private BillingInfoModel billingInfoModel;

    @SerializedName("misaInvoiceModel")
    @Expose
    private MisaInvoiceModel misaInvoiceModel;

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public boolean isNewOrder() {
        return isNewOrder;
    }

    /**
     * Lets a caller change which order system the order is treated as after parsing; later reads
     * of isNewOrder return the new value.
     */
    public void setNewOrder(boolean newOrder) {
        this.isNewOrder = newOrder;
    }

    public String getNote() {
        return note;
    }

    public String getSellerNote() {
        return sellerNote;
    }

    public String getSystemNote() {
        return systemNote;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getStatusUpdatedDate() {
        return statusUpdatedDate;
    }

    public String getCurrency() {
        return currency;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public Double getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public Double getTotalSummaryDiscounts() {
        return totalSummaryDiscounts;
    }

    public Long getTotalQuantity() {
        return totalQuantity;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public Double getTotalPayableAmount() {
        return totalPayableAmount;
    }

    public Double getEarnPoint() {
        return earnPoint;
    }

    public String getExpiredDateLoyaltyPoint() {
        return expiredDateLoyaltyPoint;
    }

    public void setExpiredDateLoyaltyPoint(String expiredDateLoyaltyPoint) {
        this.expiredDateLoyaltyPoint = expiredDateLoyaltyPoint;
    }

    public Long getBcOrderGroupId() {
        return bcOrderGroupId;
    }

    public BCOrderGroupModel getBcOrderGroup() {
        return bcOrderGroup;
    }

    public OrderBankInfoModel getOrderBankInfo() {
        return orderBankInfo;
    }

    public OrderShippingInfoModel getShippingInfo() {
        return shippingInfo;
    }

    public DeliveryOrder getDeliveryOrder() {
        return deliveryOrder;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public BranchModel getStoreBranch() {
        return storeBranch;
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public List<ItemTotalDiscount> getCouponDiscounts() {
        return couponDiscounts;
    }

    public List<ItemTotalDiscount> getSummaryDiscounts() {
        return summaryDiscounts;
    }

    public DiscountItem getCouponDiscountInfo() {
        return couponDiscountInfo;
    }

    public DiscountItem getMembershipDiscountInfo() {
        return membershipDiscountInfo;
    }

    public List<DiscountItem> getGsOrderWholesales() {
        return gsOrderWholesales;
    }

    public List<PaymentHistoryModel> getDebtPaymentHistory() {
        return debtPaymentHistory;
    }

    /**
     * Replaces the whole list reference; it does not merge with a list already set.
     */
    public void setDebtPaymentHistory(List<PaymentHistoryModel> debtPaymentHistory) {
        this.debtPaymentHistory = debtPaymentHistory;
    }

    public List<OrderActionHistoryModel> getOrderActionHistory() {
        return orderActionHistory;
    }

    public void setOrderActionHistory(List<OrderActionHistoryModel> orderActionHistory) {
        this.orderActionHistory = orderActionHistory;
    }

    public OrderDeliveryInfoModel getOrderDeliveryInfoModel() {
        return orderDeliveryInfoModel;
    }

    public void setOrderDeliveryInfoModel(OrderDeliveryInfoModel orderDeliveryInfoModel) {
        this.orderDeliveryInfoModel = orderDeliveryInfoModel;
    }

    public BillingInfoModel getBillingInfoModel() {
        return billingInfoModel;
    }

    public void setBillingInfoModel(BillingInfoModel billingInfoModel) {
        this.billingInfoModel = billingInfoModel;
    }

    public MisaInvoiceModel getMisaInvoiceModel() {
        return misaInvoiceModel;
    }

    public void setMisaInvoiceModel(MisaInvoiceModel misaInvoiceModel) {
        this.misaInvoiceModel = misaInvoiceModel;
    }

    /**
     * The delivery of the order by a shipping provider, with the receiver in deliveryInfo.
     */
    public static class DeliveryOrder {

        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("providerName")
        @Expose
        private String providerName;

        @SerializedName("serviceName")
        @Expose
        private String serviceName;

        /**
         * Two language variants of the shipping service name sit beside serviceName; this class
         * picks none of them and leaves the choice to the reader.
         */
        @SerializedName("shippingServiceNameVi")
        @Expose
        private String shippingServiceNameVi;

        @SerializedName("shippingServiceNameEn")
        @Expose
        private String shippingServiceNameEn;

        /**
         * Boxed, so an absent fee stays null rather than 0.
         */
        @SerializedName("originalFee")
        @Expose
        private Double originalFee;

        /**
         * Null when the response has no receiver data, so check it before reading the receiver.
         */
        @SerializedName("deliveryInfo")
        @Expose
        private DeliveryInfo deliveryInfo;

        public String getStatus() {
            return status;
        }

        public String getProviderName() {
            return providerName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getShippingServiceNameVi() {
            return shippingServiceNameVi;
        }

        public String getShippingServiceNameEn() {
            return shippingServiceNameEn;
        }

        public Double getOriginalFee() {
            return originalFee;
        }

        public DeliveryInfo getDeliveryInfo() {
            return deliveryInfo;
        }
    }

    /**
     * The buyer as a customer of the store; debtAmount is what they still owe.
     */
    public static class CustomerInfo {

        /**
         * Boxed: null means the response gave no debt figure, which is not the same as a debt of
         * 0.
         */
        @SerializedName("debtAmount")
        @Expose
        private Double debtAmount;

        public Double getDebtAmount() {
            return debtAmount;
        }
    }
}
