/*
 * Public-field Gson holder for one earning record; it has no logic.
 */
package agc.com.shared.model.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Points earned from one order. Dates are UTC date strings.
 */
public class LoyaltyEarningPointModel {
    @SerializedName("orderId")
    @Expose
    public long orderId;

    /**
     * All three dates are kept as the raw strings and are not parsed here; an absent date stays
     * null.
     */
    @SerializedName("orderDate")
    @Expose
    public String orderDate;

    @SerializedName("earnedDate")
    @Expose
    public String earnedDate;

    @SerializedName("expiredDate")
    @Expose
    public String expiredDate;

    /**
     * 0 when the key is missing.
     */
    @SerializedName("earningPoint")
    @Expose
    public long earningPoint;
}
