/*
 * isCompleted puts the literal on the left, so a null status gives false instead of throwing. The
 * match is case-sensitive.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of capturing an approved PayPal order; status is PayPal's, "COMPLETED" once paid.
 */
public class ResponsePaypalCaptureResult {
    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public boolean isCompleted() {
        return "COMPLETED".equals(status);
    }
}
