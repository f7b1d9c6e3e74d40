/*
 * Request body for creating a partner order: buyer, cart lines as CartItemVM, delivery info, note,
 * paid amount, payment method, store, branch, profile and partner ids, delivery service and
 * self-delivery fee.
 */
package agc.com.ui.modules.partner.create_order.model;

import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryInfoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreatePartnerOrderRequest {
    @Expose
    @SerializedName("buyForUserId")
    public String buyForUserId;
    @Expose
    @SerializedName("cartItemVMs")
    public List<CartItemVM> cartItemVMs = null;
    @Expose
    @SerializedName("deliveryInfo")
    public DeliveryInfoModel deliveryInfo;
    @Expose
    @SerializedName("langKey")
    public String langKey ;
    @Expose
    @SerializedName("note")
    public String note;
    @Expose
    @SerializedName("paidAmount")
    public double paidAmount;
    @Expose
    @SerializedName("paymentMethod")
    public String paymentMethod;
    @Expose
    @SerializedName("storeId")
    public long storeId;

    @Expose
    @SerializedName("branchId")
    public long branchId;

    @Expose
    @SerializedName("profileId")
    public long profileId;

    @Expose
    @SerializedName("partnerCode")
    public String partnerCode;

    @Expose
    @SerializedName("partnerId")
    public long partnerId;

    /**
     * This stays null, and default Gson omits it, until it is assigned.
     */
    @Expose
    @SerializedName("deliveryServiceId")
    public Long deliveryServiceId;

    /**
     * checkNoDimension is sent as true and selfDeliveryFee as 0 unless the caller changes them.
     */
    @Expose
    @SerializedName("checkNoDimension")
    public boolean checkNoDimension = true;

    @Expose
    @SerializedName("selfDeliveryFee")
    public double selfDeliveryFee = 0;
}
