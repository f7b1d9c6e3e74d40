/*
 * Gson model of that error body; only title is read, and it is null when the body has none.
 */
package agc.com.ui.modules.tabs.home.model.partner_order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The error body returned when a partner order can't be loaded.
 */
public class PartnerOrderErrorModel {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
