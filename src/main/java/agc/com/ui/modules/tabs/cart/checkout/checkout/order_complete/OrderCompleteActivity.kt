/*
 * Shows the result of a checkout as a list of rows. It reads the group order id, result code and a
 * connection flag from the launching intent, and when the flag is set it also reads a JSON billing
 * model. It then asks OrderCompleteViewModel for the order detail, and its observers turn the
 * returned ProductCheckoutV2Response into row models for OrderCompleteAdapter. A later
 * billing-info response is copied into the same billing object already held by the list, so that
 * row can be found again and rebound. Adapter callbacks open discount and bank-transfer bottom
 * sheets, and a response without success cancels the checkout session through
 * CheckoutShoppingCartViewModel.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete

import agc.com.R
import agc.com.shared.model.BranchModel
import agc.com.ui.MainActivity
import agc.com.ui.general.base.BaseActivity
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.adapter.OrderCompleteAdapter
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.BaseModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteBillingInfoModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteBranchModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteHeaderModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteIdInformationModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteItemProductModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompletePaymentMethodModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteShippingInformationModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteShippingPlanModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteSummaryModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders.OrderCompleteBillingInfoViewHolder
import agc.com.ui.modules.tabs.cart.checkout.checkout.viewmodels.CheckoutShoppingCartViewModel
import agc.com.ui.modules.tabs.cart.product.model.ProductCheckoutV2Response
import agc.com.ui.modules.tabs.cart.product.promotion.ItemPromotionDetailBottomSheet
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.BankTransferContentOrderCompleteBottomSheet
import agc.com.utils.AppUtils

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OrderCompleteActivity : BaseActivity() {
    lateinit var mRv: RecyclerView
    lateinit var mViewModel: OrderCompleteViewModel
    lateinit var mCheckoutShoppingCartViewModel: CheckoutShoppingCartViewModel
    var mAdapter = OrderCompleteAdapter()
    /**
     * If the bundle lacks the key, getString gives null and toString() stores the text "null",
     * which toLongOrNull later rejects when cancelling.
     */
    var mBcOrderGroupId: String = ""
    var mResultCode: String? = null
    lateinit var tvContinueShopping: TextView
    lateinit var llEarningPoint: LinearLayout
    lateinit var tvDescriptionEarningPoint: TextView
    /**
     * Only when true is mBillingInfoModel read from the intent and added as a row in
     * makeDataForRv.
     */
    var isMsConnected = false
    /**
     * This one instance is both a list row and the target of later billing updates, so it must be
     * mutated in place rather than replaced.
     */
    lateinit var mBillingInfoModel: OrderCompleteBillingInfoModel
    override fun initView() {
        mViewModel = ViewModelProvider(this)[OrderCompleteViewModel::class.java]
        mCheckoutShoppingCartViewModel =
            ViewModelProvider(this)[CheckoutShoppingCartViewModel::class.java]

        val bundle = intent.extras
        bundle?.let {
            mBcOrderGroupId = it.getString("BC_GROUP_ORDER_ID").toString()
            mResultCode = it.getString("RESULT_CODE")
            isMsConnected = it.getBoolean("IS_MISSA_CONNECTED")
        }

        // Gson needs the reflected Type from TypeToken to build the model from the JSON extra.
        val clsType = object : TypeToken<OrderCompleteBillingInfoModel>() {}.type
        if (isMsConnected) {
            val escapedString = intent.getStringExtra("BILLING_INFO")
            mBillingInfoModel = Gson().fromJson(escapedString,clsType)
        }

        // Observers are attached before the request is started, so the loading and response
        // LiveData emissions reach this screen.
        initObserver()
        mViewModel.getOrderCompleteDetail(mBcOrderGroupId, mResultCode)

        initRv()

        tvContinueShopping = findViewById(R.id.tvContinueShopping)
        llEarningPoint = findViewById(R.id.llEarningPoint)
        tvDescriptionEarningPoint = findViewById(R.id.tvDescriptionEarningPoint)
        // The button has no other action than returning to MainActivity.
        tvContinueShopping.setOnClickListener {
            goToHomeScreen()
        }
        // The background is built in code from the configured primary colour, not from a layout
        // drawable.
        tvContinueShopping.background = createButtonBackgroundPrimaryColor()

    }

    /**
     * Bolds and colours the first occurrence of the number inside the formatted sentence, e.g. for
     * earn = 120 and text "earn 120 pts", indexOf gives 5 and the spans cover 5 to 8.
     */
    private fun makeTextEarningPoint(earn: Int) {
        val earnPoint = earn.toString()
        val textToDisplay = getString(R.string.shopping_cart_you_will_earn_point, earnPoint)
        val spannableString = SpannableString(textToDisplay)

// find the start and end positions of the point value
        val startIndex = textToDisplay.indexOf(earnPoint)
        val endIndex = startIndex + earnPoint.length

// make the point value bold and colored
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Uses the same range as the bold span, so both styles cover exactly the digits.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FEA832")),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tvDescriptionEarningPoint.text = spannableString
    }

    /**
     * The static flag is set before starting MainActivity, and FLAG_ACTIVITY_CLEAR_TOP finishes
     * activities above an existing MainActivity instead of stacking a new one.
     */
    private fun goToHomeScreen() {
        MainActivity.backToHome = true
        val intent = Intent(this@OrderCompleteActivity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        openOtherActivityWithAnimation(intent)
    }

    private fun initRv() {
        mRv = findViewById(R.id.rvMain)
        mRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mRv.adapter = mAdapter

        // Callbacks ignore null items, and a missing discount list becomes an empty list so the
        // sheet still opens.
        mAdapter.onDiscountDetailClick = {
            if (it != null) {
                ItemPromotionDetailBottomSheet
                    .newInstance(it.shoppingCartModel?.itemTotalDiscounts ?: arrayListOf())
                    .show(supportFragmentManager, "DiscountItem")
            }
        }

        // Same sheet as item discounts, with the extra true argument for the free-shipping
        // discount list.
        mAdapter.onShippingFeeDetailOrderSummaryClick = {
            if (it != null) {
                ItemPromotionDetailBottomSheet
                    .newInstance(it.discountFreeShippingList ?: arrayListOf(), true)
                    .show(supportFragmentManager, "DiscountItem")
            }
        }

        mAdapter.onViewMoreClick = {
            if (it != null) {
                showBankTransferContentPopup(it)
            }
        }
    }

    /**
     * Copies the ids, phone and total from the row model into the sheet before showing it.
     */
    private fun showBankTransferContentPopup(item: OrderCompleteIdInformationModel) {
        val phoneNumber = item.phoneNumber
        val bottomSheet = BankTransferContentOrderCompleteBottomSheet()
        bottomSheet.bcGroupId = item.bcOrderGroupId
        bottomSheet.orderIds = item.orderIds
        bottomSheet.phoneNumber = phoneNumber
        bottomSheet.totalAmount = item.totalAmount
        bottomSheet.show(supportFragmentManager, "BANK_TRANSFER_CONTENT")
    }

    private fun initObserver() {
        mViewModel.liveDataShowLoading.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }

        mViewModel.liveDataProductCheckoutV2Response.observe(this) {
            loadDetail(it)
        }

        // The response fields are copied onto the existing model, so indexOf finds the row that
        // already holds it; if the row is off screen, findViewHolderForLayoutPosition gives null
        // and only notifyDataSetChanged refreshes it.
        mViewModel.liveBillingInfoModelResponse.observe(this) { it ->
            it?.let {data ->
                mBillingInfoModel.apply {
                    buyerName = data.buyerName
                    buyerEmail = data.buyerEmail
                    buyerAddress = data.buyerAddress
                    buyerTaxIdentificationNumber = data.buyerTaxIdentificationNumber
                }
                //Find the billing info row in the list
                val updatePosition = mAdapter.data.indexOf(mBillingInfoModel)
                //Binding
                (mRv.findViewHolderForLayoutPosition(updatePosition) as? OrderCompleteBillingInfoViewHolder)?.bindView(mBillingInfoModel)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * A null response changes nothing; otherwise the whole list is rebuilt from scratch.
     */
    private fun loadDetail(response: ProductCheckoutV2Response?) {
        response?.let {
            mAdapter.data.clear()
            mAdapter.data.addAll(makeDataForRv(it))
            mAdapter.notifyDataSetChanged()

            val idInfoModel =
                mAdapter.data.firstOrNull { it is OrderCompleteIdInformationModel } as? OrderCompleteIdInformationModel
            idInfoModel?.let {
                // The transfer popup opens on its own only for BANK_TRANSFER with more than one
                // order id, e.g. a group split into two branch orders.
                if (idInfoModel.orderIds.isNotEmpty() && idInfoModel.orderIds.size > 1 && idInfoModel.paymentMethod == "BANK_TRANSFER") {
                    showBankTransferContentPopup(idInfoModel)
                }
            }

            // The points box shows only for a positive total, but the text is still built, with 0
            // when the total is null.
            if (it.success == true) {
                llEarningPoint.visibility =
                    if (it.totalEarningPoint != null && it.totalEarningPoint!! > 0) View.VISIBLE else View.GONE
                makeTextEarningPoint(it.totalEarningPoint ?: 0)
            } else {
                // Cancelling needs a numeric group id; a non-numeric value skips it.
                mBcOrderGroupId.toLongOrNull()?.let { orderId ->
                    mCheckoutShoppingCartViewModel.cancelCheckoutSessionV2(
                        orderId
                    )
                }
            }

        }
    }

    /**
     * Rows are emitted in display order: header, ids, shipping, optional billing, payment, then
     * per order a branch row, its products and its shipping plan, and last the summary.
     */
    private fun makeDataForRv(input: ProductCheckoutV2Response): MutableList<BaseModel> {
        val data = mutableListOf<BaseModel>()
        data.add(
            OrderCompleteHeaderModel(
                input.success ?: false,
                earnPoint = input.totalEarningPoint
            )
        )

        // A single order id is shown only when there is exactly one order; otherwise it stays
        // empty, and the payment row falls back to the group id.
        val orderId =
            if (!input.orders.isNullOrEmpty() && input.orders.size == 1) input.orders[0].orderId.toString() else ""
        val idInfoModel = OrderCompleteIdInformationModel(
            orderId,
            mBcOrderGroupId,
            input.createdDate ?: "",
            input.deliveryInfo?.phoneNumber.toString(),
            input.orders?.map {
                // Orders with a null id are listed as 0.
                it.orderId ?: 0
            }?.toMutableList() ?: arrayListOf(),
            input.paymentMethod ?: "",
            input.totalPrice,
            "(${input.deliveryInfo?.phoneCode})"
        )
        data.add(idInfoModel)

        val shippingInformationModel = OrderCompleteShippingInformationModel()
        shippingInformationModel.deliveryInfoModel = input.deliveryInfo
        // Only the vn form of the full address is used, and toString() turns a null into the text
        // "null".
        shippingInformationModel.address = input.fullShippingAddress?.vn.toString()
        data.add(shippingInformationModel)
        if (isMsConnected) {
            data.add(mBillingInfoModel)
        }
        data.add(
            OrderCompletePaymentMethodModel(
                input.paymentMethod,
                input.paid ?: false,
                input.bankInfoDTO,
                if (orderId.isNotEmpty()) orderId else mBcOrderGroupId, input.deliveryInfo?.phoneNumber.toString(), input.totalPrice,
                phoneCode = "(${input.deliveryInfo?.phoneCode})"
            )
        )

        // Each order starts with its branch row, so product rows follow the branch they belong to.
        input.orders?.forEach {
            val branch = BranchModel()
            branch.name = it.branchName
            branch.id = it.branchId ?: 0
            data.add(OrderCompleteBranchModel(branch))

            val orderItems = it.orderItems ?: arrayListOf()

            // A null giftType counts as a normal item.
            val normalItems = orderItems.filter { it.giftType?.isGift() != true }
            // groupBy keeps keys in first-seen order, so items A(bxgy 5), B(no bxgy), G(gift, bxgy
            // 5) come out as A, G, B.
            val normalItemsGroupByBxgyId = normalItems.groupBy { it.bxgyId }

            val giftItems = orderItems.filter { it.giftType?.isGift() == true }
            val giftItemsGroupByBxgyId = giftItems.groupBy { it.bxgyId }
            val giftItemsGroupByBxgyIdMutable = giftItemsGroupByBxgyId.toMutableMap()

            // Gift items follow the normal items of the same buy-x-get-y group
            normalItemsGroupByBxgyId.forEach { (key, normalItems) ->
                if (key != null) {
                    // Removing the group marks its gifts as used; gifts whose bxgyId has no normal
                    // items, or is null, are not added to the list.
                    val giftItems = giftItemsGroupByBxgyIdMutable.remove(key)
                    normalItems.forEach { item ->
                        data.add(
                            OrderCompleteItemProductModel(item, it.branchId)
                        )
                    }

                    if (!giftItems.isNullOrEmpty()) {
                        giftItems.forEach { item ->
                            data.add(OrderCompleteItemProductModel(item, it.branchId))
                        }
                    }

                } else {
                    // Items outside any buy-x-get-y group are added in their original order, with
                    // no gifts after them.
                    normalItems.forEach { item ->
                        data.add(
                            OrderCompleteItemProductModel(item, it.branchId)
                        )
                    }
                }

            }

            val shippingPlanModel = OrderCompleteShippingPlanModel()
            // Only the first delivery method of the order is shown.
            shippingPlanModel.deliveryMethod = it.deliveryMethods?.firstOrNull()
            data.add(shippingPlanModel)

        }

        // The summary is the last row, and the item count is converted with toInt.
        data.add(
            OrderCompleteSummaryModel(
                itemTotal = input.totalPriceItemOnly,
                itemDiscount = input.totalDiscountAmount,
                tax = input.totalTaxAmount,
                debt = input.debt,
                total = input.totalPrice,
                shippingFee = input.shippingFeeAmount,
                totalDiscounts = input.totalDiscounts,
                totalQty = input.totalItem?.toInt(),
                shippingDiscountCode = input.shippingDiscountCode
            )
        )
        return data
    }

    /**
     * Only the exact value "BUY_X_GET_Y" counts as a gift; as a member extension it is usable only
     * inside this activity.
     */
    fun String.isGift(): Boolean {
        return this == "BUY_X_GET_Y"
    }

    private fun createButtonBackgroundPrimaryColor(): Drawable? {
        // One dp-based radius is applied to all four corners, as x and y pairs.
        val radius = AppUtils.dpToPixel(10F, this).toFloat()

        val pressed = GradientDrawable()
        pressed.shape = GradientDrawable.RECTANGLE
        pressed.cornerRadii = floatArrayOf(
            radius, radius,
            radius, radius,
            radius, radius,
            radius, radius
        )
        pressed.setColor(colorPrimaryConfig)

        val disabled = GradientDrawable()
        disabled.shape = GradientDrawable.RECTANGLE
        disabled.cornerRadii = floatArrayOf(
            radius, radius,
            radius, radius,
            radius, radius,
            radius, radius
        )
        disabled.setColor(colorPrimaryConfig)
        // Alpha 100 of 255 dims the disabled state while keeping the same colour.
        disabled.alpha = 100

        val sld = StateListDrawable()
        // StateListDrawable picks the first matching entry, so the disabled state must come first;
        // the empty state set matches everything and acts as the default.
        sld.addState(intArrayOf(-android.R.attr.state_enabled), disabled)
        sld.addState(intArrayOf(), pressed)

        return sld
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_order_complete
    }
}
