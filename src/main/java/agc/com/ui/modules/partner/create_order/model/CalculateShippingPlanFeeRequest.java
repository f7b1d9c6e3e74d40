/*
 * Request body for calculating shipping plan fees: delivery address, package information, store,
 * branch and payment method, each written by Gson under its SerializedName.
 */
package agc.com.ui.modules.partner.create_order.model;

import agc.com.shared.model.PackageInformationRequest;
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryInfoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalculateShippingPlanFeeRequest {

    @SerializedName("deliveryAddress")
    @Expose
    private DeliveryInfoModel deliveryAddress;
    @SerializedName("packageInfo")
    @Expose
    private PackageInformationRequest packageInfo;
    /**
     * The boxed ids may be null, and Gson leaves null fields out unless it is configured to
     * serialize nulls.
     */
    @SerializedName("storeId")
    @Expose
    private Long storeId;
    @SerializedName("branchId")
    @Expose
    private Long branchId;
    /**
     * The constructor does not assign this field, so it keeps its initial false.
     */
    @SerializedName("onlySelfDelivery")
    @Expose
    private boolean onlySelfDelivery = false;
    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;

    public CalculateShippingPlanFeeRequest(DeliveryInfoModel deliveryAddress, PackageInformationRequest packageInfo,
                                           Long storeId, Long branchId, String paymentMethod) {
        this.deliveryAddress = deliveryAddress;
        this.packageInfo = packageInfo;
        this.storeId = storeId;
        this.branchId = branchId;
        this.paymentMethod = paymentMethod;
    }
}
