/*
 * Request body Gson serializes field by field under the names in SerializedName; the fields are
 * public, so a caller fills them directly before sending.
 */
package agc.com.shared.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One user action sent to the tracking endpoint. userId and storeId travel as strings.
 */
public class TrackingUserActionModel {
    @SerializedName("userAction")
    @Expose
    public String userAction;

    @SerializedName("actionName")
    @Expose
    public String actionName;

    @SerializedName("actionValue")
    @Expose
    public String actionValue;

    @SerializedName("actionRequest")
    @Expose
    public String actionRequest;

    /**
     * actionRequest and actionResponse are plain strings, so any payload must be turned into text
     * before it is set.
     */
    @SerializedName("actionResponse")
    @Expose
    public String actionResponse;

    @SerializedName("platform")
    @Expose
    public String platform;

    @SerializedName("userId")
    @Expose
    public String userId;

    @SerializedName("storeId")
    @Expose
    public String storeId;
}
