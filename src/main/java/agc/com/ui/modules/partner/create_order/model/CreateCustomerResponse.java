/*
 * Customer data returned after creation, read by Gson. getMainPhone picks the MAIN entry from the
 * private phones list, and parseCustomerForCreateOrder converts the response into a
 * CustomerProfileListModel, preferring that main phone over the flat phone field.
 */
package agc.com.ui.modules.partner.create_order.model;

import agc.com.ui.general.model.CustomerProfileAddressModel;
import agc.com.ui.general.model.PhoneModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateCustomerResponse {
    @Expose
    @SerializedName("id")
    public Long id;
    @Expose
    @SerializedName("userId")
    public String userId;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("phone")
    public String phone;

    @Expose
    @SerializedName("fullName")
    public String fullName;

    @Expose
    @SerializedName("phoneNumberWithPhoneCode")
    public String phoneNumberWithPhoneCode;

    @Expose
    @SerializedName("memberSince")
    public String memberSince;

    @Expose
    @SerializedName("saleChannel")
    public String saleChannel;

    @Expose
    @SerializedName("phoneNumberWithZero")
    public String phoneNumberWithZero;
    @Expose
    @SerializedName("phoneNumberWithoutZero")
    public String phoneNumberWithoutZero;
    @Expose
    @SerializedName("phoneCode")
    public String phoneCode;
    @Expose
    @SerializedName("storeId")
    public Long storeId;
    @Expose
    @SerializedName("createdBy")
    public String createdBy;
    @Expose
    @SerializedName("createdDate")
    public String createdDate;
    /**
     * This field is private and is read only through getMainPhone.
     */
    @Expose
    @SerializedName("phones")
    private List<PhoneModel> phones;

    @Expose
    @SerializedName("customerAddress")
    public CustomerProfileAddressModel customerAddress;
    @Expose
    @SerializedName("customerAddressFull")
    public CustomerProfileListModel.CustomerAddressFull customerAddressFull;
    @Expose
    @SerializedName("guest")
    public boolean guest;
    @Expose
    @SerializedName("flag")
    public String flag;

    /**
     * Returns the first phone whose type is MAIN, or null when the list is missing, empty or has
     * no such entry.
     */
    public PhoneModel getMainPhone() {
        if (phones != null && !phones.isEmpty()) {
            for (PhoneModel phone :
                    phones) {
                if (phone.getPhoneType().equals("MAIN")) {
                    return phone;
                }
            }
        }
        return null;
    }
    public CustomerProfileListModel parseCustomerForCreateOrder() {
        // Without a main phone, the method uses the flat phone field with an empty phone code;
        // with one, both the number and the code come from it.
        String customerPhone = this.phone;
        String customerPhoneCode = "";
        // Each getMainPhone call here scans the list again.
        if (getMainPhone() != null) {
            customerPhone = getMainPhone().getPhoneNumber();
            customerPhoneCode = getMainPhone().getPhoneCode();
        }
        return new CustomerProfileListModel(
                this.id,
                this.userId,
                this.fullName,
                this.email,
                customerPhone,
                customerPhoneCode,
                this.customerAddress,
                this.customerAddressFull
        );
    }
}
