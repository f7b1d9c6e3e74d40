/*
 * Cart predicate matching product items whose three-flag compare id equals that of the item being
 * deleted.
 */
package agc.com.ui.modules.tabs.cart.product

import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart

internal class DeleteCartItemMatcher(
    private val data: BaseItemOfCart.ProductCartItem
) : (BaseItemOfCart) -> Boolean {
    /**
     * Neither branch nor gift state is checked; only the compare id decides.
     */
    override fun invoke(item: BaseItemOfCart): Boolean =
        (item is BaseItemOfCart.ProductCartItem &&
                item.getCompareId(
                    true,
                    true,
                    true
                ) == data.getCompareId(
            true,
            true,
            true
        ))
}
