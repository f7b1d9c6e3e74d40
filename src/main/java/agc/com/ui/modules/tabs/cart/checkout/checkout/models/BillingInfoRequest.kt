/*
 * Holds the billing details for an order as a Gson-mapped body, with each field written under its
 * @SerializedName key. Every field is a var, so a caller can build the request empty and then fill
 * in what the user enters. Only isCustomerRequestInvoice is nullable, so it alone can be set to
 * null.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so BillingInfoRequest() gives a PERSONAL request with empty
 * strings, an empty orderId and both flags false.
 */
data class BillingInfoRequest(
    @Expose
    @SerializedName("orderId")
    var orderId: String = "",

    @Expose
    @SerializedName("billingType")
    var billingType: BillingInfoModel.BillingType = BillingInfoModel.BillingType.PERSONAL,

    @Expose
    @SerializedName("buyerName")
    var buyerName: String = "",

    @Expose
    @SerializedName("buyerAddress")
    var buyerAddress: String = "",

    @Expose
    @SerializedName("companyName")
    var companyName: String = "",

    @Expose
    @SerializedName("buyerEmail")
    var buyerEmail: String = "",

    @Expose
    @SerializedName("buyerTaxIdentificationNumber")
    var buyerTaxIdentificationNumber: String = "",

    @Expose
    @SerializedName("isSendMail")
    var isSendMail: Boolean = false,

    @Expose
    @SerializedName("isCustomerRequestInvoice")
    var isCustomerRequestInvoice: Boolean? = false

)
