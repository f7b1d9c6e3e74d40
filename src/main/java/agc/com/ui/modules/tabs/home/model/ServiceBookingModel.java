/*
 * Holds the booking details that a notification carries: booking id, service name, location and
 * booking time, read through getters.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The service booking a notification is about.
 */
public class ServiceBookingModel {

    @SerializedName("bookingId")
    @Expose
    private long bookingId;

    @SerializedName("serviceName")
    @Expose
    private String serviceName;

    @SerializedName("location")
    @Expose
    private String location;

    /**
     * Kept as the raw string received, with no parsing or time zone handling here.
     */
    @SerializedName("bookingTime")
    @Expose
    private String bookingTime;

    public long getBookingId() {
        return bookingId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getLocation() {
        return location;
    }

    public String getBookingTime() {
        return bookingTime;
    }
}
