/*
 * Both properties start null; Gson by default leaves null properties out of the JSON it writes, so
 * unset ones are not sent.
 */
package agc.com.ui.general.model.request

import agc.com.ui.general.enums.DownloadInvoiceDataType

import com.google.gson.annotations.SerializedName

/**
 * Request body asking for the MISA e-invoice file of an order, in the given data type.
 */
class DownloadMisaInvoiceRequest {
    @SerializedName("orderId")
    var orderId: Long? = null

    @SerializedName("downloadDataType")
    var downloadDataType: DownloadInvoiceDataType? = null
}
