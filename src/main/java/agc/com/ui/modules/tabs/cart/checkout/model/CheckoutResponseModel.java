/*
 * Gson response holding only the created order group id. Gson fills the private field without a
 * setter, and a missing key leaves it null.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the legacy checkout calls (coupon checkout, buy link check, redeem order): the order
 * group that was created, which the payment then confirms.
 */
public class CheckoutResponseModel {
    @SerializedName("bcOrderGroupId")
    @Expose
    private Long bcOrderGroupId;

    public Long getBcOrderGroupId() {
        return bcOrderGroupId;
    }
}
