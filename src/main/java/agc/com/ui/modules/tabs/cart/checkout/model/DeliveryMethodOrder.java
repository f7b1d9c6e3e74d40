/*
 * Delivery service row model that Gson fills from the server and that Android parcels between
 * screens. The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * A new field has to be added at the same place in both, or every later value shifts.
 * getDisplayDeliveryTime builds a label from the time and its unit.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One delivery service a provider offers for an order, with its fee (and the fee before
 * discount), the delivery time and the service names. selected marks the service the user picked.
 */
public class DeliveryMethodOrder implements Parcelable {
    @SerializedName("bcOrderId")
    @Expose
    private Long bcOrderId;

    @SerializedName("deliveryServiceId")
    @Expose
    private Long deliveryServiceId;

    @SerializedName("providerName")
    @Expose
    private String providerName;

    @SerializedName("providerType")
    @Expose
    private String providerType;

    @SerializedName("serviceName")
    @Expose
    private String serviceName;

    @SerializedName("shippingServiceNameVi")
    @Expose
    private String shippingServiceNameVi = "";

    @SerializedName("shippingServiceNameEn")
    @Expose
    private String shippingServiceNameEn = "";

    /**
     * fee and originalFee are boxed Doubles. They are parcelled with writeValue and readValue,
     * which keep null as null instead of turning it into 0.
     */
    @SerializedName("fee")
    @Expose
    private Double fee;

    @SerializedName("originalFee")
    @Expose
    private Double originalFee;

    @SerializedName("deliveryTime")
    @Expose
    private Long deliveryTime;

    @SerializedName("deliveryTimeUnit")
    @Expose
    private String deliveryTimeUnit;

    @SerializedName("currency")
    @Expose
    private String currency;

    /**
     * A primitive, so it is false unless the server sends true; it is parcelled as one byte, 1 or
     * 0.
     */
    @SerializedName("selected")
    @Expose
    private boolean selected;

    /**
     * readValue returns Object, hence the casts. A value written as null reads back as null and
     * casts without error.
     */
    protected DeliveryMethodOrder(Parcel in) {
        bcOrderId = (Long) in.readValue(Long.class.getClassLoader());
        deliveryServiceId = (Long) in.readValue(Long.class.getClassLoader());
        providerName = in.readString();
        providerType = in.readString();
        serviceName = in.readString();
        shippingServiceNameVi = in.readString();
        shippingServiceNameEn = in.readString();
        fee = (Double) in.readValue(Double.class.getClassLoader());
        originalFee = (Double) in.readValue(Double.class.getClassLoader());
        deliveryTime = (Long) in.readValue(Long.class.getClassLoader());
        deliveryTimeUnit = in.readString();
        currency = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        selected = in.readByte() != 0;
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public, static and named as it
     * is.
     */
    public static final Creator<DeliveryMethodOrder> CREATOR = new Creator<DeliveryMethodOrder>() {
        @Override
        public DeliveryMethodOrder createFromParcel(Parcel in) {
            return new DeliveryMethodOrder(in);
        }

        @Override
        public DeliveryMethodOrder[] newArray(int size) {
            return new DeliveryMethodOrder[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bcOrderId);
        dest.writeValue(deliveryServiceId);
        dest.writeString(providerName);
        dest.writeString(providerType);
        dest.writeString(serviceName);
        dest.writeString(shippingServiceNameVi);
        dest.writeString(shippingServiceNameEn);
        dest.writeValue(fee);
        dest.writeValue(originalFee);
        dest.writeValue(deliveryTime);
        dest.writeString(deliveryTimeUnit);
        dest.writeString(currency);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public Long getBcOrderId() {
        return bcOrderId;
    }

    /**
     * Apart from bcOrderId, currency and selected, the fields are set only by Gson or by the
     * Parcel constructor.
     */
    public void setBcOrderId(Long bcOrderId) {
        this.bcOrderId = bcOrderId;
    }

    public Long getDeliveryServiceId() {
        return deliveryServiceId;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getProviderType() {
        return providerType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getShippingServiceNameVi() {
        return shippingServiceNameVi;
    }

    public String getShippingServiceNameEn() {
        return shippingServiceNameEn;
    }

    public Double getFee() {
        return fee;
    }

    public Double getOriginalFee() {
        return originalFee;
    }

    public Long getDeliveryTime() {
        return deliveryTime;
    }

    public String getDeliveryTimeUnit() {
        return deliveryTimeUnit;
    }

    /**
     * The delivery time with its unit, for example "2 days".
     */
    public String getDisplayDeliveryTime() {
        // The Long is written as its digits and the unit is lowercased with the device's default
        // locale; for example, 3 and "DAY" give "3 day".
        return deliveryTime + " " + deliveryTimeUnit.toLowerCase();
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
