/*
 * Holds one barcode search hit as Gson reads it from JSON and carries it between screens as a
 * Parcelable; convertToShoppingCart turns it into the cart line that the scan adds. The Parcel
 * constructor and writeToParcel must handle the eleven fields in the same order and with the same
 * Parcel methods, because a Parcel stores values by position and keeps no field names. The ids
 * arrive as strings and are parsed to long only when a getter or the conversion asks for them.
 */
package agc.com.ui.modules.scanner;

import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product model found by a barcode search (GoSellService.searchProductByBarCode). modelId is
 * null or empty for a product without models. Passed back from the scanner in an Intent.
 */
public class SearchProductModel implements Parcelable {

    @SerializedName("itemId")
    @Expose
    private String itemId;

    @SerializedName("modelId")
    @Expose
    private String modelId;

    @SerializedName("itemName")
    @Expose
    private String itemName;

    @SerializedName("modelName")
    @Expose
    private String modelName;

    @SerializedName("barcode")
    @Expose
    private String barcode;

    @SerializedName("itemImage")
    @Expose
    private String itemImage;

    @SerializedName("price")
    @Expose
    private double price;

    /**
     * Boxed, unlike price, so an absent JSON value stays null. That is why it travels through
     * writeValue and readValue, which record null, instead of writeDouble and readDouble.
     */
    @SerializedName("orgPrice")
    @Expose
    private Double orgPrice;

    @SerializedName("modelStock")
    @Expose
    private long modelStock;

    @SerializedName("conversionUnitName")
    @Expose
    private String conversionUnitName;

    @SerializedName("parentItemId")
    @Expose
    private String parentItemId;

    public SearchProductModel() {
    }

    protected SearchProductModel(Parcel in) {
        itemId = in.readString();
        modelId = in.readString();
        itemName = in.readString();
        modelName = in.readString();
        barcode = in.readString();
        itemImage = in.readString();
        price = in.readDouble();
        // readValue returns Object; the cast holds because writeValue wrote either a Double or
        // null in this position.
        orgPrice = (Double) in.readValue(Double.class.getClassLoader());
        modelStock = in.readLong();
        conversionUnitName = in.readString();
        parentItemId = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates the typed array.
     */
    public static final Creator<SearchProductModel> CREATOR = new Creator<SearchProductModel>() {
        @Override
        public SearchProductModel createFromParcel(Parcel in) {
            return new SearchProductModel(in);
        }

        @Override
        public SearchProductModel[] newArray(int size) {
            return new SearchProductModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must follow the read order of the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(modelId);
        dest.writeString(itemName);
        dest.writeString(modelName);
        dest.writeString(barcode);
        dest.writeString(itemImage);
        dest.writeDouble(price);
        dest.writeValue(orgPrice);
        dest.writeLong(modelStock);
        dest.writeString(conversionUnitName);
        dest.writeString(parentItemId);
    }

    /**
     * itemId must hold a decimal long, e.g. "123" gives 123; Long.parseLong throws
     * NumberFormatException for null, empty or other text.
     */
    public long getProductId() {
        return Long.parseLong(itemId);
    }

    public String getModelId() {
        return modelId;
    }

    /**
     * The model id as a number, 0 when the product has no model.
     */
    public long getVariationId() {
        // For example "456" gives 456, and null or "" gives 0; any other non-numeric text still
        // throws NumberFormatException.
        return modelId == null || modelId.isEmpty() ? 0 : Long.parseLong(modelId);
    }

    public String getBarcode() {
        return barcode;
    }

    /**
     * The cart line this scan adds: quantity 1, no branch yet; modelId stays null without a model.
     */
    public ShoppingCartItem convertToShoppingCart() {
        ShoppingCartItem item = new ShoppingCartItem();
        item.setItemId(getProductId());
        // Same test as getVariationId, but here a missing model leaves the cart item's model id
        // unset instead of setting it to 0.
        if (modelId != null && !modelId.isEmpty()) {
            item.setModelId(Long.parseLong(modelId));
        }
        item.setName(itemName);
        item.setModelName(modelName);
        item.setParentId(parentItemId);
        item.setQuantity(1L);
        item.setPrice(price);
        item.setOrgPrice(orgPrice);
        item.setRemainingStock(modelStock);
        // itemImage is wrapped as it is, null included.
        item.setImage(new AmazonImageModel(itemImage));
        item.setConversionUnitName(conversionUnitName);
        return item;
    }
}
