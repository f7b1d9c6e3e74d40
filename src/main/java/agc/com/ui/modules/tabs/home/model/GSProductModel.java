/*
 * Product model that Gson fills from listing and detail responses. It implements IBaseSimpleItem
 * for list rows and Parcelable for passing between screens. Setters let callers adjust prices,
 * stock, timing and the banner after loading. The string helpers format counts and prices through
 * BCNumberFormat from newPrice, unitPrice, flashSaleNewPrice, discount, totalItem, sold and
 * preSoldItem. Only some of the fields travel through a parcel, so a copy rebuilt from one lacks
 * the rest.
 */
package agc.com.ui.modules.tabs.home.model;

import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.general.viewholder.IBaseSimpleItem;
import agc.com.ui.modules.tabs.home.model.order_detail.VideoModel;
import agc.com.utils.BCNumberFormat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A product, service or deal of the store as listed and shown in detail. itemType is
 * BUSINESS_PRODUCT, NORMAL_PRODUCT, SERVICE or DEAL. A list entry holding only a banner shows the
 * banner instead of a product.
 */
public class GSProductModel implements IBaseSimpleItem, Parcelable {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("itemId")
    @Expose
    private long itemId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("itemType")
    @Expose
    private String itemType;

    @SerializedName("conversionUnitName")
    @Expose
    private String conversionUnitName;

    @SerializedName("productImage")
    @Expose
    private String productImage;

    @SerializedName("thumb")
    @Expose
    private AmazonImageModel thumb;

    @SerializedName("itemImage")
    @Expose
    private AmazonImageModel itemImage;

    /**
     * Starts as an empty list, so a product whose JSON has no lstImages key keeps an empty list
     * rather than null.
     */
    @SerializedName("lstImages")
    @Expose
    private List<AmazonImageModel> lstImages = new ArrayList<>();

    /**
     * Like the variation, branch and wholesale lists and the time slots below, this is null when
     * absent from the JSON and is not written to a parcel, so a parcelled copy has it null.
     */
    @SerializedName("lstVideos")
    @Expose
    private List<VideoModel> lstVideos;

    @SerializedName("lstVariations")
    @Expose
    private List<VariationModel> lstVariations;

    @SerializedName("branches")
    @Expose
    private List<BranchStockModel> branches;

    @SerializedName("wholeSalePrices")
    @Expose
    private List<WholeSalePricingModel> wholeSalePrices;

    /**
     * Time slots of a service by location.
     */
    @SerializedName("serviceLocationTimeSlots")
    @Expose
    private Map<String, List<String>> serviceLocationTimeSlots;

    /**
     * Set on list entries that hold only a banner; setBanner lets code build such an entry by hand
     * through the default constructor.
     */
    @SerializedName("banner")
    @Expose
    private GSBannerModel banner;

    /**
     * Price before discount, formatted by getUnitPriceString; getNewPriceString and
     * getTotalDueString both format newPrice instead.
     */
    @SerializedName("unitPrice")
    @Expose
    private double unitPrice;

    @SerializedName("newPrice")
    @Expose
    private double newPrice;

    /**
     * Percent off the unit price.
     */
    @SerializedName("discount")
    @Expose
    private float discount;

    /**
     * When true, flashSaleNewPrice holds the sale price; both travel through a parcel, and nothing
     * here chooses between them.
     */
    @SerializedName("flashSale")
    @Expose
    private boolean flashSale;

    @SerializedName("flashSaleNewPrice")
    @Expose
    private double flashSaleNewPrice;

    @SerializedName("showContactPrice")
    @Expose
    private boolean showContactPrice;

    /**
     * freeShip and beecowSuggest are read from JSON but not written to a parcel, so a rebuilt copy
     * has them false.
     */
    @SerializedName("freeShip")
    @Expose
    private boolean freeShip;

    @SerializedName("beecowSuggest")
    @Expose
    private boolean beecowSuggest;

    /**
     * Quantity on sale; negative when the stock is not tracked.
     */
    @SerializedName("totalItem")
    @Expose
    private int totalItem;

    @SerializedName("sold")
    @Expose
    private int sold;

    /**
     * getSoldStringFormatOnly adds this to sold, e.g. 1200 sold plus 300 pre-sold is shown as 1500
     * in short form.
     */
    @SerializedName("preSoldItem")
    @Expose
    private int preSoldItem;

    /**
     * Milliseconds left before expiredDate; 0 when expired, -1 when there is no end.
     */
    @SerializedName("remainTime")
    @Expose
    private long remainTime;

    @SerializedName("expiredDate")
    @Expose
    private String expiredDate;

    /**
     * Public and written to a parcel, like enabledListing below; nothing here derives it from
     * totalItem.
     */
    @SerializedName("isOutOfStock")
    @Expose
    public boolean isOutOfStock;

    @SerializedName("enabledListing")
    @Expose
    public boolean enabledListing;

    /**
     * Gson uses this no-arg constructor, which runs the field initializers such as the empty
     * lstImages; callers can also use it to build a product by hand.
     */
    public GSProductModel() {
    }

