/*
 * Gson target for a store's review setting: whether reviews are enabled, and for which store id.
 */
package agc.com.shared.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewSettingModel {

    @SerializedName("isEnableReview")
    @Expose
    public boolean isEnableReview;

    @SerializedName("storeId")
    @Expose
    public long storeId;


}
