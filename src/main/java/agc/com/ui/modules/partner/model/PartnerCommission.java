/*
 * Gson model of one commission, read-only through its getters, which can also be passed between
 * screens as a Parcelable. Instances come only from Gson parsing or from a parcel, because the
 * only constructor is protected and takes a Parcel. The parcel layout is the field order written
 * by writeToParcel, and the constructor must read it back in exactly that order.
 */
package agc.com.ui.modules.partner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A commission the partner earns: on all products, specific products or specific collections
 * (type), as a percentage or a fixed amount (rateType), or on revenue (typeCommission
 * REVENUE_COMMISSION).
 */
public class PartnerCommission implements Parcelable {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("typeCommission")
    @Expose
    private String typeCommission;

    /**
     * Boxed so that a reply without a rate leaves null rather than 0.
     */
    @SerializedName("rate")
    @Expose
    private Double rate;

    @SerializedName("rateType")
    @Expose
    private String rateType;

    protected PartnerCommission(Parcel in) {
        id = in.readLong();
        name = in.readString();
        type = in.readString();
        typeCommission = in.readString();
        // readValue pairs with writeValue in writeToParcel, which records the value's type, so a
        // null rate survives the round trip; readDouble could not carry null.
        rate = (Double) in.readValue(Double.class.getClassLoader());
        rateType = in.readString();
    }

    public static final Creator<PartnerCommission> CREATOR = new Creator<PartnerCommission>() {
        @Override
        public PartnerCommission createFromParcel(Parcel in) {
            return new PartnerCommission(in);
        }

        @Override
        public PartnerCommission[] newArray(int size) {
            return new PartnerCommission[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel layout, and the Parcel constructor reads it back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(typeCommission);
        dest.writeValue(rate);
        dest.writeString(rateType);
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getTypeCommission() {
        return typeCommission;
    }

    public Double getRate() {
        return rate;
    }

    public String getRateType() {
        return rateType;
    }
}
