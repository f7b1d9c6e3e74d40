/*
 * Parcelable filter holding a type, a range type defaulting to "NONE", and optional bounding
 * dates.
 */
package agc.com.ui.modules.tabs.me.debt.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class AnalyticFilterDate(
    val filterType: Int,
    val dateRangeType: String = "NONE",
    val fromDate: Date? = null,
    val toDate: Date? = null
) : Parcelable
