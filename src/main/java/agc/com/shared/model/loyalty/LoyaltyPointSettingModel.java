/*
 * Gson holder with a single flag.
 */
package agc.com.shared.model.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The store's loyalty point program setting.
 */
public class LoyaltyPointSettingModel {
    /**
     * A missing key reads as false, so the program counts as off.
     */
    @SerializedName("enabled")
    @Expose
    public boolean enabled;
}
