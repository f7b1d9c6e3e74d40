/*
 * Gson-serialized debt query body whose JSON keys match the property names.
 */
package agc.com.ui.modules.tabs.me.debt.models

import com.google.gson.annotations.SerializedName

/**
 * Date bounds are strings that may stay null; actions defaults to empty, and branchIds is nullable
 * but starts empty.
 */
data class DebtDataRequest(
    @SerializedName("fromCreatedDate")
    var fromCreatedDate: String? = null,

    @SerializedName("toCreatedDate")
    var toCreatedDate: String? = null,

    @SerializedName("fromPaymentDueDate")
    var fromPaymentDueDate: String? = null,

    @SerializedName("toPaymentDueDate")
    var toPaymentDueDate: String? = null,

    @SerializedName("showOverDueOnly")
    var showOverDueOnly: Boolean = false,

    @SerializedName("actions")
    var actions: List<String> = ArrayList(),


    @SerializedName("branchIds")
    var branchIds: List<Long>? = ArrayList()
) {
}
