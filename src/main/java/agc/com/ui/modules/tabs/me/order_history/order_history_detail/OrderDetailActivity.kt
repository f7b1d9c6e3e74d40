/*
 * Shows one order's full detail and drives the actions on it: re-ordering, cancelling, requesting
 * an invoice, and reading bank transfer, PayPal and Misa invoice data. initViewV2 reads an
 * optional JSON order from the intent, wires the buttons, attaches the observers and then asks
 * OrderDetailViewModel for the order. Each order that arrives through liveDataOrderDetail is
 * stored in orderDetail and redrawn by renderOrderDetail, which calls one render method per screen
 * section. Action results come back through further live data observers that reload the order,
 * move to another screen or show snackbars. The billing section keeps a copy of the last saved
 * billing info in billingInfoModel, so a change can be detected before saving.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.R
import agc.com.databinding.ActivityOrderDetailBinding
import agc.com.ui.general.base.BaseActivityV2
import agc.com.ui.modules.partner.PartnerOrderManagement
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoModel
import agc.com.ui.modules.tabs.cart.product.ProductShoppingCartViewModel
import agc.com.ui.modules.tabs.home.model.OrderDetailModel
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.adapter.OrderItemAdapter
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.BillingInfoBottomSheet
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.MisaInvoiceDownloadBottomSheet
import agc.com.utils.ViewExtension
import agc.com.utils.ViewExtension.setSafeOnClickListener
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import agc.com.ui.modules.partner.create_order.PartnerCreateOrderActivity
import agc.com.ui.modules.tabs.cart.ShoppingCartListingActivity
import agc.com.utils.GoSellStatusSnackbar
import android.content.Intent
import android.os.Bundle
import agc.com.GoSellApplication
import agc.com.utils.AppUtils
import agc.com.utils.Constants
import agc.com.utils.DateHelper
import agc.com.utils.StringUtils
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.BankTransferContentOrderDetailBottomSheet
import agc.com.utils.BCNumberFormat
import android.graphics.Color
import androidx.core.view.isVisible
import android.content.ClipData
import android.content.ClipboardManager
import agc.com.ui.general.dialog.ConfirmDialog
import agc.com.ui.general.item_details.ItemDetailsActivity
import agc.com.ui.modules.review.write_review.WriteReviewActivity
import agc.com.ui.modules.tabs.cart.product.promotion.ItemPromotionDetailBottomSheet
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderItemModel
import agc.com.ui.modules.tabs.home.model.order_history.OrderBxgyModel
import agc.com.ui.modules.tabs.home.model.order_history.ProductOrderItemModel
import agc.com.ui.modules.tabs.me.order_history.ListImeiActivity
import agc.com.databinding.ItemOrderDiscountDetailBinding
import agc.com.ui.modules.partner.create_order.adapter.ShippingMethodAdapter
import agc.com.ui.modules.tabs.home.model.PaymentHistoryModel
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.adapter.OrderDeliveryInformationAdapter
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.adapter.OrderHistoryAdapter
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.adapter.OrderPaymentHistoryAdapter
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.OrderPaymentItemInfoBottomSheet
import agc.com.shared.model.PayPalTransactionModel
import agc.com.ui.general.dialog.ConfirmationDialog
import agc.com.ui.general.enums.MisaPublishStatus
import agc.com.ui.general.enums.OrderType
import agc.com.ui.modules.tabs.cart.checkout.model.DiscountItem
import agc.com.ui.modules.tabs.home.model.OrderItem
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat

/**
 * Order detail screen: renders the shipping method and service name, the
 * order id and creation date, the payment history and the order history,
 * and the collapsible delivery information section.
 */
class OrderDetailActivity : BaseActivityV2<ActivityOrderDetailBinding>() {
    /**
     * Created in initViewV2. It is internal rather than private, so code in the same module, such
     * as the listener classes that are given this activity, can reach it.
     */
    internal lateinit var viewModel: OrderDetailViewModel
    private lateinit var productShoppingCartViewModel: ProductShoppingCartViewModel
    /**
     * The order currently drawn on screen. Only the liveDataOrderDetail observer sets it, and it
     * is separate from viewModel.orderDetail, which holds the model parsed from the intent. Every
     * render method and the billing checkbox handler read this field, so until the first load they
     * see null.
     */
    internal var orderDetail: OrderDetailModel? = null
    /**
     * Id used for every request on this order. It comes from the intent's JSON model in initViewV2
     * and may be replaced in initData by the OrderId string in the OrderInfo bundle. It stays null
     * when neither source gives a value, and then no order is loaded.
     */
    internal var orderId: Long? = null
    /**
     * Copy of the billing info as last loaded or saved. The checkbox handler compares the order's
     * live billing info with it and saves only when they differ. For that comparison to work it
     * has to be a copy, not the same object that the screen edits.
     */
    private var billingInfoModel: BillingInfoModel? = null
    /**
     * When false, a successful billing save updates the screen without showing the success
     * snackbar. The checkbox handler sets it to false before its own save.
     */
    internal var showToast: Boolean = true

