/*
 * Gson reads and writes every field, so a line serialized for another screen comes back with the
 * same values, promo object included. The key builders join itemId, modelId and branchId into
 * strings used to match lines. The price helpers, the shallow copy and the mapping to ProductData
 * read those same fields. Wherever they need a number, they treat a null price or quantity as 0.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import agc.com.shared.model.conversion_unit.ConversionUnitModel;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.partner.create_order.model.ProductData;
import agc.com.ui.modules.tabs.home.model.GiftInfo;
import agc.com.ui.modules.tabs.home.model.Promo;
import agc.com.utils.BCNumberFormat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product line as the promotion screens handle it: the item and model, its branch, quantity,
 * prices and stock, and the buy-X-get-Y promo chosen for it. It travels between screens as JSON,
 * promo included. modelId is null (or not positive) for a product without models.
 */
public class ShoppingCartItem {
    @Expose
    @SerializedName("itemId")
    private Long itemId;

    @Expose
    @SerializedName("modelId")
    private Long modelId;

    @Expose
    @SerializedName("branchId")
    private Long branchId;

    @Expose
    @SerializedName("bxgyId")
    private Long bxgyId;

    @Expose
    @SerializedName("giftType")
    private String giftType;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("modelName")
    private String modelName;

    @Expose
    @SerializedName("parentId")
    private String parentId;

    @Expose
    @SerializedName("quantity")
    private Long quantity;

    @Expose
    @SerializedName("price")
    private Double price;

    @Expose
    @SerializedName("orgPrice")
    private Double orgPrice;

    /**
     * Primitive, so a line that has no stock data reads as 0.
     */
    @Expose
    @SerializedName("remainingStock")
    private long remainingStock;

    @Expose
    @SerializedName("image")
    private AmazonImageModel image;

    @Expose
    @SerializedName("conversionUnitName")
    private String conversionUnitName;

    @Expose
    @SerializedName("conversionUnit")
    private ConversionUnitModel conversionUnit;

    @Expose
    @SerializedName("promo")
    private Promo promo;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public Long getBxgyId() {
        return bxgyId;
    }

    public void setBxgyId(Long bxgyId) {
        this.bxgyId = bxgyId;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Long getQuantity() {
        return quantity;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getOrgPrice() {
        return orgPrice;
    }

    public void setOrgPrice(Double orgPrice) {
        this.orgPrice = orgPrice;
    }

    public long getRemainingStock() {
        return remainingStock;
    }

    public void setRemainingStock(long remainingStock) {
        this.remainingStock = remainingStock;
    }

    public AmazonImageModel getImage() {
        return image;
    }

    public void setImage(AmazonImageModel image) {
        this.image = image;
    }

    public String getConversionUnitName() {
        return conversionUnitName;
    }

    public void setConversionUnitName(String conversionUnitName) {
        this.conversionUnitName = conversionUnitName;
    }

    public ConversionUnitModel getConversionUnit() {
        return conversionUnit;
    }

    public void setConversionUnit(ConversionUnitModel conversionUnit) {
        this.conversionUnit = conversionUnit;
    }

    public Promo getPromo() {
        return promo;
    }

    public void setPromo(Promo promo) {
        this.promo = promo;
    }

    /**
     * "itemId", or "itemId_modelId" when a model is set, the same key ComboInfo and the cart lines
     * use, e.g. item 12 with model 34 gives "12_34".
     */
    public String getCompareId() {
        // String.valueOf turns a null itemId into "null", so a missing item still yields a key
        // such as "null_34".
        String id = String.valueOf(itemId);
        // A zero or negative modelId counts as no model. Item 12 with model 0 gives "12", the same
        // key as item 12 with no model at all.
        if (modelId != null && modelId > 0) id += "_" + modelId;
        return id;
    }

    /**
     * getCompareId followed by "_branchId" when a branch is set, e.g. "12_34_5".
     */
    public String getCompareIdWithBranch() {
        String id = getCompareId();
        // Unlike modelId, any non-null branch is appended, 0 included: item 12, model 34, branch 0
        // gives "12_34_0".
        if (branchId != null) id += "_" + branchId;
        return id;
    }

    /**
     * The price with the currency symbol, e.g. for the gift list when no promo applies.
     */
    public String getPriceString() {
        // The price is passed as it is, possibly null; how a null is shown is up to
        // BCNumberFormat.
        return BCNumberFormat.formatPriceWithCurrencySymbol(true, price);
    }

    /**
     * Price of this item taken as a gift under the gift method: FREE gives 0, DISCOUNT_PERCENTAGE
     * takes methodValue percent off, DISCOUNT_FIX_AMOUNT takes methodValue off, anything else keeps
     * the price (0 when unknown).
     */
    public double calculateGiftPrice(GiftInfo giftInfo) {
        double itemPrice = price != null ? price : 0;
        // The method names are compared with the constant first, so a null gift method falls
        // through to the full price. giftInfo itself must not be null.
        if ("FREE".equals(giftInfo.getGiftMethod())) {
            return 0;
        } else if ("DISCOUNT_PERCENTAGE".equals(giftInfo.getGiftMethod())) {
            // Example: price 200 with methodValue 15 gives 200 - 200 * 15 / 100 = 170.
            return itemPrice - itemPrice * giftInfo.getMethodValue() / 100;
        } else if ("DISCOUNT_FIX_AMOUNT".equals(giftInfo.getGiftMethod())) {
            // Example: price 200 with methodValue 30 gives 200 - 30 = 170.
            return itemPrice - giftInfo.getMethodValue();
        }
        return itemPrice;
    }

    /**
     * A new item with the same field values; the promo and image objects are shared, not copied.
     */
    public ShoppingCartItem copy() {
        // Fields are assigned directly. conversionUnit is shared by reference just as image and
        // promo are, so changing any of those objects through the copy also changes the original.
        ShoppingCartItem copy = new ShoppingCartItem();
        copy.itemId = itemId;
        copy.modelId = modelId;
        copy.branchId = branchId;
        copy.bxgyId = bxgyId;
        copy.giftType = giftType;
        copy.name = name;
        copy.modelName = modelName;
        copy.parentId = parentId;
        copy.quantity = quantity;
        copy.price = price;
        copy.orgPrice = orgPrice;
        copy.remainingStock = remainingStock;
        copy.image = image;
        copy.conversionUnitName = conversionUnitName;
        copy.conversionUnit = conversionUnit;
        copy.promo = promo;
        return copy;
    }

    /**
     * The line as a partner-order product: ids as strings, name, model, unit, image URL, price and
     * the quantity as the buying quantity. Callers set the promo, bxgy type, stock and org price.
     */
    public ProductData mapToProductData() {
        ProductData productData = new ProductData();
        // A null itemId becomes the text "null".
        productData.itemId = String.valueOf(itemId);
        // The same no-model rule as getCompareId: a zero or negative modelId becomes null, not
        // "0".
        productData.modelId = modelId != null && modelId > 0 ? String.valueOf(modelId) : null;
        productData.itemName = name;
        productData.modelName = modelName;
        productData.conversionUnitName = conversionUnitName;
        productData.itemImage = image != null ? image.getFullUrl() : null;
        // A null price and a null quantity default to 0 rather than being unboxed.
        productData.price = price != null ? price : 0;
        productData.buyingQuantity = quantity != null ? quantity : 0;
        // The branch is copied as it is, null included.
        productData.branchId = branchId;
        return productData;
    }
}
