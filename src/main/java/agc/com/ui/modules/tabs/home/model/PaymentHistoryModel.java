/*
 * Holds one payment towards an order's debt as Gson reads it: amount, method, receiver, note and
 * creation date, all read through getters only.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment made towards an order's debt.
 */
public class PaymentHistoryModel {

    /**
     * A boxed Double, so a payment without an amount is null rather than 0, and unboxing it then
     * throws.
     */
    @SerializedName("paymentAmount")
    @Expose
    private Double paymentAmount;

    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;

    /**
     * Staff who received the payment; "[shop0wner]" when it was the shop owner.
     */
    @SerializedName("paymentReceivedBy")
    @Expose
    private String paymentReceivedBy;

    @SerializedName("note")
    @Expose
    private String note;

    /**
     * The date is kept as the raw string received, and nothing in this class parses it.
     */
    @SerializedName("createDate")
    @Expose
    private String createDate;

    public Double getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentReceivedBy() {
        return paymentReceivedBy;
    }

    public String getNote() {
        return note;
    }

    public String getCreateDate() {
        return createDate;
    }
}