    protected GSProductModel(Parcel in) {
        id = in.readLong();
        itemId = in.readLong();
        name = in.readString();
        description = in.readString();
        status = in.readString();
        itemType = in.readString();
        conversionUnitName = in.readString();
        productImage = in.readString();
        // readParcelable needs AmazonImageModel's class loader; only itemImage is carried, thumb
        // is not.
        itemImage = in.readParcelable(AmazonImageModel.class.getClassLoader());
        // Rebuilt through AmazonImageModel.CREATOR to match writeTypedList; if a null list was
        // written, the result is null.
        lstImages = in.createTypedArrayList(AmazonImageModel.CREATOR);
        unitPrice = in.readDouble();
        newPrice = in.readDouble();
        discount = in.readFloat();
        // Each boolean travels as one byte, written as 1 for true and read back as true for any
        // non-zero byte.
        flashSale = in.readByte() != 0;
        flashSaleNewPrice = in.readDouble();
        showContactPrice = in.readByte() != 0;
        totalItem = in.readInt();
        sold = in.readInt();
        preSoldItem = in.readInt();
        remainTime = in.readLong();
        expiredDate = in.readString();
        isOutOfStock = in.readByte() != 0;
        enabledListing = in.readByte() != 0;
    }

    /**
     * Android looks up this field by name when unparcelling; it only delegates to the Parcel
     * constructor.
     */
    public static final Creator<GSProductModel> CREATOR = new Creator<GSProductModel>() {
        @Override
        public GSProductModel createFromParcel(Parcel in) {
            return new GSProductModel(in);
        }

        @Override
        public GSProductModel[] newArray(int size) {
            return new GSProductModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor reads back; adding, removing or
        // moving a field on one side only corrupts every value after it.
        dest.writeLong(id);
        dest.writeLong(itemId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(itemType);
        dest.writeString(conversionUnitName);
        dest.writeString(productImage);
        // Passing flags on lets AmazonImageModel apply the same write flags; a null itemImage is
        // written as null and read back as null.
        dest.writeParcelable(itemImage, flags);
        dest.writeTypedList(lstImages);
        dest.writeDouble(unitPrice);
        dest.writeDouble(newPrice);
        dest.writeFloat(discount);
        dest.writeByte((byte) (flashSale ? 1 : 0));
        dest.writeDouble(flashSaleNewPrice);
        dest.writeByte((byte) (showContactPrice ? 1 : 0));
        dest.writeInt(totalItem);
        dest.writeInt(sold);
        dest.writeInt(preSoldItem);
        dest.writeLong(remainTime);
        dest.writeString(expiredDate);
        dest.writeByte((byte) (isOutOfStock ? 1 : 0));
        dest.writeByte((byte) (enabledListing ? 1 : 0));
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getConversionUnitName() {
        return conversionUnitName;
    }

    public void setConversionUnitName(String conversionUnitName) {
        this.conversionUnitName = conversionUnitName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public AmazonImageModel getThumb() {
        return thumb;
    }

    public AmazonImageModel getItemImage() {
        return itemImage;
    }

    public List<AmazonImageModel> getLstImages() {
        return lstImages;
    }

    public List<VideoModel> getLstVideos() {
        return lstVideos;
    }

    public List<VariationModel> getLstVariations() {
        return lstVariations;
    }

    public List<BranchStockModel> getBranches() {
        return branches;
    }

    public List<WholeSalePricingModel> getWholeSalePrices() {
        return wholeSalePrices;
    }

    public Map<String, List<String>> getServiceLocationTimeSlots() {
        return serviceLocationTimeSlots;
    }

    public GSBannerModel getBanner() {
        return banner;
    }

    public void setBanner(GSBannerModel banner) {
        this.banner = banner;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public boolean isFlashSale() {
        return flashSale;
    }

    public double getFlashSaleNewPrice() {
        return flashSaleNewPrice;
    }

    public boolean isShowContactPrice() {
        return showContactPrice;
    }

    public boolean isFreeShip() {
        return freeShip;
    }

    public boolean isBeecowSuggest() {
        return beecowSuggest;
    }

    public int getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    public int getSold() {
        return sold;
    }

    public int getPreSoldItem() {
        return preSoldItem;
    }

    public long getRemainTime() {
        return remainTime;
    }

    /**
     * Lets a countdown store the milliseconds still left, following the field's rule: 0 when
     * expired, -1 when there is no end.
     */
    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    /**
     * Quantity still on sale, e.g. 100 on sale with 30 sold leaves 70.
     */
    public int getVoucherLeft() {
        // Plain subtraction, so a negative totalItem for untracked stock gives a negative count,
        // e.g. -1 with 5 sold gives -6.
        return totalItem - sold;
    }

    public String getVoucherLeftString() {
        return BCNumberFormat.formatNumber(getVoucherLeft());
    }

    /**
     * Sold count, pre-sold included, in short form, e.g. 1500 gives "1.5K".
     */
    public String getSoldStringFormatOnly() {
        // The int sum is computed first and the cast then selects the double overload of
        // formatNumber, e.g. 1200 + 300 = 1500.
        return BCNumberFormat.formatNumber((double) (sold + preSoldItem));
    }

    /**
     * The price to pay, in the user's currency with its symbol.
     */
    public String getTotalDueString() {
        // Formats newPrice, the same value as getNewPriceString; all four price strings here pass
        // false as the first argument.
        return BCNumberFormat.formatPriceWithCurrencySymbol(false, newPrice);
    }

    public String getNewPriceString() {
        return BCNumberFormat.formatPriceWithCurrencySymbol(false, newPrice);
    }

    public String getUnitPriceString() {
        return BCNumberFormat.formatPriceWithCurrencySymbol(false, unitPrice);
    }

    public String getFlashSaleNewPriceString() {
        // Formats flashSaleNewPrice whether or not flashSale is set.
        return BCNumberFormat.formatPriceWithCurrencySymbol(false, flashSaleNewPrice);
    }

    /**
     * The discount as a percent, e.g. 12.5 gives "12.5%".
     */
    public String getDiscountString() {
        // The percent sign is appended here, after formatDiscountPercent formats the float.
        return BCNumberFormat.formatDiscountPercent(discount) + "%";
    }
}
