package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.R
import agc.com.databinding.ActivityOrderDetailBinding
import agc.com.shared.model.PayPalTransactionModel
import agc.com.ui.general.base.BaseActivityV2
import agc.com.ui.general.dialog.ConfirmationDialog
import agc.com.ui.general.enums.MisaPublishStatus
import agc.com.ui.general.enums.OrderType
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoModel
import agc.com.ui.modules.tabs.cart.checkout.model.DiscountItem
import agc.com.ui.modules.tabs.home.model.OrderDetailModel
import agc.com.ui.modules.tabs.home.model.OrderItem
import agc.com.ui.modules.tabs.home.model.order_history.ProductOrderItemModel
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener
import agc.com.utils.BCNumberFormat
import agc.com.utils.GoSellStatusSnackbar
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat

class OrderDetailActivity : BaseActivityV2<ActivityOrderDetailBinding>() {
    private var orderDetail: OrderDetailModel? = null
    private var orderId: Long? = null
    private lateinit var viewModel: OrderDetailViewModel

    private fun renderMisaInvoiceInfo() {
        val isDelivered = ("DELIVERED" == orderDetail?.status)
        val invoice = orderDetail?.misaInvoiceModel
        // The invoice block shows only for a delivered order whose invoice has a publish status
        // other than NEW; every other case hides the whole container.
        if (isDelivered && invoice != null && invoice.gsPublishStatus != null && invoice.gsPublishStatus != MisaPublishStatus.NEW) {
            binding.llMisaContainer.visibility = View.VISIBLE
            // Init status
            val (statusStr, textStatusColor, statusBackground) = when (invoice.gsPublishStatus) {
                MisaPublishStatus.AWAITING_CODE -> Triple(getString(R.string.misa_invoice_status_awaiting_code), R.color.invoice_status_awaiting_code, R.drawable.misa_rounded_background_awaiting_code)
                MisaPublishStatus.CODE_ASSIGNED -> Triple(getString(R.string.misa_invoice_status_code_assigned), R.color.invoice_status_code_assigned, R.drawable.misa_rounded_background_code_assigned)
                MisaPublishStatus.CODE_DENIED -> Triple(getString(R.string.misa_invoice_status_code_denied), R.color.invoice_status_code_denied, R.drawable.misa_rounded_background_code_denied)
                MisaPublishStatus.SENDING_ERROR -> Triple(getString(R.string.misa_invoice_status_sending_error), R.color.invoice_status_sending_error, R.drawable.misa_rounded_background_sending_error)
                else -> Triple<String?, Int, Int>(null, R.color.default_color, R.drawable.misa_rounded_background_awaiting_code)
            }
            // A missing invoice number becomes an empty string, so the underline span covers zero
            // characters instead of failing on null.
            val invNo = SpannableString(invoice.invNo ?: "").apply {
                setSpan(UnderlineSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            with(binding.tvInvoiceStatus) {
                setTextColor(ContextCompat.getColor(this@OrderDetailActivity, textStatusColor))
                text = statusStr
            }
            binding.llInvoiceStatus.setBackgroundResource(statusBackground)
            binding.tvMisaInvoiceSerial.text = invoice.invSeries
            binding.tvMisaInvoiceNumber.text = invNo

            // Handler copy Link view
            if (invoice.deepIntegration == true) {
                binding.icMisaCopyLink.visibility = View.VISIBLE
                binding.icInvoiceDownload.visibility = View.VISIBLE
                // Copy link and download only apply to deeply integrated invoices; otherwise both
                // icons are hidden.
                binding.icMisaCopyLink.setOnClickListener { view ->
                    try {
                        // The link is fetched on every tap, not cached, so each copy makes a new
                        // request; the catch only covers failures thrown synchronously by this
                        // call, as errors reported through onError are ignored.
                        viewModel.getInvoiceLinkView(
                            orderId!!,
                            onSuccess = { link ->
                                val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                clipboard.setPrimaryClip(ClipData.newPlainText(null, link))
                            },
                            onError = { }
                        )
                    } catch (e: Exception) {
                        GoSellStatusSnackbar.shortError(getString(R.string.general_no_internet_connection))
                    }
                }
                // Tapping the invoice number opens the fetched link in whatever app handles
                // ACTION_VIEW for it.
                binding.tvMisaInvoiceNumber.setOnClickListener {
                    try {
                        viewModel.getInvoiceLinkView(
                            orderId!!,
                            onSuccess = { link ->
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                            },
                            onError = { }
                        )
                    } catch (e: Exception) {
                        GoSellStatusSnackbar.shortError(getString(R.string.general_no_internet_connection))
                    }
                }
            } else {
                binding.icMisaCopyLink.visibility = View.GONE
                binding.icInvoiceDownload.visibility = View.GONE
            }
        } else {
            binding.llMisaContainer.visibility = View.GONE
        }
    }

    private fun renderPaypalTransaction(payPalTransaction: PayPalTransactionModel?) {
        // Hidden first so that a re-render for an order that is no longer paid by PayPal clears a
        // previously shown amount.
        binding.rlPayPalPaidAmountContainer.visibility = View.GONE
        if ("PAYPAL".equals(
                orderDetail?.paymentMethod,
                ignoreCase = true
            ) && orderDetail?.isPaid == true
        ) {
            binding.rlPayPalPaidAmountContainer.visibility = View.VISIBLE
            // A missing transaction or a negative amount is shown as 0.00 rather than hiding the
            // row, so a paid PayPal order always shows an amount.
            val paidAmount = if (payPalTransaction != null && payPalTransaction.amount >= 0) {
                payPalTransaction.amount
            } else 0.0
            // Formatted with exactly two decimals, e.g. 12.5 becomes "$ 12.50".
            binding.tvPayPalPaidAmount.text =  "$ " +  BCNumberFormat.rootFormatRoundNumber(true, paidAmount, 2, 2)
        }
    }

    private fun renderCancelButton() {
        // Only orders still in ORDERED status can be cancelled from here.
        if ("ORDERED" == orderDetail?.status) {
            binding.clCancelButtonContainer.visibility = View.VISIBLE
            // OnOneClickListener is used so repeated taps do not stack several confirmation
            // dialogs.
            binding.clCancelButtonContainer.setOnClickListener(object : OnOneClickListener() {
                override fun onOneClick(v: View) {
                    showCancelOrderConfirmDialog()
                }
            })
        } else {
            binding.clCancelButtonContainer.visibility = View.GONE
        }
    }

    private fun showCancelOrderConfirmDialog() {
        val confirmationDialog = ConfirmationDialog.getInstance(
            getString(R.string.market_text_confirmation), getString(R.string.market_text_are_you_sure_cancel_order),
            getString(R.string.cancel_order_dialog_text_no), getString(R.string.cancel_order_dialog_text_yes)
        )!!.apply {
            setListener(object : ConfirmationDialog.ConfirmationDialogListener {
                override fun onCancel() {
                    this@apply.dismiss()
                }

                override fun onConfirm() {
                    this@apply.dismiss()
                    // orderId is assumed set by now; the button only appears after the detail for
                    // that id was rendered.
                    viewModel.cancelOrder(orderId!!)
                }
            })
        }
        confirmationDialog.show(supportFragmentManager, "confirmation_dialog")
    }

    private fun parseOrderItemToProdOrderHistory(
        order: OrderItem,
        data: OrderDetailModel,
        isGift: Boolean
    ): ProductOrderItemModel {
        // Images are requested at size 200; an item without an image gets an empty URL.
        val imageUrl = if (order.image != null) order.image!!.getFullUrl(200) else ""
        // This is the delivery status, separate from data.status, which is the order status passed
        // alongside it.
        val status = if (data.deliveryOrder != null) data.deliveryOrder!!.status else ""
        val price =
            BCNumberFormat.formatPriceWithCurrencySymbol(true, order.price)
        val priceAfterDiscount = BCNumberFormat
            .formatPriceWithCurrencySymbol(true, order.priceAfterDiscount)
        // Gift items from a buy-X-get-Y promotion are tagged so they can be shown apart from
        // regular items.
        val itemType = if (isGift) "BXGY_GIFT" else "ITEM"
        val model = ProductOrderItemModel(
            itemType, data.id.toString(), order.itemId.toString(), order.name, imageUrl, price,
            order.quantity.toString(), order.modelName, order.modelId.toString(), data.status,
            status, 0, order.canReview(), data.couponDiscountInfo, getWholeSaleByProduct(
                data.gsOrderWholesales, order
            ), data.membershipDiscountInfo, order.flashSaleAmount, order.inventoryManageType, order.orderItemIMEIs
        )
        model.giftType = order.giftType
        model.priceAfterDiscount = priceAfterDiscount

        // Unit names and BXGY data apply only to product orders; for other order types those
        // fields keep their defaults.
        if (OrderType.PRODUCT.toString()
                .equals(data.type, ignoreCase = true)
        ) {
            model.conversionUnitName = order.conversionUnitName
            // When the order carries full BXGY details they take priority; otherwise only the
            // item's own bxgyId is kept.
            if (order.gsOrderBXGYDTO != null) {
                model.bxgyId = order.gsOrderBXGYDTO!!.bxgyId
                model.bxgyName = order.gsOrderBXGYDTO!!.bxgyName
                model.giftMethod = order.gsOrderBXGYDTO!!.promotionType
            } else {
                model.bxgyId = order.bxgyId
            }
        }

        model.itemTotalDiscounts = order.itemTotalDiscounts

        // Computed from unit price times quantity before discounts, e.g. 50,000 × 3 gives 150,000.
        model.priceXQuantity = BCNumberFormat
            .formatPriceWithCurrencySymbol(true, order.price * order.quantity)
        model.totalAmount = BCNumberFormat
            .formatPriceWithCurrencySymbol(true, order.totalAmount)
        return model
    }

    private fun getWholeSaleByProduct(
        listWholeSale: List<DiscountItem>?,
        order: OrderItem
    ): DiscountItem? {
        // Returns null when there are no wholesale rules or none match this item.
        if (listWholeSale.isNullOrEmpty()) {
            return null
        }
        for (wholeSale in listWholeSale) {
            if (wholeSale.itemId != null && order.itemId == wholeSale.itemId) {
                // An item without a model (modelId 0) matches a rule whose modelId is null or -1,
                // which both mean the rule applies to the whole item.
                if (order.modelId == 0L) {
                    if (wholeSale.modelId == null) {
                        return wholeSale
                    } else if (wholeSale.modelId != null && wholeSale.modelId == (-1L)) {
                        return wholeSale
                    }
                }
                // An item with a model only matches a rule for that exact model; the first
                // matching rule in list order wins.
                if (order.modelId != 0L && wholeSale.modelId != null && order.modelId == wholeSale.modelId) {
                    return wholeSale
                }
            }
        }
        return null
    }

    private fun refreshData() {
        // Without an order id nothing is loaded, so the screen stays as it is.
        if (orderId != null) {
            viewModel.getOrderDetail(orderId!!)
            viewModel.getIsMisaEnabled()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when (requestCode) {
            // Result code 1040 triggers a reload only when the launched screen reports RESULT_OK,
            // so cancelled edits cause no extra requests.
            1040 -> {
                if (resultCode == Activity.RESULT_OK) {
                    refreshData()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showUpdateBillingInfo(billingInfoModel: BillingInfoModel, isBillingExist: Boolean) {
        val confirmationDialog = ConfirmationDialog.getInstance(
            getString(R.string.confirm),
            getString(R.string.update_billing_info_warning_title),
            getString(R.string.btn_cancel),
            getString(R.string.btn_ok)
        )!!.apply {
            setListener(object : ConfirmationDialog.ConfirmationDialogListener {
                override fun onCancel() {
                    this@apply.dismiss()
                }

                // Confirming only closes the dialog; the billing info passed in is not used here.
                override fun onConfirm() {
                    this@apply.dismiss()
                }
            })
        }
        confirmationDialog.show(supportFragmentManager, "cancel_checkout_dialog")
    }

}
