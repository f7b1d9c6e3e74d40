/*
 * Turns a debt summary into five display rows in a fixed order: opening, to collect, paid, ending
 * and overdue. Each row pairs a string resource, an amount, an optional count, an icon and a text
 * color.
 */
package agc.com.ui.modules.tabs.me.debt.mapper

import agc.com.R
import agc.com.ui.modules.tabs.me.debt.models.DebtSummaryConverted
import agc.com.ui.modules.tabs.me.debt.models.DebtSummaryData
import java.math.BigDecimal

/**
 * The list order is the display order. Opening and ending rows carry no count, while the other
 * rows pass their counts through unchanged.
 */
fun DebtSummaryData.toListSummary(): List<DebtSummaryConverted> {
    val debtSummaryConverted: MutableList<DebtSummaryConverted> = ArrayList()
    debtSummaryConverted.apply {
        add(
            DebtSummaryConverted(
                R.string.debt_summary_opening,
                opening,
                null,
                R.drawable.ic_debt_open,
                if ((opening?.compareTo(BigDecimal.ZERO) ?: 0) >= 0) {
                    // A null opening compares as 0 here, so it shows black; only a negative value,
                    // such as -5, gives red.
                    R.color.colorBlack
                } else {
                    R.color.colorRed
                }
            )
        )
        add(
            DebtSummaryConverted(
                R.string.debt_summary_to_collect,
                toCollect,
                toCollectCount,
                R.drawable.ic_debt_collect,
                R.color.colorBlack
            )
        )
        add(
            DebtSummaryConverted(
                R.string.debt_summary_paid,
                collected,
                collectedCount,
                R.drawable.ic_debt_collected,
                R.color.colorBlack
            )
        )
        add(
            DebtSummaryConverted(
                R.string.debt_summary_ending,
                ending,
                null,
                R.drawable.ic_debt_ending,
                if ((ending?.compareTo(BigDecimal.ZERO) ?: 0) >= 0) {
                    // Same rule as the opening row: an ending of 0 or null stays black, and
                    // anything below zero turns red.
                    R.color.colorBlack
                } else {
                    R.color.colorRed
                }
            )
        )
        add(
            DebtSummaryConverted(
                R.string.debt_summary_overdue,
                overdue,
                overdueCount,
                R.drawable.ic_debt_overdue,
                R.color.colorBlack
            )
        )
    }
    return debtSummaryConverted
}
