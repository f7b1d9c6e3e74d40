/*
 * Gson model of the partner profile that is also Parcelable, so it can be passed between screens.
 * The order list screen uses getId both for the signed-in partner and for a chosen downline
 * partner. Only contact and bank fields have setters; id, code, status, type and commissions come
 * from the server or a parcel. A screen can therefore edit those fields on an instance and send it
 * back as the update body. The parcel layout is the field order in writeToParcel, which the Parcel
 * constructor must mirror.
 */
package agc.com.ui.modules.partner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user's partner (drop-ship) profile: code, status (PENDING, ACTIVATED, REJECTED,
 * DEACTIVATED), contact details, bank account and commissions. It is also the body of a profile
 * update.
 */
public class PartnerProfileModel implements Parcelable {

    /**
     * A primitive, so it is 0 when the reply has no id; the order list sends it as a string for
     * the filter partner.
     */
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("partnerCode")
    @Expose
    private String partnerCode;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phoneCode")
    @Expose
    private String phoneCode;

    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    @SerializedName("partnerStatus")
    @Expose
    private String partnerStatus;

    @SerializedName("partnerType")
    @Expose
    private String partnerType;

    @SerializedName("bankName")
    @Expose
    private String bankName;

    @SerializedName("bankAccountNumber")
    @Expose
    private String bankAccountNumber;

    @SerializedName("bankAccountName")
    @Expose
    private String bankAccountName;

    @SerializedName("commissions")
    @Expose
    private List<PartnerCommission> commissions;

    /**
     * No-argument constructor used to create an empty profile, for example to fill in before an
     * update.
     */
    public PartnerProfileModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding a field means adding
     * it at the same spot in both places.
     */
    protected PartnerProfileModel(Parcel in) {
        id = in.readLong();
        partnerCode = in.readString();
        name = in.readString();
        email = in.readString();
        phoneCode = in.readString();
        phoneNumber = in.readString();
        partnerStatus = in.readString();
        partnerType = in.readString();
        bankName = in.readString();
        bankAccountNumber = in.readString();
        bankAccountName = in.readString();
        // createTypedArrayList pairs with writeTypedList and gives back null when a null list was
        // written, so commissions may still be null after unparceling.
        commissions = in.createTypedArrayList(PartnerCommission.CREATOR);
    }

    public static final Creator<PartnerProfileModel> CREATOR = new Creator<PartnerProfileModel>() {
        @Override
        public PartnerProfileModel createFromParcel(Parcel in) {
            return new PartnerProfileModel(in);
        }

        @Override
        public PartnerProfileModel[] newArray(int size) {
            return new PartnerProfileModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(partnerCode);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(phoneCode);
        dest.writeString(phoneNumber);
        dest.writeString(partnerStatus);
        dest.writeString(partnerType);
        dest.writeString(bankName);
        dest.writeString(bankAccountNumber);
        dest.writeString(bankAccountName);
        // Each commission is written through its own writeToParcel, so PartnerCommission's layout
        // becomes part of this parcel.
        dest.writeTypedList(commissions);
    }

    public long getId() {
        return id;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getName() {
        return name;
    }

    /**
     * Setters exist only for editable fields, so an update built from this object cannot change
     * the id, code, status or type.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPartnerStatus() {
        return partnerStatus;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    /**
     * The list is returned as it is, not copied, and is null when the reply has no commissions.
     */
    public List<PartnerCommission> getCommissions() {
        return commissions;
    }
}
