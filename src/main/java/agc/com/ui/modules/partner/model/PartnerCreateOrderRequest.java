/*
 * Gson body with public fields that the caller fills before sending. The boxed Long and Double
 * fields stay null when not set, and Gson omits null fields by default, so they are left out of
 * the JSON. The primitive storeId is always sent, as 0 if never assigned.
 */
package agc.com.ui.modules.partner.model;

import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryInfoModel;
import agc.com.ui.modules.tabs.cart.product.model.CartDataBranch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A partner (drop-ship) order for a customer, used both to price the partner cart and to place
 * the order: the branch lines, the customer and delivery, the shipping service and fee, payment,
 * discounts and the amounts the app showed.
 */
public class PartnerCreateOrderRequest {

    @SerializedName("storeId")
    @Expose
    public long storeId;

    /**
     * Boxed so that it can be left unset and omitted, unlike storeId.
     */
    @SerializedName("userId")
    @Expose
    public Long userId;

    @SerializedName("customerId")
    @Expose
    public Long customerId;

    @SerializedName("partnerCode")
    @Expose
    public String partnerCode;

    @SerializedName("langKey")
    @Expose
    public String langKey;

    @SerializedName("platform")
    @Expose
    public String platform;

    @SerializedName("branches")
    @Expose
    public ArrayList<CartDataBranch> branches;

    @SerializedName("membershipId")
    @Expose
    public Long membershipId;

    @SerializedName("discount")
    @Expose
    public Discount discount;

    @SerializedName("deliveryInfo")
    @Expose
    public DeliveryInfoModel deliveryInfo;

    @SerializedName("deliveryMethod")
    @Expose
    public String deliveryMethod;

    @SerializedName("deliveryServiceId")
    @Expose
    public Long deliveryServiceId;

    /**
     * Boxed so that requests using a delivery service can leave the fee unset.
     */
    @SerializedName("selfDeliveryFee")
    @Expose
    public Double selfDeliveryFee;

    @SerializedName("paymentMethod")
    @Expose
    public String paymentMethod;

    @SerializedName("note")
    @Expose
    public String note;

    /**
     * Amounts as the app showed them; they stay null and are omitted unless the caller copies them
     * in.
     */
    @SerializedName("receivedAmount")
    @Expose
    public Double receivedAmount;

    @SerializedName("taxAmount")
    @Expose
    public Double taxAmount;

    @SerializedName("pointAmount")
    @Expose
    public Double pointAmount;
}
