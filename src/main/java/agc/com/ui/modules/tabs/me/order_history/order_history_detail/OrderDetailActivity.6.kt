package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.R
import agc.com.databinding.ActivityOrderDetailBinding
import agc.com.ui.general.base.BaseActivityV2
import agc.com.ui.general.dialog.ConfirmDialog
import agc.com.ui.general.item_details.ItemDetailsActivity
import agc.com.ui.modules.partner.PartnerOrderManagement
import agc.com.ui.modules.review.write_review.WriteReviewActivity
import agc.com.ui.modules.tabs.cart.product.promotion.ItemPromotionDetailBottomSheet
import agc.com.ui.modules.tabs.home.model.OrderDetailModel
import agc.com.ui.modules.tabs.home.model.order_history.OrderBxgyModel
import agc.com.ui.modules.tabs.home.model.order_history.ProductOrderItemModel
import agc.com.ui.modules.tabs.me.order_history.ListImeiActivity
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.adapter.OrderItemAdapter
import agc.com.utils.BCNumberFormat
import agc.com.utils.GoSellStatusSnackbar
import android.content.Intent
import android.view.View

class OrderDetailActivity : BaseActivityV2<ActivityOrderDetailBinding>() {
    private lateinit var viewModel: OrderDetailViewModel
    private var orderDetail: OrderDetailModel? = null
    private fun renderShippingInformation() {
        binding.tvShippingName.text = orderDetail?.shippingInfo?.contactName
        // The phone code is wrapped in parentheses only when present. A null phone is rendered as
        // the text "null" because of the string template.
        binding.tvShippingPhoneNumber.text =
            if (orderDetail?.shippingInfo?.phoneCode.isNullOrEmpty())
                "${orderDetail?.shippingInfo?.phone}"
            else "(${orderDetail?.shippingInfo?.phoneCode})${orderDetail?.shippingInfo?.phone}"
        binding.tvShippingEmail.text = orderDetail?.shippingInfo?.email
        binding.tvShippingAddress.text = orderDetail?.shippingInfo?.fullAddress
    }

