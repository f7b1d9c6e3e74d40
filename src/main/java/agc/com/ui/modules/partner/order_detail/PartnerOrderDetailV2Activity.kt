/*
 * Shows one partner order's detail: the order summary, commission figures, payment and
 * bank-transfer data, customer and shipping contact, and the ordered items, and lets the user
 * re-order those items. initViewV2 wires the view model's LiveData observers first, then reads the
 * "OrderInfo" JSON extra and asks the view model for the detail; each detail event is drawn by
 * renderData, which in turn calls the payment, bank-transfer and item renderers. Re-ordering
 * starts either from the bottom button or from an item row through the adapter callback, and its
 * results come back as separate events that open the cart, open the partner create-order screen or
 * just confirm with a snackbar. The partnerOrder parsed from the intent and the view model's
 * isReOrderItem flag are state read across these callbacks, so the parse must happen before any
 * commission is drawn.
 */
package agc.com.ui.modules.partner.order_detail

import agc.com.GoSellApplication
import agc.com.R
import agc.com.databinding.ActivityPartnerOrderDetailV2Binding
import agc.com.databinding.ItemOrderDiscountDetailBinding
import agc.com.ui.general.base.BaseActivityV2
import agc.com.ui.general.dialog.ConfirmDialog
import agc.com.ui.general.model.ISO3166Model
import agc.com.ui.modules.address.AddressUtils
import agc.com.ui.modules.partner.PartnerOrderManagement
import agc.com.ui.modules.partner.create_order.PartnerCreateOrderActivity
import agc.com.ui.modules.partner.model.PartnerOrderModel
import agc.com.ui.modules.partner.order_detail.adapter.PartnerOrderItemV2Adapter
import agc.com.ui.modules.tabs.cart.ShoppingCartListingActivity
import agc.com.ui.modules.tabs.cart.product.promotion.ItemPromotionDetailBottomSheet
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount
import agc.com.ui.modules.tabs.home.model.partner_order.PartnerOrderDetailModel
import agc.com.ui.modules.tabs.home.model.partner_order.PartnerOrderItemModel
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener
import agc.com.utils.AppUtils
import agc.com.utils.BCNumberFormat
import agc.com.utils.GoSellStatusSnackbar
import agc.com.utils.StringUtils
import agc.com.utils.ViewExtension
import agc.com.utils.ViewExtension.setSafeOnClickListener

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

class PartnerOrderDetailV2Activity : BaseActivityV2<ActivityPartnerOrderDetailV2Binding>() {

    override fun getContentViewId(): Int {
        return R.layout.activity_partner_order_detail_v2
    }

    override fun getBinding(layoutInflater: LayoutInflater): ActivityPartnerOrderDetailV2Binding {
        return ActivityPartnerOrderDetailV2Binding.inflate(layoutInflater)
    }

    /**
     * Created at the start of initViewV2; the observers there dereference it with !!, so nothing
     * may touch it before that call.
     */
    internal var viewModel: PartnerOrderDetailV2ViewModel? = null
    /**
     * Parsed from the "OrderInfo" extra. It supplies the commission amount and approval status
     * drawn in renderData, and it is serialized again when the screen hands off to
     * PartnerOrderDetailActivity.
     */
    private var partnerOrder: PartnerOrderModel? = null
    /**
     * Read by renderData to hide the three commission rows, so it has to be set before the first
     * detail event is delivered.
     */
    private var isFromCommissionByRevenue: Boolean = false
    override fun initView() {
        // DO NOTHING
    }

