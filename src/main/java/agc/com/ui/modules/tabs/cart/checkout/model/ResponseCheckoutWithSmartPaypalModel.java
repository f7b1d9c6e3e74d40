/*
 * Gson fills all three fields. Only paypalOrderId can be read back; paypalReturnUrl and order can
 * only be replaced, through their setters.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the legacy smart PayPal checkout: the PayPal order to approve, the URL that opens it
 * and the created order as the server sent it.
 */
public class ResponseCheckoutWithSmartPaypalModel {
    @SerializedName("paypalOrderId")
    @Expose
    private String paypalOrderId;

    @SerializedName("paypalReturnUrl")
    @Expose
    private String paypalReturnUrl;

    /**
     * Kept as a raw JsonObject, so the order is not mapped to a model class and any of its fields
     * must be read by key.
     */
    @SerializedName("order")
    @Expose
    private JsonObject order;

    public String getPaypalOrderId() {
        return paypalOrderId;
    }

    public void setPaypalReturnUrl(String paypalReturnUrl) {
        this.paypalReturnUrl = paypalReturnUrl;
    }

    public void setOrder(JsonObject order) {
        this.order = order;
    }
}