    /**
     * Builds the adapter list from the order items: an item with a positive bxgyId becomes an
     * OrderBxgyModel holding its combo and gift items, and any other item is added as it stands.
     */
    private fun renderOrderItems() {
        val groupHmProductIsGift = hashMapOf<Long?, ArrayList<ProductOrderItemModel>>()
        val groupHmProductIsNoGift = hashMapOf<Long?, ArrayList<ProductOrderItemModel>>()
        val arrayNoneGroup = arrayListOf<ProductOrderItemModel>()
        val filterProducts = arrayListOf<Any>()
        orderDetail?.orderItems?.forEach {
            // A null, zero or negative bxgyId counts as no combo, so the item is listed on its
            // own.
            it.bxgyId?.takeIf { temp -> temp > 0 }?.let { bxgyId ->
                if (it.gsOrderBXGYDTO?.isGift == true) {
                    if (groupHmProductIsGift.containsKey(bxgyId)) {
                        val arr: ArrayList<ProductOrderItemModel> =
                            groupHmProductIsGift[bxgyId] ?: arrayListOf()
                        arr.add(parseOrderItemToProdOrderHistory(it, orderDetail!!, true))
                        groupHmProductIsGift[bxgyId] = arr
                    } else groupHmProductIsGift[bxgyId] =
                        arrayListOf(parseOrderItemToProdOrderHistory(it, orderDetail!!, true))
                } else {
                    if (groupHmProductIsNoGift.containsKey(bxgyId)) {
                        val arr: ArrayList<ProductOrderItemModel> =
                            groupHmProductIsNoGift[bxgyId] ?: arrayListOf()
                        arr.add(parseOrderItemToProdOrderHistory(it, orderDetail!!, false))
                        groupHmProductIsNoGift[bxgyId] = arr
                    } else arrayNoneGroup.add(
                        parseOrderItemToProdOrderHistory(
                            it, orderDetail!!, false
                        )
                    )
                        .also { groupHmProductIsNoGift[bxgyId] = arrayListOf() }
                }
            } ?: run {
                arrayNoneGroup.add(parseOrderItemToProdOrderHistory(it, orderDetail!!, false))
            }
        }

        // Only items with a positive bxgyId in arrayNoneGroup are combo heads. Ungrouped items
        // pass straight through, and the list keeps the order in which items first appeared.
        arrayNoneGroup.forEach {
            it.bxgyId?.takeIf { temp -> temp > 0 }?.let { _ ->
                OrderBxgyModel().apply {
                    bxgyId = it.bxgyId
                    bxgyName = it.bxgyName
                    comboItems = arrayListOf()
                    comboItems.add(it)
                    // The head item comes first, followed by the other non-gift items of the same
                    // bxgyId.
                    comboItems.addAll(groupHmProductIsNoGift[it.bxgyId] ?: arrayListOf())
                    // Gift items are shown only when a non-gift item shares their bxgyId. Gifts
                    // whose bxgyId has no non-gift item are never added to filterProducts.
                    giftItems = groupHmProductIsGift[it.bxgyId] ?: arrayListOf()
                }.let {
                    // When the head has no name, the name of the first gift is used; with no gifts
                    // it becomes the empty string.
                    if (it.bxgyName.isNullOrEmpty()) {
                        it.giftItems.firstOrNull().run {
                            it.bxgyName = this?.bxgyName ?: ""
                        }
                    }
                    filterProducts.add(it)
                }
            } ?: run {
                filterProducts.add(it)
            }
        }

        OrderItemAdapter(colorPrimaryConfig).apply {
            setListener(object : OrderItemAdapter.CallBackListener {
                override fun showPromotionDetail(item: ProductOrderItemModel) {
                    ItemPromotionDetailBottomSheet.newInstance(item.itemTotalDiscounts)
                        .show(supportFragmentManager, "PROMOTION")
                }

                override fun onItemClickLister(item: ProductOrderItemModel) {
                    val intent = Intent(this@OrderDetailActivity, ItemDetailsActivity::class.java)
                    // Truyen ItemId + VarationId
                    intent.putExtra("Detail_ItemId", item.itemId.toLong())
                    intent.putExtra("Detail_VariationModeId", item.variationId.toLong())
                    intent.putExtra("From", OrderHistoryDetailActivity::class.java.toString())

                    openOtherActivityWithAnimation(intent)
                }

                override fun onSelectedImeiClick(item: ProductOrderItemModel) {
                    val intent = Intent(this@OrderDetailActivity, ListImeiActivity::class.java)
                    intent.putParcelableArrayListExtra("LIST_IMEI", item.orderItemImeis)
                    openOtherActivityWithAnimation(intent)
                }

                override fun onWriteReviewClick(item: ProductOrderItemModel) {
                    val intent = Intent(this@OrderDetailActivity, WriteReviewActivity::class.java)
                    intent.putExtra(
                        "OrderInfo", convertToProdOrderHistoryModel(item)
                    )
                    // The request code 1040 identifies the result that comes back from writing a
                    // review.
                    openOtherActivityForResult(intent, 1040)
                }

                override fun onReOrder(item: ProductOrderItemModel) {
                    // With partner ordering enabled, the re-order goes to the partner's current
                    // branch instead of the branch the order was placed at.
                    val branchId: Long? = if (PartnerOrderManagement.getInstance().isEnablePartnerOrder()) {
                        PartnerOrderManagement.getInstance().getBranch().id
                    } else orderDetail?.storeBranch?.id
                    viewModel.reOrderItem(item, branchId)
                }

                // All items failing only shows a snackbar. A partial failure asks for confirmation
                // through ReOrderAlertAction.
                override fun isAllReOrderItemError(isAllItemError: Boolean) {
                    if (isAllItemError) {
                        GoSellStatusSnackbar.shortError(
                            getString(R.string.no_product_available_to_re_order)
                        )
                    } else {
                        ConfirmDialog.newInstance(
                            this@OrderDetailActivity.getString(R.string.main_tab_notification),
                            this@OrderDetailActivity.getString(R.string.alert_some_item_not_available_for_re_order),
                            ReOrderAlertAction(this@OrderDetailActivity)
                        ).show(supportFragmentManager, "Alert")
                    }
                }
            })

            setData(filterProducts as ArrayList<Any?>?)
            binding.rlvOrderItems.adapter = this
        }
    }

    private fun renderDebtAmount() {
        // The debt row is hidden unless a debt amount is present; an amount of zero is still
        // shown.
        if (orderDetail?.customerInfo?.debtAmount != null) {
            binding.rlDebt.visibility = View.VISIBLE
            binding.tvDebt.text = BCNumberFormat.formatPriceWithCurrencySymbol(
                true, orderDetail?.customerInfo?.debtAmount
            )
        } else {
            binding.rlDebt.visibility = View.GONE
        }
    }

    private fun renderOrderBranchName() {
        val branchName = orderDetail?.storeBranch?.name
        binding.tvOrderBranchName.text = branchName
    }

}
