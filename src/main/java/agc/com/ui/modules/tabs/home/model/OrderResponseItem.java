/*
 * Carries one product line of an order, filled by Gson from the keys named in each @SerializedName
 * annotation. It has only getters, so every value is read exactly as received.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product line of an order in the order history list.
 */
public class OrderResponseItem {

    @SerializedName("itemId")
    @Expose
    private long itemId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    /**
     * A primitive double. A missing key leaves 0, as it does for every numeric field of this
     * class.
     */
    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("quantity")
    @Expose
    private long quantity;

    /**
     * Model id and model name of the line. A line without model keys keeps the id at 0 and the
     * name at null.
     */
    @SerializedName("modelId")
    @Expose
    private long modelId;

    @SerializedName("modelName")
    @Expose
    private String modelName;

    @SerializedName("giftType")
    @Expose
    private String giftType;

    public long getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getPrice() {
        return price;
    }

    public long getQuantity() {
        return quantity;
    }

    public long getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getGiftType() {
        return giftType;
    }
}