    override fun getBinding(layoutInflater: LayoutInflater): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(layoutInflater)
    }

    /**
     * Sets up the screen in a fixed order: the view models first, then the intent data and
     * orderId, then the header styling and button listeners, and last the observers followed by
     * the first data requests.
     */
    override fun initViewV2() {
        viewModel = ViewModelProvider(this)[OrderDetailViewModel::class.java]
        productShoppingCartViewModel =
            ViewModelProvider(this)[ProductShoppingCartViewModel::class.java]

        // ORDER_DETAIL is an optional JSON string of OrderDetailModel. A non-empty value is parsed
        // into viewModel.orderDetail and its billing info is copied. Because also returns the
        // non-null string, the branch after the elvis runs only when the extra is missing or
        // empty, and in that case viewModel.orderDetail is cleared.
        intent.getStringExtra("ORDER_DETAIL")?.takeIf { it.isNotEmpty() }
            ?.also {
                viewModel.orderDetail = Gson().fromJson(it, OrderDetailModel::class.java)
                billingInfoModel = viewModel.orderDetail?.billingInfoModel?.copy()
            } ?: orderDetail.let {
            viewModel.orderDetail = null
        }

        // Null when no JSON order was passed; initData may still supply the id from the OrderInfo
        // bundle.
        orderId = viewModel.orderDetail?.getId()

        // The status bar, the header container and the action bar all take colorPrimaryConfig. The
        // title text and back icon are white so they stay readable on that color.
        window.statusBarColor = colorPrimaryConfig
        updatePositionForHeader(binding.rlActionBar)
        binding.rlActionBar.setBackgroundColor(colorPrimaryConfig)
        binding.actionBarOrderDetail.root.setBackgroundColor(colorPrimaryConfig)
        binding.actionBarOrderDetail.root.setTitleColor(
            ResourcesCompat.getColor(
                resources, R.color.colorWhite, null
            )
        )

        binding.actionBarOrderDetail.root.setBackIcon(R.mipmap.ic_back_white)
        binding.actionBarOrderDetail.root.setTitle(getString(R.string.title_order_details))
        binding.actionBarOrderDetail.root.setBackBtnClicked {
            onBackPressed()
        }

        binding.tvReOrder.background =
            ViewExtension.createButtonBackground(
                this,
                colorPrimaryConfig,
                8f
            )
        // Re-orders the whole order. The partner path runs only in partner mode and only after
        // renderOrderItems has put an OrderItemAdapter on the list. There, all product items are
        // checked against the partner branch, and isReOrderItem false makes the result observer
        // open the partner create-order screen instead of only confirming an add to cart. In every
        // other case the view model re-orders all items itself.
        binding.tvReOrder.setSafeOnClickListener {
            val isEnablePartnerOrder =
                PartnerOrderManagement.getInstance().isEnablePartnerOrder()
            if (isEnablePartnerOrder && (binding.rlvOrderItems.adapter is OrderItemAdapter)) {
                viewModel.isReOrderItem = false
                (binding.rlvOrderItems.adapter as OrderItemAdapter).getAllProductItem()
                    .let {
                        viewModel.validateCartItem(
                            it,
                            PartnerOrderManagement.getInstance().getBranch().id
                        )
                    }
            } else {
                viewModel.reOrderAllItem()
            }
        }
        // The billing and Misa sections start hidden. liveDataIsMisaEnabled later shows the
        // billing section, and renderMisaInvoiceInfo shows the Misa block for orders that qualify.
        binding.billingInfoSection.visibility = View.GONE
        binding.llMisaContainer.visibility = View.GONE

        // renderMisaInvoiceInfo makes the download icon visible only for deeply integrated
        // invoices, so this listener can be set once here.
        findViewById<ImageView>(R.id.icInvoiceDownload).setOnClickListener {
            showBottomSheet()
        }

        binding.billingInfoBodySection.visibility = View.GONE
        // isChecked already holds the new state when this runs. Without a buyer name, the flag is
        // only toggled locally and redrawn; when checked, that shows the empty-info message. With
        // a buyer name, ticking sets the flag and saves unless the billing info still equals the
        // copy in billingInfoModel. Unticking asks for confirmation first through
        // showUpdateBillingInfo.
        binding.billingIssuanceRequestCheckbox.setOnClickListener {
            val isChecked = binding.billingIssuanceRequestCheckbox.isChecked
            if (orderDetail?.billingInfoModel?.buyerName.isNullOrEmpty()) {
                orderDetail?.billingInfoModel?.isCustomerRequestInvoice = isChecked
                renderBillingInfoByCheckbox(orderDetail?.billingInfoModel)
            } else {
                if (isChecked) {
                    orderDetail?.billingInfoModel?.isCustomerRequestInvoice = isChecked
                    // Example, assuming field-wise equality: the copy holds
                    // isCustomerRequestInvoice false and the line above set it to true, so the
                    // models differ and a save is sent. showToast false keeps that save from
                    // showing the success snackbar.
                    if (orderDetail?.billingInfoModel!! != billingInfoModel) {
                        showToast = false
                        viewModel.saveBillingInfo(
                            orderId.toString(), orderDetail?.billingInfoModel!!
                        )
                    }
                    renderBillingInfoByCheckbox(orderDetail?.billingInfoModel)
                } else {
                    showUpdateBillingInfo(orderDetail?.billingInfoModel!!, isChecked)
                }
            }
        }

        // The bottom sheet edits the order's current billing info. Its result is handled by
        // BillingInfoActionListener, which receives this activity.
        binding.billingInfoEditButton.setOnClickListener {
            BillingInfoBottomSheet.newInstance()
                .setBillingInfoModel(orderDetail?.billingInfoModel)
                .setActionListener(BillingInfoActionListener(this))
                .show(supportFragmentManager, "BILLING_INFO")
        }

        // Observers are attached before initData starts the first requests, so every result those
        // requests publish already has a subscriber.
        initObserver()
        initData()
    }

    /**
     * The bottom sheet hands a choice back through its listener. That value goes to
     * downloadMisaInvoice together with the rendered order's invoice number and orderId.
     */
    private fun showBottomSheet() {
        val bottomSheetFragment = MisaInvoiceDownloadBottomSheet()

        bottomSheetFragment.setMisaInvoiceDownloadListener {
            val invNo = orderDetail?.misaInvoiceModel?.getInvNo().toString()
            viewModel.downloadMisaInvoice(invNo, orderId, it)
        }

        bottomSheetFragment.show(
            supportFragmentManager,
            "MisaInvoiceDownloadBottomSheet"
        )
    }

    // Binds the view model's live data to the UI.
    private fun initObserver() {
        // Shows and hides the blocking loading dialog for every request that reports through
        // liveDataLoading.
        viewModel.liveDataLoading.observe(this) {
            if (it == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }

        // Each event observer below acts only when isHasBeenHandled is false, and then reads
        // contentIfNotHandled. Here the model replaces orderDetail before renderOrderDetail runs,
        // because every render method reads that field. The PayPal transaction is fetched only for
        // PayPal orders, matched case-insensitively, and renderPaypalTransaction draws it later.
        viewModel.liveDataOrderDetail.observe(this) {
            if (!it.isHasBeenHandled) {
                val orderDetailModel = it.contentIfNotHandled
                orderDetail = orderDetailModel
                renderOrderDetail()

                // get paypal transaction if payment method is paypal.
                if ("PAYPAL".equals(orderDetailModel?.paymentMethod, ignoreCase = true)) {
                    viewModel.getPayPalTransaction(orderId.toString())
                }
            }
        }

        // A true result opens OrderHistoryDetailActivity. It passes the same OrderInfo bundle
        // shape that initData reads, with orderId as a string, and then closes this screen so Back
        // does not return to it.
        viewModel.liveDataOldOrder.observe(this) {
            if (!it.isHasBeenHandled && it.contentIfNotHandled == true) {
                val bundle = Bundle()
                bundle.putString("OrderId", orderId?.toString())

                val intent = Intent(this, OrderHistoryDetailActivity::class.java).apply {
                    putExtra("OrderInfo", bundle)
                }

                startActivity(intent)
                finish()
            }
        }

        // After a successful cancel, the order is fetched again so renderOrderDetail draws its new
        // status. A false or null result shows the cannot-cancel error.
        viewModel.liveDataCancelOrderResult.observe(this) {
            if (!it.isHasBeenHandled) {
                if (it.contentIfNotHandled == true) {
                    orderId?.also { orderId ->
                        viewModel.getOrderDetail(orderId)
                    }
                } else {
                    GoSellStatusSnackbar.shortError(
                        getString(R.string.toast_cannot_cancel_order)
                    )
                }
            }
        }

        viewModel.liveDataPayPalTransaction.observe(this) {
            if (!it.isHasBeenHandled) {
                renderPaypalTransaction(it.contentIfNotHandled)
            }
        }

        // The event carries the re-ordered items, and a null list means the request failed. When
        // isReOrderItem is true, the observer only confirms the add to cart. When it is false, the
        // observer opens the cart screen and passes the items as BUY_NOW_ITEMS.
        viewModel.liveDataReOrder.observe(this) {
            if (!it.isHasBeenHandled) {
                // For buy again and add to cart
                val itemList = it.contentIfNotHandled
                if (itemList == null) {
                    GoSellStatusSnackbar.shortError(getString(R.string.error_toast_something_went_wrong))
                    return@observe
                }
                if (viewModel.isReOrderItem) {
                    GoSellStatusSnackbar.shortSuccess(R.string.add_to_cart_successfully)
                } else {
                    // Open shopping cart with the re-ordered items
                    val intent = Intent(this, ShoppingCartListingActivity::class.java)
                    intent.putParcelableArrayListExtra("BUY_NOW_ITEMS", itemList)
                    openOtherActivityWithAnimation(intent)
                }
            }
        }

        // Partner-mode counterpart of the observer above. In both cases the items are first added
        // to the partner cart. Then the user either sees the success message or is taken to
        // PartnerCreateOrderActivity.
        viewModel.liveDataReOrderPartnerCart.observe(this) {
            if (!it.isHasBeenHandled) {
                // For buy again and add to cart
                val itemList = it.contentIfNotHandled
                if (itemList == null) {
                    GoSellStatusSnackbar.shortError(getString(R.string.error_toast_something_went_wrong))
                    return@observe
                }

                viewModel.addToPartnerCartItem(itemList)

                if (viewModel.isReOrderItem) {
                    GoSellStatusSnackbar.shortSuccess(R.string.add_to_cart_successfully)
                } else {
                    // Open partner create order
                    openOtherActivityWithAnimation(this, PartnerCreateOrderActivity::class.java)
                }
            }
        }


        // The error content is read but not used; only the item list is redrawn. The cast expects
        // renderOrderItems to have already set an OrderItemAdapter.
        viewModel.liveDataReOrderItemErrors.observe(this) {
            // For showing errors
            if (!it.isHasBeenHandled) {
                it.contentIfNotHandled
                val adapter = binding.rlvOrderItems.adapter as OrderItemAdapter
                adapter.notifyDataSetChanged()
            }
        }

        // Errors from re-ordering the whole order are written into the adapter, then the view
        // scrolls to the first failed item. A position of -1 means no item failed, and then
        // nothing scrolls. The offset is an estimate of 500 pixels per row, not a measured value:
        // with firstErrorPos 2 and the list at y 800, the scroll target is 800 + 1000 = 1800.
        viewModel.liveDataReOrderAllItemErrors.observe(this) {
            // For showing errors
            if (!it.isHasBeenHandled) {
                val adapter = binding.rlvOrderItems.adapter as OrderItemAdapter
                adapter.updateErrorForItem(it.contentIfNotHandled ?: emptyList())
                // Scroll to first item has error
                val firstErrorPos = adapter.getFirstErrorPos()
                if(firstErrorPos > -1) {
                    val scrollY = binding.rlvOrderItems.y + (firstErrorPos * 500)
                    binding.nestedScrollView.smoothScrollTo(0, scrollY.toInt())
                }
            }
        }

        // The billing section is visible only while Misa invoicing is reported as enabled.
        viewModel.liveDataIsMisaEnabled.observe(this) {
            if (!it.isHasBeenHandled) {
                val enabled = it.contentIfNotHandled
                binding.billingInfoSection.visibility = if (enabled!!) View.VISIBLE else View.GONE
            }
        }

        // A null event counts as a failed save and shows an error. On success, the saved model
        // replaces the order's billing info, and a fresh copy becomes the baseline for the next
        // checkbox comparison. Whether the snackbar shows depends on showToast.
        viewModel.liveDataBillingInfo.observe(this) {
            when {
                it == null -> {
                    GoSellStatusSnackbar.shortError(
                        getString(R.string.error_toast_something_went_wrong)
                    )
                    return@observe
                }
                it.isHasBeenHandled -> {
                    return@observe
                }
                else -> {
                    // Billing info saved
                    val model = it.contentIfNotHandled
                    if (model == null) {
                        GoSellStatusSnackbar.shortError(
                            getString(R.string.error_toast_something_went_wrong)
                        )
                    } else {
                        // Show toast when update success
                        if (showToast) {
                            GoSellStatusSnackbar.shortSuccess(
                                getString(R.string.billing_info_save_successfully)
                            )
                        }

                        // bind billing info
                        orderDetail?.billingInfoModel = model
                        billingInfoModel = orderDetail?.billingInfoModel!!.copy()
                        renderBillingInfoByCheckbox(model)
                    }
                }
            }
        }
    }

    /**
     * Starts the loads. Both branches request the order detail and the Misa flag only when an id
     * is known. An OrderId string that is not a number turns into null and so loads nothing, even
     * if the JSON model had an id.
     */
    private fun initData() {
        val orderInfo = intent.getParcelableExtra<Bundle?>("OrderInfo")
        // An order id passed in the extras takes precedence over the one already held
        if (orderInfo?.getString("OrderId") != null) {
            orderId = orderInfo.getString("OrderId")?.toLongOrNull()
            orderId?.run {
                viewModel.getOrderDetail(this)
                viewModel.getIsMisaEnabled()
            }
        } else {
            orderId?.run {
                viewModel.getOrderDetail(this)
                viewModel.getIsMisaEnabled()
            }
        }

        // For a logged-in user, the cart view model also loads the customer's order summary, using
        // the shop id, the customer id and the user id. Its result is not observed in this
        // activity.
        if (AppUtils.getGoSellUserCache().isLogged) {
            productShoppingCartViewModel?.getCustomerOrderSummary(
                GoSellApplication.getInstance().mobileThemeConfig.shopId,
                AppUtils.getCustomerId().toString(),
                AppUtils.getGoSellUserCache().id.toString()
            )
        }
    }

    /**
     * Redraws every section from orderDetail. It runs again for each new model, for example after
     * a cancel or a review, so every section reflects the latest fetch. The re-order button
     * appears once a model exists and is never hidden here.
     */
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
        if (orderDetail != null) {
            binding.tvReOrder.visibility = View.VISIBLE
        }
    }

    /**
     * Maps the order status to a title and a description; for IN_DELIVERY it uses the delivery
     * order's status instead. Unknown values leave both empty. Rejected and cancelled texts come
     * in two variants, with the _1 strings used for MOMO or PAYPAL payments. Example: REJECTED
     * with systemNote delivery.failed.return and payment BANK_TRANSFER takes the refuse-to-receive
     * text as the reason and leaves the description empty, so the reason line is all that is
     * shown.
     */
    private fun renderOrderStatus() {
        // Update order status
        var status: String? = ""
        var description = ""

        var sellerNote = ""
        var getReasonFromSeller = false
        val orderStatus = orderDetail?.status
        // The in-store text is used when the order has no delivery order. Only the in-delivery
        // description uses this value.
        val deliveryPartnerNameLocalized = if (orderDetail?.deliveryOrder != null) StringUtils.getProviderNameLocalized(this@OrderDetailActivity, orderDetail?.deliveryOrder?.providerName) else getString(R.string.general_instore)
        when (orderStatus) {
            "ORDERED" -> {
                status = getString(R.string.filter_to_be_confirmed)
                description = getString(R.string.text_content_status_ordered)
            }

            "REJECTED" -> {
                // The seller's own note becomes the reason only when systemNote is empty. A system
                // note replaces it with a fixed reason and drops the rejected-by-seller
                // description.
                getReasonFromSeller = true
                if (!orderDetail?.systemNote.isNullOrEmpty()) {
                    getReasonFromSeller = false
                    sellerNote = when (orderDetail?.systemNote) {
                        "delivery.pickup.failed" -> {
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

                if (getReasonFromSeller) description = if (!"MOMO".equals(orderDetail?.paymentMethod, true) && !"PAYPAL".equals(orderDetail?.paymentMethod, true)) getString(R.string.text_content_status_rejected_by_seller)
                else getString(R.string.text_content_status_rejected_by_seller_1)

                status = getString(R.string.filter_cancelled)
            }

            "IN_DELIVERY" -> run {
                when (orderDetail?.deliveryOrder?.status) {
                    "REQUESTED",
                    "ASSIGNING",
                    "ACCEPTED" -> {
                        description = getString(R.string.text_content_status_waiting)
                        status = getString(R.string.filter_waiting)
                        return@run
                    }
                    "PROCESSING",
                    "BOARDED",
                    "COMPLETING" -> {
                        // The provider name selfdelivery, in any letter case, gets the shop
                        // self-delivery text instead of a text naming the delivery partner.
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
                description = String.format(getString(R.string.text_content_status_delivered), DateHelper.formatDateFromStringDateUTC(orderDetail?.statusUpdatedDate, getString(R.string.txt_date_format_notification)))
                status = getString(R.string.order_status_delivered)
            }

            "CANCELLED" -> {
                // For CANCELLED, getReasonFromSeller only chooses the MOMO or PAYPAL wording; no
                // seller note is added.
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
        // The reason goes on a new line under an existing description, or stands alone when there
        // is no description.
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

    /**
     * Shows the loyalty line according to order status. ORDERED or IN_DELIVERY shows the points to
     * be earned; DELIVERED shows the points earned, with an optional expiry date; CANCELLED or
     * REJECTED shows a fixed red message. In the first two cases a missing or zero earnPoint keeps
     * the line hidden. With no order, nothing here runs, so the view keeps its earlier state.
     */
    private fun renderEarningPoints() {
        val earnLoyaltyPointModel = orderDetail ?: return
        binding.tvLoyaltyPoints.isVisible = false
        when (earnLoyaltyPointModel.status) {
            "ORDERED", "IN_DELIVERY" -> {
                if ((earnLoyaltyPointModel.earnPoint ?: 0.0) > 0) {
                    binding.tvLoyaltyPoints.isVisible = true

                    // Loyalty order confirmation message earn {point} points
                    var message = getString(R.string.loyalty_order_confirmation_message, BCNumberFormat.formatRoundIntegerNumber(true, orderDetail!!.earnPoint))

                    binding.tvLoyaltyPoints.setTextColor(Color.parseColor("#000000"))
                    binding.tvLoyaltyPoints.text = message

                    // The formatted point count is highlighted in red inside the message. It is
                    // built with the same formatting call as the message, so the highlighted text
                    // matches the text shown.
                    StringUtils.makeHighlightTextEx(
                        binding.tvLoyaltyPoints,
                        BCNumberFormat.formatRoundIntegerNumber(true, orderDetail!!.earnPoint),
                        1,
                        "#D34547",
                        null
                    )
                }
            }
            "DELIVERED" -> {
                if ((earnLoyaltyPointModel.earnPoint ?: 0.0) > 0) {
                    binding.tvLoyaltyPoints.isVisible = true

                    // Loyalty order delivered message earn {point} points
                    var message = getString(R.string.loyalty_order_delivered_message, BCNumberFormat.formatRoundIntegerNumber(true, orderDetail!!.earnPoint))

                    // Append the expiry date of the earned points
                    if (!StringUtils.isEmpty(orderDetail?.expiredDateLoyaltyPoint)) {
                        message += " " + getString(R.string.loyalty_expired_message, DateHelper.formatDateFromStringDateUTC(
                            orderDetail?.expiredDateLoyaltyPoint, getString(R.string.products_ordered_detail_format_date)
                        )
                        )
                    }

                    binding.tvLoyaltyPoints.setTextColor(Color.parseColor("#000000"))
                    binding.tvLoyaltyPoints.text = message

                    // Both the congratulation word and the point count are highlighted, the word
                    // in green and the count in red.
                    StringUtils.makeHighlightTextEx(
                        binding.tvLoyaltyPoints,
                        getString(R.string.general_congratulation),
                        1,
                        "#1B908B",
                        null
                    )

                    StringUtils.makeHighlightTextEx(
                        binding.tvLoyaltyPoints,
                        BCNumberFormat.formatRoundIntegerNumber(true, orderDetail!!.earnPoint),
                        1,
                        "#D34547",
                        null
                    )
                }
            }
            "CANCELLED", "REJECTED" -> {
                binding.tvLoyaltyPoints.isVisible = true
                binding.tvLoyaltyPoints.text = getString(R.string.loyalty_order_cancelled_message)
                binding.tvLoyaltyPoints.setTextColor(Color.parseColor("#D34547"))
            }
            else -> {
            }
        }
    }

    /**
     * Reads the order from tvViewMore's tag, so that tag must be set before this runs, as
     * renderPaymentStatusAndBankTransferInfo does. Only the phone number comes from the tag; the
     * group id, order ids, totals and current id come from orderDetail.
     */
    private fun showBankTransferContentPopup() {
        // order detail
        val orderDetailModel = binding.tvViewMore.tag as OrderDetailModel
        val phoneNumber = orderDetailModel.deliveryOrder?.deliveryInfo?.phoneNumber.toString()

        BankTransferContentOrderDetailBottomSheet().apply {
            bcGroupId = orderDetail?.bcOrderGroupId.toString()
            orderIds = orderDetail?.bcOrderGroup?.orderIds
            this.phoneNumber = phoneNumber
            totalAmountAllOrder = orderDetail?.bcOrderGroup?.totalPrice
            totalAmountThisOrder = orderDetail?.totalPrice
            currentId = orderDetail?.id
        }.run {
            show(supportFragmentManager, "BANK_TRANSFER_CONTENT")
        }
    }

    /**
     * Only bank transfer orders show this block. Other payment methods hide it and return before
     * any listener is set. The paid state picks the notice text and icon, and the bank account
     * fields are filled only when the order carries bank info.
     */
    private fun renderPaymentStatusAndBankTransferInfo() {
        if ("BANK_TRANSFER".equals(orderDetail?.paymentMethod, true)) {
            getBinding().llBankTransferContainer.visibility = View.VISIBLE
        } else {
            getBinding().llBankTransferContainer.visibility = View.GONE
            return
        }
        if (orderDetail?.isPaid() == true) {
            getBinding().tvBankPaymentStatus.setText(R.string.order_complete_bank_transfer_notice_paid)
            getBinding().tvBankPaymentStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_bank_transfer_paid, 0, 0, 0)
        } else {
            getBinding().tvBankPaymentStatus.setText(R.string.order_complete_bank_transfer_notice_unpaid)
            getBinding().tvBankPaymentStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_bank_transfer_unpaid, 0, 0, 0)
        }

        // When the order's transfer group holds more than one order, View more is shown. The group
        // popup also opens right away on every render, and again on each tap. The tag is set
        // before the popup because the popup reads the order from it.
        if (orderDetail?.bcOrderGroup != null && orderDetail?.bcOrderGroup?.orderIds != null && orderDetail?.bcOrderGroup?.orderIds!!.size > 1) {
            getBinding().tvViewMore.setTag(orderDetail)
            getBinding().tvViewMore.visibility = View.VISIBLE
            showBankTransferContentPopup()
            getBinding().tvViewMore.setOnClickListener {
                showBankTransferContentPopup()
            }
        } else {
            getBinding().tvViewMore.setTag(orderDetail)
            getBinding().tvViewMore.visibility = View.GONE
        }
        if (orderDetail?.orderBankInfo != null) {
            getBinding().llBankTransferInformationContainer.llBankTransferContent.visibility = View.VISIBLE
            getBinding().llBankTransferInformationContainer.tvAccountName.text = orderDetail?.orderBankInfo?.nameHolder
            getBinding().llBankTransferInformationContainer.tvAccountNumber.text = orderDetail?.orderBankInfo?.accountNumber
            getBinding().llBankTransferInformationContainer.tvBankName.text = orderDetail?.orderBankInfo?.bankName
            getBinding().llBankTransferInformationContainer.tvBranchName.text = orderDetail?.orderBankInfo?.branchName
            getBinding().llBankTransferInformationContainer.tvSwiftCode.text = orderDetail?.orderBankInfo?.swiftCode
            getBinding().llBankTransferInformationContainer.tvRoutingNumber.text = orderDetail?.orderBankInfo?.routingNumber
            getBinding().llBankTransferInformationContainer.tvTransferAmount.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, orderDetail?.totalPrice)
            // Branch name is only shown for VN banks, SWIFT code for other known countries, routing number for US
            getBinding().llBankTransferInformationContainer.llBranchName.visibility = if (orderDetail?.orderBankInfo?.countryCode == "VN") View.VISIBLE else View.GONE
            // Example: countryCode US shows both the SWIFT code and the routing number and hides
            // the branch name. A null countryCode hides all three.
            getBinding().llBankTransferInformationContainer.llSwiftCode.visibility = if (orderDetail?.orderBankInfo?.countryCode != null && orderDetail?.orderBankInfo?.countryCode != "VN") View.VISIBLE else View.GONE
            getBinding().llBankTransferInformationContainer.llRoutingNumber.visibility = if (orderDetail?.orderBankInfo?.countryCode == "US") View.VISIBLE else View.GONE
            // The transfer content is the order id, a hyphen and the delivery phone number; for
            // example, order 1234 with phone 0900000000 gives 1234 - 0900000000.
            val msisdn = (orderDetail?.deliveryOrder?.deliveryInfo?.phoneNumber).toString()
            getBinding().llBankTransferInformationContainer.tvContent.text = "${orderDetail?.id} - $msisdn"

            // Each field below copies its own shown text to the clipboard under a label built from
            // txt_copied and the field's name, then confirms with a snackbar. Any exception is
            // caught and ignored, so a failure shows no message.
            getBinding().llBankTransferInformationContainer.tvAccountName.setOnClickListener {
                try {
                    val clipboard = getBinding().llBankTransferInformationContainer.tvAccountName.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText(getBinding().llBankTransferInformationContainer.tvAccountName.context.getString(R.string.txt_copied, getBinding().llBankTransferInformationContainer.tvAccountName.context.getString(R.string.order_complete_bank_transfer_account_name)), getBinding().llBankTransferInformationContainer.tvAccountName.text)
                    clipboard?.setPrimaryClip(clip)
                    GoSellStatusSnackbar.shortSuccess(R.string.copied)
                } catch (ex: Exception) {
                }
            }

            getBinding().llBankTransferInformationContainer.tvAccountNumber.setOnClickListener {
                try {
                    val clipboard = getBinding().llBankTransferInformationContainer.tvAccountNumber.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText(getBinding().llBankTransferInformationContainer.tvAccountNumber.context.getString(R.string.txt_copied, getBinding().llBankTransferInformationContainer.tvAccountNumber.context.getString(R.string.order_complete_bank_transfer_account_number)), getBinding().llBankTransferInformationContainer.tvAccountNumber.text)
                    clipboard?.setPrimaryClip(clip)
                    GoSellStatusSnackbar.shortSuccess(R.string.copied)
                } catch (ex: Exception) {
                }
            }

            getBinding().llBankTransferInformationContainer.tvBankName.setOnClickListener {
                try {
                    val clipboard = getBinding().llBankTransferInformationContainer.tvBankName.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText(getBinding().llBankTransferInformationContainer.tvBankName.context.getString(R.string.txt_copied, getBinding().llBankTransferInformationContainer.tvBankName.context.getString(R.string.order_complete_bank_transfer_bank_name)), getBinding().llBankTransferInformationContainer.tvBankName.text)
                    clipboard?.setPrimaryClip(clip)
                    GoSellStatusSnackbar.shortSuccess(R.string.copied)
                } catch (ex: Exception) {
                }
            }
            getBinding().llBankTransferInformationContainer.tvBranchName.setOnClickListener {
                try {
                    val clipboard = getBinding().llBankTransferInformationContainer.tvBranchName.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText(getBinding().llBankTransferInformationContainer.tvBranchName.context.getString(R.string.txt_copied, getBinding().llBankTransferInformationContainer.tvBranchName.context.getString(R.string.order_complete_bank_transfer_branch)), getBinding().llBankTransferInformationContainer.tvBranchName.text)
                    clipboard?.setPrimaryClip(clip)
                    GoSellStatusSnackbar.shortSuccess(R.string.copied)
                } catch (ex: Exception) {
                }
            }
            getBinding().llBankTransferInformationContainer.tvSwiftCode.setOnClickListener {
                try {
                    val clipboard = getBinding().llBankTransferInformationContainer.tvSwiftCode.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText(getBinding().llBankTransferInformationContainer.tvSwiftCode.context.getString(R.string.txt_copied, getBinding().llBankTransferInformationContainer.tvSwiftCode.context.getString(R.string.order_complete_bank_transfer_swift_code)), getBinding().llBankTransferInformationContainer.tvSwiftCode.text)
                    clipboard?.setPrimaryClip(clip)
                    GoSellStatusSnackbar.shortSuccess(R.string.copied)
                } catch (ex: Exception) {
                }
            }
            getBinding().llBankTransferInformationContainer.tvRoutingNumber.setOnClickListener {
                try {
                    val clipboard = getBinding().llBankTransferInformationContainer.tvRoutingNumber.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText(getBinding().llBankTransferInformationContainer.tvRoutingNumber.context.getString(R.string.txt_copied, getBinding().llBankTransferInformationContainer.tvRoutingNumber.context.getString(R.string.partner_routing_number)), getBinding().llBankTransferInformationContainer.tvRoutingNumber.text)
                    clipboard?.setPrimaryClip(clip)
                    GoSellStatusSnackbar.shortSuccess(R.string.copied)
                } catch (ex: Exception) {
                }
            }
            getBinding().llBankTransferInformationContainer.tvTransferAmount.setOnClickListener {
                try {
                    val clipboard = getBinding().llBankTransferInformationContainer.tvTransferAmount.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText(getBinding().llBankTransferInformationContainer.tvTransferAmount.context.getString(R.string.txt_copied, getBinding().llBankTransferInformationContainer.tvTransferAmount.context.getString(R.string.order_complete_bank_transfer_amount)), getBinding().llBankTransferInformationContainer.tvTransferAmount.text)
                    clipboard?.setPrimaryClip(clip)
                    GoSellStatusSnackbar.shortSuccess(R.string.copied)
                } catch (ex: Exception) {
                }
            }
            getBinding().llBankTransferInformationContainer.tvContent.setOnClickListener {
                try {
                    val clipboard = getBinding().llBankTransferInformationContainer.tvContent.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText(getBinding().llBankTransferInformationContainer.tvContent.context.getString(R.string.txt_copied, getBinding().llBankTransferInformationContainer.tvContent.context.getString(R.string.order_complete_bank_transfer_content)), getBinding().llBankTransferInformationContainer.tvContent.text)
                    clipboard?.setPrimaryClip(clip)
                    GoSellStatusSnackbar.shortSuccess(R.string.copied)
                } catch (ex: Exception) {
                }
            }
        } else {
            getBinding().llBankTransferInformationContainer.llBankTransferContent.visibility = View.GONE
        }
    }

    /**
     * When a phone code is present it is wrapped in parentheses before the number; for example,
     * +84 and 900000000 give (+84)900000000.
     */
    private fun renderShippingInformation() {
        binding.tvShippingName.text = orderDetail?.shippingInfo?.contactName
        binding.tvShippingPhoneNumber.text =
            if (orderDetail?.shippingInfo?.phoneCode.isNullOrEmpty())
                "${orderDetail?.shippingInfo?.phone}"
            else "(${orderDetail?.shippingInfo?.phoneCode})${orderDetail?.shippingInfo?.phone}"
        binding.tvShippingEmail.text = orderDetail?.shippingInfo?.email
        binding.tvShippingAddress.text = orderDetail?.shippingInfo?.fullAddress
    }

    /**
     * Builds the list the item adapter shows, merging buy-x-get-y items into combo rows. Items
     * with a positive bxgyId are split by whether gsOrderBXGYDTO marks them as gifts. Gifts are
     * collected per id. The first non-gift of an id stays in arrayNoneGroup as the combo's anchor,
     * and later non-gifts of that id are collected per id. Items without such an id stay in
     * arrayNoneGroup unchanged, keeping their order.
     */
    private fun renderOrderItems() {
        val groupHmProductIsGift = hashMapOf<Long?, ArrayList<ProductOrderItemModel>>()
        val groupHmProductIsNoGift = hashMapOf<Long?, ArrayList<ProductOrderItemModel>>()
        val arrayNoneGroup = arrayListOf<ProductOrderItemModel>()
        val filterProducts = arrayListOf<Any>()
        orderDetail?.orderItems?.forEach {
            it.bxgyId?.takeIf { id -> id > 0 }?.let { bxgyId ->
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

        // Second pass over anchors and plain items. It uses the row model's bxgyId, which
        // parseOrderItemToProdOrderHistory copies only for PRODUCT orders. Example: non-gifts A
        // and B of id 7, gift G of id 7 and plain item C give anchors [A, C], and then rows [combo
        // 7 with items A and B and gift G, C]. Gifts of an id that has no non-gift item never
        // reach the list.
        arrayNoneGroup.forEach {
            it.bxgyId?.takeIf { id -> id > 0 }?.let { _ ->
                OrderBxgyModel().apply {
                    bxgyId = it.bxgyId
                    bxgyName = it.bxgyName
                    comboItems = arrayListOf()
                    comboItems.add(it)
                    comboItems.addAll(groupHmProductIsNoGift[it.bxgyId] ?: arrayListOf())
                    giftItems = groupHmProductIsGift[it.bxgyId] ?: arrayListOf()
                }.let {
                    // A combo without its own name takes the first gift's name, or an empty string
                    // when the combo has no gifts.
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

        // The adapter's callbacks route taps to the item screen, the IMEI list, the review screen,
        // the promotion sheet and the single-item re-order.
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
                    // The From extra carries OrderHistoryDetailActivity's class string, not this
                    // activity's.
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
                        "OrderInfo", item.convertToProdOrderHistoryModel()
                    )
                    // The request code WRITE_REVIEW identifies the result that comes back from
                    // writing a review.
                    openOtherActivityForResult(intent, Constants.REQUEST_CODE.WRITE_REVIEW)
                }

                // In partner mode a single item is re-ordered into the partner branch; otherwise
                // it goes into the branch where the order was placed. That branch id may be null.
                override fun onReOrder(item: ProductOrderItemModel) {
                    val branchId: Long? = if (PartnerOrderManagement.getInstance().isEnablePartnerOrder()) {
                        PartnerOrderManagement.getInstance().getBranch().id
                    } else orderDetail?.storeBranch?.id
                    viewModel.reOrderItem(item, branchId)
                }

                // Called with true when no item can be re-ordered, which only shows an error.
                // Otherwise it shows an alert whose action is ReOrderAlertAction.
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

            // filterProducts holds only OrderBxgyModel and ProductOrderItemModel objects, so it is
            // handed over under the adapter's element type.
            setData(filterProducts as ArrayList<BaseOrderItemModel>)
            binding.rlvOrderItems.adapter = this
        }
    }

    /**
     * Any non-null debt, zero included, shows the debt row.
     */
    private fun renderDebtAmount() {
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

    private fun renderOrderNote() {
        binding.tvOrderNote.text = orderDetail?.note
    }

    /**
     * Fills in the totals. The VAT row shows only for a positive tax amount, and the shipping fee
     * falls back to 0 when there is no delivery order. The free-shipping link appears when any
     * coupon discount has type FREE_SHIPPING, and its sheet lists all such coupons.
     */
    private fun renderOderSummary() {
        binding.tvTotalQuantity.text = getString(R.string.x_product, BCNumberFormat.formatRoundIntegerNumber(false,
                orderDetail?.totalQuantity))
        binding.tvSubTotal.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, orderDetail?.subtotal)
        if(orderDetail?.totalTaxAmount != null && orderDetail?.totalTaxAmount!! > 0){
            binding.rlVat.visibility = View.VISIBLE
            binding.tvVat.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, orderDetail?.totalTaxAmount)
        }
        else{
            binding.rlVat.visibility = View.GONE
            binding.tvVat.text = ""
        }
        binding.tvShippingFee.text = BCNumberFormat
                .formatPriceWithCurrencySymbol(true, orderDetail?.deliveryOrder?.originalFee ?: 0.0)

        val discountFreeShipping = orderDetail?.couponDiscounts?.firstOrNull{ discount -> (discount.discountType ?: "") == "FREE_SHIPPING" }
        if(discountFreeShipping != null){
            binding.tvShippingFeePromotions.isVisible = true
            binding.tvShippingFeePromotions.setOnClickListener{
                ItemPromotionDetailBottomSheet
                        .newInstance(orderDetail?.couponDiscounts?.filter { discount -> (discount.discountType ?: "") == "FREE_SHIPPING" } ?: arrayListOf(), isShowExpireText = false)
                        .show(supportFragmentManager,"PROMOTION")
            }
        } else{
            binding.tvShippingFeePromotions.isVisible = false
        }

        binding.tvTotal.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, orderDetail?.totalPrice)
        // The discount row needs a non-empty list and a non-zero total, so a negative total also
        // shows it. Each discount becomes one row, named by its label. If the label is empty and
        // the type is FLASH_SALE, the flash sale text is used instead. Other unlabeled discounts
        // keep the row layout's default name.
        if(orderDetail?.summaryDiscounts != null
                && orderDetail?.summaryDiscounts?.isNotEmpty() == true
                && (orderDetail?.totalSummaryDiscounts ?: 0.0) != 0.0){
            binding.rlDiscount.visibility = View.VISIBLE
            binding.tvDiscount.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, orderDetail?.totalSummaryDiscounts)

            binding.rlDiscount.visibility = View.VISIBLE
            // llDiscountDetailContainer is cleared first, so each call of renderOderSummary
            // shows a single set of discount rows.
            binding.llDiscountDetailContainer.removeAllViews()
            orderDetail?.summaryDiscounts!!.forEach { discount ->
                val discountDetailView = ItemOrderDiscountDetailBinding.inflate(LayoutInflater.from(this))
                if(discount.label.isNullOrEmpty()){
                    if(discount.discountType == "FLASH_SALE") {
                        discountDetailView.tvDiscountName.text = getString(R.string.flash_sale)
                    }
                }
                else{
                    discountDetailView.tvDiscountName.text = discount.label
                }
                discountDetailView.tvDiscountAmount.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, discount.value ?: 0.0)
                binding.llDiscountDetailContainer.addView(discountDetailView.root)
            }

            // Tapping the row opens or closes the detail rows and turns the arrow 180 degrees
            // while they are open.
            binding.rlDiscount.setOnClickListener {
                if(binding.flDiscountDetailContainer.visibility == View.VISIBLE){
                    binding.flDiscountDetailContainer.visibility = View.GONE
                    binding.ivDiscountArrow.rotation = 0f
                }
                else{
                    binding.flDiscountDetailContainer.visibility = View.VISIBLE
                    binding.ivDiscountArrow.rotation = 180f
                }
            }
        }
        else{
            binding.rlDiscount.visibility = View.GONE
        }
    }

    /**
     * The method text and the status text come from StringUtils, based on the payment method and
     * isPaid. A total of zero or less, including a missing total read as 0.0, always shows paid.
     */
    private fun renderPaymentMethod() {
        binding.tvPaymentMethod.text = StringUtils.renderPaymentMethod(orderDetail?.paymentMethod, context = this)
        binding.tvPaymentStatus.text = StringUtils.renderPaymentStatus(orderDetail?.paymentMethod, orderDetail?.isPaid ?: false, context = this)
        if(orderDetail?.totalPrice ?: 0.0 <= 0 ){
            binding.tvPaymentStatus.setText(R.string.general_paid)
        }
    }

    /**
     * DELIVERED orders lock the checkbox and hide the edit button. The section is then drawn from
     * the order's billing info.
     */
    private fun renderBillingInfoByCustomerRequest() {
        if(orderDetail?.status == "DELIVERED") {
            binding.billingIssuanceRequestCheckbox.isEnabled = false
            binding.billingInfoEditButton.visibility = View.GONE
        }
        renderBillingInfoByCustomerRequest(orderDetail?.billingInfoModel)
    }
    /**
     * The box is ticked only when a buyer name exists and the customer asked for an invoice. The
     * resulting checkbox state decides whether the details show.
     */
    private fun renderBillingInfoByCustomerRequest(billingModel: BillingInfoModel?) {
        binding.billingIssuanceRequestCheckbox.isChecked = (billingModel?.buyerName != null) && (billingModel?.isCustomerRequestInvoice == true)
        renderBillingInfo(billingInfo = billingModel, isShow = binding.billingIssuanceRequestCheckbox.isChecked)
    }

    /**
     * Does nothing for null billing info. When shown, info without a buyer name gets the empty
     * message. Otherwise PERSONAL shows the person fields, and any other type shows the company
     * fields with the tax code. When not shown, every part of the body is hidden.
     */
    private fun renderBillingInfo(billingInfo: BillingInfoModel?, isShow: Boolean){
        if(billingInfo != null){
            if(isShow){
                if(billingInfo.buyerName == null){
                    binding.billingInfoEmptyMessage.visibility = View.VISIBLE
                    binding.billingInfoBodySection.visibility = View.VISIBLE
                }
                else{
                    binding.billingInfoBodySection.visibility = View.VISIBLE
                    binding.billingInfoEmptyMessage.visibility = View.GONE
                    if(billingInfo.billingType == BillingInfoModel.BillingType.PERSONAL){
                        binding.billingCompanySection.visibility = View.GONE
                        binding.billingPersonSection.visibility = View.VISIBLE
                        binding.billingPersonName.text = billingInfo.buyerName
                        binding.billingPersonEmail.text = billingInfo.buyerEmail
                        binding.billingPersonAddress.text = billingInfo.buyerAddress
                    }
                    else{
                        binding.billingPersonSection.visibility = View.GONE
                        binding.billingCompanySection.visibility = View.VISIBLE
                        binding.billingCompanyName.text = billingInfo.companyName
                        binding.billingCompanyTaxCode.text = billingInfo.buyerTaxIdentificationNumber
                        binding.billingCompanyBuyerName.text = billingInfo.buyerName
                        binding.billingCompanyEmail.text = billingInfo.buyerEmail
                        binding.billingCompanyAddress.text = billingInfo.buyerAddress
                    }
                }
            }
            else{
                binding.billingInfoBodySection.visibility = View.GONE
                binding.billingInfoEmptyMessage.visibility = View.GONE
                binding.billingCompanySection.visibility = View.GONE
                binding.billingPersonSection.visibility = View.GONE
            }
        }
    }

    /**
     * Unlike renderBillingInfoByCustomerRequest, this treats the checkbox's current state as the
     * truth. It writes that state into billingInfo's isCustomerRequestInvoice before drawing, so
     * the model changes as a side effect. For DELIVERED orders the edit button is disabled here
     * rather than hidden.
     */
    internal fun renderBillingInfoByCheckbox(billingInfo: BillingInfoModel?){
        // ORDER DELIVERED => DISABLE CHECKBOX AND EDIT BUTTON
        if(orderDetail?.status == "DELIVERED") {
            binding.billingIssuanceRequestCheckbox.isEnabled = false
            binding.billingInfoEditButton.isEnabled = false
        }

        if(billingInfo != null){
            billingInfo.isCustomerRequestInvoice = binding.billingIssuanceRequestCheckbox.isChecked
            renderBillingInfo(billingInfo = billingInfo, isShow = binding.billingIssuanceRequestCheckbox.isChecked)

            // Shows the empty message again after drawing, for an invoice request that still has
            // no buyer name.
            if(billingInfo.isCustomerRequestInvoice == true && billingInfo.buyerName == null){
                binding.billingInfoEmptyMessage.visibility = View.VISIBLE
                binding.billingInfoBodySection.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the localized provider name, plus a service line when the service name is set and
     * differs from the provider name. The line prefers the Vietnamese service name when the user
     * chose vi and that name exists. After that it tries the English name, then the
     * ShippingService display name matched from serviceName, and last the raw service name.
     */
    private fun renderShippingMethod() {
        val context = this
        val rawName = orderDetail?.deliveryOrder?.providerName
        binding.tvShippingMethod.text = StringUtils.getProviderNameLocalized(context, rawName)

        val serviceName = orderDetail?.deliveryOrder?.serviceName
        val providerName = orderDetail?.deliveryOrder?.providerName
        if (serviceName.isNullOrEmpty() || serviceName == providerName) {
            binding.tvShippingServiceName.visibility = View.GONE
        } else {
            binding.tvShippingServiceName.visibility = View.VISIBLE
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

    /**
     * The id, date and time are highlighted inside their sentences. The created date is formatted
     * twice from the same UTC string, once as a date and once as a time.
     */
    private fun renderOrderId() {
        binding.tvOrderId.text = getString(R.string.text_order_id, orderDetail?.id.toString())
        StringUtils.makeHighlightTextEx(binding.tvOrderId, orderDetail?.id.toString(), 1, null, null)
        val date = DateHelper.formatDateFromStringDateUTC(
            orderDetail?.createdDate,
            getString(R.string.products_ordered_detail_format_date)
        )
        val time = DateHelper.formatDateFromStringDateUTC(
            orderDetail?.createdDate,
            getString(R.string.products_ordered_detail_format_time)
        )
        binding.tvOrderCreatedDate.text = getString(R.string.products_ordered_detail_text_created_date, time, date)
        StringUtils.makeHighlightTextEx(binding.tvOrderCreatedDate, date, 1, null, null)
        StringUtils.makeHighlightTextEx(binding.tvOrderCreatedDate, time, 1, null, null)
    }

    /**
     * The payment history block is always shown, with the paid and payable amounts and one row per
     * debt payment. A missing list gives an empty adapter. Tapping a row opens its details in the
     * order's currency.
     */
    private fun renderPaymentHistory() {
        binding.llPaymentHistoryContainer.visibility = View.VISIBLE
        val paidAmount = orderDetail?.paidAmount
        binding.tvOrderPaidAmount.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, paidAmount)
        val totalPayableAmount = orderDetail?.totalPayableAmount
        binding.tvOrderPayableAmount.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, totalPayableAmount)

        binding.rlvPaymentHistory.visibility = View.VISIBLE
        binding.vLineDividerPaymentHistory.visibility = View.INVISIBLE

        val paymentAdapter = OrderPaymentHistoryAdapter()
        val data = orderDetail?.debtPaymentHistory ?: arrayListOf()
        paymentAdapter.setData(data)
        paymentAdapter.setListener(object : OrderPaymentHistoryAdapter.CallBackListener {
            override fun onPaymentHistoryClick(paymentHistory: PaymentHistoryModel) {
                val bottomSheet = OrderPaymentItemInfoBottomSheet.newInstance(
                    paymentHistory,
                    orderDetail?.currency
                )
                bottomSheet.show(supportFragmentManager, "OrderPaymentItemInfoBottomSheet")
            }
        })
        binding.rlvPaymentHistory.adapter = paymentAdapter
    }

    /**
     * A missing action history gives an empty list.
     */
    private fun renderOrderHistory() {
        val historyAdapter = OrderHistoryAdapter()
        val data = orderDetail?.orderActionHistory ?: arrayListOf()
        historyAdapter.setData(data)
        binding.rlvOrderHistory.adapter = historyAdapter
    }

    /**
     * Hidden when there are no partial deliveries. Otherwise the header shows the delivered,
     * shipped and not-shipped counts, with missing counts shown as 0, and the detail list starts
     * expanded.
     */
    private fun renderDeliveryInformation() {
        val deliveryInfos = orderDetail?.orderDeliveryInfoModel?.partialDeliveryInfos
        if (deliveryInfos.isNullOrEmpty()) {
            binding.llDeliveryInformationContainer.visibility = View.GONE
            return
        }
        binding.llDeliveryInformationContainer.visibility = View.VISIBLE
        binding.layoutDeliveryInformationHeader.tvDelivered.text = BCNumberFormat.formatNumber(orderDetail?.orderDeliveryInfoModel?.delivered ?: 0)
        binding.layoutDeliveryInformationHeader.tvShipped.text = BCNumberFormat.formatNumber(orderDetail?.orderDeliveryInfoModel?.shipped ?: 0)
        binding.layoutDeliveryInformationHeader.tvNotShip.text = BCNumberFormat.formatNumber(orderDetail?.orderDeliveryInfoModel?.notShip ?: 0)

        // The click checks for partial deliveries again at tap time. Opening also scrolls 500
        // pixels down after 300 ms, which gives the list time to lay out. Closing resets the
        // arrow.
        binding.layoutDeliveryInformationHeader.llTitle.setOnClickListener {
            val canExpand = !orderDetail?.orderDeliveryInfoModel?.partialDeliveryInfos.isNullOrEmpty()
            if (canExpand && binding.llPartialDeliveryInfoContainer.visibility == View.GONE) {
                binding.layoutDeliveryInformationHeader.ivDropdown.rotation = 180f
                binding.llPartialDeliveryInfoContainer.visibility = View.VISIBLE
                binding.nestedScrollView.postDelayed({
                    binding.nestedScrollView.smoothScrollBy(0, 500)
                }, 300)
            } else {
                binding.layoutDeliveryInformationHeader.ivDropdown.rotation = 0f
                binding.llPartialDeliveryInfoContainer.visibility = View.GONE
            }
        }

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

    /**
     * Shows the Misa invoice block only for DELIVERED orders whose invoice has a publish status
     * other than NEW. The status picks a label, a text color and a background. Any status not
     * listed gets no label, the default color and the awaiting-code background. The invoice number
     * is underlined over its whole length.
     */
    private fun renderMisaInvoiceInfo() {
        val isDelivered = ("DELIVERED" == orderDetail?.status)
        val invoice = orderDetail?.misaInvoiceModel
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
                binding.icMisaCopyLink.setOnClickListener { view ->
                    try {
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

    /**
     * Hidden unless the order is a paid PayPal order. A missing transaction or a negative amount
     * shows 0. The amount is prefixed with a dollar sign and formatted with 2 and 2 as the digit
     * arguments.
     */
    private fun renderPaypalTransaction(payPalTransaction: PayPalTransactionModel?) {
        binding.rlPayPalPaidAmountContainer.visibility = View.GONE
        if ("PAYPAL".equals(
                orderDetail?.paymentMethod,
                ignoreCase = true
            ) && orderDetail?.isPaid == true
        ) {
            binding.rlPayPalPaidAmountContainer.visibility = View.VISIBLE
            val paidAmount = if (payPalTransaction != null && payPalTransaction.amount >= 0) {
                payPalTransaction.amount
            } else 0.0
            binding.tvPayPalPaidAmount.text =  "$ " +  BCNumberFormat.rootFormatRoundNumber(true, paidAmount, 2, 2)
        }
    }

    /**
     * Only ORDERED orders show the cancel button. OnOneClickListener guards the tap that opens the
     * confirmation.
     */
    private fun renderCancelButton() {
        if ("ORDERED" == orderDetail?.status) {
            binding.clCancelButtonContainer.visibility = View.VISIBLE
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
            // Yes cancels the order (orderId is set by now: the button only appears after the
            // detail for that id was rendered), No closes the dialog.
            setListener(CancelOrderDialogListener(this, this@OrderDetailActivity))
        }
        confirmationDialog.show(supportFragmentManager, "confirmation_dialog")
    }

    /**
     * Turns one order item into the adapter's row model, with prices formatted as display strings.
     * Gifts get item type BXGY_GIFT and all other items get ITEM. Buy-x-get-y fields are copied
     * only for PRODUCT orders, preferring gsOrderBXGYDTO over the item's own bxgyId. Example:
     * price 10000 and quantity 3 give a priceXQuantity formatted from 30000.
     */
    private fun parseOrderItemToProdOrderHistory(
        order: OrderItem,
        data: OrderDetailModel,
        isGift: Boolean
    ): ProductOrderItemModel {
        // The image URL is requested at size 200, or is empty when the item has no image. The
        // status is the delivery order's status, or empty when there is none.
        val imageUrl = if (order.image != null) order.image!!.getFullUrl(200) else ""
        val status = if (data.deliveryOrder != null) data.deliveryOrder!!.status else ""
        val price =
            BCNumberFormat.formatPriceWithCurrencySymbol(true, order.price)
        val priceAfterDiscount = BCNumberFormat
            .formatPriceWithCurrencySymbol(true, order.priceAfterDiscount)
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

        if (OrderType.PRODUCT.toString()
                .equals(data.type, ignoreCase = true)
        ) {
            model.conversionUnitName = order.conversionUnitName
            if (order.gsOrderBXGYDTO != null) {
                model.bxgyId = order.gsOrderBXGYDTO!!.bxgyId
                model.bxgyName = order.gsOrderBXGYDTO!!.bxgyName
                model.giftMethod = order.gsOrderBXGYDTO!!.promotionType
            } else {
                model.bxgyId = order.bxgyId
            }
        }

        model.itemTotalDiscounts = order.itemTotalDiscounts

        model.priceXQuantity = BCNumberFormat
            .formatPriceWithCurrencySymbol(true, order.price * order.quantity)
        model.totalAmount = BCNumberFormat
            .formatPriceWithCurrencySymbol(true, order.totalAmount)
        return model
    }

    /**
     * Finds the wholesale discount for an item, taking the first match in list order. An item with
     * modelId 0 matches a wholesale entry with the same itemId whose modelId is null or -1. Any
     * other modelId must match exactly. Example: item 5 with model 0 matches (5, null) or (5, -1)
     * but not (5, 0), and item 5 with model 9 matches only (5, 9).
     */
    private fun getWholeSaleByProduct(
        listWholeSale: List<DiscountItem>?,
        order: OrderItem
    ): DiscountItem? {
        if (listWholeSale.isNullOrEmpty()) {
            return null
        }
        for (wholeSale in listWholeSale) {
            if (wholeSale.itemId != null && order.itemId == wholeSale.itemId) {
                if (order.modelId == 0L) {
                    if (wholeSale.modelId == null) {
                        return wholeSale
                    } else if (wholeSale.modelId != null && wholeSale.modelId == (-1L)) {
                        return wholeSale
                    }
                }
                if (order.modelId != 0L && wholeSale.modelId != null && order.modelId == wholeSale.modelId) {
                    return wholeSale
                }
            }
        }
        return null
    }

    /**
     * Reloads the order and the Misa flag; without an orderId it does nothing.
     */
    private fun refreshData() {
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
            // Request code WRITE_REVIEW triggers a reload only when the launched screen reports
            // RESULT_OK, so cancelled edits cause no extra requests.
            Constants.REQUEST_CODE.WRITE_REVIEW -> {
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
            // OK saves the order's billing info without the invoice request, Cancel ticks the
            // checkbox again; the billing info passed in is not used here.
            setListener(UpdateBillingInfoDialogListener(this, this@OrderDetailActivity))
        }
        confirmationDialog.show(supportFragmentManager, "cancel_checkout_dialog")
    }
}
