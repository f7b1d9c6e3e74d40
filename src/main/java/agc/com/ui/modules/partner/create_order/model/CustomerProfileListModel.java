/*
 * Carries one customer between the partner order screens: Gson fills it from the reply, the
 * Parcelable methods move it from screen to screen, and getDeliveryInfoModel turns its address
 * into an order's delivery info. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them. The nested CustomerAddressFull parcels itself and is written inside
 * the outer parcel. The one-line address is never set by the public constructor, so it stays null
 * until Gson, a parcel or setCustomerAddress fills it.
 */
package agc.com.ui.modules.partner.create_order.model;

import agc.com.ui.general.model.CustomerProfileAddressModel;
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutShippingAddressModelKt;
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryInfoModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A customer of the store as a partner picks one for an order: contact data, delivery address and
 * the address already resolved to names (customerAddressFull) or as one line
 * (customerAddressString). userId is set only for customers with a user account.
 */
public class CustomerProfileListModel implements Parcelable {
    /**
     * Boxed, so an absent id stays null rather than becoming 0.
     */
    @Expose
    @SerializedName("id")
    public Long id;
    @Expose
    @SerializedName("userId")
    public String userId;
    @Expose
    @SerializedName("fullName")
    public String fullName;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("phoneCode")
    public String phoneCode;
    /**
     * Gson and the parcel fill this separately from phone; only the public constructor ties the
     * two together.
     */
    @Expose
    @SerializedName("phoneNumber")
    public String phoneNumber;
    @Expose
    @SerializedName("customerAddress")
    public CustomerProfileAddressModel customerAddress;
    @Expose
    @SerializedName("customerAddressFull")
    public CustomerAddressFull customerAddressFull;
    @Expose
    @SerializedName("customerAddressString")
    public String customerAddressString;

    /**
     * The phone given here is used both as phone and as phoneNumber.
     */
    public CustomerProfileListModel(Long id, String userId, String fullName, String email, String phone,
                                    String phoneCode, CustomerProfileAddressModel customerAddress,
                                    CustomerAddressFull customerAddressFull) {
        this.id = id;
        this.userId = userId;
        this.fullName = fullName;
        this.email = email;
        this.phone = phone;
        this.phoneNumber = phone;
        this.phoneCode = phoneCode;
        this.customerAddress = customerAddress;
        this.customerAddressFull = customerAddressFull;
    }

    /**
     * The address travels through the parcel as JSON, since CustomerProfileAddressModel is not
     * Parcelable.
     */
    protected CustomerProfileListModel(Parcel in) {
        // readValue pairs with writeValue in writeToParcel and keeps a null id as null, which a
        // plain readLong could not do.
        id = (Long) in.readValue(Long.class.getClassLoader());
        userId = in.readString();
        fullName = in.readString();
        email = in.readString();
        phone = in.readString();
        phoneCode = in.readString();
        phoneNumber = in.readString();
        // A null address is written as a null string, and Gson's fromJson returns null for null
        // input, so a missing address comes back as null.
        customerAddress = new Gson().fromJson(in.readString(), CustomerProfileAddressModel.class);
        // The class loader lets the parcel find CustomerAddressFull.CREATOR, and a null written by
        // writeParcelable reads back as null.
        customerAddressFull = in.readParcelable(CustomerAddressFull.class.getClassLoader());
        // This is read last because it is written last; moving any read or write out of step would
        // shift every field after it.
        customerAddressString = in.readString();
    }

    /**
     * The Parcelable contract requires this field, and Android looks it up by name to rebuild the
     * object from a parcel.
     */
    public static final Creator<CustomerProfileListModel> CREATOR = new Creator<CustomerProfileListModel>() {
        @Override
        public CustomerProfileListModel createFromParcel(Parcel in) {
            return new CustomerProfileListModel(in);
        }

        @Override
        public CustomerProfileListModel[] newArray(int size) {
            return new CustomerProfileListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(userId);
        dest.writeString(fullName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(phoneCode);
        dest.writeString(phoneNumber);
        // A new Gson is made on each call; an absent address is written as a null string rather
        // than as the JSON text of null.
        dest.writeString(customerAddress == null ? null : new Gson().toJson(customerAddress));
        dest.writeParcelable(customerAddressFull, flags);
        dest.writeString(customerAddressString);
    }

    public Long getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The customer's address as the delivery info of an order (the contact copied into the address
     * goes with it); null without an address.
     */
    public DeliveryInfoModel getDeliveryInfoModel() {
        // This delegates to the Kotlin top-level converter, and the null check keeps the converter
        // from being called without an address.
        return customerAddress == null ? null : CheckoutShippingAddressModelKt.convertToDeliveryInfoAddressModel(customerAddress);
    }

    /**
     * Replaces the one-line address; "" makes the screens build it again from customerAddress.
     */
    public void setCustomerAddress(String customerAddressString) {
        this.customerAddressString = customerAddressString;
    }

    /**
     * The customer's address resolved to names: ward, district and city inside Vietnam; outside
     * it city holds the state or province.
     */
    public static class CustomerAddressFull implements Parcelable {
        /**
         * The fields are private and have no setters, so only Gson or a parcel fills them.
         */
        @Expose
        @SerializedName("ward")
        private String ward;
        @Expose
        @SerializedName("district")
        private String district;
        @Expose
        @SerializedName("city")
        private String city;
        @Expose
        @SerializedName("country")
        private String country;

        /**
         * Leaves every field null; Gson uses this constructor and then sets the fields by
         * reflection.
         */
        public CustomerAddressFull() {
        }

        protected CustomerAddressFull(Parcel in) {
            ward = in.readString();
            district = in.readString();
            city = in.readString();
            country = in.readString();
        }

        public static final Creator<CustomerAddressFull> CREATOR = new Creator<CustomerAddressFull>() {
            @Override
            public CustomerAddressFull createFromParcel(Parcel in) {
                return new CustomerAddressFull(in);
            }

            @Override
            public CustomerAddressFull[] newArray(int size) {
                return new CustomerAddressFull[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the same order the Parcel constructor reads them: ward, district, city,
            // country.
            dest.writeString(ward);
            dest.writeString(district);
            dest.writeString(city);
            dest.writeString(country);
        }

        public String getWard() {
            return ward;
        }

        public String getDistrict() {
            return district;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }
    }
}
