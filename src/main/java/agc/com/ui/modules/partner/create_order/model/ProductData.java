/*
 * Holds a product picked on the partner order screens: Gson fills it, it passes between screens as
 * a Parcelable, and mapToProductCartItem turns it into a cart line. Whether a model is set drives
 * three places: getCompareId builds the key, mapToProductCartItem picks item or model stock, and
 * setSelectedItemModel rewrites modelId. The inherited bxgyType and bxgyPromoId travel in the
 * parcel together with this class's own fields.
 */
package agc.com.ui.modules.partner.create_order.model;

import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart;
import agc.com.ui.modules.tabs.home.model.ItemModel;
import agc.com.ui.modules.tabs.home.model.Promo;
import agc.com.ui.modules.tabs.home.model.WholeSalePricingModel;
import agc.com.utils.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A product (item or one of its models) as the partner order and the buy-x-get-y screens handle
 * it: names, image, price, stock, the quantity taken and the branch it is sold from. modelId is
 * null or empty for an item without models.
 */
public class ProductData extends BaseCartItemModel implements Parcelable {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("itemId")
    @Expose
    public String itemId;

    @SerializedName("modelId")
    @Expose
    public String modelId;

    @SerializedName("itemName")
    @Expose
    public String itemName;

    @SerializedName("modelName")
    @Expose
    public String modelName;

    @SerializedName("modelLabel")
    @Expose
    public String modelLabel;

    @SerializedName("conversionUnitName")
    @Expose
    public String conversionUnitName;

    @SerializedName("barcode")
    @Expose
    public String barcode;

    @SerializedName("sku")
    @Expose
    public String sku;

    @SerializedName("itemImage")
    @Expose
    public String itemImage;

    /**
     * A primitive, so a missing price reads as 0, while orgPrice stays null and falls back to
     * price when the product is mapped.
     */
    @SerializedName("price")
    @Expose
    public double price;

    @SerializedName("orgPrice")
    @Expose
    public Double orgPrice;

    /**
     * Private with a getter and a setter, unlike modelStock; it is used as the stock only when the
     * product has no model.
     */
    @SerializedName("itemStock")
    @Expose
    private long itemStock;

    @SerializedName("modelStock")
    @Expose
    public long modelStock;

    /**
     * Kept as a long for Gson and the parcel, but the accessors work in int.
     */
    @SerializedName("buyingQuantity")
    @Expose
    public long buyingQuantity;

    @SerializedName("branchId")
    @Expose
    public Long branchId;

    @SerializedName("parentItemId")
    @Expose
    public String parentItemId;

    @SerializedName("parentModelId")
    @Expose
    public String parentModelId;

    @SerializedName("wholesalePricingDTOS")
    @Expose
    private List<WholeSalePricingModel> wholesalePricingDTOS;

    /**
     * The buy-x-get-y promo chosen for this product, when it comes back from the promotion screen.
     */
    public Promo promo;

    /**
     * On the buy-x-get-y edit screen: whether the row is chosen, and the variation picked for it.
     */
    public boolean isSelected;
    /**
     * Set through setSelectedItemModel so that modelId follows it.
     */
    public ItemModel selectedItemModel;

    public ProductData() {
    }

    protected ProductData(Parcel in) {
        id = in.readString();
        itemId = in.readString();
        modelId = in.readString();
        itemName = in.readString();
        modelName = in.readString();
        modelLabel = in.readString();
        conversionUnitName = in.readString();
        barcode = in.readString();
        sku = in.readString();
        itemImage = in.readString();
        price = in.readDouble();
        // Nullable values go through readValue and writeValue, which keep null; the primitive
        // price, stocks and quantity use fixed-width reads.
        orgPrice = (Double) in.readValue(Double.class.getClassLoader());
        itemStock = in.readLong();
        modelStock = in.readLong();
        buyingQuantity = in.readLong();
        branchId = (Long) in.readValue(Long.class.getClassLoader());
        parentItemId = in.readString();
        parentModelId = in.readString();
        // These are fields of BaseCartItemModel, read last to match writeToParcel.
        bxgyType = in.readString();
        bxgyPromoId = in.readLong();
    }

