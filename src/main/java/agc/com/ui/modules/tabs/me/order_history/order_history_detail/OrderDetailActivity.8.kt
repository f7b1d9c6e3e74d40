package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.R
import agc.com.databinding.ActivityOrderDetailBinding
import agc.com.ui.general.base.BaseActivityV2
import agc.com.ui.modules.partner.create_order.adapter.ShippingMethodAdapter
import agc.com.ui.modules.tabs.home.model.OrderDetailModel
import agc.com.ui.modules.tabs.home.model.PaymentHistoryModel
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.adapter.OrderDeliveryInformationAdapter
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.adapter.OrderHistoryAdapter
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.adapter.OrderPaymentHistoryAdapter
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.OrderPaymentItemInfoBottomSheet
import agc.com.utils.AppUtils
import agc.com.utils.BCNumberFormat
import agc.com.utils.DateHelper
import agc.com.utils.StringUtils
import android.view.View

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

/**
 * Order detail screen: renders the shipping method and service name, the
 * order id and creation date, the payment history and the order history,
 * and the collapsible delivery information section.
 */
class OrderDetailActivity : BaseActivityV2<ActivityOrderDetailBinding>() {
    var orderDetail: OrderDetailModel? = null

    private fun renderShippingMethod() {
        val context = this
        val rawName = orderDetail?.deliveryOrder?.providerName
        binding.tvShippingMethod.text = StringUtils.getProviderNameLocalized(context, rawName)

        val serviceName = orderDetail?.deliveryOrder?.serviceName
        val providerName = orderDetail?.deliveryOrder?.providerName
        // The service line is hidden when it is empty or would repeat the provider name already
        // shown above it.
        if (serviceName.isNullOrEmpty() || serviceName == providerName) {
            binding.tvShippingServiceName.visibility = View.GONE
        } else {
            binding.tvShippingServiceName.visibility = View.VISIBLE
            // The Vietnamese service name is used only when the user chose "vi" (case-insensitive)
            // and that name is non-empty. Otherwise the English name is tried, then the known
            // service's localized display name, then the raw serviceName.
            if (AppUtils.getUserChangedLang()?.equals("vi", ignoreCase = true) == true &&
                !orderDetail?.deliveryOrder?.shippingServiceNameVi.isNullOrEmpty()
            ) {
                binding.tvShippingServiceName.text = orderDetail?.deliveryOrder?.shippingServiceNameVi
            } else if (!orderDetail?.deliveryOrder?.shippingServiceNameEn.isNullOrEmpty()) {
                binding.tvShippingServiceName.text = orderDetail?.deliveryOrder?.shippingServiceNameEn
            } else {
                val service = ShippingMethodAdapter.ShippingService
                    .fromServiceName(orderDetail?.deliveryOrder?.serviceName)
                binding.tvShippingServiceName.text =
                    if (service != null) service.getDisplayName(context) else orderDetail?.deliveryOrder?.serviceName
            }
        }
    }

    private fun renderOrderId() {
        binding.tvOrderId.text = getString(R.string.text_order_id, orderDetail?.id.toString())
        // The highlighted substring must be the same id text that was inserted into tvOrderId.
        StringUtils.makeHighlightTextEx(binding.tvOrderId, orderDetail?.id.toString(), 1, null, null)
        val date = DateHelper.formatDateFromStringDateUTC(
            orderDetail?.createdDate,
            getString(R.string.products_ordered_detail_format_date)
        )
        val time = DateHelper.formatDateFromStringDateUTC(
            orderDetail?.createdDate,
            getString(R.string.products_ordered_detail_format_time)
        )
        // The format string receives time first, then date, so the argument order must match its
        // placeholders.
        binding.tvOrderCreatedDate.text = getString(R.string.products_ordered_detail_text_created_date, time, date)
        // Date and time are highlighted separately because each is its own substring within the
        // combined text.
        StringUtils.makeHighlightTextEx(binding.tvOrderCreatedDate, date, 1, null, null)
        StringUtils.makeHighlightTextEx(binding.tvOrderCreatedDate, time, 1, null, null)
    }

