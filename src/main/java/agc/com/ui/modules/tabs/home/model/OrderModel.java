/*
 * Holds one order of the marketplace list as Gson reads it, and passes it between Android
 * components as a Parcelable. The Product, DeliveryOrder and DeliveryService nested types supply
 * the product line, tracking code and delivery time. The Parcel constructor reads fields in the
 * order writeToParcel writes them: id, seven strings, two longs, then countryCode. A new parcelled
 * field must go at the same position in both places.
 */
package agc.com.ui.modules.tabs.home.model;

import agc.com.ui.general.model.AmazonImageModel;
import agc.com.utils.BCNumberFormat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An order of the marketplace order list: a product order (type PRODUCT) with its deliveries, or
 * a deal order (type DEAL) with its voucher code. countryCode is the user's country, set by the
 * list to pick the date format.
 */
public class OrderModel implements Parcelable {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("code")
    @Expose
    private String code;

    /**
     * newPrice and totalPrice arrive as ready strings, unlike Product.totalDue, which this class
     * formats; nothing here parses them as numbers.
     */
    @SerializedName("newPrice")
    @Expose
    private String newPrice;

    @SerializedName("totalPrice")
    @Expose
    private String totalPrice;

    /**
     * Both are millisecond values in primitive longs, so an absent one reads as 0.
     */
    @SerializedName("createAtMilisecond")
    @Expose
    private long createAtMilisecond;

    @SerializedName("expiredDateMilisecond")
    @Expose
    private long expiredDateMilisecond;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    @SerializedName("product")
    @Expose
    private Product product;

    @SerializedName("deliveryInfo")
    @Expose
    private DeliveryInfo deliveryInfo;

    /**
     * Null when the response omits the key, so callers iterating it must guard.
     */
    @SerializedName("deliveryOrders")
    @Expose
    private List<DeliveryOrder> deliveryOrders;

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCode() {
        return code;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public long getCreateAtMilisecond() {
        return createAtMilisecond;
    }

    public long getExpiredDateMilisecond() {
        return expiredDateMilisecond;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Product getProduct() {
        return product;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public List<DeliveryOrder> getDeliveryOrders() {
        return deliveryOrders;
    }

    /**
     * Reads fields in the order writeToParcel writes them. product, deliveryInfo and
     * deliveryOrders are left null in the copy, so a receiving screen calling getProduct or
     * getDeliveryOrders on it gets null.
     */
    protected OrderModel(Parcel in) {
        id = in.readLong();
        status = in.readString();
        type = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        code = in.readString();
        newPrice = in.readString();
        totalPrice = in.readString();
        createAtMilisecond = in.readLong();
        expiredDateMilisecond = in.readLong();
        countryCode = in.readString();
    }

    public static final Creator<OrderModel> CREATOR = new Creator<OrderModel>() {
        @Override
        public OrderModel createFromParcel(Parcel in) {
            return new OrderModel(in);
        }

        @Override
        public OrderModel[] newArray(int size) {
            return new OrderModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Only the order's own fields travel; product, delivery info and deliveries are not parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so the write order must match the constructor's reads;
        // swapping two writeString calls would swap status and type in the copy.
        dest.writeLong(id);
        dest.writeString(status);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(code);
        dest.writeString(newPrice);
        dest.writeString(totalPrice);
        dest.writeLong(createAtMilisecond);
        dest.writeLong(expiredDateMilisecond);
        dest.writeString(countryCode);
    }

    /**
     * The product ordered, with the quantity and the amount due.
     */
    public static class Product {

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("itemImage")
        @Expose
        private AmazonImageModel itemImage;

        /**
         * A primitive long, so an absent quantity shows as "x0".
         */
        @SerializedName("quantity")
        @Expose
        private long quantity;

        @SerializedName("totalDue")
        @Expose
        private double totalDue;

        public String getName() {
            return name;
        }

        public AmazonImageModel getItemImage() {
            return itemImage;
        }

        /**
         * The quantity as shown in the list, e.g. "x2".
         */
        public String getQuantityString() {
            // Plain concatenation with no number formatting: a quantity of 1000 gives "x1000", not
            // a grouped figure.
            return "x" + quantity;
        }

        public String getTotalDueString() {
            // Formats totalDue with a currency symbol through BCNumberFormat; an absent totalDue
            // reads as 0.0 and is formatted as that.
            return BCNumberFormat.formatPriceWithCurrencySymbol(true, totalDue);
        }
    }

    /**
     * One delivery of the order, with its tracking code and the delivery service used.
     */
    public static class DeliveryOrder {

        @SerializedName("trackingCode")
        @Expose
        private String trackingCode;

        /**
         * Can be null, so check it before calling getDisplayDeliveryTime on it.
         */
        @SerializedName("deliveryService")
        @Expose
        private DeliveryService deliveryService;

        public String getTrackingCode() {
            return trackingCode;
        }

        public DeliveryService getDeliveryService() {
            return deliveryService;
        }
    }

    /**
     * A delivery service and the delivery time it announces, e.g. "2 - 3 days".
     */
    public static class DeliveryService {

        /**
         * A display string from the response; nothing here computes it from dates.
         */
        @SerializedName("displayDeliveryTime")
        @Expose
        private String displayDeliveryTime;

        public String getDisplayDeliveryTime() {
            return displayDeliveryTime;
        }
    }
}
