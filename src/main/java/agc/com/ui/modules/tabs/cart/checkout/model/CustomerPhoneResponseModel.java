/*
 * Gson fills name, phoneCode and phoneNumber; the pick list shows the number as the detail.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A phone number saved on the customer's profile, with its calling code (for example "+84").
 */
public class CustomerPhoneResponseModel extends CustomerDataSelectMainModel {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("phoneCode")
    @Expose
    private String phoneCode;

    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    @Override
    public String getName() {
        return name;
    }

    /**
     * The detail is the number alone. The calling code comes only from getPhoneCode, so a caller
     * that needs the full number joins the two.
     */
    @Override
    public String getDetail() {
        return phoneNumber;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
