/*
 * Gson reply model read only through its getters; with no setters, both fields are filled by Gson
 * from the JSON keys named in SerializedName, and amount reads 0 when absent.
 */
package agc.com.shared.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * PayPal transaction of an order (getPayPalTransaction): the id and the amount paid in USD.
 */
public class PayPalTransactionModel {
    @SerializedName("transactionId")
    @Expose
    private String transactionId;

    @SerializedName("amount")
    @Expose
    private double amount;

    public String getTransactionId() {
        return transactionId;
    }

    public double getAmount() {
        return amount;
    }
}
