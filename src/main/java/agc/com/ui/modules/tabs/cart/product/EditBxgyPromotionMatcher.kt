/*
 * Cart predicate matching gift product items whose bxgyId equals the edited model's bxgyPromoId.
 */
package agc.com.ui.modules.tabs.cart.product

import agc.com.ui.modules.partner.create_order.model.BxgyCartItemModel
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart

internal class EditBxgyPromotionMatcher(
    private val bxgy: BxgyCartItemModel
) : (BaseItemOfCart) -> Boolean {
    /**
     * There is no branch check, so matching gifts in any branch are selected.
     */
    override fun invoke(item: BaseItemOfCart): Boolean = item is BaseItemOfCart.ProductCartItem &&
            item.isGift() && item.bxgyId == bxgy.bxgyPromoId
}
