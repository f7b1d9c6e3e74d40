/*
 * Store record filled by Gson from JSON keys such as id, name, city and categoryIds, and passed
 * between components as a Parcelable. writeToParcel and the Parcel constructor handle the seven
 * fields in one fixed order, which both must keep. getCountryCode derives a country prefix from
 * the stored city code.
 */
package agc.com.ui.modules.messenger.model;

import agc.com.ui.general.model.AmazonImageModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BeeCowUserStore implements Parcelable {

    @SerializedName("storeToken")
    @Expose
    private String storeToken;
    /**
     * This is a primitive, so a missing id reads as 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    private long storeId;
    @SerializedName("categoryIds")
    @Expose
    private List<Long> storeCategories;
    @SerializedName("storeType")
    @Expose
    private String storeType;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("storeImage")
    @Expose
    private AmazonImageModel storeImage;
    @SerializedName("name")
    @Expose
    private String storeName;

    public String getStoreToken() {
        return storeToken;
    }

    public void setStoreToken(String storeToken) {
        this.storeToken = storeToken;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public List<Long> getStoreCategories() {
        return storeCategories;
    }

    public void setStoreCategories(List<Long> storeCategories) {
        this.storeCategories = storeCategories;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the text before the first hyphen of city: "ab-cd" gives "ab", and a city with no
     * hyphen is returned whole. A null city yields the fallback "mm". A city made only of hyphens
     * splits to an empty array and also falls back to "mm".
     */
    public String getCountryCode() {
        if(city != null) {
            String[] elements = city.split("-");
            if (elements != null & elements.length > 0) {
                return elements[0];
            }
        }
        return "mm";
    }

    public AmazonImageModel getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(AmazonImageModel storeImage) {
        this.storeImage = storeImage;
    }

    public String getStoreName() { return storeName; }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor; storeImage is written through its own
        // Parcelable implementation with the same flags.
        dest.writeString(this.storeToken);
        dest.writeLong(this.storeId);
        dest.writeList(this.storeCategories);
        dest.writeString(this.storeType);
        dest.writeString(this.city);
        dest.writeParcelable(this.storeImage, flags);
        dest.writeString(this.storeName);
    }

    public BeeCowUserStore() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Categories come back in a new
     * ArrayList, and the image is rebuilt using AmazonImageModel's class loader.
     */
    protected BeeCowUserStore(Parcel in) {
        this.storeToken = in.readString();
        this.storeId = in.readLong();
        this.storeCategories = new ArrayList<Long>();
        in.readList(this.storeCategories, Long.class.getClassLoader());
        this.storeType = in.readString();
        this.city = in.readString();
        this.storeImage = in.readParcelable(AmazonImageModel.class.getClassLoader());
        this.storeName = in.readString();
    }

    public static final Parcelable.Creator<BeeCowUserStore> CREATOR = new Parcelable.Creator<BeeCowUserStore>() {
        @Override
        public BeeCowUserStore createFromParcel(Parcel source) {
            return new BeeCowUserStore(source);
        }

        @Override
        public BeeCowUserStore[] newArray(int size) {
            return new BeeCowUserStore[size];
        }
    };
}
