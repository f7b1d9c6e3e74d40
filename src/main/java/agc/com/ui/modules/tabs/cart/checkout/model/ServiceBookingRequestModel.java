/*
 * A write-only request object: callers fill it through setters and Gson serializes it, and there
 * are no getters. Boxed ids and unset strings stay null; whether those nulls appear in the JSON
 * depends on how the Gson instance is configured.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the service booking cart calls (add, edit quantity, book): which service and model, how
 * many, where and when (bookingTime is the slot's start in UTC, ISO 8601), and the contact given
 * for it.
 */
public class ServiceBookingRequestModel {
    @SerializedName("storeId")
    @Expose
    private Long storeId;

    @SerializedName("itemId")
    @Expose
    private Long itemId;

    @SerializedName("modelId")
    @Expose
    private Long modelId;

    /**
     * A primitive int, so a quantity that was never set is sent as 0 rather than left out.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;

    @SerializedName("location")
    @Expose
    private String location;

    /**
     * Stored exactly as the caller passes it; nothing here checks the format or the time zone.
     */
    @SerializedName("bookingTime")
    @Expose
    private String bookingTime;

    @SerializedName("contactName")
    @Expose
    private String contactName;

    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("note")
    @Expose
    private String note;

    /**
     * Boxed, like itemId and modelId, so an id that was never set serializes as null rather than
     * 0.
     */
    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
