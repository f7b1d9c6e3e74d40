/*
 * Holds one buy-X-get-Y entry as read from JSON, plus screen state that carries no @Expose mark:
 * the branch, the buying quantity and the selection. Gson fills the exposed fields. Setters then
 * let the caller replace the model id, model name, price, original price and stock with those of
 * the chosen model, so getItemPrice, getCompareId and isGiftItemDisabled follow that choice.
 * calculatePrice combines this price with the method of a GiftInfo. GiftInfo.getTotalQuantityGift
 * adds up buyingQuantity over the selected entries.
 */
package agc.com.ui.modules.tabs.home.model;

import agc.com.ui.general.model.AmazonImageModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One item of a buy-X-get-Y promotion, either an item to buy (requireQty of it) or a gift. The
 * screen keeps its selection, chosen model and quantity here.
 */
public class ComboInfo {

    @SerializedName("itemId")
    @Expose
    private String itemId;

    @SerializedName("itemName")
    @Expose
    private String itemName;

    /**
     * 0 means no model; getCompareId appends the model only when this is above 0.
     */
    @SerializedName("modelId")
    @Expose
    private long modelId;

    /**
     * Starts as an empty string rather than null, so an entry whose JSON has no modelName key
     * still gives a non-null name.
     */
    @SerializedName("modelName")
    @Expose
    private String modelName = "";

    @SerializedName("conversionUnitName")
    @Expose
    private String conversionUnitName;

    @SerializedName("image")
    @Expose
    private AmazonImageModel image;

    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("orgPrice")
    @Expose
    private double orgPrice;

    @SerializedName("itemStock")
    @Expose
    private long itemStock;

    @SerializedName("requireQty")
    @Expose
    private int requireQty;

    @SerializedName("itemModels")
    @Expose
    private List<ItemModel> itemModels;

    @SerializedName("parentItemId")
    @Expose
    private String parentItemId;

    @SerializedName("parentModelId")
    @Expose
    private String parentModelId;

    private Long branchId;

    /**
     * Quantity the user picked. GiftInfo.getTotalQuantityGift adds it only for selected entries,
     * so a value left on an unselected entry does not count.
     */
    private int buyingQuantity;

    private boolean isSelected;

    /**
     * True for the entry of the product the promotion is opened from; it is always selected.
     */
    public boolean isMainItem;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public long getModelId() {
        return modelId;
    }

    /**
     * A null id (item without models) is kept as 0.
     */
    public void setModelId(Long modelId) {
        // The null check must come before the assignment, because unboxing a null Long into the
        // primitive field would throw a NullPointerException; e.g. null gives 0 and 34 gives 34.
        this.modelId = modelId != null ? modelId : 0;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getConversionUnitName() {
        return conversionUnitName;
    }

    public AmazonImageModel getImage() {
        return image;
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

    /**
     * Price shown for the item: that of the chosen model once one is picked.
     */
    public double getItemPrice() {
        // Reads the same field as getPrice, so it changes only when setPrice stores the chosen
        // model's price.
        return price;
    }

    public double getItemOrgPrice() {
        // Likewise returns the orgPrice last stored by setOrgPrice or read from the JSON.
        return orgPrice;
    }

    public long getItemStock() {
        return itemStock;
    }

    public void setItemStock(long itemStock) {
        this.itemStock = itemStock;
    }

    public int getRequireQty() {
        return requireQty;
    }

    public List<ItemModel> getItemModels() {
        return itemModels;
    }

    public String getParentItemId() {
        return parentItemId;
    }

    public String getParentModelId() {
        return parentModelId;
    }

    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public int getBuyingQuantity() {
        return buyingQuantity;
    }

    public void setBuyingQuantity(int buyingQuantity) {
        this.buyingQuantity = buyingQuantity;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isMainItem() {
        return isMainItem;
    }

    public void setMainItem(boolean mainItem) {
        isMainItem = mainItem;
    }

    /**
     * A gift without stock can't be chosen.
     */
    public boolean isGiftItemDisabled() {
        // Any stock of 0 or below disables the gift, e.g. 0 and -1 both give true and 1 gives
        // false; neither isMainItem nor the selection is checked.
        return itemStock <= 0;
    }

    /**
     * Same key as the cart lines: "itemId", or "itemId_modelId" when a model is set, e.g. item 12
     * with model 34 gives "12_34".
     */
    public String getCompareId() {
        return modelId > 0 ? itemId + "_" + modelId : itemId;
    }

    /**
     * Price of this gift under the gift method: FREE gives 0, DISCOUNT_PERCENTAGE takes methodValue
     * percent off (200 with 10 gives 180), DISCOUNT_FIX_AMOUNT takes methodValue off (200 with 50
     * gives 150), anything else keeps the price.
     */
    public double calculatePrice(GiftInfo giftInfo) {
        // The constant is on the left, so a null giftMethod falls through to the full price
        // instead of throwing; giftInfo itself must not be null.
        if ("FREE".equals(giftInfo.getGiftMethod())) {
            return 0;
        } else if ("DISCOUNT_PERCENTAGE".equals(giftInfo.getGiftMethod())) {
            // Works on the current price field, i.e. the chosen model's price once setPrice was
            // called; e.g. 250 with 20 gives 250 - 50 = 200.
            return price - price * giftInfo.getMethodValue() / 100;
        } else if ("DISCOUNT_FIX_AMOUNT".equals(giftInfo.getGiftMethod())) {
            return price - giftInfo.getMethodValue();
        }
        return price;
    }
}
