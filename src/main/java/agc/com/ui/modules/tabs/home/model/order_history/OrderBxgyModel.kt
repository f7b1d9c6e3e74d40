/*
 * BXGY-typed order-history entry grouping a name and id with its combo and gift product items.
 */
package agc.com.ui.modules.tabs.home.model.order_history

class OrderBxgyModel() : BaseOrderItemModel(TYPE_BXGY) {

    var bxgyId: Long? = null
    var bxgyName = ""
    var comboItems = arrayListOf<ProductOrderItemModel>()
    var giftItems = arrayListOf<ProductOrderItemModel>()
}
