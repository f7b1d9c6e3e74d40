/*
 * Holds a partner's order totals, read from JSON by Gson and passed between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must visit the fields in the same order.
 * The two long counts come first, then the five Double amounts, each preceded by a one-byte flag
 * that says whether a value follows. Android rebuilds instances through CREATOR, which calls that
 * constructor.
 */
package agc.com.ui.modules.partner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartnerOrderSummaryInfo implements Parcelable {

    /**
     * partnerId and totalOrder are primitive longs, so a missing key leaves 0, and they need no
     * null flag in the parcel.
     */
    @SerializedName("partnerId")
    @Expose
    private long partnerId;

    @SerializedName("totalOrder")
    @Expose
    private long totalOrder;

    @SerializedName("approvedAmount")
    @Expose
    private Double approvedAmount;

    @SerializedName("paidAmount")
    @Expose
    private Double paidAmount;

    @SerializedName("totalCommission")
    @Expose
    private Double totalCommission;

    @SerializedName("totalRevenue")
    @Expose
    private Double totalRevenue;

    @SerializedName("unpaidAmount")
    @Expose
    private Double unpaidAmount;

    /**
     * Reads in exactly the order writeToParcel writes. A flag byte of 0 means null and no double
     * was written; any other value means a double follows. Reading out of step would shift every
     * later field onto the wrong bytes.
     */
    protected PartnerOrderSummaryInfo(Parcel in) {
        partnerId = in.readLong();
        totalOrder = in.readLong();
        if (in.readByte() == 0) {
            approvedAmount = null;
        } else {
            approvedAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            paidAmount = null;
        } else {
            paidAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalCommission = null;
        } else {
            totalCommission = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalRevenue = null;
        } else {
            totalRevenue = in.readDouble();
        }
        if (in.readByte() == 0) {
            unpaidAmount = null;
        } else {
            unpaidAmount = in.readDouble();
        }
    }

    /**
     * Android calls createFromParcel to rebuild one summary and newArray to size arrays of them.
     * The class must keep this public static CREATOR field for unparceling to work.
     */
    public static final Creator<PartnerOrderSummaryInfo> CREATOR = new Creator<PartnerOrderSummaryInfo>() {
        @Override
        public PartnerOrderSummaryInfo createFromParcel(Parcel in) {
            return new PartnerOrderSummaryInfo(in);
        }

        @Override
        public PartnerOrderSummaryInfo[] newArray(int size) {
            return new PartnerOrderSummaryInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(partnerId);
        parcel.writeLong(totalOrder);
        if (approvedAmount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(approvedAmount);
        }
        if (paidAmount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(paidAmount);
        }
        if (totalCommission == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(totalCommission);
        }
        if (totalRevenue == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(totalRevenue);
        }
        if (unpaidAmount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(unpaidAmount);
        }
    }

    public long getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(long partnerId) {
        this.partnerId = partnerId;
    }

    public long getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(long totalOrder) {
        this.totalOrder = totalOrder;
    }

    public Double getApprovedAmount() {
        return approvedAmount;
    }

    public void setApprovedAmount(Double approvedAmount) {
        this.approvedAmount = approvedAmount;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public Double getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(Double totalCommission) {
        this.totalCommission = totalCommission;
    }

    public Double getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(Double totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public Double getUnpaidAmount() {
        return unpaidAmount;
    }

    public void setUnpaidAmount(Double unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }
}
