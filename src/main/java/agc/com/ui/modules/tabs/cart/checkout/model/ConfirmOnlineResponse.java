/*
 * Read-only Gson response whose two fields are filled only by parsing. A key the server leaves out
 * reaches callers as null, paymentUrl included.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of an online payment confirm: the order group and the provider page to pay on.
 */
public class ConfirmOnlineResponse {
    @SerializedName("bcOrderGroupId")
    @Expose
    private Long bcOrderGroupId;

    @SerializedName("paymentUrl")
    @Expose
    private String paymentUrl;

    public Long getBcOrderGroupId() {
        return bcOrderGroupId;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }
}
