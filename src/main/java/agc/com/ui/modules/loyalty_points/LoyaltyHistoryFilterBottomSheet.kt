/*
 * Shows a filter sheet for loyalty history with three single-choice tag groups (type, source and
 * status), and passes the chosen raw codes to the caller's callback when the filter is applied.
 * Each group pairs a code array with labels built by a parse function, so a tapped index maps back
 * to a code, and null stands for "all" in every group.
 */
package agc.com.ui.modules.loyalty_points

import agc.com.R
import agc.com.ui.modules.partner.bottom_sheet.BaseFilterBottomSheet

import android.app.Dialog
import android.os.Bundle

import com.greenfrvr.hashtagview.HashtagView

import java.util.Locale

class LoyaltyHistoryFilterBottomSheet(
    private var selectedType: String? = ALL,
    private var selectedSource: String? = ALL,
    private var selectedAction: String? = ALL,
    private var colorPrimaryConfig: Int,
    private val onAppliedFilter: ((String?, String?, String?) -> Unit)?
) : BaseFilterBottomSheet() {

    // Used by the framework when it rebuilds the sheet; the callback is gone then, so it closes itself.
    constructor() : this(colorPrimaryConfig = 0, onAppliedFilter = null)

    /**
     * Kept so that reset can reselect the "all" tag in each group after the views are built.
     */
    private var htvType: HashtagView? = null
    private var htvSource: HashtagView? = null
    private var htvAction: HashtagView? = null

    /**
     * Order matters: the index a tag view reports is looked up in these arrays, and the labels are
     * built from them in the same order.
     */
    private val types = arrayOf(ALL, "EARN", "REDEEM")
    private val sources = arrayOf(ALL, "ORDER", "BOOKING", "RETURN_ORDER")
    private val actions = arrayOf(ALL, "PENDING", "UPDATED", "COMPLETED", "CANCELLED")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setColorTagSelected(colorPrimaryConfig)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun initView() {
        if (onAppliedFilter == null) {
            dismiss()
            return
        }
        updateBottomSheetTitle(getString(R.string.general_filter))

        // Type
        htvType = createSingleSelectHashtagView(
            getString(R.string.type),
            ArrayList(types.map { parseTypeString(it) }),
            {
                // Indexes outside the array are ignored, which keeps the previous choice.
                if (it >= 0 && it < types.size) selectedType = types[it]
            },
            parseTypeString(selectedType))

        // Source
        htvSource = createSingleSelectHashtagView(
            getString(R.string.source),
            ArrayList(sources.map { parseSourceString(it) }),
            {
                if (it >= 0 && it < sources.size) selectedSource = sources[it]
            },
            parseSourceString(selectedSource))

        // Action
        htvAction = createSingleSelectHashtagView(
            getString(R.string.general_status),
            ArrayList(actions.map { parseActionString(it) }),
            {
                if (it >= 0 && it < actions.size) selectedAction = actions[it]
            },
            parseActionString(selectedAction))

    }

    private fun parseSourceString(source: String?): String {
        val stringRes = when (source) {
            "ORDER" -> R.string.order
            "BOOKING" -> R.string.booking
            "RETURN_ORDER" -> R.string.return_orders
            else -> R.string.text_all_only
        }
        return getString(stringRes)
    }

    private fun parseTypeString(type: String?): String {
        return when (type) {
            "EARN" -> getString(R.string.loyalty_earning_point)
            "REDEEM" -> getString(R.string.loyalty_redeem_point)
            else -> getString(R.string.text_all_only)
        }
    }

    private fun parseActionString(action: String?): String {
        val stringRes = when (action) {
            "PENDING" -> R.string.loyalty_history_action_pending
            "UPDATED" -> R.string.loyalty_history_action_update
            "COMPLETED" -> R.string.loyalty_history_action_complete
            "CANCELLED" -> R.string.loyalty_history_action_cancelled
            else -> return getString(R.string.text_all_only)
        }
        return getString(stringRes).replaceFirstChar { it.uppercase(Locale.ROOT) }
    }

    override fun reset() {
        selectedAction = ALL
        selectedSource = ALL
        selectedType = ALL

        // Each group is reselected by its label, which for null is the text_all_only string.
        handleSingleSelect(htvAction, parseActionString(selectedAction))
        handleSingleSelect(htvType, parseTypeString(selectedType))
        handleSingleSelect(htvSource, parseSourceString(selectedSource))
    }

    override fun applyFilter() {
        // The callback gets raw codes, with null for any group left at all.
        dismiss()
        onAppliedFilter?.invoke(selectedType, selectedSource, selectedAction)
    }

    companion object {
        /**
         * null marks "no filter" for a group, so it is both the default argument and the first
         * entry of each array, and every parse function maps it to the all label.
         */
        private val ALL = null
    }
}
