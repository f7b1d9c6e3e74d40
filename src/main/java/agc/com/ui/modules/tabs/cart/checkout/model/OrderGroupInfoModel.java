/*
 * Gson fills both fields. currency stays the server's string, and deliveryOrderGroups is null when
 * the key is absent.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One order of the legacy checkout answer: its currency and the delivery services offered for it,
 * grouped by provider.
 */
public class OrderGroupInfoModel {
    @SerializedName("currency")
    @Expose
    private String currency;

    /**
     * The elements are DeliveryMethodOrderGroup, not the DeliveryOrderGroup type that
     * DeliveryMethodResponseModel uses.
     */
    @SerializedName("deliveryOrderGroups")
    @Expose
    private List<DeliveryMethodOrderGroup> deliveryOrderGroups;

    public String getCurrency() {
        return currency;
    }

    public List<DeliveryMethodOrderGroup> getDeliveryOrderGroups() {
        return deliveryOrderGroups;
    }
}
