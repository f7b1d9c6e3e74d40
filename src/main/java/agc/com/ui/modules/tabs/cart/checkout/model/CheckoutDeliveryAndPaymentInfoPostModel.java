/*
 * Gson request body for the delivery-plan lookup. PageDeliveryMethodFragment also stores it as
 * JSON in its arguments, so every field must survive a round trip through Gson.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the delivery plans of one order: where it goes, how it is paid and its price before
 * shipping.
 */
public class CheckoutDeliveryAndPaymentInfoPostModel {
    @SerializedName("bcOrderId")
    @Expose
    private Long bcOrderId;

    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;

    /**
     * Sent under the key deliveryInfo although the field is named deliveryInfoModel. Renaming the
     * field leaves the JSON unchanged; changing the annotation changes the JSON.
     */
    @SerializedName("deliveryInfo")
    @Expose
    private DeliveryInfoModel deliveryInfoModel;

    /**
     * A boxed Double, so an unset price stays null instead of 0.
     */
    @SerializedName("preTotalPrice")
    @Expose
    private Double preTotalPrice;

    public Long getBcOrderId() {
        return bcOrderId;
    }

    public void setBcOrderId(Long bcOrderId) {
        this.bcOrderId = bcOrderId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public DeliveryInfoModel getDeliveryInfoModel() {
        return deliveryInfoModel;
    }

    public void setDeliveryInfoModel(DeliveryInfoModel deliveryInfoModel) {
        this.deliveryInfoModel = deliveryInfoModel;
    }

    public Double getPreTotalPrice() {
        return preTotalPrice;
    }

    public void setPreTotalPrice(Double preTotalPrice) {
        this.preTotalPrice = preTotalPrice;
    }
}
