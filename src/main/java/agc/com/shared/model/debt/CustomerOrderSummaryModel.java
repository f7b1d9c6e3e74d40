/*
 * Gson holder with a single boxed field.
 */
package agc.com.shared.model.debt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Order summary of a customer at the store; debtAmount is what the customer still owes.
 */
public class CustomerOrderSummaryModel {
    /**
     * Boxed, so an absent debt stays null instead of 0; unbox only after a null check.
     */
    @SerializedName("debtAmount")
    @Expose
    public Double debtAmount;
}
