/*
 * Reply row that Gson fills for one delivery service: who provides it, the service name, and its
 * fee in the given currency.
 */
package agc.com.ui.modules.partner.create_order.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One shipping service offered for a partner order, with its fee.
 */
public class ShippingPlanFeeDataModelV2 {

    @SerializedName("deliveryServiceId")
    @Expose
    public Long deliveryServiceId;

    @SerializedName("providerName")
    @Expose
    public String providerName;

    @SerializedName("serviceName")
    @Expose
    public String serviceName;

    /**
     * A primitive, so a missing fee reads as 0 instead of null.
     */
    @SerializedName("originalFee")
    @Expose
    public double originalFee;

    @SerializedName("currency")
    @Expose
    public String currency;
}
