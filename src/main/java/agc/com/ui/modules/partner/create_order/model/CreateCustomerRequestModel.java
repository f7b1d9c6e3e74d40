/*
 * Request body for creating a customer from the order flow. It carries contact details both as
 * single fields and as email and phone lists, along with address lines and city, district, ward,
 * location and zip codes. All fields are public, exposed to Gson and filled by the caller.
 */
package agc.com.ui.modules.partner.create_order.model;

import agc.com.ui.general.model.EmailModel;
import agc.com.ui.general.model.PhoneModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CreateCustomerRequestModel {
    /**
     * The single email and phone fields sit alongside the emails and phones lists; this class does
     * not link them, so each one the caller fills is sent as it is.
     */
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("emails")
    public ArrayList<EmailModel> emails;
    @Expose
    @SerializedName("phones")
    public ArrayList<PhoneModel> phones;
    @Expose
    @SerializedName("phoneNumber")
    public String phoneNumber;
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("langKey")
    public String langKey;
    @Expose
    @SerializedName("fullName")
    public String fullName;
    @Expose
    @SerializedName("address")
    public String address;
    @Expose
    @SerializedName("address2")
    public String address2;
    @Expose
    @SerializedName("city")
    public String city;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("phoneCode")
    public String phoneCode;
    @Expose
    @SerializedName("zipCode")
    public String zipCode;
    @Expose
    @SerializedName("cityCode")
    public String cityCode;
    @Expose
    @SerializedName("districtCode")
    public String districtCode;
    @Expose
    @SerializedName("locationCode")
    public String locationCode;
    @Expose
    @SerializedName("wardCode")
    public String wardCode;
    @Expose
    @SerializedName("country")
    public String country;
    @Expose
    @SerializedName("storeName")
    public String storeName;
    /**
     * This is sent as true unless the caller sets it to false.
     */
    @Expose
    @SerializedName("isCreateUser")
    public boolean isCreateUser = true;

}
