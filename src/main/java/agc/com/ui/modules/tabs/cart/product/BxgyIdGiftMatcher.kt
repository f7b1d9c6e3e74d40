/*
 * Cart predicate selecting gift product items tied to one bxgy id.
 */
package agc.com.ui.modules.tabs.cart.product

import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart

internal class BxgyIdGiftMatcher(
    private val bxgyId: Long?
) : (BaseItemOfCart) -> Boolean {
    /**
     * A null bxgyId matches gifts whose bxgyId is also null.
     */
    override fun invoke(item: BaseItemOfCart): Boolean = item is BaseItemOfCart.ProductCartItem &&
            item.isGift() && bxgyId == item.bxgyId
}
