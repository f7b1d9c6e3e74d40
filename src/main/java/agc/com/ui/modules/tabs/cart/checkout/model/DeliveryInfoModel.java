/*
 * Plain Gson model of a delivery address, with a getter and a setter for each field. It travels
 * inside CheckoutDeliveryAndPaymentInfoPostModel under the key deliveryInfo. Every field is an
 * object type, so anything never set stays null and, with Gson's default settings, is left out of
 * the JSON.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The delivery address of an order: the contact, the address codes (country, city or state,
 * district, ward) and the free-text parts, with the map point when one was picked.
 */
public class DeliveryInfoModel {
    /**
     * Boxed, so an address without an id keeps null rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("contactName")
    @Expose
    private String contactName;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * The calling code is kept apart from phoneNumber, the same split CustomerPhoneResponseModel
     * uses, so a number picked there maps over field by field.
     */
    @SerializedName("phoneCode")
    @Expose
    private String phoneCode;

    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("address2")
    @Expose
    private String address2;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("locationCode")
    @Expose
    private String locationCode;

    @SerializedName("districtCode")
    @Expose
    private String districtCode;

    @SerializedName("wardCode")
    @Expose
    private String wardCode;

    /**
     * A string rather than a number, so leading zeros in a postal code are kept.
     */
    @SerializedName("zipCode")
    @Expose
    private String zipCode;

    @SerializedName("geoLocation")
    @Expose
    private LatLng geoLocation;

    /**
     * The getters and setters store and return values as they are, with no checks. Null and an
     * empty string therefore behave differently in the JSON: null is left out, while an empty
     * string is sent.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getWardCode() {
        return wardCode;
    }

    public void setWardCode(String wardCode) {
        this.wardCode = wardCode;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public LatLng getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(LatLng geoLocation) {
        this.geoLocation = geoLocation;
    }
}
