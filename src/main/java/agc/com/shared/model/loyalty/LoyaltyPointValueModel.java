/*
 * Public-field Gson holder that pairs an event name with its total.
 */
package agc.com.shared.model.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A point total of one kind of event, e.g. event "EARN" with the points earned.
 */
public class LoyaltyPointValueModel {
    /**
     * A free string, not an enum; compare it with "EARN".equals(event), which is false when event
     * is null.
     */
    @SerializedName("event")
    @Expose
    public String event;

    @SerializedName("value")
    @Expose
    public long value;
}
