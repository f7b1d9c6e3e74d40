/*
 * Gson model of a partner order's detail, parsed once from the response and then only read.
 * Getters hand back the parsed objects and lists themselves. The top level groups the order info,
 * store branch, customer, shipping, billing and bank transfer info, the item lines and three
 * discount views. The nested static classes mirror the nested JSON objects of the same names. A
 * part missing from the response stays null, while primitive fields fall back to false or 0.
 */
package agc.com.ui.modules.tabs.home.model.partner_order;

import agc.com.shared.model.BranchModel;
import agc.com.ui.modules.tabs.cart.checkout.model.OrderBankInfoModel;
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount;
import agc.com.ui.modules.tabs.home.model.order_detail.OrderShippingInfoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Detail of an order a partner placed for a customer. Orders of the old order system come back
 * with isNewOrder false.
 */
public class PartnerOrderDetailModel {

    /**
     * Primitive boolean, so a response without this key reads as false, the same as an old-system
     * order.
     */
    @SerializedName("isNewOrder")
    @Expose
    private boolean isNewOrder;

    @SerializedName("orderInfo")
    @Expose
    private OrderInfo orderInfo;

    @SerializedName("storeBranch")
    @Expose
    private BranchModel storeBranch;

    @SerializedName("customerInfo")
    @Expose
    private CustomerInfo customerInfo;

    @SerializedName("shippingInfo")
    @Expose
    private OrderShippingInfoModel shippingInfo;

    @SerializedName("billingInfo")
    @Expose
    private BillingInfo billingInfo;

    @SerializedName("orderBankInfo")
    @Expose
    private OrderBankInfoModel orderBankInfo;

    /**
     * Item lines in response order; null if the key is missing, so check before looping.
     */
    @SerializedName("items")
    @Expose
    private List<PartnerOrderItemModel> items;

    /**
     * couponDiscounts and summaryDiscounts share one element type; only the list an entry sits in
     * tells the two kinds apart.
     */
    @SerializedName("couponDiscounts")
    @Expose
    private List<ItemTotalDiscount> couponDiscounts;

    @SerializedName("summaryDiscounts")
    @Expose
    private List<ItemTotalDiscount> summaryDiscounts;

    /**
     * A single total kept next to summaryDiscounts; nothing here recomputes it from or checks it
     * against that list.
     */
    @SerializedName("totalSummaryDiscounts")
    @Expose
    private Double totalSummaryDiscounts;

    public boolean isNewOrder() {
        return isNewOrder;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public BranchModel getStoreBranch() {
        return storeBranch;
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public OrderShippingInfoModel getShippingInfo() {
        return shippingInfo;
    }

    public BillingInfo getBillingInfo() {
        return billingInfo;
    }

    public OrderBankInfoModel getOrderBankInfo() {
        return orderBankInfo;
    }

    public List<PartnerOrderItemModel> getItems() {
        return items;
    }

    public List<ItemTotalDiscount> getCouponDiscounts() {
        return couponDiscounts;
    }

    public List<ItemTotalDiscount> getSummaryDiscounts() {
        return summaryDiscounts;
    }

    public Double getTotalSummaryDiscounts() {
        return totalSummaryDiscounts;
    }

    /**
     * The order itself: status, amounts, note and payment.
     */
    public static class OrderInfo {

        @SerializedName("orderId")
        @Expose
        private String orderId;

        @SerializedName("status")
        @Expose
        private String status;

        /**
         * Kept apart from note below, so the two notes can be shown separately.
         */
        @SerializedName("sellerNote")
        @Expose
        private String sellerNote;

        @SerializedName("note")
        @Expose
        private String note;

        /**
         * Boxed, so null when absent, unlike totalPrice, which is primitive.
         */
        @SerializedName("totalQuantity")
        @Expose
        private Long totalQuantity;

        /**
         * Primitive double: a missing totalPrice reads 0.0, never null.
         */
        @SerializedName("totalPrice")
        @Expose
        private double totalPrice;

        /**
         * subTotal, totalTaxAmount and originalShippingFee are boxed and are null when absent, so
         * unboxing them without a check can throw.
         */
        @SerializedName("subTotal")
        @Expose
        private Double subTotal;

        @SerializedName("totalTaxAmount")
        @Expose
        private Double totalTaxAmount;

        @SerializedName("originalShippingFee")
        @Expose
        private Double originalShippingFee;

        @SerializedName("paymentMethod")
        @Expose
        private String paymentMethod;

        /**
         * Primitive boolean, so a missing isPaid reads as unpaid.
         */
        @SerializedName("isPaid")
        @Expose
        private boolean isPaid;

        public String getOrderId() {
            return orderId;
        }

        public String getStatus() {
            return status;
        }

        public String getSellerNote() {
            return sellerNote;
        }

        public String getNote() {
            return note;
        }

        public Long getTotalQuantity() {
            return totalQuantity;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public Double getSubTotal() {
            return subTotal;
        }

        public Double getTotalTaxAmount() {
            return totalTaxAmount;
        }

        public Double getOriginalShippingFee() {
            return originalShippingFee;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public boolean isPaid() {
            return isPaid;
        }
    }

    /**
     * The customer the order was placed for.
     */
    public static class CustomerInfo {

        /**
         * Customer values are kept as received, and any of them may be null.
         */
        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("phone")
        @Expose
        private String phone;

        @SerializedName("email")
        @Expose
        private String email;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }
    }

    /**
     * The billing contact of the order.
     */
    public static class BillingInfo {

        /**
         * phone and phoneCode arrive and are stored separately; nothing here joins them.
         */
        @SerializedName("phone")
        @Expose
        private String phone;

        @SerializedName("phoneCode")
        @Expose
        private String phoneCode;

        public String getPhone() {
            return phone;
        }

        public String getPhoneCode() {
            return phoneCode;
        }
    }
}
