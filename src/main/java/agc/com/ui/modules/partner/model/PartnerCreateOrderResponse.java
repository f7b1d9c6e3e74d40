/*
 * Gson reply holding the id of the order group just placed, as a string.
 */
package agc.com.ui.modules.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of placing a partner order: the order group created.
 */
public class PartnerCreateOrderResponse {

    @SerializedName("bcOrderGroupId")
    @Expose
    public String bcOrderGroupId;
}
