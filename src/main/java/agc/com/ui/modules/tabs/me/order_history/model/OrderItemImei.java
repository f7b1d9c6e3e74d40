/*
 * Parcelable holder for one imeiSerial string, its own id and the id of the order item it belongs
 * to, exposed through getters only. The Parcel constructor reads the fields in the order
 * writeToParcel writes them: id, orderItemId, then imeiSerial. Changing the order on one side
 * without the other shifts every value read back.
 */
package agc.com.ui.modules.tabs.me.order_history.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderItemImei implements Parcelable {

    private long id;

    private long orderItemId;

    private String imeiSerial;

    protected OrderItemImei(Parcel in) {
        id = in.readLong();
        orderItemId = in.readLong();
        imeiSerial = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(orderItemId);
        dest.writeString(imeiSerial);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances, for example when a list
     * of these is read back from an Intent extra.
     */
    public static final Creator<OrderItemImei> CREATOR = new Creator<OrderItemImei>() {
        @Override
        public OrderItemImei createFromParcel(Parcel in) {
            return new OrderItemImei(in);
        }

        @Override
        public OrderItemImei[] newArray(int size) {
            return new OrderItemImei[size];
        }
    };

    public long getId() {
        return id;
    }

    public long getOrderItemId() {
        return orderItemId;
    }

    public String getImeiSerial() {
        return imeiSerial;
    }
}
