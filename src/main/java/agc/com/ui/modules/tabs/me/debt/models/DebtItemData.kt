/*
 * Holds one debt entry as Gson reads it from JSON. Each property is bound to a fixed JSON key
 * through @SerializedName, so renaming a Kotlin property leaves the wire format unchanged. Money
 * values use BigDecimal, so amounts are parsed as exact decimals rather than binary floating
 * point.
 */
package agc.com.ui.modules.tabs.me.debt.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every property is a nullable var that defaults to null, so a key missing from the JSON leaves
 * its field null. Callers must null-check amount, debt and debtRemaining before doing arithmetic
 * on them.
 */
data class DebtItemData(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("customerId")
    var customerId: Long? = null,
    @SerializedName("customerUserId")
    var customerUserId: String? = null,
    @SerializedName("customerSaleChanel")
    var customerSaleChanel: String? = null,
    @SerializedName("customerName")
    var customerName: String? = null,
    @SerializedName("customerPhone")
    var customerPhone: String? = null,
    @SerializedName("amount")
    var amount: BigDecimal? = null,
    @SerializedName("overDueRemaining")
    var overDueRemaining: Int? = null,
    @SerializedName("amountOverDue")
    var amountOverDue: BigDecimal? = null,
    @SerializedName("debt")
    var debt: BigDecimal? = null,
    @SerializedName("createdDate")
    var createdDate: String? = null,
    @SerializedName("refId")
    var refId: String? = null,
    @SerializedName("refIdType")
    var refIdType: String? = null,
    @SerializedName("branchId")
    var branchId: Long? = null,
    @SerializedName("branchName")
    var branchName: String? = null,
    @SerializedName("paymentDueDate")
    var paymentDueDate: String? = null,
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("debtRemaining")
    var debtRemaining: BigDecimal? = null,
)
