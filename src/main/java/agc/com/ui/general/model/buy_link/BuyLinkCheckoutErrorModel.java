/*
 * Gson reads the error body into these fields. params is a nested object whose itemErrors list
 * holds one BuyLinkItemErrorModel per failed item. Any key missing from the body leaves its field
 * null, so a null params or itemErrors means no such details were sent.
 */
package agc.com.ui.general.model.buy_link;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Error body of a buy link quick checkout: the error code in message / detail (e.g.
 * "error.accessdenied.guestcheckout"), and in params the coupon that was refused and the items
 * that failed.
 */
public class BuyLinkCheckoutErrorModel {
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("detail")
    private String detail;

    @Expose
    @SerializedName("params")
    private Params params;

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    public Params getParams() {
        return params;
    }

    /**
     * Static nested, so Gson can create it without an outer instance.
     */
    public static class Params {
        @Expose
        @SerializedName("coupon")
        private String coupon;

        @Expose
        @SerializedName("itemErrors")
        private List<BuyLinkItemErrorModel> itemErrors;

        public String getCoupon() {
            return coupon;
        }

        public List<BuyLinkItemErrorModel> getItemErrors() {
            return itemErrors;
        }
    }
}
