/*
 * Gson reply with public fields that are read directly. Boxed amounts stay null when the server
 * leaves them out, so readers must check for null before doing arithmetic. totalItem is primitive
 * and reads 0 if it is missing.
 */
package agc.com.ui.modules.partner.model;

import agc.com.ui.modules.tabs.cart.product.model.ProductShopCartDataV2;
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The partner cart as the server prices it: the branch lines with their discounts, the totals,
 * tax, shipping fee, the points the order earns and the most points it may use.
 */
public class ResponsePartnerCreateOrder {

    @SerializedName("branches")
    @Expose
    public ArrayList<ProductShopCartDataV2> branches;

    /**
     * Boxed, so an order without a membership leaves null.
     */
    @SerializedName("membershipId")
    @Expose
    public Long membershipId;

    @SerializedName("totalItem")
    @Expose
    public long totalItem;

    @SerializedName("totalPriceItemOnly")
    @Expose
    public Double totalPriceItemOnly;

    @SerializedName("totalDiscountAmount")
    @Expose
    public Double totalDiscountAmount;

    @SerializedName("totalDiscounts")
    @Expose
    public ArrayList<ItemTotalDiscount> totalDiscounts;

    @SerializedName("totalTaxAmount")
    @Expose
    public Double totalTaxAmount;

    @SerializedName("shippingFeeAmount")
    @Expose
    public Double shippingFeeAmount;

    @SerializedName("preTotalPrice")
    @Expose
    public Double preTotalPrice;

    @SerializedName("totalPrice")
    @Expose
    public Double totalPrice;

    @SerializedName("totalEarningPoint")
    @Expose
    public Double totalEarningPoint;

    /**
     * Upper bound on points for this order; null when the reply does not include it.
     */
    @SerializedName("maxPointOrder")
    @Expose
    public Long maxPointOrder;
}
