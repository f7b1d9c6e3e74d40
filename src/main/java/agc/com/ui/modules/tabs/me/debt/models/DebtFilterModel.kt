/*
 * Holds the chosen branches and created-date filter, and derives request-ready strings:
 * comma-joined branch ids and server-formatted date bounds.
 */
package agc.com.ui.modules.tabs.me.debt.models

import agc.com.shared.model.BranchModel
import agc.com.utils.DateHelper
import java.util.Date

class DebtFilterModel {
    var branches: List<BranchModel>? = null
    var createdDateFilter: AnalyticFilterDate? = null
    /**
     * Null when no branches are set; for example, ids 0 and 3 become "0,3".
     */
    val branchIds: String?
        get() =
            branches?.joinToString(",") { it.id.toString() }

    /**
     * Empty string when the filter or its date is missing; the same holds below.
     */
    val fromCreatedDate: String
        get() = if (createdDateFilter?.fromDate == null)
            ""
        else
            DateHelper.formatDateToServerFormatWithTimeZone(createdDateFilter?.fromDate
                ?: Date())

    val toCreatedDate: String
        get() = if (createdDateFilter?.toDate == null)
            ""
        else
            DateHelper.formatDateToServerFormatWithTimeZone(createdDateFilter?.toDate
                ?: Date())
}
