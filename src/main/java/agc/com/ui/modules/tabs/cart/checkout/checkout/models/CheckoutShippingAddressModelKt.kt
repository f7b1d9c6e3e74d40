/*
 * Copies address data both ways between the checkout DeliveryInfoModel and the profile
 * CustomerProfileAddressModel, one field at a time, and builds a new target object on each call.
 * The JvmName annotation sets the Java-visible class name for these top-level functions.
 */
@file:JvmName("CheckoutShippingAddressModelKt")

package agc.com.ui.modules.tabs.cart.checkout.checkout.models

import agc.com.ui.general.model.CustomerProfileAddressModel
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryInfoModel

/**
 * geoLocation is the only field the reverse function copies that is not set here, so the result
 * keeps whatever default CustomerProfileAddressModel() gives it.
 */
fun DeliveryInfoModel.convertToCustomerAddressModel(): CustomerProfileAddressModel {
    val customerProfileAddressModel = CustomerProfileAddressModel()
    customerProfileAddressModel.id = this.id
    customerProfileAddressModel.countryCode = this.countryCode
    customerProfileAddressModel.address = this.address
    customerProfileAddressModel.address2 = this.address2
    customerProfileAddressModel.city = this.city
    customerProfileAddressModel.locationCode = this.locationCode
    customerProfileAddressModel.districtCode = this.districtCode
    customerProfileAddressModel.wardCode = this.wardCode
    customerProfileAddressModel.zipCode = this.zipCode
    // The two models name the person differently: contactName on the delivery side becomes
    // fullName on the profile side.
    customerProfileAddressModel.fullName = this.contactName
    customerProfileAddressModel.phoneCode = this.phoneCode
    customerProfileAddressModel.phoneNumber = this.phoneNumber
    customerProfileAddressModel.email = this.email
    return customerProfileAddressModel
}

/**
 * Copies the same fields as convertToCustomerAddressModel plus geoLocation, and maps fullName back
 * to contactName.
 */
fun CustomerProfileAddressModel.convertToDeliveryInfoAddressModel(): DeliveryInfoModel {
    val deliveryInfoModel = DeliveryInfoModel()
    deliveryInfoModel.id = this.id
    deliveryInfoModel.countryCode = this.countryCode
    deliveryInfoModel.address = this.address
    deliveryInfoModel.address2 = this.address2
    deliveryInfoModel.city = this.city
    deliveryInfoModel.locationCode = this.locationCode
    deliveryInfoModel.districtCode = this.districtCode
    deliveryInfoModel.wardCode = this.wardCode
    deliveryInfoModel.zipCode = this.zipCode
    deliveryInfoModel.contactName = this.fullName
    deliveryInfoModel.phoneCode = this.phoneCode
    deliveryInfoModel.phoneNumber = this.phoneNumber
    deliveryInfoModel.email = this.email
    deliveryInfoModel.geoLocation = this.geoLocation
    return deliveryInfoModel
}
