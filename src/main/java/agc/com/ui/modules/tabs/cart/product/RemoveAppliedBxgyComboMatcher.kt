/*
 * Cart predicate matching non-gift product items in one branch that are in a bxgy promotion and
 * whose compare id equals the combo's.
 */
package agc.com.ui.modules.tabs.cart.product

import agc.com.ui.modules.partner.create_order.model.ProductData
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart

internal class RemoveAppliedBxgyComboMatcher(
    private val branch: Long,
    private val comboItem: ProductData
) :
    (BaseItemOfCart) -> Boolean {
        override fun invoke(item: BaseItemOfCart): Boolean =
            (item is BaseItemOfCart.ProductCartItem && item.branchId == branch && !item.isGift() && item.inBxgyPromotion()) &&
                    item.getCompareId(true) == comboItem.compareId
    }
