package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.GoSellApplication
import agc.com.R
import agc.com.databinding.ActivityOrderDetailBinding
import agc.com.ui.general.base.BaseActivityV2
import agc.com.ui.modules.tabs.cart.product.ProductShoppingCartViewModel
import agc.com.ui.modules.tabs.home.model.OrderDetailModel
import agc.com.utils.AppUtils
import agc.com.utils.DateHelper
import agc.com.utils.StringUtils
import android.os.Bundle
import android.view.View

class OrderDetailActivity : BaseActivityV2<ActivityOrderDetailBinding>() {
    private lateinit var viewModel: OrderDetailViewModel
    private var orderDetail: OrderDetailModel? = null

    private var orderId: Long? = null
    private var productShoppingCartViewModel: ProductShoppingCartViewModel? = null

    private fun initData() {
        // The order id arrives as a string inside a nested Bundle and is parsed to Long; a
        // non-numeric value gives null and no request is made.
        val orderInfo = intent.getParcelableExtra<Bundle?>("OrderInfo")
        // An order id passed in the extras takes precedence over the one already held
        if (orderInfo?.getString("OrderId") != null) {
            orderId = orderInfo.getString("OrderId")?.toLongOrNull()
            orderId?.run {
                viewModel.getOrderDetail(this)
                viewModel.getIsMisaEnabled()
            }
        } else {
            // Without an id in the extras, an id already held is reused to reload the detail.
            orderId?.run {
                viewModel.getOrderDetail(this)
                viewModel.getIsMisaEnabled()
            }
        }

        // The customer order summary is requested only for a logged-in user, independent of
        // whether an order id was found.
        if (AppUtils.getGoSellUserCache().isLogged) {
            productShoppingCartViewModel?.getCustomerOrderSummary(
                GoSellApplication.getInstance().mobileThemeConfig.shopId,
                AppUtils.getCustomerId().toString(),
                AppUtils.getGoSellUserCache().id.toString()
            )
        }
    }

    private fun renderOrderDetail() {
        renderOrderStatus()
        renderEarningPoints()
        renderPaymentStatusAndBankTransferInfo()

        // 2. Shipping information
        renderShippingInformation()

        // 3. Order items
        renderOrderItems()

        // Order branch name
        renderOrderBranchName()
        // Order note
        renderOrderNote()
        // 5. Order summary
        renderOderSummary()
        // 6.1 Payment Method
        renderPaymentMethod()
        // 6.2 Billing information
        renderBillingInfoByCustomerRequest()

        // 7. Shipping method
        renderShippingMethod()
        // 8. Order Id
        renderOrderId()
        //init loading payment histories
        renderPaymentHistory()

        // 10. History order
        renderOrderHistory()

        // 11. Delivery Information
        renderDeliveryInformation()

        //12. Render cancel button
        renderCancelButton()
        renderDebtAmount()
        renderMisaInvoiceInfo()
        // The re-order button is shown only once order detail data is present; otherwise it keeps
        // its existing visibility.
        if (orderDetail != null) {
            binding.tvReOrder.visibility = View.VISIBLE
        }
    }

