/*
 * Gson reply item; modelId is boxed, so it is null when the JSON omits it.
 */
package agc.com.shared.model.commission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product variant covered by a commission.
 */
public class CommissionItemModel {
    @SerializedName("modelId")
    @Expose
    public Long modelId;
}
