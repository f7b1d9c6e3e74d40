package agc.com.ui.modules.tabs.cart.product.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The shop's bank account a bank-transfer order is paid to.
 */
data class BankInfoDTO(
    @Expose @SerializedName("accountName") var accountName: String? = null,
    @Expose @SerializedName("accountNumber") var accountNumber: String? = null,
    @Expose @SerializedName("bankName") var bankName: String? = null,
    @Expose @SerializedName("branchName") var branchName: String? = null,
    @Expose @SerializedName("swiftCode") var swiftCode: String? = null,
    @Expose @SerializedName("routingNumber") var routingNumber: String? = null,
    @Expose @SerializedName("countryCode") var countryCode: String? = null
)