    private fun renderPaymentHistory() {
        binding.llPaymentHistoryContainer.visibility = View.VISIBLE
        val paidAmount = orderDetail?.paidAmount
        // The paid and payable amounts use the same currency-symbol formatting, with true as the
        // first argument in both calls.
        binding.tvOrderPaidAmount.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, paidAmount)
        val totalPayableAmount = orderDetail?.totalPayableAmount
        binding.tvOrderPayableAmount.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, totalPayableAmount)

        binding.rlvPaymentHistory.visibility = View.VISIBLE
        // INVISIBLE keeps the divider's space in the layout, whereas GONE would shift the rows
        // below it.
        binding.vLineDividerPaymentHistory.visibility = View.INVISIBLE

        val paymentAdapter = OrderPaymentHistoryAdapter()
        // A null history gives the adapter an empty list, so the RecyclerView stays visible but
        // shows no rows.
        val data = orderDetail?.debtPaymentHistory ?: arrayListOf()
        paymentAdapter.setData(data)
        paymentAdapter.setListener(object : OrderPaymentHistoryAdapter.CallBackListener {
            override fun onPaymentHistoryClick(paymentHistory: PaymentHistoryModel) {
                // The order currency is passed along so the bottom sheet formats the item's
                // amounts in the same currency as the totals.
                val bottomSheet = OrderPaymentItemInfoBottomSheet.newInstance(
                    paymentHistory,
                    orderDetail?.currency
                )
                bottomSheet.show(supportFragmentManager, "OrderPaymentItemInfoBottomSheet")
            }
        })
        binding.rlvPaymentHistory.adapter = paymentAdapter
    }

    private fun renderOrderHistory() {
        val historyAdapter = OrderHistoryAdapter()
        val data = orderDetail?.orderActionHistory ?: arrayListOf()
        historyAdapter.setData(data)
        binding.rlvOrderHistory.adapter = historyAdapter
    }

    private fun renderDeliveryInformation() {
        val deliveryInfos = orderDetail?.orderDeliveryInfoModel?.partialDeliveryInfos
        // With no partial deliveries, the whole section is hidden and no header, counts or click
        // listener are set up.
        if (deliveryInfos.isNullOrEmpty()) {
            binding.llDeliveryInformationContainer.visibility = View.GONE
            return
        }
        binding.llDeliveryInformationContainer.visibility = View.VISIBLE
        // Missing counts are shown as 0 instead of leaving the header fields blank.
        binding.layoutDeliveryInformationHeader.tvDelivered.text = BCNumberFormat.formatNumber(orderDetail?.orderDeliveryInfoModel?.delivered ?: 0)
        binding.layoutDeliveryInformationHeader.tvShipped.text = BCNumberFormat.formatNumber(orderDetail?.orderDeliveryInfoModel?.shipped ?: 0)
        binding.layoutDeliveryInformationHeader.tvNotShip.text = BCNumberFormat.formatNumber(orderDetail?.orderDeliveryInfoModel?.notShip ?: 0)

        binding.layoutDeliveryInformationHeader.llTitle.setOnClickListener {
            val canExpand = !orderDetail?.orderDeliveryInfoModel?.partialDeliveryInfos.isNullOrEmpty()
            // Expands only when there are partial deliveries and the list is currently hidden.
            // Every other click collapses it and resets the arrow, so the header works as a
            // toggle.
            if (canExpand && binding.llPartialDeliveryInfoContainer.visibility == View.GONE) {
                binding.layoutDeliveryInformationHeader.ivDropdown.rotation = 180f
                binding.llPartialDeliveryInfoContainer.visibility = View.VISIBLE
                // The 300 ms delay gives the layout time to measure the newly visible container
                // before scrolling by 500 px, so the expanded rows actually come into view.
                Completable.timer(300, TimeUnit.MILLISECONDS).subscribe {
                    binding.nestedScrollView.smoothScrollBy(0, 500)
                }
            } else {
                binding.layoutDeliveryInformationHeader.ivDropdown.rotation = 0f
                binding.llPartialDeliveryInfoContainer.visibility = View.GONE
            }
        }

        // The section always opens expanded when partial deliveries exist, with the arrow rotated
        // 180° to match the visible list.
        val partialInfos = orderDetail?.orderDeliveryInfoModel?.partialDeliveryInfos
        if (!partialInfos.isNullOrEmpty()) {
            binding.layoutDeliveryInformationHeader.ivDropdown.rotation = 180f
            binding.llPartialDeliveryInfoContainer.visibility = View.VISIBLE
            val adapter = OrderDeliveryInformationAdapter()
            adapter.setActivity(this)
            val items = orderDetail?.orderDeliveryInfoModel?.partialDeliveryInfos ?: arrayListOf()
            adapter.setData(items)
            binding.rlvDeliveryInformation.adapter = adapter
        } else {
            binding.layoutDeliveryInformationHeader.ivDropdown.rotation = 0f
            binding.llPartialDeliveryInfoContainer.visibility = View.GONE
        }
    }

}
