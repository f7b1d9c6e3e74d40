/*
 * Gson model of the body returned by a failed checkout, with keys named by @SerializedName; a key
 * missing from the body leaves its field null. message selects the error and params narrows it
 * down. promoErrors groups the failing discounts by promotion kind, each with its own Error list.
 * itemErrors reuses the partner order's cart item error model for the lines that failed.
 */
package agc.com.ui.modules.tabs.cart.product.model

import agc.com.ui.modules.partner.create_order.model.CheckoutErrorParams

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Error body of a checkout: the error key in message, the overdue debt for debt errors, and in
 * params the promotions and the cart lines that failed.
 */
data class CheckoutErrorResponse(
    @Expose @SerializedName("message") var message: String? = null,
    @Expose @SerializedName("overdueDebt") var overdueDebt: Double? = null,
    @Expose @SerializedName("params") var params: Params? = null
) {
    /**
     * Either list is null when its key is absent, so code that reads them checks both before
     * iterating.
     */
    data class Params(
        @Expose @SerializedName("promoErrors") var promoErrors: ArrayList<PromoError>? = null,
        @Expose @SerializedName("itemErrors") var itemErrors: ArrayList<CheckoutErrorParams.CartItemErrorModel>? = null
    ) {
        /**
         * The errors of one kind of promotion (promoName: COUPON, POINT, WHOLESALE, MEMBERSHIP ...).
         */
        data class PromoError(
            @Expose @SerializedName("promoName") var promoName: String? = null,
            @Expose @SerializedName("couponCode") var couponCode: String? = null,
            @Expose @SerializedName("errors") var errors: ArrayList<Error>? = null
        ) {
            /**
             * One failing discount; errorType is discount.error.not.available or
             * discount.error.changed.
             */
            data class Error(
                @Expose @SerializedName("errorType") var errorType: String? = null,
                @Expose @SerializedName("name") var name: String? = null,
                @Expose @SerializedName("couponCode") var couponCode: String? = null,
                @Expose @SerializedName("couponPaymentMethod") var couponPaymentMethod: String? = null,
                @Expose @SerializedName("point") var point: Long? = null,
                @Expose @SerializedName("quantity") var quantity: Long? = null
            )
        }
    }
}
