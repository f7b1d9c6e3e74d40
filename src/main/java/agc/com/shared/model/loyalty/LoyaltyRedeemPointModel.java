/*
 * Public-field Gson holder for one redemption record.
 */
package agc.com.shared.model.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Points spent on one order; spentValue is positive and shown negated.
 */
public class LoyaltyRedeemPointModel {
    @SerializedName("orderId")
    @Expose
    public long orderId;

    @SerializedName("spentDate")
    @Expose
    public String spentDate;

    /**
     * Example: a stored 50 is shown as -50; the sign is added only for display.
     */
    @SerializedName("spentValue")
    @Expose
    public long spentValue;
}
