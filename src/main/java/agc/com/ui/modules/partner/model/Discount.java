/*
 * Part of an order request, with public fields that callers set directly; both stay unset (null
 * list, 0 points) unless assigned.
 */
package agc.com.ui.modules.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Discounts asked for on a partner order: coupon codes and loyalty points to use.
 */
public class Discount {

    @SerializedName("couponCodes")
    @Expose
    public ArrayList<String> couponCodes;

    @SerializedName("usePoint")
    @Expose
    public double usePoint;
}
