/*
 * Request model for an optional created-date range, sent as two nullable strings that are not
 * checked for format.
 */
package agc.com.ui.modules.tabs.me.debt.models

import com.google.gson.annotations.SerializedName

data class DebtSummaryDataRequest(
    @SerializedName("fromCreatedDate") var fromCreatedDate: String? = null,
    @SerializedName("toCreatedDate") var toCreatedDate: String? = null
)