    /**
     * Builds the header, registers every observer, installs the item adapter, and only then
     * decodes the intent and requests the detail, so no event can arrive before an observer
     * exists.
     */
    @SuppressLint("DefaultLocale", "NotifyDataSetChanged")
    override fun initViewV2() {
        viewModel = ViewModelProviders.of(this).get(PartnerOrderDetailV2ViewModel::class.java)

        // setup background color
        updatePositionForHeader(binding.rlActionBar)
        binding.rlActionBar.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.color_f4f4f4, null))
        binding.actionBar.root.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.color_f4f4f4, null))
        binding.actionBar.root.setTitleColor(ResourcesCompat.getColor(resources, R.color.colorBlack, null))
        // This title is overwritten twice: once the intent's order id has been read below, and
        // again when the detail arrives.
        binding.actionBar.root.setTitle(getString(R.string.title_partner_order_detail, "4183268"))
        binding.actionBar.root.setBackIcon(R.mipmap.ic_partner_black_back)
        binding.actionBar.root.setBackBtnClicked(object : OnOneClickListener() {
            override fun onOneClick(v: View) {
                onBackPressed()
            }
        })
        // The re-order button gets the shop's primary color as its background.
        binding.tvReOrder.background =
            ViewExtension.createButtonBackground(
                this,
                colorPrimaryConfig,
                8f
            )
        // With partner ordering enabled, the rows now in the adapter are first validated against
        // the cart, using the loaded order id and the current branch id. Otherwise every item is
        // re-ordered at once. The result comes back through liveDataReOrderPartnerCart,
        // liveDataReOrder or one of the error events.
        binding.tvReOrder.setSafeOnClickListener {
            if (PartnerOrderManagement.getInstance().isEnablePartnerOrder) {
                // False marks this as a whole-order re-order, so the result observers navigate
                // onward instead of only showing a snackbar.
                viewModel?.isReOrderItem = false
                // Null when the detail hasn't loaded yet or the order id isn't numeric, for
                // example "A12" gives null.
                val bcId = viewModel?.liveDataPartnerOrderDetail?.value?.peekContent()?.orderInfo?.orderId?.toLongOrNull()
                val storeId = PartnerOrderManagement.getInstance().branch.id
                // The cast assumes initItemRecyclerView has already installed a
                // PartnerOrderItemV2Adapter. That holds because the click can only happen after
                // initViewV2 has finished.
                viewModel?.validateCartItem((binding.rlvOrderItems.adapter as PartnerOrderItemV2Adapter).getAllProductItem(), bcId, storeId)
            } else {
                viewModel?.reOrderAllItem()
            }
        }

        // The adapter is installed before any observer can call renderOrderItems, which rebuilds
        // it only when it is missing.
        initItemRecyclerView()
        // Only events not yet marked handled are drawn, so re-registering the observer does not
        // draw the same detail again. The detail container is made visible only when the content
        // is non-null.
        viewModel!!.liveDataPartnerOrderDetail.observe(this) {
            if (!it.isHasBeenHandled) {
                val data = it.contentIfNotHandled
                if (data != null) {
                    binding.llOrderDetailContainer.visibility = View.VISIBLE
                    renderData(data)
                }
            }
        }

        // A true event means this order has to be shown by PartnerOrderDetailActivity. The same
        // order model is passed on as JSON under the same "OrderInfo" key, and this screen then
        // finishes so back navigation skips it.
        viewModel!!.liveDataPartnerOldOrder.observe(this) {
            if (!it.isHasBeenHandled) {
                if (it.contentIfNotHandled == true) {
                    val intent = Intent(this, PartnerOrderDetailActivity::class.java)
                    intent.putExtra("OrderInfo", Gson().toJson(partnerOrder))
                    startActivity(intent)
                    finish()
                }
            }
        }

        // A blank or missing error title falls back to the generic error text. The error view is
        // made visible in both cases.
        viewModel!!.liveDataError.observe(this) {
            if (!it.isHasBeenHandled) {
                val data = it.contentIfNotHandled
                binding.tvError.visibility = View.VISIBLE
                if (data != null && !StringUtils.isEmpty(data.getTitle())) {
                    binding.tvError.text = data.getTitle()
                } else {
                    binding.tvError.text = getString(R.string.error_toast_something_went_wrong)
                }
            }
        }

        viewModel?.liveDataLoading?.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog(0L)
            }
        }

        viewModel?.liveDataReOrder?.observe(this) {
            if (!(it.isHasBeenHandled)) {
                val data = it.contentIfNotHandled
                // The flag is compared with == true, so both null and false take the navigation
                // branch. Only an explicit true, meaning a single-item re-order, stays on this
                // screen with a success snackbar.
                data?.let { cartItems ->
                    viewModel?.isReOrderItem.let { isReOrderItem ->
                        if (isReOrderItem == true) {
                            GoSellStatusSnackbar.shortSuccess(R.string.add_to_cart_successfully)
                        } else {
                            // preparing for re-order
                            val intent = Intent(this, ShoppingCartListingActivity::class.java)
                            // In this path the validated cart items go straight to the cart
                            // listing screen under the "BUY_NOW_ITEMS" extra.
                            intent.putParcelableArrayListExtra("BUY_NOW_ITEMS", cartItems)
                            openOtherActivityWithAnimation(intent)
                        }
                    }
                } ?: run {
                    GoSellStatusSnackbar.shortError(getString(R.string.error_toast_something_went_wrong))
                }
            }
        }
        // This is the partner-order version of the observer above. The items are put into the
        // partner cart before either branch runs, so PartnerCreateOrderActivity opens with them
        // already there.
        viewModel?.liveDataReOrderPartnerCart?.observe(this) { dataEvent ->
            if (!(dataEvent.isHasBeenHandled)) {
                val data = dataEvent.contentIfNotHandled
                data?.let { cartItems ->
                    viewModel?.addToPartnerCartItem(cartItems)
                    viewModel?.isReOrderItem.let { isReOrderItem ->
                        if (isReOrderItem == true) {
                            GoSellStatusSnackbar.shortSuccess(R.string.add_to_cart_successfully)
                        } else {
                            // preparing for re-order
                            openOtherActivityWithAnimation(this, PartnerCreateOrderActivity::class.java)
                        }
                    }
                } ?: run {
                    GoSellStatusSnackbar.shortError(getString(R.string.error_toast_something_went_wrong))
                }
            }
        }
        // The event's payload is not read here. Every row is rebound, so each one redraws from its
        // own model.
        viewModel?.liveDataReOrderItemErrors?.observe(this) {
            if (!it.isHasBeenHandled) {
                // Update the item that has errors
                (binding.rlvOrderItems.adapter as PartnerOrderItemV2Adapter).notifyDataSetChanged()
            }
        }
        // The error payload goes to the adapter, which marks the rows it concerns.
        viewModel?.liveDataReOrderAllItemErrors?.observe(this) {
            if (!it.isHasBeenHandled) {
                // Update the item that has errors
                (binding.rlvOrderItems.adapter as PartnerOrderItemV2Adapter).updateErrorForItem(it.contentIfNotHandled)
            }
        }

        // A missing or malformed extra, or a null bcOrderId, throws here and is swallowed. In that
        // case no detail request is made and the detail container is never shown by this code.
        try {
            val data = intent.getStringExtra("OrderInfo")
            // Gson returns null for a null string, so a missing extra leaves partnerOrder null and
            // the !! below throws into the catch.
            partnerOrder = Gson().fromJson(data, PartnerOrderModel::class.java)
            binding.actionBar.root.setTitle(
                getString(
                    R.string.title_partner_order_detail,
                    partnerOrder?.bcOrderId.toString()
                )
            )
            // The detail is requested with the shop id from the mobile theme config, the partner
            // order's bcOrderId and the user's chosen language.
            viewModel!!.getPartnerOrderDetail(
                GoSellApplication.getInstance().mobileThemeConfig.shopId,
                partnerOrder?.bcOrderId!!,
                AppUtils.getUserChangedLang()
            )
        } catch (e: Exception) {
        }
        isFromCommissionByRevenue = intent.getBooleanExtra("isFromCommissionByRevenue", false)
    }

    /**
     * Fills every section from one detail response. The orderInfo, storeBranch, customerInfo and
     * shippingInfo sections are each skipped when null, and the items are drawn last in every
     * case. Fields that come back empty leave whatever text the view already had.
     */
    private fun renderData(data: PartnerOrderDetailModel) {
        // Only the visibility of these rows changes. Their texts are still filled below.
        if (isFromCommissionByRevenue) {
            binding.llPotentialCommission.visibility = View.GONE
            binding.llApprovalStatus.visibility = View.GONE
            binding.llApprovedCommission.visibility = View.GONE
        }
        // render Payment Method
        renderPaymentMethod(data)

        // render Payment Status
        renderPaymentStatusAndBankTransferInfo(data)

        // Potential commission
        partnerOrder?.let { mPartnerOrder ->
            binding.tvPotentialCommission.text = BCNumberFormat.formatPriceWithCurrencySymbol(
                true, mPartnerOrder.commissionAmount
            )
            // APPROVED shows the full commission as approved, REJECTED shows 0.0, and PENDING puts
            // the pending label in both views. Any other value, or a null status, leaves both
            // views untouched. The figures come from the intent's model, not from the detail
            // response.
            mPartnerOrder.approveStatus?.let { approveStatus ->
                when (approveStatus) {
                    "APPROVED" -> {
                        binding.tvApprovalStatus.setText(R.string.partner_order_approved)
                        binding.tvApprovedCommission.text = BCNumberFormat.formatPriceWithCurrencySymbol(
                            true, mPartnerOrder.commissionAmount
                        )
                    }

                    "REJECTED" -> {
                        binding.tvApprovalStatus.setText(R.string.partner_order_rejected)
                        binding.tvApprovedCommission.text = BCNumberFormat.formatPriceWithCurrencySymbol(
                            true, 0.0
                        )
                    }

                    "PENDING" -> {
                        binding.tvApprovalStatus.setText(R.string.partner_order_pending)
                        binding.tvApprovedCommission.setText(R.string.partner_order_pending)
                    }
                }
            }
        }

        // Order information
        if (data.orderInfo != null) {
            // The header now shows the detail's own order id in place of the intent's bcOrderId.
            binding.actionBar.root.setTitle(
                getString(
                    R.string.title_partner_order_detail,
                    data.orderInfo.orderId.toString()
                )
            )
            if (data.storeBranch != null) {
                binding.tvBranch.text = data.storeBranch.name
            }
            if (data.orderInfo.status != null) {
                // Raw status codes map to localized labels. For example, "TO_SHIP" shows the
                // to-confirm text and "IN_CANCEL" shows the process-pending text. An unknown code
                // is shown as received. The cancellation-reason row is changed only for
                // "CANCELLED", and is shown only when sellerNote is non-empty.
                when (data.orderInfo.status) {
                    "PENDING" -> {
                        binding.tvOrderStatus.text = getString(R.string.order_status_pending)
                    }

                    "SHIPPED" -> {
                        binding.tvOrderStatus.text = getString(R.string.order_status_shipped)
                    }

                    "DELIVERED" -> {
                        binding.tvOrderStatus.text = getString(R.string.order_status_delivered)
                    }

                    "RETURNED" -> {
                        binding.tvOrderStatus.text = getString(R.string.order_status_returned)
                    }

                    "CANCELLED" -> {
                        binding.tvOrderStatus.text = getString(R.string.order_status_cancel)
                        if (!StringUtils.isEmpty(data.orderInfo.sellerNote)) {
                            binding.llCancellationReasonContainer.visibility = View.VISIBLE
                            binding.tvCancellationReason.text = data.orderInfo.sellerNote
                        } else {
                            binding.llCancellationReasonContainer.visibility = View.GONE
                        }
                    }

                    "TO_SHIP" -> {
                        binding.tvOrderStatus.text = getString(R.string.order_status_to_confirm)
                    }

                    "WAITING_FOR_PICKUP" -> {
                        binding.tvOrderStatus.text = getString(R.string.order_status_pickup_pending)
                    }

                    "IN_CANCEL" -> {
                        binding.tvOrderStatus.text = getString(R.string.order_status_process_pending)
                    }

                    else -> binding.tvOrderStatus.text = data.orderInfo.status
                }
            } else binding.tvOrderStatus.text = data.orderInfo.status

            binding.tvTotalQuantity.text = getString(
                R.string.x_product,
                BCNumberFormat.formatRoundIntegerNumber(false, data.orderInfo.totalQuantity)
            )
            binding.tvTotal.text = BCNumberFormat.formatPriceWithCurrencySymbol(
                true, data.orderInfo.totalPrice
            )
            binding.tvSubTotal.text = BCNumberFormat.formatPriceWithCurrencySymbol(
                true, data.orderInfo.subTotal
            )

            binding.tvVAT.text = BCNumberFormat.formatPriceWithCurrencySymbol(
                true, data.orderInfo.totalTaxAmount
            )

            binding.tvShippingFee.text = BCNumberFormat.formatPriceWithCurrencySymbol(
                true, data.orderInfo.originalShippingFee
            )

            // The free-shipping link appears when any coupon discount has type "FREE_SHIPPING".
            // Tapping it re-filters the list, so the bottom sheet gets every free-shipping
            // discount, not just the first.
            data.couponDiscounts?.firstOrNull { it.discountType == "FREE_SHIPPING" }?.let {
                binding.tvShippingFeePromotions.isVisible = true
                binding.tvShippingFeePromotions.setOnClickListener {
                    val discounts = data.couponDiscounts?.filter { it.discountType == "FREE_SHIPPING" } ?: arrayListOf()
                    ItemPromotionDetailBottomSheet.newInstance(discounts, false).show(supportFragmentManager, "PROMOTION")
                }
            } ?: run {
                binding.tvShippingFeePromotions.isVisible = false
            }

            if (!StringUtils.isEmpty(data.orderInfo.note)) {
                binding.tvNote.text = data.orderInfo.note
            }

            // The summary row shows totalSummaryDiscounts, and one detail row is added per
            // discount. A discount with no label gets the flash-sale name only when its type is
            // "FLASH_SALE"; any other type keeps the row layout's default name. A null value is
            // shown as 0.0.
            if (!data.summaryDiscounts.isNullOrEmpty()) {
                binding.llDiscountContainer.visibility = View.VISIBLE
                binding.tvDiscount.text =
                    BCNumberFormat.formatPriceWithCurrencySymbol(true, data.totalSummaryDiscounts)
                data.summaryDiscounts?.forEach { discountItem ->
                    val binding = ItemOrderDiscountDetailBinding.inflate(LayoutInflater.from(this))
                    if (!discountItem.label.isNullOrEmpty()) {
                        binding.tvDiscountName.text = discountItem.label
                    } else {
                        if (discountItem.discountType.equals("FLASH_SALE")) {
                            binding.tvDiscountName.text = getString(R.string.flash_sale)
                        }
                    }
                    binding.tvDiscountAmount.text =
                        BCNumberFormat.formatPriceWithCurrencySymbol(true, discountItem.value ?: 0.0)
                    this.binding.llDiscountDetailContainer.addView(binding.root)
                }
                // Tapping the summary row toggles the per-discount list. The arrow is at 0 degrees
                // while the list is closed and turned to 180 degrees while it is open.
                this.binding.llDiscountContainer.setOnClickListener {
                    if (this.binding.flDiscountDetailContainer.isVisible) {
                        this.binding.flDiscountDetailContainer.visibility = View.GONE
                        this.binding.ivDiscountArrow.rotation = 0f
                    } else {
                        this.binding.flDiscountDetailContainer.visibility = View.VISIBLE
                        this.binding.ivDiscountArrow.rotation = 180f
                    }
                }
            } else {
                binding.llDiscountContainer.visibility = View.GONE
            }
        }

        // Customer information
        if (data.customerInfo != null) {
            // Each customer field overwrites its view only when it is non-empty.
            if (!StringUtils.isEmpty(data.customerInfo.name)) {
                binding.tvCustomerName.text = data.customerInfo.name
            }
            if (!StringUtils.isEmpty(data.customerInfo.phone)) {
                binding.tvCustomerPhoneNumber.text = data.customerInfo.phone
            }
            if (!StringUtils.isEmpty(data.customerInfo.email)) {
                binding.tvCustomerEmail.text = data.customerInfo.email
            }
        }

        // Shipping information
        if (data.shippingInfo != null) {
            binding.tvShippingName.text = data.shippingInfo.contactName
            var phone = ""
            val countryCode = if (StringUtils.isEmpty(data.shippingInfo.phoneCode)) {
                ""
            } else {
                data.shippingInfo.phoneCode
            }
            // phone is tried first, then phone2, and an empty string is used when both are empty.
            phone = if (!StringUtils.isEmpty(data.shippingInfo.phone)) {
                data.shippingInfo.phone
            } else if (!StringUtils.isEmpty(data.shippingInfo.phone2)) {
                data.shippingInfo.phone2
            } else {
                ""
            }
            if (!StringUtils.isEmpty(countryCode)) {
                // The first "0" in the number is dropped before the country code is prefixed. For
                // example, code "84" and phone "0912345678" give "84912345678". Only a leading
                // zero is removed, so "912045" with a code stays "912045" after the code. Without
                // a country code the number is shown exactly as received.
                phone = countryCode + "^0".toRegex().replaceFirst(phone, "")
            }
            binding.tvShippingPhoneNumber.text = phone
            // Only onSuccess updates the view. On an error, or on the split inside/outside-Vietnam
            // results, the address text stays as it was.
            AddressUtils.loadFullAddress(
                data.shippingInfo.generateGeneralAddress(),
                false,
                object : AddressUtils.OnGroupISO3166ModelResponse {
                    override fun onSuccess(fullAddress: String) {
                        binding.tvShippingAddress.text = fullAddress
                    }

                    override fun onError() {}
                    override fun onSuccessInsideVietnam(
                        city: ISO3166Model,
                        district: ISO3166Model,
                        ward: ISO3166Model,
                    ) {
                    }

                    override fun onSuccessOutsideVietnam(
                        country: ISO3166Model,
                        state: ISO3166Model,
                    ) {
                    }
                })
        }

        // Order items
        renderOrderItems(data.items)
    }

    /**
     * The payment method and payment status labels both come from StringUtils, and isPaid counts
     * as false when it is missing.
     */
    private fun renderPaymentMethod(data: PartnerOrderDetailModel) {
        binding.tvPaymentMethod.text = StringUtils.renderPaymentMethod(
            data.orderInfo?.paymentMethod,
            this@PartnerOrderDetailV2Activity
        )
        binding.tvPaymentStatus.text = StringUtils.renderPaymentStatus(
            data.orderInfo?.paymentMethod, data.orderInfo?.isPaid ?: false,
            this@PartnerOrderDetailV2Activity
        )
        // A total of zero or less overrides the status, so an order with totalPrice 0.0 shows
        // "paid" even when isPaid is false.
        if (data.orderInfo.totalPrice <= 0.0) {
            binding.tvPaymentStatus.setText(R.string.general_paid)
        }
    }

    /**
     * Shows the bank-transfer block only when the order carries bank info, fills it, and makes
     * each of its values copyable to the clipboard on tap.
     */
    private fun renderPaymentStatusAndBankTransferInfo(orderDetailModel: PartnerOrderDetailModel) {
        if (orderDetailModel.orderBankInfo != null) {
            binding.llBankTransferInformationContainer.llBankTransferContent.visibility = View.VISIBLE
            val orderBankInfoModel = orderDetailModel.orderBankInfo
            binding.llBankTransferInformationContainer.apply {
                tvAccountName.text = orderBankInfoModel.nameHolder
                tvAccountNumber.text = orderBankInfoModel.accountNumber
                tvBankName.text = orderBankInfoModel.bankName
                tvBranchName.text = orderBankInfoModel.branchName
                tvSwiftCode.text = orderBankInfoModel.swiftCode
                tvRoutingNumber.text = orderBankInfoModel.routingNumber
                tvTransferAmount.text =
                    BCNumberFormat.formatPriceWithCurrencySymbol(true, orderDetailModel.orderInfo.totalPrice)
                // Which rows show depends on the bank's country code. "VN" shows the branch only.
                // "US" shows both the SWIFT code and the routing number. Any other non-null code
                // shows only the SWIFT code, and a null code hides all three.
                llBranchName.visibility =
                    if (orderBankInfoModel.countryCode != null && orderBankInfoModel.countryCode == "VN") View.VISIBLE else View.GONE
                llSwiftCode.visibility =
                    if (orderBankInfoModel.countryCode != null && orderBankInfoModel.countryCode != "VN") View.VISIBLE else View.GONE
                llRoutingNumber.visibility =
                    if (orderBankInfoModel.countryCode != null && orderBankInfoModel.countryCode == "US") View.VISIBLE else View.GONE

                // render transfer note
                var phoneNumber = ""
                var countryCode = ""
                // The phone used in the transfer note comes from shipping info, else billing info,
                // else customer info. Only the first two supply a country code.
                if (orderDetailModel.shippingInfo != null) {
                    phoneNumber =
                        orderDetailModel.shippingInfo.phone
                    countryCode =
                        orderDetailModel.shippingInfo.phoneCode
                } else if (orderDetailModel.billingInfo != null) {
                    phoneNumber = orderDetailModel.billingInfo.phone
                    countryCode = orderDetailModel.billingInfo.phoneCode
                } else if (orderDetailModel.customerInfo != null) {
                    phoneNumber = orderDetailModel.customerInfo.phone
                }
                // A dash is added only when a code exists. Order 123 with code "84" and phone
                // "0912" gives "123 - (84-)0912"; without a code it gives "123 - ()0912". Unlike
                // the shipping phone, the leading zero is kept here.
                if (!StringUtils.isEmpty(countryCode)) {
                    countryCode += "-"
                }
                tvContent.text = orderDetailModel.orderInfo.orderId.toString() + " - (" + countryCode + ")" + phoneNumber
                // The copy handler reads the view's text at tap time, so it copies the value
                // currently shown. The clip label is the localized "copied" text built around this
                // field's name, and any exception inside the handler is swallowed. The handlers
                // below do the same for their own field.
                tvAccountName.setOnClickListener {
                    // Copy to clip board
                    try {
                        val clip = ClipData.newPlainText(
                            tvAccountName.context.getString(
                                R.string.txt_copied,
                                tvAccountName.context.getString(R.string.order_complete_bank_transfer_account_name)
                            ), tvAccountName.text
                        )
                        val manager =
                            tvAccountName.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                        manager?.setPrimaryClip(clip)

                        // show snackbar
                        GoSellStatusSnackbar.shortSuccess(R.string.copied)
                    } catch (e: Exception) {
                        // DO NOTHING
                    }
                }
                tvAccountNumber.setOnClickListener {
                    // Copy to clip board
                    try {
                        val clip = ClipData.newPlainText(
                            tvAccountNumber.context.getString(
                                R.string.txt_copied,
                                tvAccountNumber.context.getString(R.string.order_complete_bank_transfer_account_number)
                            ), tvAccountNumber.text
                        )
                        val manager =
                            tvAccountNumber.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                        manager?.setPrimaryClip(clip)

                        // show snackbar
                        GoSellStatusSnackbar.shortSuccess(R.string.copied)
                    } catch (e: Exception) {
                        // DO NOTHING
                    }
                }
                tvBankName.setOnClickListener {
                    // Copy to clip board
                    try {
                        val clip = ClipData.newPlainText(
                            tvBankName.context.getString(
                                R.string.txt_copied,
                                tvBankName.context.getString(R.string.order_complete_bank_transfer_bank_name)
                            ), tvBankName.text
                        )
                        val manager =
                            tvBankName.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                        manager?.setPrimaryClip(clip)

                        // show snackbar
                        GoSellStatusSnackbar.shortSuccess(R.string.copied)
                    } catch (e: Exception) {
                        // DO NOTHING
                    }
                }
                tvBranchName.setOnClickListener {
                    // Copy to clip board
                    try {
                        val clip = ClipData.newPlainText(
                            tvBranchName.context.getString(
                                R.string.txt_copied,
                                tvBranchName.context.getString(R.string.order_complete_bank_transfer_branch)
                            ), tvBranchName.text
                        )
                        val manager =
                            tvBranchName.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                        manager?.setPrimaryClip(clip)

                        // show snackbar
                        GoSellStatusSnackbar.shortSuccess(R.string.copied)
                    } catch (e: Exception) {
                        // DO NOTHING
                    }
                }
                tvSwiftCode.setOnClickListener {
                    // Copy to clip board
                    try {
                        val clip = ClipData.newPlainText(
                            tvSwiftCode.context.getString(
                                R.string.txt_copied,
                                tvSwiftCode.context.getString(R.string.order_complete_bank_transfer_swift_code)
                            ), tvSwiftCode.text
                        )
                        val manager =
                            tvSwiftCode.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                        manager?.setPrimaryClip(clip)

                        // show snackbar
                        GoSellStatusSnackbar.shortSuccess(R.string.copied)
                    } catch (e: Exception) {
                        // DO NOTHING
                    }
                }
                // The routing number's clip label uses the partner_routing_number string, not an
                // order_complete_bank_transfer one.
                tvRoutingNumber.setOnClickListener {
                    // Copy to clip board
                    try {
                        val clip = ClipData.newPlainText(
                            tvRoutingNumber.context.getString(
                                R.string.txt_copied,
                                tvRoutingNumber.context.getString(R.string.partner_routing_number)
                            ), tvRoutingNumber.text
                        )
                        val manager =
                            tvRoutingNumber.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                        manager?.setPrimaryClip(clip)

                        // show snackbar
                        GoSellStatusSnackbar.shortSuccess(R.string.copied)
                    } catch (e: Exception) {
                        // DO NOTHING
                    }
                }
                tvTransferAmount.setOnClickListener {
                    // Copy to clip board
                    try {
                        val clip = ClipData.newPlainText(
                            tvTransferAmount.context.getString(
                                R.string.txt_copied,
                                tvTransferAmount.context.getString(R.string.order_complete_bank_transfer_amount)
                            ), tvTransferAmount.text
                        )
                        val manager =
                            tvTransferAmount.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                        manager?.setPrimaryClip(clip)

                        // show snackbar
                        GoSellStatusSnackbar.shortSuccess(R.string.copied)
                    } catch (e: Exception) {
                        // DO NOTHING
                    }
                }
                // This copies the full transfer note built above, order id and phone included.
                tvContent.setOnClickListener {
                    // Copy to clip board
                    try {
                        val clip = ClipData.newPlainText(
                            tvContent.context.getString(
                                R.string.txt_copied,
                                tvContent.context.getString(R.string.order_complete_bank_transfer_content)
                            ), tvContent.text
                        )
                        val manager =
                            tvContent.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                        manager?.setPrimaryClip(clip)

                        // show snackbar
                        GoSellStatusSnackbar.shortSuccess(R.string.copied)
                    } catch (e: Exception) {
                        // DO NOTHING
                    }
                }
            }
        } else {
            binding.llBankTransferInformationContainer.llBankTransferContent.visibility = View.GONE
        }
    }

    /**
     * Creates the item adapter with its callbacks and a vertical LinearLayoutManager. Both
     * initViewV2 and renderOrderItems call it, the latter only when no adapter is set.
     */
    private fun initItemRecyclerView() {
        val itemAdapter = PartnerOrderItemV2Adapter(colorPrimaryConfig)
        // The adapter reports per-item actions and the outcome of whole-order validation back to
        // the activity through these callbacks.
        itemAdapter.setListener(object : PartnerOrderItemV2Adapter.CallBackListener {
            override fun showPromotionDetail(orderItem: PartnerOrderItemModel) {
                val itemTotalDiscounts: List<ItemTotalDiscount> = orderItem.itemTotalDiscounts
                val promotionDetailBottomSheet = ItemPromotionDetailBottomSheet.newInstance(itemTotalDiscounts)
                promotionDetailBottomSheet.show(supportFragmentManager, "PROMOTION")
            }

            override fun onReOrder(item: PartnerOrderItemModel) {
                viewModel?.reOrderItem(item)
            }

            // When every item failed validation, only an error snackbar is shown. Otherwise the
            // user confirms going on with the valid items only. In partner mode those items are
            // the view model's listValidItemForPartnerCart, added to the partner cart before
            // opening create-order; otherwise reOrderAllItem(true) is called.
            override fun isAllReOrderItemError(isAllReOrderError: Boolean) {
                if (isAllReOrderError) {
                    GoSellStatusSnackbar.shortError(getString(R.string.no_product_available_to_re_order))
                } else {
                    // Show confirm alert
                    val confirmDialog = ConfirmDialog.newInstance(
                        getString(R.string.main_tab_notification),
                        getString(R.string.alert_some_item_not_available_for_re_order)
                    ) {
                        if (PartnerOrderManagement.getInstance().isEnablePartnerOrder) {
                            viewModel?.addToPartnerCartItem(viewModel!!.listValidItemForPartnerCart)
                            openOtherActivityWithAnimation(this@PartnerOrderDetailV2Activity, PartnerCreateOrderActivity::class.java)
                        } else {
                            viewModel?.reOrderAllItem(true)
                        }
                    }
                    confirmDialog.show(supportFragmentManager, "Alert")
                }
            }
        })
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        binding.rlvOrderItems.layoutManager = mLayoutManager
        binding.rlvOrderItems.adapter = itemAdapter
    }

    /**
     * Reorders the items so each buy-X-get-Y group sits together: first its first paid item, then
     * its other paid items, then its gifts, at the spot where that first paid item appeared. For
     * example, A, P1(5), G1(5 gift), P2(5), B becomes A, P1, P2, G1, B, with only P1 given the
     * group label.
     */
    private fun renderOrderItems(orderItems: List<PartnerOrderItemModel>) {
        val mapGiftItem = HashMap<Long, ArrayList<PartnerOrderItemModel>>()
        val mapPaidItem = HashMap<Long, ArrayList<PartnerOrderItemModel>>()
        val firstPaidItems = arrayListOf<PartnerOrderItemModel>() // combined list of paid and gift items
        val normalItems = arrayListOf<PartnerOrderItemModel>() // normal items and the first paid item of each bxgy
        // Filter the gift and paid item
        if (orderItems.isNotEmpty()) {
            // Items with no bxgyId go straight to the output order. A group's first non-gift item
            // also goes there and becomes the head the rest of its group attaches to.
            for (orderItem in orderItems) {
                if (orderItem.gsOrderBXGYDTO?.bxgyId == null) {
                    normalItems.add(orderItem)
                    continue
                }
                val bxgyId = orderItem.gsOrderBXGYDTO.bxgyId
                // The first paid item per bxgyId only opens an empty list in mapPaidItem. That
                // list then collects the group's later paid items, never the head itself.
                if (!orderItem.gsOrderBXGYDTO.isGift) {
                    if (mapPaidItem.containsKey(bxgyId)) {
                        val items = mapPaidItem[bxgyId] ?: arrayListOf()
                        items.add(orderItem)
                        mapPaidItem[bxgyId] = items
                    } else {
                        normalItems.add(orderItem)
                        mapPaidItem[bxgyId] = ArrayList()
                    }
                } else {
                    // Gifts are held per bxgyId and come out only after a paid head with the same
                    // id. A gift whose group has no non-gift item is not placed in the list.
                    if (mapGiftItem.containsKey(bxgyId)) {
                        val items = mapGiftItem[bxgyId] ?: arrayListOf()
                        items.add(orderItem)
                        mapGiftItem[bxgyId] = items
                    } else {
                        // This starts the group's gift list holding this first gift.
                        mapGiftItem[bxgyId] = object : ArrayList<PartnerOrderItemModel>() {
                            init {
                                add(orderItem)
                            }
                        }
                    }
                }
            }
        }

        // Combine each first paid item with its other paid and gift items
        for (item in normalItems) {
            // Add bxgy item into the order list (Paid Item >> Gift Item)
            val bxgyId = item.gsOrderBXGYDTO?.bxgyId
            // Groups are expanded only for a positive bxgyId. A head with id 0 or below is added
            // alone, and its other paid items and gifts are not added.
            if (item.gsOrderBXGYDTO != null && bxgyId != null && bxgyId > 0) {
                item.isShowBxgyLabel = true
                // Add main paid item to the list
                firstPaidItems.add(item)
                // Add other paid item with same bxgyId
                firstPaidItems.addAll(mapPaidItem[bxgyId] ?: arrayListOf())
                // Add gift item
                firstPaidItems.addAll(mapGiftItem[bxgyId] ?: arrayListOf())
            } else {
                firstPaidItems.add(item)
            }
        }

        // This guards the cast below in case the adapter was never installed.
        if (binding.rlvOrderItems.adapter == null) {
            initItemRecyclerView()
        }
        val adapter = binding.rlvOrderItems.adapter as PartnerOrderItemV2Adapter
        // The adapter gets the whole regrouped list, and the full rebind below redraws every row.
        adapter.setOrderItems(firstPaidItems)
        binding.rlvOrderItems.adapter!!.notifyDataSetChanged()
    }

    /**
     * The status bar uses the same color_f4f4f4 as the header drawn in initViewV2.
     */
    override fun applyShopThemeMobileConfigs() {
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.color_f4f4f4, null)
    }
}
