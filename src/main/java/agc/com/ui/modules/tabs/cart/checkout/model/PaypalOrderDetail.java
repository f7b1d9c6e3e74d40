/*
 * The nested classes mirror the JSON path purchase_units, then shipping, then name and address,
 * and SerializedName maps the snake_case keys onto camelCase fields. An AddressPortable appears
 * twice in the flow: once as PayPal sent it and once as converted. convertToDeliveryInfo reads
 * from both, so a caller must keep the original next to the converted one.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A PayPal order as PayPal describes it; only the shipping part of its purchase units is read, to
 * turn the buyer's PayPal address into a delivery address.
 */
public class PaypalOrderDetail {
    /**
     * Null when the key is missing, and every nested level can be null as well, so each step along
     * the path needs a null check.
     */
    @SerializedName("purchase_units")
    @Expose
    public List<PurchaseUnit> purchaseUnits;

    public static class PurchaseUnit {
        @SerializedName("shipping")
        @Expose
        public ShippingDetail shippingDetail;
    }

    public static class ShippingDetail {
        @SerializedName("name")
        @Expose
        public Name name;

        @SerializedName("address")
        @Expose
        public AddressPortable addressPortable;
    }

    public static class Name {
        @SerializedName("full_name")
        @Expose
        public String fullName;
    }

    /**
     * A PayPal address. Sent to the address conversion, it comes back with the shop's own codes
     * in the same fields: admin_area_1 the city or state, admin_area_2 the district, admin_area_3
     * the ward.
     */
    public static class AddressPortable {
        @SerializedName("address_line_1")
        @Expose
        public String addressLine1;

        @SerializedName("address_line_2")
        @Expose
        public String addressLine2;

        @SerializedName("admin_area_3")
        @Expose
        public String adminArea3;

        @SerializedName("admin_area_2")
        @Expose
        public String adminArea2;

        @SerializedName("admin_area_1")
        @Expose
        public String adminArea1;

        @SerializedName("postal_code")
        @Expose
        public String postalCode;

        @SerializedName("country_code")
        @Expose
        public String countryCode;

        /**
         * Builds the delivery address from this converted address: the codes come from here, the
         * street lines and city name from the address PayPal gave (original), the contact from
         * name.
         */
        public DeliveryInfoModel convertToDeliveryInfo(String name, AddressPortable original) {
            // The country, location, district and ward codes all come from this converted
            // instance.
            DeliveryInfoModel deliveryInfo = new DeliveryInfoModel();
            deliveryInfo.setContactName(name);
            deliveryInfo.setCountryCode(countryCode);
            deliveryInfo.setLocationCode(adminArea1);
            deliveryInfo.setDistrictCode(adminArea2);
            deliveryInfo.setWardCode(adminArea3);
            // The street lines come from original, so original must not be null or this throws a
            // NullPointerException.
            deliveryInfo.setAddress(original.addressLine1);
            deliveryInfo.setAddress2(original.addressLine2);
            // city takes the original admin_area_2, the text PayPal gave, while setDistrictCode
            // above takes this instance's admin_area_2, the converted code. The same key therefore
            // supplies two different values.
            deliveryInfo.setCity(original.adminArea2);
            // The zip code also comes from original; this instance's postalCode is not used.
            deliveryInfo.setZipCode(original.postalCode);
            return deliveryInfo;
        }
    }
}
