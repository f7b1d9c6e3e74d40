/*
 * Immutable summary entry that pairs a BigDecimal total and a count with Int title, icon and color
 * values, all null by default.
 */
package agc.com.ui.modules.tabs.me.debt.models

import java.math.BigDecimal

data class DebtSummaryConverted(
    val titleResId: Int? = null,
    val totalPrice: BigDecimal? = null,
    val countValue: Long? = null,
    val iconResId: Int? = null,
    val textColor: Int? = null,
)
