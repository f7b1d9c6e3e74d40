/*
 * Callback contract through which cart item views report user actions: check toggles, quantity
 * edits, opening details, deletion and BXGY promotion choice, plus requests to show discounts or
 * stock shortfalls.
 */
package agc.com.ui.modules.tabs.cart.product.adapter

import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount

interface ItemCartListener {
    fun onItemsCheckChanged(data: BaseItemOfCart)
    fun onItemsQuantityChanged(data: BaseItemOfCart.ProductCartItem)
    fun onOpenItemDetail(data: BaseItemOfCart.ProductCartItem)
    fun onItemDelete(data: BaseItemOfCart.ProductCartItem)
    fun onSelectOrEditBxgyPromotion(data: BaseItemOfCart.ProductCartItem)
    /**
     * Both display callbacks accept null, so implementers must handle absent data.
     */
    fun onShowItemDiscount(data: java.util.ArrayList<ItemTotalDiscount>?)
    fun onShowDetailInsufficientStock(details: BaseItemOfCart.StockInsufficientDetail?)
}
