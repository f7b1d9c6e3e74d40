/*
 * Gson reply of the store's affiliate settings.
 */
package agc.com.ui.modules.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Affiliate settings of the store: how long a referral cookie lasts, and whether partners may
 * create customers when they create an order.
 */
public class PartnerSettingsModel {

    /**
     * A primitive, so it is 0 when the reply has no such field.
     */
    @SerializedName("cookieExpiryTime")
    @Expose
    private long cookieExpiryTime;

    /**
     * Boxed and public, so a reply without this field leaves null, which callers must tell apart
     * from false.
     */
    @SerializedName("allowPartnerCreateCustomer")
    @Expose
    public Boolean allowPartnerCreateCustomer;

    public long getCookieExpiryTime() {
        return cookieExpiryTime;
    }
}
