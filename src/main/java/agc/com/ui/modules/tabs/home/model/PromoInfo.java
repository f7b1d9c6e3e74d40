/*
 * Holds a promotion id and name as Gson reads them, with an optional error code.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A promotion by id and name, as listed for a cart line or in a product's promotion description.
 */
public class PromoInfo {

    /**
     * Boxed, so an entry without an id is null. Compare ids with equals, since == on boxed Long
     * values only holds reliably within the small cached range.
     */
    @SerializedName("promoId")
    @Expose
    private Long promoId;

    @SerializedName("name")
    @Expose
    private String name;

    /** Set on a line's selected promotion when it no longer applies. */
    @SerializedName("errorCode")
    @Expose
    private String errorCode;

    public Long getPromoId() {
        return promoId;
    }

    public String getName() {
        return name;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
