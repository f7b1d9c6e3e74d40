/*
 * Request body that Gson turns into JSON. It is built in one constructor call from every filter of
 * the downline list, and the screen sends each change of month or filter as a new set of values.
 */
package agc.com.ui.modules.partner.create_order.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Filter for the downline partners of a partner over a time frame (MONTHLY from fromDate). Null
 * filters are left out by Gson.
 */
public class DownlinePartnerRequestModel {

    @SerializedName("fromDate")
    @Expose
    public String fromDate;

    /**
     * A primitive, so it is always sent and is 0 when no partner is given, unlike the nullable
     * filters that drop out.
     */
    @SerializedName("partnerId")
    @Expose
    public long partnerId;

    @SerializedName("storeId")
    @Expose
    public String storeId;

    @SerializedName("timeFrame")
    @Expose
    public String timeFrame;

    @SerializedName("level")
    @Expose
    public String level;

    /**
     * Boxed so that "no manager" can be null and be left out of the JSON.
     */
    @SerializedName("managerId")
    @Expose
    public Long managerId;

    @SerializedName("titleId")
    @Expose
    public String titleId;

    @SerializedName("type")
    @Expose
    public String type;

    public DownlinePartnerRequestModel(String fromDate, long partnerId, String storeId, String timeFrame, String level, Long managerId, String titleId, String type) {
        this.fromDate = fromDate;
        this.partnerId = partnerId;
        this.storeId = storeId;
        this.timeFrame = timeFrame;
        this.level = level;
        this.managerId = managerId;
        this.titleId = titleId;
        this.type = type;
    }
}
