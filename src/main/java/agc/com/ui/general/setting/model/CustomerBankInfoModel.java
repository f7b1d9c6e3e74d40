/*
 * Holds one customer's bank details as a Gson-mapped object that can also travel through an
 * Android Parcel. Each field maps to the JSON key named in its SerializedName. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them. The two nullable Long
 * fields carry a presence byte in front of their value. CREATOR is how the platform rebuilds
 * instances from a Parcel.
 */
package agc.com.ui.general.setting.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerBankInfoModel implements Parcelable {
    @SerializedName("id")
    @Expose
    public Long id = null;

    @SerializedName("bankAccountNumber")
    @Expose
    public String bankAccountNumber;

    @SerializedName("bankBranchName")
    @Expose
    public String bankBranchName;

    @SerializedName("bankName")
    @Expose
    public String bankName;

    @SerializedName("bankHolderName")
    @Expose
    public String bankHolderName;

    @SerializedName("bankId")
    @Expose
    public String bankId;

    @SerializedName("countryCode")
    @Expose
    public String countryCode;

    @SerializedName("fullName")
    @Expose
    public String fullName;

    @SerializedName("region")
    @Expose
    public String region;

    @SerializedName("storeId")
    @Expose
    public Long storeId;

    @SerializedName("taxCode")
    @Expose
    public String taxCode;

    @SerializedName("swiftCode")
    @Expose
    public String swiftCode;

    @SerializedName("routingNumber")
    @Expose
    public String routingNumber;

    public CustomerBankInfoModel(){

    }

    /**
     * Reads must mirror writeToParcel field for field, because a Parcel has no keys: one read out
     * of order shifts every later field. A leading byte of 0 means id was null; any other byte
     * means a long follows.
     */
    protected CustomerBankInfoModel(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        bankAccountNumber = in.readString();
        bankBranchName = in.readString();
        bankName = in.readString();
        bankHolderName = in.readString();
        bankId = in.readString();
        countryCode = in.readString();
        fullName = in.readString();
        region = in.readString();
        // Same presence flag as for id, at the same position writeToParcel puts it, between region
        // and taxCode.
        if (in.readByte() == 0) {
            storeId = null;
        } else {
            storeId = in.readLong();
        }
        taxCode = in.readString();
        swiftCode = in.readString();
        routingNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Long cannot be written as a primitive, so a flag byte goes first. For example, id
        // = null writes only 0, while id = 5 writes 1 and then 5.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(bankAccountNumber);
        dest.writeString(bankBranchName);
        dest.writeString(bankName);
        dest.writeString(bankHolderName);
        dest.writeString(bankId);
        dest.writeString(countryCode);
        dest.writeString(fullName);
        dest.writeString(region);
        if (storeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(storeId);
        }
        dest.writeString(taxCode);
        dest.writeString(swiftCode);
        dest.writeString(routingNumber);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    /**
     * The platform finds this static field by the name CREATOR when unparcelling; createFromParcel
     * hands the Parcel to the protected constructor.
     */
    public static final Creator<CustomerBankInfoModel> CREATOR = new Creator<CustomerBankInfoModel>() {
        @Override
        public CustomerBankInfoModel createFromParcel(Parcel in) {
            return new CustomerBankInfoModel(in);
        }

        @Override
        public CustomerBankInfoModel[] newArray(int size) {
            return new CustomerBankInfoModel[size];
        }
    };
}
