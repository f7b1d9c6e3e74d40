/*
 * Reuses the checkout transfer sheet: the group total is stored in the parent's totalAmount, and
 * this order's id is highlighted after the parent has filled its views.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet

import agc.com.utils.StringUtils

/**
 * Bank transfer content of an order that belongs to a group of orders: the same sheet as after
 * checkout (group id, transfer text, order ids, total of all orders), with this order's id
 * highlighted among the group's ids.
 */
class BankTransferContentOrderDetailBottomSheet : BankTransferContentOrderCompleteBottomSheet() {

    var totalAmountAllOrder: Double?
        get() = totalAmount
        set(value) {
            totalAmount = value
        }

    var totalAmountThisOrder: Double? = null

    var currentId: Long? = null

    override fun initView() {
        super.initView()
        // Without currentId, no id is highlighted.
        currentId?.let { StringUtils.makeHighlightTextEx(tvOrderIds, it.toString(), 1, null, null) }
    }
}
