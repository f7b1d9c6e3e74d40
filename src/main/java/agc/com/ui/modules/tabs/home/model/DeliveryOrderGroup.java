/*
 * Groups the delivery options of one provider. Gson builds a group from the JSON list, or the
 * public constructor wraps a single chosen DeliveryMethodOrder. The class is Parcelable so a group
 * can be passed between Android components. writeToParcel writes the provider name, the type and
 * the list, and CREATOR hands the parcel to the protected constructor, which reads them back in
 * that same order.
 */
package agc.com.ui.modules.tabs.home.model;

import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The delivery services one shipping provider offers for an order; a chosen service is kept as a
 * group holding just that service.
 */
public class DeliveryOrderGroup implements Parcelable {

    @SerializedName("providerName")
    @Expose
    private String providerName;

    @SerializedName("providerType")
    @Expose
    private String providerType;

    @SerializedName("deliveryOrders")
    @Expose
    private List<DeliveryMethodOrder> deliveryOrders;

    public DeliveryOrderGroup(DeliveryMethodOrder deliveryOrder, String providerName, String providerType) {
        // Builds a one-entry list, so code that reads getDeliveryOrders handles a chosen service
        // the same way as a full group.
        this.deliveryOrders = new ArrayList<>();
        this.deliveryOrders.add(deliveryOrder);
        this.providerName = providerName;
        this.providerType = providerType;
    }

    protected DeliveryOrderGroup(Parcel in) {
        providerName = in.readString();
        providerType = in.readString();
        deliveryOrders = new ArrayList<>();
        // readList needs DeliveryMethodOrder's class loader to rebuild the entries; the reads must
        // keep the order of writeToParcel, both strings first and then the list.
        in.readList(deliveryOrders, DeliveryMethodOrder.class.getClassLoader());
    }

    public static final Creator<DeliveryOrderGroup> CREATOR = new Creator<DeliveryOrderGroup>() {
        @Override
        public DeliveryOrderGroup createFromParcel(Parcel in) {
            return new DeliveryOrderGroup(in);
        }

        @Override
        public DeliveryOrderGroup[] newArray(int size) {
            return new DeliveryOrderGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerName);
        dest.writeString(providerType);
        dest.writeList(deliveryOrders);
    }

    public String getProviderName() {
        return providerName;
    }

    public String getProviderType() {
        return providerType;
    }

    public List<DeliveryMethodOrder> getDeliveryOrders() {
        return deliveryOrders;
    }
}
