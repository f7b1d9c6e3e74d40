/*
 * Holds a store's partner-plan limits and flags, filled by Gson from JSON and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor share one field
 * order, with three booleans as single bytes mixed among four ints, so the two must be changed
 * together. isStoreHasPartner derives its answer from maxNumber alone.
 */
package agc.com.ui.modules.partner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartnerPackageModel implements Parcelable {

    @SerializedName("hasApproval")
    @Expose
    private boolean hasApproval;

    @SerializedName("hasPackagePlan")
    @Expose
    private boolean hasPackagePlan;

    /**
     * All counts and flags are primitives, so keys missing from the JSON leave 0 or false.
     */
    @SerializedName("numberOfPartner")
    @Expose
    private int numberOfPartner;

    @SerializedName("exceedPartner")
    @Expose
    private boolean exceedPartner;

    @SerializedName("maxNumberOfPaid")
    @Expose
    private int maxNumberOfPaid;

    @SerializedName("maxNumberOfFree")
    @Expose
    private int maxNumberOfFree;

    @SerializedName("maxNumber")
    @Expose
    private int maxNumber;


    /**
     * Any non-zero byte reads as true, matching the 1 written for true. The reads follow
     * writeToParcel's order of hasApproval, hasPackagePlan, numberOfPartner, exceedPartner,
     * maxNumberOfPaid, maxNumberOfFree and maxNumber.
     */
    protected PartnerPackageModel(Parcel in) {
        hasApproval = in.readByte() != 0;
        hasPackagePlan = in.readByte() != 0;
        numberOfPartner = in.readInt();
        exceedPartner = in.readByte() != 0;
        maxNumberOfPaid = in.readInt();
        maxNumberOfFree = in.readInt();
        maxNumber = in.readInt();
    }

    public static final Creator<PartnerPackageModel> CREATOR = new Creator<PartnerPackageModel>() {
        @Override
        public PartnerPackageModel createFromParcel(Parcel in) {
            return new PartnerPackageModel(in);
        }

        @Override
        public PartnerPackageModel[] newArray(int size) {
            return new PartnerPackageModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Booleans go out as one byte each, 1 for true and 0 for false, because the constructor
        // reads them back with readByte.
        parcel.writeByte((byte) (hasApproval ? 1 : 0));
        parcel.writeByte((byte) (hasPackagePlan ? 1 : 0));
        parcel.writeInt(numberOfPartner);
        parcel.writeByte((byte) (exceedPartner ? 1 : 0));
        parcel.writeInt(maxNumberOfPaid);
        parcel.writeInt(maxNumberOfFree);
        parcel.writeInt(maxNumber);
    }

    public boolean isHasApproval() {
        return hasApproval;
    }

    public void setHasApproval(boolean hasApproval) {
        this.hasApproval = hasApproval;
    }

    public boolean isHasPackagePlan() {
        return hasPackagePlan;
    }

    public void setHasPackagePlan(boolean hasPackagePlan) {
        this.hasPackagePlan = hasPackagePlan;
    }

    public int getNumberOfPartner() {
        return numberOfPartner;
    }

    public void setNumberOfPartner(int numberOfPartner) {
        this.numberOfPartner = numberOfPartner;
    }

    public boolean isExceedPartner() {
        return exceedPartner;
    }

    public void setExceedPartner(boolean exceedPartner) {
        this.exceedPartner = exceedPartner;
    }

    public int getMaxNumberOfPaid() {
        return maxNumberOfPaid;
    }

    public void setMaxNumberOfPaid(int maxNumberOfPaid) {
        this.maxNumberOfPaid = maxNumberOfPaid;
    }

    public int getMaxNumberOfFree() {
        return maxNumberOfFree;
    }

    public void setMaxNumberOfFree(int maxNumberOfFree) {
        this.maxNumberOfFree = maxNumberOfFree;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    /**
     * Lists every field by name for logging and debugging; nothing in this class reads it back.
     */
    @Override
    public String toString() {
        return "PartnerPackageModel{" +
                "hasApproval=" + hasApproval +
                ", hasPackagePlan=" + hasPackagePlan +
                ", numberOfPartner=" + numberOfPartner +
                ", exceedPartner=" + exceedPartner +
                ", maxNumberOfPaid=" + maxNumberOfPaid +
                ", maxNumberOfFree=" + maxNumberOfFree +
                ", maxNumber=" + maxNumber +
                '}';
    }

    /**
     * True only when maxNumber is above zero, so 5 gives true and 0 or a negative value gives
     * false. numberOfPartner, exceedPartner and the paid and free limits play no part.
     */
    public boolean isStoreHasPartner() {
        return maxNumber > 0;
    }
}
