/*
 * Read-only row of the downline list: Gson fills the private fields from the reply, and the
 * getters hand them to the list, which keeps only isExpand itself. Boxed fields stay null when the
 * reply omits them, so callers must check revenue and rate before doing arithmetic with them.
 */
package agc.com.ui.modules.partner.create_order.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A partner (or a customer they brought) below the signed-in partner: who they are, their title,
 * level and manager, their status, and the revenue and commission rate of the time frame.
 */
public class DownlinePartnerResponse {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("partnerName")
    @Expose
    private String partnerName;

    @SerializedName("partnerCode")
    @Expose
    private String partnerCode;

    @SerializedName("titleName")
    @Expose
    private String titleName;

    @SerializedName("managerName")
    @Expose
    private String managerName;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * A primitive, so a missing level reads as 0.
     */
    @SerializedName("level")
    @Expose
    private int level;

    /**
     * Starts as "" so that a reply without a status leaves a non-null value; a status sent
     * explicitly as null still replaces it.
     */
    @SerializedName("status")
    @Expose
    private String status = "";

    /**
     * These are nullable, unlike level, and the getters return the boxed values unchanged, so
     * unboxing a missing one throws.
     */
    @SerializedName("individualRevenue")
    @Expose
    private Double individualRevenue;

    @SerializedName("teamRevenue")
    @Expose
    private Double teamRevenue;

    @SerializedName("commissionRate")
    @Expose
    private Double commissionRate;

    /**
     * Row state of the list: whether the row's details are shown.
     */
    public boolean isExpand = false;

    public Long getId() {
        return id;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public String getStatus() {
        return status;
    }

    public Double getIndividualRevenue() {
        return individualRevenue;
    }

    public Double getTeamRevenue() {
        return teamRevenue;
    }

    public Double getCommissionRate() {
        return commissionRate;
    }
}
