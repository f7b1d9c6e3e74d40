/*
 * Cart predicate matching gift product items in one branch that belong to the given bxgy
 * promotion.
 */
package agc.com.ui.modules.tabs.cart.product

import agc.com.ui.modules.partner.create_order.model.BxgyCartItemModel
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart

internal class RemoveAppliedBxgyBranchMatcher(
    private val branch: Long,
    private val bxgy: BxgyCartItemModel
) :
    (BaseItemOfCart) -> Boolean {
        /**
         * A null item bxgyId is read as 0L before it is compared with bxgyPromoId.
         */
        override fun invoke(item: BaseItemOfCart): Boolean =
            item is BaseItemOfCart.ProductCartItem &&
                    item.branchId == branch &&
                    item.isGift() && (item.bxgyId
                ?: 0L) == bxgy.bxgyPromoId
    }
