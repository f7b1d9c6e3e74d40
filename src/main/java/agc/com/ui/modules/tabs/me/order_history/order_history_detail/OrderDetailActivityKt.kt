@file:JvmName("OrderDetailActivityKt")

package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel
import agc.com.ui.modules.tabs.home.model.order_history.ProdOrderHistoryModel
import agc.com.ui.modules.tabs.home.model.order_history.ProductOrderItemModel

fun ProductOrderItemModel.convertToProdOrderHistoryModel(): ProdOrderHistoryModel {
    // The view type is always PRODUCT; the other fields are copied one to one, and the review
    // flag is taken from canReview() at the moment of conversion.
    return ProdOrderHistoryModel(
        BaseOrderHistoryModel.PRODUCT,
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
