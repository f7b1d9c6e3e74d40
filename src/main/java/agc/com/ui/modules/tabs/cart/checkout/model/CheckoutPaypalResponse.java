/*
 * Gson response holding one order group id; the id stays null if the answer has no bcOrderGroupId
 * key.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the legacy smart PayPal checkout by PayPal order id: the order group it created.
 */
public class CheckoutPaypalResponse {
    @SerializedName("bcOrderGroupId")
    @Expose
    private Long bcOrderGroupId;

    public Long getBcOrderGroupId() {
        return bcOrderGroupId;
    }
}
