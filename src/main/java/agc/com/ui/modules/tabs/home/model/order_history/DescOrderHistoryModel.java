/*
 * Holds the descriptive part of an order-history entry: order and delivery status, deliverer name
 * and date, rejection details, self-delivery, payment method, points earned and their expiry date.
 * The constructor fills everything except the two loyalty values, which are set afterwards through
 * setEarnPoint and setLoyaltyPointExpiredDate.
 */
package agc.com.ui.modules.tabs.home.model.order_history;

public class DescOrderHistoryModel extends BaseOrderHistoryModel {
    private String status;
    private String deliverName;
    /**
     * Dates are kept as strings exactly as supplied. No parsing or formatting happens here, so
     * their format is whatever the caller passes in.
     */
    private String deliveredDate;
    private String deliveryStatus;
    /**
     * The reason text and the isRejectedBySeller flag are stored separately, and nothing ties one
     * to the other; a reason may be present while the flag is false.
     */
    private String rejectionReason;
    private boolean isRejectedBySeller;
    private boolean isSelfDelivery;
    private String paymentMethod;
    private Double earnPoints;   // Số point được tặng, dùng lúc order detail
    private String loyaltyPointExpiredDate; // ngày hết han loyalty point

    /**
     * Parameters are positional and several adjacent ones are Strings. Swapping two of them, such
     * as deliveredDate and deliveryStatus, compiles without error and stores the values in the
     * wrong fields.
     */
    public DescOrderHistoryModel(int viewType, String id, String status, String deliverName, String deliveredDate,
                                 String deliveryStatus, String rejectionReason, boolean isRejectedBySeller, boolean isSelfDelivery, String paymentMethod) {
        super(viewType, id);
        this.status = status;
        this.deliverName = deliverName;
        this.deliveredDate = deliveredDate;
        this.deliveryStatus = deliveryStatus;
        this.rejectionReason = rejectionReason;
        this.isRejectedBySeller = isRejectedBySeller;
        this.isSelfDelivery = isSelfDelivery;
        this.paymentMethod = paymentMethod;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public String getDeliveredDate() {
        return deliveredDate;
    }

    public void setDeliveredDate(String deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public boolean isRejectedBySeller() {
        return isRejectedBySeller;
    }

    public void setRejectedBySeller(boolean rejectedBySeller) {
        isRejectedBySeller = rejectedBySeller;
    }

    public boolean isSelfDelivery() {
        return isSelfDelivery;
    }

    public void setSelfDelivery(boolean selfDelivery) {
        isSelfDelivery = selfDelivery;
    }

    /**
     * Reads the earnPoints field despite the singular name. The boxed Double is null until
     * setEarnPoint runs, so check it before unboxing.
     */
    public Double getEarnPoint() {
        return earnPoints;
    }

    public void setEarnPoint(Double earnPoints) {
        this.earnPoints = earnPoints;
    }

    public void setLoyaltyPointExpiredDate(String loyaltyPointExpiredDate) {
        this.loyaltyPointExpiredDate = loyaltyPointExpiredDate;
    }

    public String getLoyaltyPointExpiredDate() {
        return loyaltyPointExpiredDate;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
