/*
 * Gson reads the error body into Params. Its order stays a raw JsonObject, so the created order
 * can be handed on without a typed model.
 */
package agc.com.shared.model.smart_paypal;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of the Smart PayPal checkout. For address errors ("error.paypal.invalid_address",
 * "error.deliveryInfo...") params still carries the order that was created, passed on untouched.
 */
public class ErrorSmartPaypal {
    @SerializedName("params")
    @Expose
    private Params params;

    /**
     * Null when the body has no params key.
     */
    public Params getParams() {
        return params;
    }

    public static class Params {
        /**
         * Null when params has no order key, so check both getParams and getOrder before use.
         */
        @SerializedName("order")
        @Expose
        private JsonObject order;

        public JsonObject getOrder() {
            return order;
        }
    }
}
