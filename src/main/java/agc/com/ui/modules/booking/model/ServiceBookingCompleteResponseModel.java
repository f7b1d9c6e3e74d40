/*
 * Gson response read after a booking payment is confirmed: the order group id and the ids of the
 * orders in it, exposed through getters only. Gson leaves either of them null when the response
 * lacks that field.
 */
package agc.com.ui.modules.booking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of a booking payment confirmation: the order group and the booking ids it holds.
 */
public class ServiceBookingCompleteResponseModel {
    @SerializedName("bcOrderGroupId")
    @Expose
    private Long bcOrderGroupId;

    @SerializedName("orderIds")
    @Expose
    private List<Long> orderIds;

    public Long getBcOrderGroupId() {
        return bcOrderGroupId;
    }

    public List<Long> getOrderIds() {
        return orderIds;
    }
}
