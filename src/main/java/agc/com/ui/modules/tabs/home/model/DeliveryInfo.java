/*
 * Delivery address model that Gson builds from JSON and setters let a form edit afterwards. Which
 * fields carry meaning depends on countryCode: isOutSideVietnamAddress chooses between the city,
 * district and ward codes and the free-text city with the state in locationCode. cityName is
 * filled in separately from locationCode and has no getter here.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Receiver and address of a delivery. Inside Vietnam locationCode, districtCode and wardCode hold
 * the city, district and ward codes; outside it locationCode holds the state code and city is free
 * text.
 */
public class DeliveryInfo {

    @SerializedName("contactName")
    @Expose
    private String contactName;

    @SerializedName("phoneCode")
    @Expose
    private String phoneCode;

    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    /**
     * Read-only: it has a getter but no setter, unlike the other contact fields.
     */
    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Decides the address form; it is compared case-insensitively with "VN", so "vn" also counts
     * as Vietnam.
     */
    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("address2")
    @Expose
    private String address2;

    @SerializedName("locationCode")
    @Expose
    private String locationCode;

    @SerializedName("districtCode")
    @Expose
    private String districtCode;

    @SerializedName("wardCode")
    @Expose
    private String wardCode;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("zipCode")
    @Expose
    private String zipCode;

    /**
     * Display name of the city of locationCode, looked up after loading.
     */
    @SerializedName("cityName")
    @Expose
    private String cityName;

    public String getContactName() {
        return contactName;
    }

    /**
     * None of the setters validate or trim their input; they store the value exactly as passed.
     */
    public void setContactName(String contactName) {
        this.contactName = contactName;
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

    public String getEmail() {
        return email;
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

    public String getLocationCode() {
        return locationCode;
    }

    /**
     * Changing the location leaves districtCode, wardCode and cityName as they were until they are
     * set too.
     */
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * True unless the country is Vietnam ("VN"); an address without a country counts as outside.
     */
    public boolean isOutSideVietnamAddress() {
        // Calling equalsIgnoreCase on the constant avoids a NullPointerException for a null
        // countryCode; e.g. "vn" gives false and "US" gives true.
        return !"VN".equalsIgnoreCase(countryCode);
    }
}
