/*
 * Request body for the partner-order VAT check: coupon, cart lines as CartItemRequestModel,
 * language, store, user and customer ids, a direct coupon amount and the membership discount.
 */
package agc.com.ui.modules.partner.create_order.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckVatPartnerOrderRequest {

    @Expose
    @SerializedName("coupon")
    public String coupon;
    @Expose
    @SerializedName("items")
    public List<CartItemRequestModel> items;
    @Expose
    @SerializedName("langKey")
    public String langKey;
    @Expose
    @SerializedName("storeId")
    public long storeId;
    @Expose
    @SerializedName("userId")
    public Long userId;

    @Expose
    @SerializedName("customerId")
    public Long customerId;

    @Expose
    @SerializedName("directCouponAmount")
    public Double directCouponAmount;

    /**
     * This field lacks Expose, so a Gson instance that excludes unexposed fields skips it.
     */
    @SerializedName("membershipDiscount")
    public MembershipDiscountForOrder membershipDiscount;
}
