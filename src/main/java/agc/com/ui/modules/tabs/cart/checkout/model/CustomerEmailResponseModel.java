/*
 * Gson fills name and email, and getDetail returns the email, so the shared pick list shows the
 * address as the detail.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An email address saved on the customer's profile.
 */
public class CustomerEmailResponseModel extends CustomerDataSelectMainModel {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDetail() {
        return email;
    }
}
