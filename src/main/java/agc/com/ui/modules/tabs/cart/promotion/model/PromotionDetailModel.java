/*
 * Gson fills these public fields from a promotion's JSON by the @SerializedName keys: store id,
 * promotion id, name, description and a list of store coupon discounts.
 */
package agc.com.ui.modules.tabs.cart.promotion.model;

import agc.com.ui.modules.tabs.home.model.StoreCouponModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PromotionDetailModel {
    @SerializedName("storeId")
    public long storeId;
    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("discounts")
    public ArrayList<StoreCouponModel> discounts;

    public PromotionDetailModel() {
    }
}
