/*
 * Carries a named cost amount read by Gson and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must use the same order: the name first,
 * then a presence byte, then the amount. If the two differ, reads fall out of step with what was
 * written.
 */
package agc.com.ui.modules.tabs.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One named cost of an order, such as a fee, listed in the cost bottom sheet.
 */
public class OrderCostModel implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("amount")
    @Expose
    private Double amount;

    protected OrderCostModel(Parcel in) {
        name = in.readString();
        // A presence byte of 0 means the amount was null.
        amount = in.readByte() == 0 ? null : in.readDouble();
    }

    public static final Creator<OrderCostModel> CREATOR = new Creator<OrderCostModel>() {
        @Override
        public OrderCostModel createFromParcel(Parcel in) {
            return new OrderCostModel(in);
        }

        @Override
        public OrderCostModel[] newArray(int size) {
            return new OrderCostModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Writing byte 0 with no double lets a null amount survive the round trip. For amount
        // 15000.0 the parcel holds byte 1 and then 15000.0.
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(amount);
        }
    }

    public String getName() {
        return name;
    }

    public Double getAmount() {
        return amount;
    }
}
