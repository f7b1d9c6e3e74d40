/*
 * Gson model of one booked-service row, holding the booking id, service name, appointment time
 * string, location, status, image and service phone. Gson fills every field from a response. The
 * constructor fills only five of them, so image and servicePhoneNumber stay null for rows built
 * that way, and views reading those getters see null.
 */
package agc.com.ui.modules.booking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One booked service in the booking history or the upcoming list. bookingTime is the date and
 * time of the appointment as one string, e.g. "20/05/2024 09:30".
 */
public class ServiceBookingListModel {
    /**
     * A primitive, so it reads 0 when it was never filled.
     */
    @Expose
    @SerializedName("bookingId")
    private long bookingId;

    @Expose
    @SerializedName("serviceName")
    private String serviceName;

    @Expose
    @SerializedName("bookingTime")
    private String bookingTime;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("servicePhoneNumber")
    private String servicePhoneNumber;

    /**
     * A booking known only from a push: its id, time, location, service name and new status.
     */
    public ServiceBookingListModel(long bookingId, String bookingTime, String location, String serviceName, String status) {
        this.bookingId = bookingId;
        this.bookingTime = bookingTime;
        this.location = location;
        this.serviceName = serviceName;
        this.status = status;
    }

    public long getBookingId() {
        return bookingId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public String getLocation() {
        return location;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public String getServicePhoneNumber() {
        return servicePhoneNumber;
    }
}
