/*
 * Gson fills paymentStatus from the reply; it stays null when absent, which is not the paid value.
 */
package agc.com.shared.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * VNPAY payment status of an order group. Only "SUCCESS" counts as paid.
 */
public class VNPAYPaymentStatusResponse {
    @SerializedName("paymentStatus")
    @Expose
    public String paymentStatus;
}