    public static final Creator<ProductData> CREATOR = new Creator<ProductData>() {
        @Override
        public ProductData createFromParcel(Parcel in) {
            return new ProductData(in);
        }

        @Override
        public ProductData[] newArray(int size) {
            return new ProductData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must follow the read order of the Parcel constructor. The promo, the wholesale prices and the
     * edit-screen state are not parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(itemId);
        dest.writeString(modelId);
        dest.writeString(itemName);
        dest.writeString(modelName);
        dest.writeString(modelLabel);
        dest.writeString(conversionUnitName);
        dest.writeString(barcode);
        dest.writeString(sku);
        dest.writeString(itemImage);
        dest.writeDouble(price);
        dest.writeValue(orgPrice);
        dest.writeLong(itemStock);
        dest.writeLong(modelStock);
        dest.writeLong(buyingQuantity);
        dest.writeValue(branchId);
        dest.writeString(parentItemId);
        dest.writeString(parentModelId);
        dest.writeString(bxgyType);
        dest.writeLong(bxgyPromoId);
    }

    public String getItemId() {
        return itemId;
    }

    public String getModelId() {
        return modelId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelLabel() {
        return modelLabel;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getItemStock() {
        return itemStock;
    }

    public void setItemStock(long itemStock) {
        this.itemStock = itemStock;
    }

    public long getModelStock() {
        return modelStock;
    }

    /**
     * Narrowed to int: the cast keeps only the low 32 bits of the stored long.
     */
    public int getBuyingQuantity() {
        return (int) buyingQuantity;
    }

    public void setBuyingQuantity(int buyingQuantity) {
        this.buyingQuantity = buyingQuantity;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public List<WholeSalePricingModel> getWholesalePricingDTOS() {
        return wholesalePricingDTOS;
    }

    /**
     * Picking a variation makes it this row's model.
     */
    public void setSelectedItemModel(ItemModel selectedItemModel) {
        this.selectedItemModel = selectedItemModel;
        // Picking null clears modelId as well, so the row then counts as the plain item in
        // getCompareId and mapToProductCartItem.
        this.modelId = selectedItemModel != null ? selectedItemModel.getModelId() : null;
    }

    /**
     * Same key as the cart lines and the promo combos: "itemId", or "itemId_modelId" when a model
     * is set, e.g. item 12 with model 34 gives "12_34".
     */
    public String getCompareId() {
        return StringUtils.isEmpty(modelId) ? itemId : itemId + "_" + modelId;
    }

    /**
     * A new cart line of one unit of this product, priced and stocked as picked.
     */
    public BaseItemOfCart.ProductCartItem mapToProductCartItem() {
        BaseItemOfCart.ProductCartItem item = new BaseItemOfCart.ProductCartItem();
        // Long.parseLong throws NumberFormatException when itemId is null or not a number; modelId
        // is parsed only when it is not empty.
        item.setItemId(Long.parseLong(itemId));
        item.setModelId(StringUtils.isEmpty(modelId) ? null : Long.parseLong(modelId));
        // Always one unit, whatever buyingQuantity holds.
        item.setQuantity(1);
        item.setName(itemName);
        item.setModelName(modelName);
        item.setConversionUnitName(conversionUnitName);
        // An image model is built only when there is an image string; otherwise the cart line gets
        // null.
        item.setImageDTO(itemImage != null ? new AmazonImageModel(itemImage) : null);
        item.setSellingPrice(price);
        // Falls back to the selling price; for example, price 90 with no orgPrice gives orgPrice
        // 90.
        item.setOrgPrice(orgPrice != null ? orgPrice : price);
        // Uses the same model test as getCompareId: a product with model 34 takes modelStock, and
        // one with no model takes itemStock. The long becomes a double for the cart.
        item.setRemainingStock((double) (StringUtils.isEmpty(modelId) ? itemStock : modelStock));
        item.setBranchId(branchId);
        return item;
    }
}
