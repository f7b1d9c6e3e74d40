/*
 * Holds one payout record as Gson reads it from the payout-history response, with fields named
 * exactly like the JSON keys. There are only getters, so the object is read-only once parsed. The
 * term and payment date stay as strings, and the adapter formats them.
 */
package agc.com.ui.modules.partner.payout_history.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payout made to the partner: the payment term (month) it settles, when and how it was paid,
 * and the amount.
 */
public class PartnerPayoutHistoryModel {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("paymentTerm")
    @Expose
    private String paymentTerm;

    @SerializedName("paymentDate")
    @Expose
    private String paymentDate;

    /**
     * Boxed, so a missing amount is read as null rather than 0.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;

    @SerializedName("note")
    @Expose
    private String note;

    public long getId() {
        return id;
    }

    public String getPaymentTerm() {
        return paymentTerm;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public Double getAmount() {
        return amount;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getNote() {
        return note;
    }
}
