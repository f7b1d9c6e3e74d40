/*
 * Holds one gift item with its campaign, price, points and quantity, filled by Gson from the JSON
 * keys and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must keep the same field order and types. modelName is not in that pair, so it is
 * null after a Parcel round trip.
 */
package agc.com.shared.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftModel implements Parcelable {
    @SerializedName("modelId")
    @Expose
    public String modelId;
    @SerializedName("modelName")
    @Expose
    public String modelName;

    @SerializedName("campaignId")
    @Expose
    public long campaignId;

    @SerializedName("campaignName")
    @Expose
    public String campaignName;

    @SerializedName("itemId")
    @Expose
    public String itemId;

    @SerializedName("itemName")
    @Expose
    public String itemName;

    @SerializedName("imageUrl")
    @Expose
    public String imageUrl;

    @SerializedName("price")
    @Expose
    public long price;

    @SerializedName("currency")
    @Expose
    public String currency;

    @SerializedName("point")
    @Expose
    public long point;

    @SerializedName("quantity")
    @Expose
    public int quantity;

    @SerializedName("expiryDate")
    @Expose
    public String expiryDate;

    @SerializedName("checkedOutDate")
    @Expose
    public String checkedOutDate;

    /**
     * Read order mirrors writeToParcel rather than declaration order, with modelId coming after
     * itemId; quantity is the one int, so readInt here must match writeInt there.
     */
    protected GiftModel(Parcel in) {
        campaignId = in.readLong();
        campaignName = in.readString();
        itemId = in.readString();
        this.modelId = in.readString();
        itemName = in.readString();
        imageUrl = in.readString();
        price = in.readLong();
        currency = in.readString();
        point = in.readLong();
        quantity = in.readInt();
        expiryDate = in.readString();
        checkedOutDate = in.readString();
    }

    public static final Creator<GiftModel> CREATOR = new Creator<GiftModel>() {
        @Override
        public GiftModel createFromParcel(Parcel in) {
            return new GiftModel(in);
        }

        @Override
        public GiftModel[] newArray(int size) {
            return new GiftModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added here must be read at the same position in the Parcel constructor, or every
        // value after it is misread.
        dest.writeLong(campaignId);
        dest.writeString(campaignName);
        dest.writeString(itemId);
        dest.writeString(modelId);
        dest.writeString(itemName);
        dest.writeString(imageUrl);
        dest.writeLong(price);
        dest.writeString(currency);
        dest.writeLong(point);
        dest.writeInt(quantity);
        dest.writeString(expiryDate);
        dest.writeString(checkedOutDate);
    }
}
