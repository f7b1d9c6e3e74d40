/*
 * Describes one store branch as returned by the server: Gson fills the public fields from the JSON
 * keys, and the class also travels between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel form a pair that must keep the same order and matching read and
 * write calls, with each boolean stored as one byte. Only the fields in that pair cross a Parcel;
 * address2, zipCode, isSelected and geoLocation are not written, so a parcelled copy holds null
 * for them.
 */
package agc.com.shared.model;

import agc.com.ui.modules.tabs.cart.checkout.model.LatLng;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchModel implements Parcelable {
    @SerializedName("id")
    @Expose
    public long id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("createdBy")
    @Expose
    public String createdBy;

    @SerializedName("createdDate")
    @Expose
    public String createdDate;

    @SerializedName("lastModifiedBy")
    @Expose
    public String lastModifiedBy;

    @SerializedName("lastModifiedDate")
    @Expose
    public String lastModifiedDate;

    @SerializedName("storeId")
    @Expose
    public long storeId;

    @SerializedName("code")
    @Expose
    public String code;

    @SerializedName("address")
    @Expose
    public String address;

    @SerializedName("address2")
    @Expose
    public String address2;

    @SerializedName("zipCode")
    @Expose
    public String zipCode;

    @SerializedName("fullAddress")
    @Expose
    public String fullAddress;

    @SerializedName("ward")
    @Expose
    public String ward;

    @SerializedName("district")
    @Expose
    public String district;

    @SerializedName("city")
    @Expose
    public String city;

    @SerializedName("phoneNumberFirst")
    @Expose
    public String phoneNumberFirst;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("isDefault")
    @Expose
    public boolean isDefault;

    @SerializedName("branchStatus")
    @Expose
    public String branchStatus;

    @SerializedName("branchType")
    @Expose
    public String branchType;

    @SerializedName("status")
    @Expose
    public boolean status;

    @SerializedName("expiryDate")
    @Expose
    public String expiryDate;

    @SerializedName("cityName")
    @Expose
    public String cityName;

    @SerializedName("countryName")
    @Expose
    public String countryName;

    @SerializedName("countryCode")
    @Expose
    public String countryCode;

    /**
     * Boxed, so it stays null when the JSON omits the key, unlike the primitive flags, which
     * default to false.
     */
    @Expose()
    @SerializedName("isSelected")
    public Boolean isSelected;
    @Expose()
    @SerializedName("geoLocation")
    public LatLng geoLocation;
    /**
     * Leaves every field at its default: 0, false or null.
     */
    public BranchModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; one mismatch shifts every later field. A
     * byte of 0 means false and any other value true.
     */
    protected BranchModel(Parcel in) {
        id = in.readLong();
        name = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        lastModifiedBy = in.readString();
        lastModifiedDate = in.readString();
        storeId = in.readLong();
        code = in.readString();
        address = in.readString();
        fullAddress = in.readString();
        ward = in.readString();
        district = in.readString();
        city = in.readString();
        phoneNumberFirst = in.readString();
        email = in.readString();
        isDefault = in.readByte() != 0;
        branchStatus = in.readString();
        branchType = in.readString();
        status = in.readByte() != 0;
        expiryDate = in.readString();
        cityName = in.readString();
        countryName = in.readString();
        countryCode = in.readString();
    }

    /**
     * Required by Parcelable; delegates to the Parcel constructor.
     */
    public static final Creator<BranchModel> CREATOR = new Creator<BranchModel>() {
        @Override
        public BranchModel createFromParcel(Parcel in) {
            return new BranchModel(in);
        }

        @Override
        public BranchModel[] newArray(int size) {
            return new BranchModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(lastModifiedBy);
        dest.writeString(lastModifiedDate);
        dest.writeLong(storeId);
        dest.writeString(code);
        dest.writeString(address);
        dest.writeString(fullAddress);
        dest.writeString(ward);
        dest.writeString(district);
        dest.writeString(city);
        dest.writeString(phoneNumberFirst);
        dest.writeString(email);
        // Each boolean goes out as a byte, 1 or 0, which the constructor turns back with its != 0
        // test.
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeString(branchStatus);
        dest.writeString(branchType);
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeString(expiryDate);
        dest.writeString(cityName);
        dest.writeString(countryName);
        dest.writeString(countryCode);
    }

    public String getName() {
        return this.name;
    }
}
