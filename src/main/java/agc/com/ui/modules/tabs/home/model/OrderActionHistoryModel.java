/*
 * Holds one entry of an order's action log as Gson reads it, with no setters. action, staffName
 * and createdDate stay the raw response strings; nothing here formats or translates them.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One action taken on an order (confirmed, shipped, cancelled...), by whom and when.
 */
public class OrderActionHistoryModel {

    @SerializedName("action")
    @Expose
    private String action;

    @SerializedName("staffName")
    @Expose
    private String staffName;

    @SerializedName("createdDate")
    @Expose
    private String createdDate;

    public String getAction() {
        return action;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
