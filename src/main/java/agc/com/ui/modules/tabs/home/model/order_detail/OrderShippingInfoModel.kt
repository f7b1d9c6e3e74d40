/*
 * Holds an order's shipping contact and address as parsed from JSON, with every string defaulting
 * to empty rather than null. Its two generate methods copy the address fields into a new
 * CustomerProfileAddressModel or DeliveryInfo. Each one sets its fields first and only then asks
 * the new object whether the address is outside Vietnam. That answer picks stateCode or
 * insideCityCode as the location code. getDisplayedPhoneCode formats the stored phone code for
 * display.
 */
package agc.com.ui.modules.tabs.home.model.order_detail

import agc.com.ui.general.model.CustomerProfileAddressModel
import agc.com.ui.modules.tabs.home.model.DeliveryInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderShippingInfoModel {

    @SerializedName("contactName")
    @Expose
    var contactName: String = ""

    @SerializedName("address1")
    @Expose
    var address1: String = ""

    @SerializedName("address2")
    @Expose
    var address2: String = ""

    @SerializedName("address3")
    @Expose
    var address3: String = ""

    @SerializedName("address4")
    @Expose
    var address4: String = ""

    @SerializedName("address5")
    @Expose
    var address5: String = ""

    @SerializedName("phone")
    @Expose
    var phone: String = ""

    @SerializedName("phone2")
    @Expose
    var phone2: String = ""

    @SerializedName("countryCode")
    @Expose
    var countryCode: String = ""

    //Domestic address field
    @SerializedName("insideCityCode")
    @Expose
    var insideCityCode: String = ""

    @SerializedName("district")
    @Expose
    var district: String = ""

    @SerializedName("ward")
    @Expose
    var ward: String = ""

    // outside vietnam address
    @SerializedName("outSideCity")
    @Expose
    var outSideCity: String = ""

    @SerializedName("stateCode")
    @Expose
    var stateCode: String = ""

    @SerializedName("zipCode")
    @Expose
    var zipCode: String = ""

    @SerializedName("phoneCode")
    @Expose
    var phoneCode: String = ""

    @SerializedName("email")
    @Expose
    var email: String = ""

    @SerializedName("fullAddress")
    @Expose
    var fullAddress: String = ""

    /**
     * Has no JSON annotations and no method in this class reads or writes it.
     */
    var fullAddressOutside: String = ""

    /**
     * phone, phone2, email, address3 to address5 and fullAddress are not copied. Only the address
     * parts and the chosen location code reach the result.
     */
    fun generateGeneralAddress(): CustomerProfileAddressModel {
        val customerProfileAddressModel = CustomerProfileAddressModel()
        customerProfileAddressModel.setCountryCode(countryCode)
        customerProfileAddressModel.setAddress(address1)
        customerProfileAddressModel.setAddress2(address2)
        customerProfileAddressModel.setDistrictCode(district)
        customerProfileAddressModel.setWardCode(ward)
        // outSideCity is copied as the city whichever branch runs below, and only the location
        // code depends on the outside-Vietnam check.
        customerProfileAddressModel.setCity(outSideCity)

        customerProfileAddressModel.setZipCode(zipCode)
        // Check city code
        if (customerProfileAddressModel.isOutSideVietnamAddress()) {
            customerProfileAddressModel.setLocationCode(stateCode)
        } else {
            customerProfileAddressModel.setLocationCode(insideCityCode)
        }
        return customerProfileAddressModel
    }

    /**
     * Maps the same address fields as generateGeneralAddress, adds contactName, phone and
     * phoneCode, and uses the same rule for the location code.
     */
    fun generateDeliveryInfo(): DeliveryInfo {
        val deliveryInfo = DeliveryInfo()
        deliveryInfo.setContactName(contactName)
        deliveryInfo.setPhoneNumber(phone)
        deliveryInfo.setPhoneCode(phoneCode)
        deliveryInfo.setCountryCode(countryCode)
        deliveryInfo.setAddress(address1)
        deliveryInfo.setAddress2(address2)
        deliveryInfo.setDistrictCode(district)
        deliveryInfo.setWardCode(ward)
        deliveryInfo.setCity(outSideCity)
        deliveryInfo.setZipCode(zipCode)
        // Check city code
        if (deliveryInfo.isOutSideVietnamAddress()) {
            deliveryInfo.setLocationCode(stateCode)
        } else {
            deliveryInfo.setLocationCode(insideCityCode)
        }
        return deliveryInfo
    }

    fun getDisplayedPhoneCode(): String {
        // A "+" is added only when none is present. For example "84" becomes "+84", "+84" stays
        // unchanged, and an empty code becomes "+".
        return if (phoneCode.contains("+")) phoneCode else "+$phoneCode"
    }

}
