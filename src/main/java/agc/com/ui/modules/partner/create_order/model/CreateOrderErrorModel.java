/*
 * Error body for order creation: a message plus CheckoutErrorParams, read from either a params or
 * an errorParams key.
 */
package agc.com.ui.modules.partner.create_order.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateOrderErrorModel {
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName(value = "params", alternate = {"errorParams"})
    public CheckoutErrorParams params;
}
