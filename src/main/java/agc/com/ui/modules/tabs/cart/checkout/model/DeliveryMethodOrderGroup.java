/*
 * Read-only Gson model holding a provider name and its services; both stay null when the server
 * leaves the key out. PageDeliveryMethodFragment skips any group whose deliveryOrders list is
 * null.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The delivery services one provider offers for an order (legacy checkout).
 */
public class DeliveryMethodOrderGroup {
    @SerializedName("providerName")
    @Expose
    private String providerName;

    @SerializedName("deliveryOrders")
    @Expose
    private List<DeliveryMethodOrder> deliveryOrders;

    public String getProviderName() {
        return providerName;
    }

    public List<DeliveryMethodOrder> getDeliveryOrders() {
        return deliveryOrders;
    }
}
