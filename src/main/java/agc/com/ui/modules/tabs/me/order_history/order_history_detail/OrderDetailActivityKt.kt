@file:JvmName("OrderDetailActivityKt")

package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.ui.modules.tabs.home.model.order_history.ProdOrderHistoryModel
import agc.com.ui.modules.tabs.home.model.order_history.ProductOrderItemModel

fun ProductOrderItemModel.convertToProdOrderHistoryModel(): ProdOrderHistoryModel {
    // The leading 1 is a fixed first argument; the other fields are copied one to one, and the
    // review flag is taken from canReview() at the moment of conversion.
    return ProdOrderHistoryModel(
        1,
        orderId,
        itemId,
        name,
        avatarUrl,
        price,
        quantity,
        variation,
        variationId,
        orderStatus,
        deliveryOrderStatus,
        numberOfProducts,
        canReview(),
        couponDiscountInfo,
        wholesaleDiscountInfo,
        membershipDiscountInfo,
        flashSaleAmount
    )
}
