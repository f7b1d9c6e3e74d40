/*
 * Cart predicate matching same-branch product items with isGift() false whose two-flag compare id
 * equals the combo item's.
 */
package agc.com.ui.modules.tabs.cart.product

import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart

internal class BranchComboItemMatcher(
    private val branchId: Long?,
    private val comboItem: BaseItemOfCart
) : (BaseItemOfCart) -> Boolean {
    /**
     * Precondition: comboItem must be a ProductCartItem, or the cast throws once an item passes
     * the branch and gift checks.
     */
    override fun invoke(item: BaseItemOfCart): Boolean = item is BaseItemOfCart.ProductCartItem &&
            item.branchId == branchId &&
            !item.isGift() &&
            item.getCompareId(
                true,
                true
            ) == (comboItem as BaseItemOfCart.ProductCartItem).getCompareId(
        true,
        true
    )
}
