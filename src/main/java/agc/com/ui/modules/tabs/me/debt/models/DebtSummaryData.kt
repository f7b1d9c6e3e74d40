/*
 * Gson model for a debt summary. Its five amounts are nullable BigDecimals, so an amount missing
 * from the JSON stays null, while its three counts are Longs that default to zero.
 */
package agc.com.ui.modules.tabs.me.debt.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class DebtSummaryData(
    @SerializedName("opening") var opening: BigDecimal? = null,
    @SerializedName("toCollect") var toCollect: BigDecimal? = null,
    @SerializedName("collected") var collected: BigDecimal? = null,
    @SerializedName("ending") var ending: BigDecimal? = null,
    @SerializedName("overdue") var overdue: BigDecimal? = null,

    @SerializedName("toCollectCount") var toCollectCount: Long = 0,
    @SerializedName("collectedCount") var collectedCount: Long = 0,
    @SerializedName("overdueCount") var overdueCount: Long = 0
)
