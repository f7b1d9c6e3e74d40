/*
 * Gson model of one checkout payment option, where selected also serves as screen state through
 * its getter and setter.
 */
package agc.com.ui.modules.tabs.cart.product.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment method offered at checkout; available is false when the order cannot be paid with it.
 */
public class CheckoutPaymentMethod {
    @Expose
    @SerializedName("paymentMethod")
    public String paymentMethod;

    /**
     * Boxed, so a missing key leaves it null rather than false.
     */
    @Expose
    @SerializedName("available")
    public Boolean available;

    /**
     * Primitive, so a missing key leaves it false.
     */
    @Expose
    @SerializedName("selected")
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
