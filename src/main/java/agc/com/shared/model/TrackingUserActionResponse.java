/*
 * Gson maps the JSON id into a boxed Long, so it is null when the reply has no id.
 */
package agc.com.shared.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the tracking endpoint; it is only logged as JSON.
 */
public class TrackingUserActionResponse {
    @SerializedName("id")
    @Expose
    public Long id;
}
