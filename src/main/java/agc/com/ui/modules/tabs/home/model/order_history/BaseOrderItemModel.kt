/*
 * Abstract base for order-history entries, tagging each with one of four type strings and an id.
 */
package agc.com.ui.modules.tabs.home.model.order_history

abstract class BaseOrderItemModel(
    val type: String = TYPE_ITEM, val id: String = ""
) {

    companion object {
        const val TYPE_ITEM = "ITEM"
        const val TYPE_BXGY = "BXGY"
        const val TYPE_BXGY_ITEM = "BXGY_ITEM"
        const val TYPE_BXGY_GIFT = "BXGY_GIFT"
    }
}
