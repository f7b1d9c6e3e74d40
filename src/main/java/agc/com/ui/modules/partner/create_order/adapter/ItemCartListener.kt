/*
 * Callbacks through which the cart row adapter reports user actions on one row, each receiving the
 * affected cart item or its discount or stock-shortage details, which may be null.
 */
package agc.com.ui.modules.partner.create_order.adapter

import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart.ProductCartItem
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart.StockInsufficientDetail
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount

import java.util.ArrayList

interface ItemCartListener {
    /**
     * The adapter has already written the new quantity into the item before calling this.
     */
    fun onItemsQuantityChanged(data: ProductCartItem)
    fun onItemDelete(data: ProductCartItem)
    fun onShowItemDiscount(data: ArrayList<ItemTotalDiscount>?)
    fun onShowDetailInsufficientStock(details: StockInsufficientDetail?)
    fun onSelectOrEditBxgyPromotion(data: ProductCartItem)
}
