/*
 * Reorders all items of an order. When partner ordering is on, it adds the view model's valid
 * partner items to the partner cart and opens partner order creation; otherwise it calls
 * reOrderAllItem.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.ui.modules.partner.PartnerOrderManagement
import agc.com.ui.modules.partner.create_order.PartnerCreateOrderActivity

class ReOrderAllItemsAction(private val activity: OrderDetailActivity) : () -> Unit {
    override fun invoke() {
        // The flag is read on every call, so the branch follows the current setting.
        val isEnablePartnerOrder = PartnerOrderManagement.getInstance().isEnablePartnerOrder
        if (isEnablePartnerOrder) {
            //add to partner cart
            activity.viewModel.addToPartnerCartItem(activity.viewModel.listValidItemForPartnerCart)
            activity.openOtherActivityWithAnimation(
                activity,
                PartnerCreateOrderActivity::class.java
            )
        } else {
            activity.viewModel.reOrderAllItem(true)
        }
    }
}
