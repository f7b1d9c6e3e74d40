/*
 * Carries one promotion item variation as Gson reads it, plus a local selection flag that the
 * variation picker sets through setSelected. Getters and setters are plain field access with no
 * checks, so prices and stock are stored exactly as given.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One model (variation) of an item offered in a buy-X-get-Y promotion, with its price and stock.
 */
public class ItemModel {

    @SerializedName("modelId")
    @Expose
    private String modelId;

    @SerializedName("modelLabel")
    @Expose
    private String modelLabel;

    @SerializedName("modelName")
    @Expose
    private String modelName;

    /**
     * price and orgPrice are primitive doubles, so a missing value reads as 0.0 and cannot be told
     * apart from a real zero price.
     */
    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("orgPrice")
    @Expose
    private double orgPrice;

    /**
     * A primitive long, so a response without this key gives 0, the same value as an empty stock.
     */
    @SerializedName("remainingStock")
    @Expose
    private long remainingStock;

    /**
     * Marks the model chosen in the variation picker; not sent by the server.
     */
    private boolean isSelected;

    public String getModelId() {
        return modelId;
    }

    /**
     * The setters let code fill a model by hand; they replace the value with no validation, so a
     * negative price or stock is kept as is.
     */
    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelLabel(String modelLabel) {
        this.modelLabel = modelLabel;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOrgPrice() {
        return orgPrice;
    }

    public void setOrgPrice(double orgPrice) {
        this.orgPrice = orgPrice;
    }

    public long getRemainingStock() {
        return remainingStock;
    }

    public void setRemainingStock(long remainingStock) {
        this.remainingStock = remainingStock;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