    private fun renderOrderStatus() {
        // Update order status
        var status: String? = ""
        var description = ""

        var sellerNote = ""
        var getReasonFromSeller = false
        val orderStatus = orderDetail?.status
        // Orders without a delivery order are treated as in-store; the localized name is only used
        // in the in-delivery text.
        val deliveryPartnerNameLocalized = if (orderDetail?.deliveryOrder != null) StringUtils.getProviderNameLocalized(this@OrderDetailActivity, orderDetail?.deliveryOrder?.providerName) else getString(R.string.general_instore)
        // Any status not listed here leaves both labels empty.
        when (orderStatus) {
            "ORDERED" -> {
                status = getString(R.string.filter_to_be_confirmed)
                description = getString(R.string.text_content_status_ordered)
            }

            "REJECTED" -> {
                getReasonFromSeller = true
                // A non-empty systemNote overrides the seller note: a known code picks a specific
                // rejection text and any other value falls back to the generic "rejected by
                // system" text.
                if (!orderDetail?.systemNote.isNullOrEmpty()) {
                    getReasonFromSeller = false
                    sellerNote = when (orderDetail?.systemNote) {
                        "delivery.pickup.failed" -> {
                            // For "MOMO" and "PAYPAL" payments (matched ignoring case) the "_1"
                            // wording is used; every other method, including a null one, gets the
                            // plain wording.
                            if (!"MOMO".equals(orderDetail?.paymentMethod, true) && !"PAYPAL".equals(orderDetail?.paymentMethod, true)) AppUtils.getString(R.string.text_content_status_rejected_cannot_pickup)
                            else AppUtils.getString(R.string.text_content_status_rejected_cannot_pickup_1)
                        }

                        "delivery.failed.return" -> {
                            if (!"MOMO".equals(orderDetail?.paymentMethod, true) && !"PAYPAL".equals(orderDetail?.paymentMethod, true)) AppUtils.getString(R.string.text_content_status_rejected_refuse_to_receive)
                            else AppUtils.getString(R.string.text_content_status_rejected_refuse_to_receive_1)
                        }

                        else -> {
                            if (!"MOMO".equals(orderDetail?.paymentMethod, true) && !"PAYPAL".equals(orderDetail?.paymentMethod, true)) AppUtils.getString(R.string.text_content_status_rejected_by_system)
                            else AppUtils.getString(R.string.text_content_status_rejected_by_system_1)
                        }
                    }
                } else {
                    sellerNote = orderDetail?.sellerNote ?: ""
                }

                // Reached only when systemNote is null or empty, so the seller's own note is shown
                // as the reason and the description says the seller rejected the order.
                if (getReasonFromSeller) description = if (!"MOMO".equals(orderDetail?.paymentMethod, true) && !"PAYPAL".equals(orderDetail?.paymentMethod, true)) getString(R.string.text_content_status_rejected_by_seller)
                else getString(R.string.text_content_status_rejected_by_seller_1)

                status = getString(R.string.filter_cancelled)
            }

            "IN_DELIVERY" -> run {
                // Delivery sub-statuses outside these two groups, or a null delivery order, leave
                // status and description empty.
                when (orderDetail?.deliveryOrder?.status) {
                    "REQUESTED",
                    "ASSIGNING",
                    "ACCEPTED" -> {
                        description = getString(R.string.text_content_status_waiting)
                        status = getString(R.string.filter_waiting)
                        // Leaves the run block so the IN_DELIVERY branch ends with the waiting
                        // texts set.
                        return@run
                    }
                    "PROCESSING",
                    "BOARDED",
                    "COMPLETING" -> {
                        // A shop delivering itself gets its own text instead of naming a delivery
                        // partner.
                        if ("selfdelivery".equals(orderDetail?.deliveryOrder?.providerName, true)) {
                            description = getString(R.string.text_desc_shop_self_delivery)
                        } else {
                            description = String.format(getString(R.string.text_content_status_in_delivery), deliveryPartnerNameLocalized)
                        }
                        status = getString(R.string.filter_shipping)
                        return@run
                    }
                }
            }
            "DELIVERED" -> {
                // The status update time is a UTC string, formatted with the notification date
                // pattern before being put into the text.
                description = String.format(getString(R.string.text_content_status_delivered), DateHelper.formatDateFromStringDateUTC(orderDetail?.statusUpdatedDate, getString(R.string.txt_date_format_notification)))
                status = getString(R.string.order_status_delivered)
            }

            "CANCELLED" -> {
                // Here the flag marks a MOMO or PAYPAL payment rather than a seller reason,
                // choosing the "_1" buyer-cancelled text.
                getReasonFromSeller = if (!"MOMO".equals(orderDetail?.paymentMethod, true) && !"PAYPAL".equals(orderDetail?.paymentMethod, true)) false
                else true
                description = if (getReasonFromSeller) {
                    getString(R.string.text_content_status_rejected_by_buyer_1)
                } else {
                    getString(R.string.text_content_status_rejected_by_buyer)
                }
                status = getString(R.string.filter_cancelled)
            }
        }
        // A reason is appended on a new line under any description; with no description the reason
        // alone is shown.
        if (sellerNote.isNotEmpty()) {
            description = if (description.isNotEmpty()) {
                "$description\n${"${getString(R.string.text_reason, sellerNote)}"}"
            } else {
                getString(R.string.text_reason, sellerNote)
            }
        }

        binding.tvStatus.text = status
        binding.tvDescription.text = description
    }

}
