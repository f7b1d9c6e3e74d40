/*
 * Gson maps a JSON object onto the two public fields; with a Gson instance set to skip unannotated
 * fields, only the Expose-marked ones take part.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import agc.com.ui.modules.tabs.home.model.DeliveryOrderGroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The delivery plans of an order group (OrderService3.checkoutDeliveryInfo), one group per
 * shipping provider.
 */
public class DeliveryMethodResponseModel {
    /**
     * Boxed, so a missing id stays null instead of becoming 0.
     */
    @SerializedName("bcOrderGroupId")
    @Expose
    public Long bcOrderGroupId;

    @SerializedName("deliveryOrderGroups")
    @Expose
    public List<DeliveryOrderGroup> deliveryOrderGroups;
}
