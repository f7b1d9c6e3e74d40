/*
 * Holds the id and name of a title as Gson reads them; the downline filter lists the names and
 * sends back the chosen object.
 */
package agc.com.ui.modules.partner.create_order.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A partner title (rank) of the store's affiliate program.
 */
public class PartnerTitleResponse {

    @SerializedName("id")
    @Expose
    public Long id;

    @SerializedName("name")
    @Expose
    public String name;
}
