/*
 * Gson fills both primitives, so a missing tier field reads as 0. For example, minQuantity 10 with
 * price 9.5 means that ten or more items cost 9.5 each.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wholesale price tier of a product, as GoSellService returns them for the product detail:
 * from minQuantity items on, each costs price.
 */
public class ProductWholesalePricingItem {
    @SerializedName("minQuantity")
    @Expose
    private long minQuantity;

    @SerializedName("price")
    @Expose
    private double price;

    public long getMinQuantity() {
        return minQuantity;
    }

    public double getPrice() {
        return price;
    }
}
