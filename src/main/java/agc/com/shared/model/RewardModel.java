/*
 * Describes one reward coupon with its totals, remaining count, type, value and limits, as Gson
 * reads it from the server and as it is passed between Android components through a Parcel. The
 * Parcel constructor and writeToParcel must list the twelve fields in the same order with matching
 * calls, storing each boolean as one byte.
 */
package agc.com.shared.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardModel implements Parcelable {

    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("couponTotal")
    @Expose
    public long couponTotal;
    @SerializedName("couponRemain")
    @Expose
    public long couponRemain;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("couponCode")
    @Expose
    public String couponCode;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("rewardsDescription")
    @Expose
    public String rewardsDescription;
    @SerializedName("couponLimitedUsage")
    @Expose
    public boolean couponLimitedUsage;
    @SerializedName("couponLimitToOne")
    @Expose
    public boolean couponLimitToOne;
    @SerializedName("couponType")
    @Expose
    public String couponType;
    @SerializedName("couponValue")
    @Expose
    public String couponValue;
    /**
     * Filled from the JSON key expiredDate, even though the field is named expiryDate.
     */
    @SerializedName("expiredDate")
    @Expose
    public String expiryDate;

    /**
     * Mirrors writeToParcel field for field; a byte of 0 reads as false, and any other value as
     * true.
     */
    protected RewardModel(Parcel in) {
        id = in.readLong();
        couponTotal = in.readLong();
        couponRemain = in.readLong();
        type = in.readString();
        couponCode = in.readString();
        title = in.readString();
        rewardsDescription = in.readString();
        couponLimitedUsage = in.readByte() != 0;
        couponLimitToOne = in.readByte() != 0;
        couponType = in.readString();
        couponValue = in.readString();
        expiryDate = in.readString();
    }

    public static final Creator<RewardModel> CREATOR = new Creator<RewardModel>() {
        @Override
        public RewardModel createFromParcel(Parcel in) {
            return new RewardModel(in);
        }

        @Override
        public RewardModel[] newArray(int size) {
            return new RewardModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the Parcel layout the constructor depends on, so the two must change
        // together.
        dest.writeLong(id);
        dest.writeLong(couponTotal);
        dest.writeLong(couponRemain);
        dest.writeString(type);
        dest.writeString(couponCode);
        dest.writeString(title);
        dest.writeString(rewardsDescription);
        dest.writeByte((byte) (couponLimitedUsage ? 1 : 0));
        dest.writeByte((byte) (couponLimitToOne ? 1 : 0));
        dest.writeString(couponType);
        dest.writeString(couponValue);
        dest.writeString(expiryDate);
    }
}
