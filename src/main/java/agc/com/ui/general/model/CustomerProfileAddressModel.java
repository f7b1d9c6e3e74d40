/*
 * Holds one delivery address of a customer, read from and written to JSON through Gson with the
 * field names given in SerializedName. The shape depends on the country: isOutSideVietnamAddress
 * splits the two cases, and isValidShippingAddress checks the fields each case needs before the
 * address can be used for shipping. All other members only get and set a field.
 */
package agc.com.ui.general.model;

import agc.com.shared.model.suggest_places.PlaceDetailModel;
import agc.com.ui.modules.tabs.cart.checkout.model.LatLng;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A customer's delivery address with its contact. Inside Vietnam locationCode, districtCode and
 * wardCode hold the city, district and ward codes; outside it locationCode holds the state code and
 * city is free text. placeDetail keeps the place picked on the map or from a suggestion.
 */
public class CustomerProfileAddressModel {
    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("fullName")
    private String fullName;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Kept separately from phoneCountryCode, and both are kept separately from phone and
     * phoneNumber; each holds whatever the JSON field of the same name carries.
     */
    @Expose
    @SerializedName("phoneCode")
    private String phoneCode;

    @Expose
    @SerializedName("phoneCountryCode")
    private String phoneCountryCode;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("address2")
    private String address2;

    @Expose
    @SerializedName("city")
    private String city;

    /**
     * Inside Vietnam the city code, outside it the state code; both shipping checks require it.
     */
    @Expose
    @SerializedName("locationCode")
    private String locationCode;

    @Expose
    @SerializedName("districtCode")
    private String districtCode;

    @Expose
    @SerializedName("wardCode")
    private String wardCode;

    /**
     * Required only for addresses outside Vietnam.
     */
    @Expose
    @SerializedName("zipCode")
    private String zipCode;

    /**
     * Set or read on its own; neither check below looks at it.
     */
    @Expose
    @SerializedName("geoLocation")
    private LatLng geoLocation;

    /**
     * The place chosen on the map or from a suggestion; no check here requires it.
     */
    @Expose
    @SerializedName("placeDetail")
    private PlaceDetailModel placeDetail;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public PlaceDetailModel getPlaceDetail() {
        return placeDetail;
    }

    public void setPlaceDetail(PlaceDetailModel placeDetail) {
        this.placeDetail = placeDetail;
    }

    /**
     * True unless the country is Vietnam ("VN"); an address without a country counts as outside.
     */
    public boolean isOutSideVietnamAddress() {
        // The country check ignores letter case, so "vn" also counts as Vietnam. A null or empty
        // countryCode makes this true, so such an address is checked by the rules for outside
        // Vietnam.
        return !"VN".equalsIgnoreCase(countryCode);
    }

    /**
     * Whether the address can be shipped to: outside Vietnam it needs a street line (address or
     * address2), the state (locationCode), a zip code and the country; inside Vietnam the street,
     * ward, district, city and country.
     */
    public boolean isValidShippingAddress() {
        // TextUtils.isEmpty treats null and "" as missing but accepts text of spaces only.
        if (isOutSideVietnamAddress()) {
            // For example, countryCode "US", address2 "Suite 4" with no address, locationCode "CA"
            // and a zip code pass. The same fields with countryCode null fail, because the country
            // itself is required.
            return (!TextUtils.isEmpty(address) || !TextUtils.isEmpty(address2))
                    && !TextUtils.isEmpty(locationCode)
                    && !TextUtils.isEmpty(zipCode)
                    && !TextUtils.isEmpty(countryCode);
        }
        // Inside Vietnam address2 does not stand in for address, and a zip code is not needed.
        return !TextUtils.isEmpty(address)
                && !TextUtils.isEmpty(wardCode)
                && !TextUtils.isEmpty(districtCode)
                && !TextUtils.isEmpty(locationCode)
                && !TextUtils.isEmpty(countryCode);
    }
}
