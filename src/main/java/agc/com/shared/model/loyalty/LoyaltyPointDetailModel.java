/*
 * Public-field Gson holder with no logic.
 */
package agc.com.shared.model.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Points earned from one source (e.g. an order) and the day they expire.
 */
public class LoyaltyPointDetailModel {
    @SerializedName("value")
    @Expose
    public long value;

    /**
     * Raw string from the reply, not parsed here; null when absent.
     */
    @SerializedName("expiredDay")
    @Expose
    public String expiredDay;
}
