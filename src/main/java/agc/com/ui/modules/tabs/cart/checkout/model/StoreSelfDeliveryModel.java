/*
 * Gson fills the single primitive flag, so a response without basedOnDistanceShippingRuleExist
 * reads as false, the same as having no distance rule.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The store's self-delivery settings, loaded at start and cached as STORE_SELF_DELIVERY. When a
 * shipping rule based on distance exists, addresses are picked from place suggestions and the map.
 */
public class StoreSelfDeliveryModel {
    @SerializedName("basedOnDistanceShippingRuleExist")
    @Expose
    private boolean basedOnDistanceShippingRuleExist;

    public boolean isBasedOnDistanceShippingRuleExist() {
        return basedOnDistanceShippingRuleExist;
    }
}
