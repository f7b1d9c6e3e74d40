/*
 * Read-only Gson model of a checked coupon: code, promo type and value, minimum order amount, the
 * resulting promoAmount, product name and end date. There are no setters, so every value comes
 * from the JSON, and the double amounts stay 0 when their key is absent.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A coupon code checked at checkout: promoType "amount" or "percentage" with promoValue, the
 * minimum order amount, the end date (cpToDate, UTC) and the discount it gives (promoAmount).
 */
public class CouponModel {

    @SerializedName("couponCode")
    @Expose
    private String couponCode;

    @SerializedName("promoType")
    @Expose
    private String promoType;

    @SerializedName("promoValue")
    @Expose
    private double promoValue;

    @SerializedName("minAmount")
    @Expose
    private double minAmount;

    @SerializedName("promoAmount")
    @Expose
    private double promoAmount;

    @SerializedName("productName")
    @Expose
    private String productName;

    /**
     * Kept as the raw string from the JSON; any parsing of the date is left to the caller.
     */
    @SerializedName("cpToDate")
    @Expose
    private String cpToDate;

    public String getCouponCode() {
        return couponCode;
    }

    public String getPromoType() {
        return promoType;
    }

    public double getPromoValue() {
        return promoValue;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public double getPromoAmount() {
        return promoAmount;
    }

    public String getProductName() {
        return productName;
    }

    public String getCpToDate() {
        return cpToDate;
    }
}
