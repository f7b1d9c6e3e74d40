/*
 * Runs the cart checkout screen: initView reads the checkout init response from the preference
 * cache and from intent extras, asks CheckoutShoppingCartViewModel for the order detail, and shows
 * it as typed rows in one CheckoutMainAdapter. Dialogs and child screens edit those row models in
 * place. checkoutUpdateOrder then builds a CheckoutUpdateOrderRequest from the rows and sends it.
 * LiveData observers patch the rows, the totals and the earning text with each answer. The
 * Checkout button validates the order and may save billing info, and processCheckout picks a plain
 * or online completion by payment method. initRv must run before initObserver.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout

import agc.com.GoSellApplication
import agc.com.R
import agc.com.rest.GoSellApi
import agc.com.rx.RxFunctions
import agc.com.ui.MainActivity
import agc.com.ui.general.base.BaseActivity
import agc.com.ui.general.cache.GoSellCacheHelper
import agc.com.ui.general.dialog.ConfirmationDialog
import agc.com.ui.general.dialog.NewOkDialog
import agc.com.ui.general.model.CustomerProfileAddressModel
import agc.com.ui.general.model.ISO3166Model
import agc.com.ui.modules.address.AddressUtils
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutMainAdapter
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.findBillingInfoModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.findDiscountModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.findDiscountModelIndex
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.findDiscountViewHolder
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.findPaymentMethodModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.findPaymentMethodModelIndex
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.findPaymentMethodViewHolder
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.findShippingAddressModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.findShippingAddressModelIndex
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.findShippingAddressViewHolder
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.findUsePointModelIndex
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.findUsePointViewHolder
import agc.com.ui.modules.tabs.cart.checkout.checkout.dialog_add_note.AddNoteDialog
import agc.com.ui.modules.tabs.cart.checkout.checkout.dialog_countdown.CheckoutCountDownDialog
import agc.com.ui.modules.tabs.cart.checkout.checkout.dialog_use_point_tooltip.UsePointTooltipDialog
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutDiscountModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutNoteModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutOrderSummaryModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutPaymentMethodModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutProductModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutShippingAddressModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutShippingPlanModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutUsePointModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.convertToCustomerAddressModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.convertToDeliveryInfoAddressModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.OrderCompleteActivity
import agc.com.ui.modules.tabs.cart.checkout.checkout.page_delivery_method.ShippingMethodActivity
import agc.com.ui.modules.tabs.cart.checkout.checkout.viewmodels.CheckoutShoppingCartViewModel
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryInfoModel
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrder
import agc.com.ui.modules.tabs.cart.checkout.momo.CCTPaymentMoMoActivity
import agc.com.ui.modules.tabs.cart.checkout.paypal.CCTPaymentPayPalActivity
import agc.com.ui.modules.tabs.cart.checkout.vnpay.WebViewVnPayActivity
import agc.com.ui.modules.tabs.cart.checkout.vnpt_epay.WebViewVnptEPayActivity
import agc.com.ui.modules.tabs.cart.dialog.AddUsePointDialog
import agc.com.ui.modules.tabs.cart.product.DiscountErrorDialog
import agc.com.ui.modules.tabs.cart.product.model.CheckoutErrorResponse
import agc.com.ui.modules.tabs.cart.product.model.CheckoutInitResponse
import agc.com.ui.modules.tabs.cart.product.model.CheckoutPaymentMethod
import agc.com.ui.modules.tabs.cart.product.model.CheckoutUpdateOrderRequest
import agc.com.ui.modules.tabs.cart.product.model.DeliveryMethodOrderUpdate
import agc.com.ui.modules.tabs.cart.product.model.Discount
import agc.com.ui.modules.tabs.cart.product.model.OrderInfo
import agc.com.ui.modules.tabs.cart.product.model.ProductCheckoutV2Response
import agc.com.ui.modules.tabs.cart.product.promotion.ItemPromotionDetailBottomSheet
import agc.com.ui.modules.tabs.home.model.DeliveryOrderGroup
import agc.com.ui.modules.tabs.home.model.StoreCouponModel
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.BillingInfoBottomSheet
import agc.com.utils.AppUtils
import agc.com.utils.BCNumberFormat
import agc.com.utils.Constants
import agc.com.utils.GoSellStatusSnackbar
import agc.com.utils.ViewExtension

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.lang.reflect.Type

class CheckoutShoppingCartActivity : BaseActivity() {

    lateinit var mTvActionBarTitle: TextView
    lateinit var mRlActionBarBack: RelativeLayout
    lateinit var actionBar: ActionBarBasic
    lateinit var mRvCheckout: RecyclerView
    lateinit var mTvCheckout: TextView
    lateinit var mCheckoutMainAdapter: CheckoutMainAdapter
    lateinit var mCheckoutShoppingCartViewModel: CheckoutShoppingCartViewModel
    lateinit var tvTotalAmountValue: TextView
    lateinit var llEarningPoint: LinearLayout
    lateinit var tvDescriptionEarningPoint: TextView
    /**
     * Supplies bcOrderGroupId to every update, cancel and completion call in this class. It stays
     * null if the cache held no response; calls that use bcOrderGroupId.toString() then send the
     * text "null".
     */
    var mCheckoutInitResponse: CheckoutInitResponse? = null
    /**
     * Holds the MEMBERSHIP_ID extra only when it is positive. Otherwise it stays null and the view
     * model's membershipId is left untouched.
     */
    var mMembershipId: Long? = null
    /**
     * Coupons handed over from the cart as JSON. The first order-detail response applies them once
     * and then sets this back to null.
     */
    private var initCouponCodes: ArrayList<StoreCouponModel>? = null
    lateinit var tvPreventInteractDueToPaymentOnline: TextView
    lateinit var clBottom: ConstraintLayout
    /**
     * True while an online payment screen is open. While it is set, the back button asks for
     * confirmation instead of cancelling at once, and onResume queries the payment status for
     * "VISA" or "ATM".
     */
    var isPaymentOnlineInProgress = false
    var isCheckoutInProgress = false
    /**
     * True once a warehouse order's shipping address resolves to a unit marked old; while it is
     * true the Checkout button returns without doing anything. Each checkTikiWardCodeError call
     * starts by resetting it.
     */
    var tikiWardCodeError = false

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    /**
     * Passes the RESULT_CODE extra of the given intent unchanged to the order complete screen for
     * the current group id. onNewIntent calls this for every non-null intent it receives.
     */
    private fun handleMomoOrPaypalPaymentCallback(intent: Intent) {
        val result: String? = intent.getStringExtra("RESULT_CODE")
        showOrderCompleteActivity(mCheckoutInitResponse?.bcOrderGroupId.toString(), result)
    }

    /**
     * Builds the earning line for earn points. The earning row is made visible only when earn is
     * above zero, so zero or a negative value leaves the row as it was; initView starts it
     * INVISIBLE.
     */
    fun makeTextEarningPoint(earn: Int) {
        val textEarn = "$earn"
        val fullText =
            this.getString(R.string.shopping_cart_you_will_earn_point, textEarn)
        val spannableString = SpannableString(fullText)
        val indexOfTextEarn = fullText.indexOf(textEarn, 0)
        val lastIndexOfTextEarn = indexOfTextEarn + textEarn.length
        // The span covers the first place the number appears in the formatted text, e.g. "120"
        // inside "You will earn 120 points".
        spannableString.setSpan(StyleSpan(Typeface.BOLD), indexOfTextEarn, lastIndexOfTextEarn, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FEA832")),
            indexOfTextEarn,
            lastIndexOfTextEarn,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvDescriptionEarningPoint.text = spannableString
        if (earn > 0) {
            llEarningPoint.visibility = View.VISIBLE
        }
    }

     /**
      * Sets up the screen in a fixed order: view model, handed-over data, views, action bar,
      * adapter, total bar and observers, then the first data requests and the Checkout click
      * handler.
      */
     override  fun initView() {
        mCheckoutShoppingCartViewModel = ViewModelProvider(this).get(CheckoutShoppingCartViewModel::class.java)
        // Any exception in this block is swallowed and skips the steps after it. For example, a
        // missing DISCOUNT_CODES extra makes Gson return null, the cast to a non-null ArrayList
        // throws, and initCouponCodes stays null.
        try {
            // The cart screen hands over its checkout init response through the preference cache once
            val data = if (GoSellCacheHelper.getGoSellCache().isCachedOnSP("PRODUCT_CHECKOUT_RESPONSE")) {
                GoSellCacheHelper.getGoSellCache().getObjectFromSharePreferenceSync("PRODUCT_CHECKOUT_RESPONSE", CheckoutInitResponse::class.java)
            } else {
                null
            }
            mCheckoutInitResponse = data
            // The key is removed right after reading, so the handed-over response serves one
            // checkout screen only; reopening without a new handover finds no cached value.
            GoSellCacheHelper.getGoSellCache().removeKeyOnPreference("PRODUCT_CHECKOUT_RESPONSE")
            // A missing extra gives -1, and only ids above 0 are stored, in both the activity and
            // the view model.
            val membershipId = intent.getLongExtra("MEMBERSHIP_ID", -1L)
            if (membershipId > 0) {
                mMembershipId = membershipId
                mCheckoutShoppingCartViewModel.membershipId = membershipId
            }
            // The TypeToken keeps the generic list type at runtime, so Gson builds
            // StoreCouponModel elements rather than generic maps.
            val type: Type = object : TypeToken<ArrayList<StoreCouponModel?>?>() {}.type
            val codes = intent.getStringExtra("DISCOUNT_CODES")
            initCouponCodes = Gson().fromJson<Any>(codes, type) as ArrayList<StoreCouponModel>
        }catch (ex: Exception){ }
        // Extras for the smart PayPal path. An absent BC_ORDER_ID gives -1, so
        // bcGroupIdForSmartPaypal becomes the text "-1".
        mCheckoutShoppingCartViewModel.paypalOrderId = intent?.getStringExtra("PAYPAL_ORDER_ID")
        mCheckoutShoppingCartViewModel.bcGroupIdForSmartPaypal = intent?.getLongExtra("BC_ORDER_ID", -1)?.toString() ?: ""
        tvDescriptionEarningPoint = findViewById(R.id.tvDescriptionEarningPoint)
        llEarningPoint = findViewById(R.id.llEarningPoint)
        llEarningPoint.visibility = View.INVISIBLE
        tvPreventInteractDueToPaymentOnline = findViewById(R.id.tvPreventInteractDueToPaymentOnline)
        clBottom = findViewById(R.id.clBottom)
        actionBar = findViewById(R.id.actionBar)
        mTvActionBarTitle = findViewById(R.id.activity_menu_collection_product_action_bar_basic_title)
        mRlActionBarBack = findViewById(R.id.activity_menu_collection_product_action_bar_basic_back)
        mTvCheckout = findViewById(R.id.tvCheckout)
        // Gives the Checkout button the shop's primary color, with a faded copy for the disabled
        // state.
        mTvCheckout.background = createButtonBackgroundPrimaryColor()
        initActionBar()
        initRv()
        initViewTotalAmount()
        initObserver()
        // The answer arrives through liveDataIsMisaEnabled, whose observer rebuilds the rows if
        // the order detail is already there.
        mCheckoutShoppingCartViewModel.getIsMisaEnabled()
        // On the smart PayPal path the group id from the intent replaces the cached one, or
        // becomes a response holding only that id, so later cancel and completion calls use it.
        // The order detail is fetched only when a PayPal order id was passed.
        if(mCheckoutShoppingCartViewModel.isCheckoutSmartPaypal()){
            if(mCheckoutInitResponse == null) {
                mCheckoutInitResponse = CheckoutInitResponse(bcOrderGroupId = mCheckoutShoppingCartViewModel.bcGroupIdForSmartPaypal)
            } else {
                mCheckoutInitResponse?.bcOrderGroupId = mCheckoutShoppingCartViewModel.bcGroupIdForSmartPaypal
            }
            val paypalOrderId = mCheckoutShoppingCartViewModel.paypalOrderId
            if(paypalOrderId != null){
                mCheckoutShoppingCartViewModel.getOrderDetailSmartPaypal(mCheckoutShoppingCartViewModel.bcGroupIdForSmartPaypal, paypalOrderId)
            }
        } else {
            // Otherwise the order detail is loaded for the cached group id, and its answer fills
            // the rows through liveDataProductCheckoutV2Response.
            mCheckoutShoppingCartViewModel.getOrderDetail(mCheckoutInitResponse?.bcOrderGroupId.toString())
        }
        // The profile is fetched only for a logged-in user; its observer turns it into the default
        // shipping address.
        if (AppUtils.getGoSellUserCache().isLogged()) {
            mCheckoutShoppingCartViewModel.getCustomerProfile_2()
        }
        // Checks run in this order: a complete shipping address, then no pending ward error, then
        // the billing info step. The first failing check stops the click.
        mTvCheckout.setOnClickListener {
            if (!isValidShippingAddress()) {
                val errorMsg = getString(R.string.shipping_address_invalid)
                showErrorUIForDeliveryAddress(errorMsg)
                return@setOnClickListener
            }
            // No message is shown here, because showTikiWardCodeError has already put the error on
            // the address row.
            if (tikiWardCodeError) {
                return@setOnClickListener
            }
            // The invoice checkbox is read from the laid-out billing row. If that row is off
            // screen, viewHolder is null, the checkbox counts as unchecked and
            // isCustomerRequestInvoice is set to null.
            if (mCheckoutShoppingCartViewModel.isMisaConnected) {
                val billingInfoModel = mCheckoutMainAdapter.findBillingInfoModel()
                val position = mCheckoutMainAdapter.data.indexOf(billingInfoModel)
                val viewHolder =
                    mRvCheckout.findViewHolderForLayoutPosition(position) as? CheckoutMainAdapter.CheckoutViewHolder.BillingInfoViewHolder
                val isCheckButton = viewHolder?.isCheckboxChecked() ?: false
                // A checked box with no buyer name asks the user first instead of checking out.
                if (isCheckButton && billingInfoModel.buyerName == null) {
                    showWarningNoBillingInfo(billingInfoModel)
                } else {
                    isCheckoutInProgress = true
                    billingInfoModel.isCustomerRequestInvoice = viewHolder?.isCheckboxChecked()
                    billingInfoModel.isSendMail = billingInfoModel.isCustomerRequestInvoice
                    // The save is requested and processCheckout runs straight after, in the same
                    // click. The third argument true is passed on both checkout paths but not when
                    // saving from the bottom sheet.
                    mCheckoutShoppingCartViewModel.saveGroupBillingInfo(
                        mCheckoutInitResponse?.bcOrderGroupId.toString(),
                        billingInfoModel,
                        true
                    )
                    processCheckout()
                }
            } else {
                processCheckout()
            }
        }
    }

    /**
     * Connects the view model's LiveData streams to the screen. Event-style values are checked
     * with isHasBeenHandled and read with contentIfNotHandled, so each such value acts at most
     * once here.
     */
    private fun initObserver() {
        mCheckoutShoppingCartViewModel.liveDataShowLoading.observe(this) { isShowLoading ->
            if (isShowLoading) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }

        // Builds the default shipping address from the profile. The saved address, or an empty
        // one, gets the profile's full name, first email and first phone. The result is kept in
        // the view model and also written into the shipping address row.
        mCheckoutShoppingCartViewModel.liveDataCustomerProfile.observe(this) { customerProfile ->
            if (customerProfile.isHasBeenHandled) return@observe
            val model = customerProfile.contentIfNotHandled ?: return@observe
            mCheckoutShoppingCartViewModel.customerProfile = model
            val myAddress: CustomerProfileAddressModel = model.customerAddress ?: CustomerProfileAddressModel()
            myAddress.fullName = model.fullName
            if (model.emails.isNotEmpty()) {
                myAddress.email = model.emails[0].email
            }
            if (model.phones.isNotEmpty()) {
                myAddress.phoneCode = model.phones[0].phoneCode
                myAddress.phoneNumber = model.phones[0].phoneNumber
            }
            mCheckoutShoppingCartViewModel.myAddress = myAddress
            mCheckoutShoppingCartViewModel.myAddress?.convertToDeliveryInfoAddressModel()?.let {
                updateDeliveryAddress(it)
            }
        }
        // Handles a first or rebuilt order detail. It updates the total and earning text, then
        // replaces the adapter rows with the view model's list built from this response.
        mCheckoutShoppingCartViewModel.liveDataProductCheckoutV2Response.observe(this) { it ->
            tvTotalAmountValue.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, it?.totalPrice)
            makeTextEarningPoint(it?.totalEarningPoint ?: 0)
            if (::mCheckoutMainAdapter.isInitialized) {
                mCheckoutMainAdapter.setData(mCheckoutShoppingCartViewModel.dataCheckoutForRecyclerView)
            } else {
                mCheckoutMainAdapter = CheckoutMainAdapter(mCheckoutShoppingCartViewModel.dataCheckoutForRecyclerView)
            }
            // initRv has already attached the adapter, so this normally takes the notify branch
            // and redraws every row.
            if (mRvCheckout.adapter == null) {
                mRvCheckout.adapter = mCheckoutMainAdapter
            } else {
                mCheckoutMainAdapter.notifyDataSetChanged()
            }
            // The cart's coupons are applied only once: they fill the discount row, an update
            // request carries them to the server, and the field is cleared so later responses skip
            // this step. An empty list is left in place and does nothing.
            initCouponCodes?.let {
                if (it.isNotEmpty()) {
                    updateSelectedDiscountCodes(it)
                    checkoutUpdateOrder()
                    initCouponCodes = null
                }
            }
            // Runs after the rows are set, because a ward error is written into the shipping
            // address row of the new list.
            checkTikiWardCodeError(it?.deliveryInfo,it)
        }
        // The MISA flag may come after the order detail: the rows built without it are built again with it.
        mCheckoutShoppingCartViewModel.liveDataIsMisaEnabled.observe(this) {
            if (mCheckoutShoppingCartViewModel.productCheckoutV2Response != null) {
                mCheckoutMainAdapter.setData(mCheckoutShoppingCartViewModel.dataCheckoutForRecyclerView)
                mCheckoutMainAdapter.notifyDataSetChanged()
            }
        }
        // Answer to checkoutUpdateOrder. Shipping plan rows are matched to orders by bcOrderId;
        // each row takes its order's first delivery method and preTotalPrice, and is marked as an
        // error when the order has none. For example, order 55 with an empty deliveryMethods list
        // leaves row 55 with a null method and isError true. An order without a row looks up null
        // and finds no index.
        mCheckoutShoppingCartViewModel.liveDataUpdateOrderSummary.observe(this) {
            tvTotalAmountValue.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, it?.totalPrice)
            updateOrderSummary(it)
            makeTextEarningPoint(it?.totalEarningPoint ?: 0)
            val checkoutOrderItemInfoMap =
                mCheckoutMainAdapter.data.filterIsInstance<CheckoutShippingPlanModel>().associateBy { it.bcOrderId }

            it?.orders?.forEach { order ->
                val deliveryMethod = order.deliveryMethods?.firstOrNull()
                val checkoutOrderItemInfo = checkoutOrderItemInfoMap[order.orderId]
                checkoutOrderItemInfo?.deliveryMethod = deliveryMethod
                checkoutOrderItemInfo?.isError = deliveryMethod == null
                checkoutOrderItemInfo?.preTotalPrice = order.preTotalPrice
                val index = mCheckoutMainAdapter.data.indexOf<Any?>(checkoutOrderItemInfo)
                if (index != -1) {
                    mCheckoutMainAdapter.notifyItemChanged(index)
                }
            }
            // Payment options and the use-point limit are handled last, so the selected method and
            // the used points are checked against this answer.
            updatePaymentMethods(it?.paymentOptionsAll ?: arrayListOf())
            updateUsePointModel(it)
        }

        // Answer to the update sent after a shipping address change. It handles the same fields as
        // the observer above: totals, summary, shipping plan rows, payment options and the
        // use-point limit.
        mCheckoutShoppingCartViewModel.liveDataUpdateOrderSummaryForCaseChangeShippingAddress.observe(this) {
            tvTotalAmountValue.text =
                BCNumberFormat.formatPriceWithCurrencySymbol(true, it?.totalPrice)
            updateOrderSummary(it)
            makeTextEarningPoint(it?.totalEarningPoint ?: 0)
            updatePaymentMethods(it?.paymentOptionsAll ?: arrayListOf())

            val checkoutOrderItemInfoMap =
                mCheckoutMainAdapter.data.filterIsInstance<CheckoutShippingPlanModel>()
                    .associateBy { it.bcOrderId }

            it?.orders?.forEach { order ->
                val deliveryMethod = order.deliveryMethods?.firstOrNull()
                val checkoutOrderItemInfo =
                    checkoutOrderItemInfoMap[order.orderId]
                checkoutOrderItemInfo?.deliveryMethod = deliveryMethod
                checkoutOrderItemInfo?.isError = deliveryMethod == null
                checkoutOrderItemInfo?.preTotalPrice = order.preTotalPrice
                val index = mCheckoutMainAdapter.data.indexOf<Any?>(checkoutOrderItemInfo)
                if (index != -1) {
                    mCheckoutMainAdapter.notifyItemChanged(index)
                }
            }

            updatePaymentMethods(it?.paymentOptionsAll ?: arrayListOf())
            updateUsePointModel(it)
        }
        // Non-online payments finish at once. Reading contentIfNotHandled marks the event handled,
        // and the order complete screen opens with a null result code.
        mCheckoutShoppingCartViewModel.liveDataCheckoutCodOrDebtOrBankTransferSuccess.observe(this) {
            if (it.isHasBeenHandled) return@observe
            it.contentIfNotHandled
            showOrderCompleteActivity(mCheckoutInitResponse?.bcOrderGroupId.toString(), null)
        }
        // The payment URL from the completion answer opens a payment screen chosen by the first
        // payment row's selected method. "VISA" and "ATM" go through a countdown dialog first;
        // "MOMO", "PAYPAL" and "VNPT_EPAY" open at once and lock the screen. Any other value,
        // including the empty string when there is no payment row, does nothing here.
        mCheckoutShoppingCartViewModel.liveDataCheckoutOnlinePaymentSuccess.observe(this) {
            if (it.isHasBeenHandled) return@observe

            val url = it.contentIfNotHandled.url
            val paymentMethodSelected = mCheckoutMainAdapter.data.firstOrNull { m -> m is CheckoutPaymentMethodModel } as? CheckoutPaymentMethodModel
            val paymentMethod = if (paymentMethodSelected != null) paymentMethodSelected.selectedPaymentMethod?.paymentMethod.toString() else ""
            when (paymentMethod) {
                "VISA", "ATM" -> {
                    showCountDownTimerDialogForVNPAYPayment(paymentMethod, url)
                }
                "MOMO" -> {
                    goToMomoScreen(url.toString())
                    handleVisibleViewPaymentOnlineInProgress(true)
                }
                "PAYPAL" -> {
                    goToPaypalScreen(url.toString())
                    handleVisibleViewPaymentOnlineInProgress(true)
                }
                "VNPT_EPAY" -> {
                    goToVNPTEpayScreen(url.toString())
                    handleVisibleViewPaymentOnlineInProgress(true)
                }
            }
        }
        // The smart PayPal order is complete. The order complete screen gets the group id from the
        // intent and this activity's RESULT_CODE extra, and a null content ends the handler
        // without navigating.
        mCheckoutShoppingCartViewModel.liveDataCompleteSmartPaypalOrder.observe(this) {
            if(it.isHasBeenHandled) return@observe
            it.contentIfNotHandled ?: return@observe
            showOrderCompleteActivity(mCheckoutShoppingCartViewModel.bcGroupIdForSmartPaypal,intent.getStringExtra("RESULT_CODE"))
        }
        // Maps the error code to a message. "PAYER_CANNOT_PAY" and "error.order.checkout" each
        // have their own text; a null or any other code gets the generic error.
        mCheckoutShoppingCartViewModel.liveDataCompleteSmartPaypalOrderError.observe(this) {
            if(!it.isHasBeenHandled){
                val code = it.contentIfNotHandled
                if(code != null && code == "PAYER_CANNOT_PAY"){
                    showErrorDialog(getString(R.string.error_payer_cannot_pay))
                } else if(code != null && code == "error.order.checkout") {
                    showErrorDialog(getString(R.string.error_paypal_try_other_payment))
                } else {
                    showErrorDialog(getString(R.string.error_toast_something_went_wrong))
                }
            }
        }
        // A list of rejected promotions opens the discount error dialog; a null list only shows a
        // short error snackbar.
        mCheckoutShoppingCartViewModel.liveDataErrorDiscountCheckout.observe(this) ar@{
            if(it.isHasBeenHandled) return@ar
            val discountError = it.contentIfNotHandled
            if (discountError != null) {
                showErrorDiscountDialog(discountError)
            } else {
                GoSellStatusSnackbar.shortError(
                    getString(R.string.error_toast_something_went_wrong)
                )
            }
        }

        // These two observers show a dialog for every value, with no handled check. The
        // back-to-cart dialog receives the value itself.
        mCheckoutShoppingCartViewModel.liveDataErrorSessionExpired.observe(this) {
            CheckoutSessionExpiredDialogFragment.newInstance(this).showDialog(supportFragmentManager)
        }
        mCheckoutShoppingCartViewModel.liveDataBackToCart.observe(this) {
            CheckoutBackToCartDialogFragment.newInstance(this, it).showDialog(supportFragmentManager)
        }
        // Result of the onResume status query. "SUCCESS" opens the order complete screen with the
        // result code "00". Any other or null status first cancels the checkout session and then
        // opens that screen with a null result code.
        mCheckoutShoppingCartViewModel.liveDataVNPAYPaymentStatus.observe(this) {
            if (it.isHasBeenHandled) return@observe
            var resultCode: String? = null
            when (it.contentIfNotHandled?.paymentStatus) {
                "SUCCESS" -> {
                    resultCode = "00"
                    showOrderCompleteActivity(mCheckoutInitResponse?.bcOrderGroupId.toString(), resultCode)
                }
                else -> {
                    cancelCheckout {
                        showOrderCompleteActivity(mCheckoutInitResponse?.bcOrderGroupId.toString(), resultCode)
                    }
                }
            }
        }
        // Billing info was saved. Only the first element is used, and a null one shows an error.
        // With isMisaConnected, the buyer and company fields are copied into the existing billing
        // row, so its own invoice flags stay as they were, and the row is rebound only if it is
        // laid out.
        mCheckoutShoppingCartViewModel.liveDataBillingInfoModel.observe(this) {
            if(it.isHasBeenHandled) return@observe
            val billingInfoModel = it.contentIfNotHandled[0]
            if(billingInfoModel == null){
                GoSellStatusSnackbar.shortError(R.string.error_toast_something_went_wrong)
                return@observe
            }
            if (mCheckoutShoppingCartViewModel.isMisaConnected) {
                val currentBillingInfoModel = mCheckoutMainAdapter.findBillingInfoModel()
                val position = mCheckoutMainAdapter.data.indexOf(currentBillingInfoModel)
                currentBillingInfoModel.buyerName = billingInfoModel.buyerName
                currentBillingInfoModel.companyName = billingInfoModel.companyName
                currentBillingInfoModel.buyerAddress = billingInfoModel.buyerAddress
                currentBillingInfoModel.buyerEmail = billingInfoModel.buyerEmail
                currentBillingInfoModel.billingType = billingInfoModel.billingType
                currentBillingInfoModel.buyerTaxIdentificationNumber = billingInfoModel.buyerTaxIdentificationNumber
                (mRvCheckout.findViewHolderForLayoutPosition(position) as? CheckoutMainAdapter.CheckoutViewHolder.BillingInfoViewHolder)?.bindData(currentBillingInfoModel)
                GoSellStatusSnackbar.shortSuccess(R.string.billing_info_save_successfully)
            }
        }

        // A debt validation error goes onto the order summary row. A laid-out holder shows it
        // directly; otherwise the row is notified so the error appears when it is bound. The list
        // then scrolls to that row one second later.
        mCheckoutShoppingCartViewModel.liveDataErrorDebtValidation.observe(this) {
            val orderSummaryModel =
                mCheckoutMainAdapter.data.firstOrNull { model -> model is CheckoutOrderSummaryModel } as? CheckoutOrderSummaryModel
            orderSummaryModel?.errorDebtValidation = it
            val index = mCheckoutMainAdapter.data.indexOf<Any?>(orderSummaryModel)
            if (orderSummaryModel != null && index != -1) {
                val viewHolder =
                    mRvCheckout.findViewHolderForLayoutPosition(index) as? CheckoutMainAdapter.CheckoutViewHolder.OrderSummaryViewHolder
                if (viewHolder != null) {
                    viewHolder.checkErrorDebt(orderSummaryModel)
                } else {
                    mCheckoutMainAdapter.notifyItemChanged(index)
                }
                mRvCheckout.postDelayed({ mRvCheckout.scrollToPosition(index) }, 1000)
            }
        }
    }

    /**
     * Shared error popup for the smart PayPal failures: an alert icon, the notification title and
     * a button in the shop's primary color.
     */
    private fun showErrorDialog(message: String) {
        val errorDialog = NewOkDialog()
        errorDialog.setTitle(getString(R.string.main_tab_notification))
        ResourcesCompat.getDrawable(this.resources, R.drawable.ic_alert, null)?.let { errorDialog.setIcon(it) }
        errorDialog.setDescription(message)
        errorDialog.setBtnBackground(ViewExtension.createButtonBackground(this, colorPrimaryConfig, 10f))
        errorDialog.setListener(ErrorDialogOkListener(errorDialog))
        errorDialog.show(supportFragmentManager, "Confirm")
    }

    // Orders shipped from a warehouse need an address that still exists in the current residency database;
    // units marked as old are rejected.
    private fun checkTikiWardCodeError(deliveryInfoModel: DeliveryInfoModel?,checkoutV2Response: ProductCheckoutV2Response?){
        // Cleared at the start, so a new response or address drops an earlier error. It becomes
        // true again only from the asynchronous callback below.
        tikiWardCodeError = false
        // A null response or order list gives null here, which counts as no warehouse order.
        val hasWarehouseOrder = checkoutV2Response?.orders?.any { item -> item.branchType == "WAREHOUSE" }
        if(hasWarehouseOrder == true) {
            // Only an address that already passes isValidShippingAddress on the customer model is
            // looked up, so an incomplete address does not set the ward error.
            val isValidShippingAddress1 = deliveryInfoModel?.convertToCustomerAddressModel()?.isValidShippingAddress() == true
            if(isValidShippingAddress1){
                AddressUtils.loadFullAddress(deliveryInfoModel?.convertToCustomerAddressModel(), object : AddressUtils.OnGroupISO3166ModelResponse{
                    override fun onSuccess(fullAddress: String?) {
                    }
                    // Addresses outside Vietnam and lookup errors leave the flag false.
                    override fun onSuccessOutsideVietnam(
                        country: ISO3166Model?,
                        state: ISO3166Model?
                    ) {
                    }
                    override fun onSuccessInsideVietnam(
                        city: ISO3166Model?,
                        district: ISO3166Model?,
                        ward: ISO3166Model?,
                    ) {
                        // A unit without a display name counts as current, and one old unit among
                        // city, district and ward is enough.
                        val isError1 = city?.displayName?.contains("(cũ)") == true || city?.displayName?.contains("(old)") == true
                        val isError2 = district?.displayName?.contains("(cũ)") == true || district?.displayName?.contains("(old)") == true
                        val isError3 = ward?.displayName?.contains("(cũ)") == true || ward?.displayName?.contains("(old)") == true
                        if(isError1 || isError2 || isError3){
                            showTikiWardCodeError()
                        }
                    }
                    override fun onError() {
                    }
                })
            }
        }

    }

    /**
     * Marks the shipping address row with the residency error and sets tikiWardCodeError; the flag
     * is set only when that row exists. A row that is off screen keeps the error in its model and
     * shows it when next bound.
     */
    private fun showTikiWardCodeError(){
        val shippingAddressIndex = mCheckoutMainAdapter.findShippingAddressModelIndex()
        if(shippingAddressIndex >= 0){
            val model = mCheckoutMainAdapter.data[shippingAddressIndex] as? CheckoutShippingAddressModel
            model?.isError = true
            model?.errorMessage = getString(R.string.error_address_not_exist_in_residency_database)
            tikiWardCodeError = true
            val deliveryAddressViewHolder = mCheckoutMainAdapter.findShippingAddressViewHolder(mRvCheckout)
            if(model != null && deliveryAddressViewHolder != null) {
                deliveryAddressViewHolder.bindData(model)
            }
        }
    }

    /**
     * Clamps the chosen points to the new limit. For example, usePoint 500 with maxUsedPoint 300
     * becomes 300. When loyaltyPointInfo is missing the limit is 0, and any positive choice drops
     * to 0.
     */
    private fun updateUsePointModel(it: ProductCheckoutV2Response?) {
        val usePointModel =
            mCheckoutMainAdapter.data.firstOrNull { m -> m is CheckoutUsePointModel } as? CheckoutUsePointModel
        usePointModel?.maxUse = it?.loyaltyPointInfo?.maxUsedPoint ?: 0
        val initUsePoint = usePointModel?.usePoint ?: 0
        val maxUsePoint = usePointModel?.maxUse ?: 0
        if (initUsePoint > maxUsePoint) {
            usePointModel?.usePoint = maxUsePoint
        }
        val usePointIndex = mCheckoutMainAdapter.data.indexOf<Any?>(usePointModel)
        if (usePointIndex != -1) {
            mCheckoutMainAdapter.notifyItemChanged(usePointIndex)
        }
    }

    /**
     * Copies this response's totals into the order summary row and clears any earlier debt error.
     * Only a laid-out summary holder is rebound here.
     */
    private fun updateOrderSummary(it: ProductCheckoutV2Response?) {
        val orderSummaryModel =
            mCheckoutMainAdapter.data.firstOrNull { m -> m is CheckoutOrderSummaryModel } as? CheckoutOrderSummaryModel
        orderSummaryModel?.subtotal = it?.totalPriceItemOnly
        orderSummaryModel?.totalDiscount = it?.totalDiscountAmount
        orderSummaryModel?.vat = it?.totalTaxAmount
        orderSummaryModel?.debt = it?.debt
        orderSummaryModel?.totalAmount = it?.totalPrice
        orderSummaryModel?.shippingFee = it?.shippingFeeAmount
        orderSummaryModel?.discountList = it?.totalDiscounts
        orderSummaryModel?.discountFreeShippingList = it?.shippingDiscountCode
        orderSummaryModel?.quantity = it?.totalItem?.toInt()
        orderSummaryModel?.errorDebtValidation = null
        val orderSummaryIndex = mCheckoutMainAdapter.data.indexOf<Any?>(orderSummaryModel)
        orderSummaryModel?.let {
            (mRvCheckout.findViewHolderForLayoutPosition(orderSummaryIndex) as? CheckoutMainAdapter.CheckoutViewHolder.OrderSummaryViewHolder)?.bindData(
                it
            )
        }


        val checkoutProductModelMap: MutableMap<String, CheckoutProductModel> = mutableMapOf()

        val itemInfoMap: MutableMap<Long, OrderInfo> = mutableMapOf()

        it?.orders?.forEach { order ->
            itemInfoMap[order.branchId ?: 0] = order
        }

        // Products are matched to the response by item, model, BxGy, branch and redeem campaign
        mCheckoutMainAdapter.data.filterIsInstance<CheckoutProductModel>().forEach {
            // For example, item 12 with model 7, no BxGy, branch 3 and no redeem campaign gives
            // the key "12-7-null-3-null". Null parts become the text "null" on both sides, so they
            // still match.
            val key = "${it.shoppingCartModel?.itemId}-${it.shoppingCartModel?.modelId}-${it.shoppingCartModel?.bxgyId}-${it.branchId}-${it.shoppingCartModel?.redeemCampaignId}"
            checkoutProductModelMap[key] = it
        }
        it?.orders?.forEach { order ->
            order.orderItems?.forEach {
                val key = "${it.itemId}-${it.modelId}-${it.bxgyId}-${order.branchId}-${it.redeemCampaignId}"
                // Using remove means each row is updated at most once. A second response item with
                // the same key finds nothing, and items with no row are ignored.
                val checkoutProductModel = checkoutProductModelMap.remove(key)
                checkoutProductModel?.shoppingCartModel?.itemTotalDiscounts = it.itemTotalDiscounts
                checkoutProductModel?.shoppingCartModel?.sellingPrice = it.sellingPrice
                checkoutProductModel?.shoppingCartModel?.totalAmount = it.totalAmount
                checkoutProductModel?.shoppingCartModel?.sellingPriceAfterDiscount =
                    it.sellingPriceAfterDiscount
                val index = mCheckoutMainAdapter.data.indexOf<Any?>(checkoutProductModel)
                if (index != -1) {
                    mCheckoutMainAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * The total bar shows a formatted zero until the first response sets the real amount.
     */
    private fun initViewTotalAmount() {
        tvTotalAmountValue = findViewById(R.id.tvTotalAmountValue)
        llEarningPoint = findViewById(R.id.llEarningPoint)
        tvTotalAmountValue.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, 0)
    }

    /**
     * Creates the list and the adapter from the view model's current row list, and wires the row
     * callbacks to this activity.
     */
    private fun initRv() {
        mRvCheckout = findViewById(R.id.rvCheckout)
        mRvCheckout.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mCheckoutMainAdapter = CheckoutMainAdapter(mCheckoutShoppingCartViewModel.dataCheckoutForRecyclerView)
        mCheckoutMainAdapter.checkoutListener = RvCheckoutListener(mRvCheckout, this)
        mRvCheckout.adapter = mCheckoutMainAdapter
        mCheckoutMainAdapter.setListener(object : CheckoutMainAdapter.OnCallBackListener {
            // Opens the delivery method screen for one shipping plan. It sends, as JSON, the
            // plan's bcOrderId and preTotalPrice, the selected payment method (or "COD" when none
            // is chosen), the current shipping address and the plan's current delivery method. The
            // choice returns under REQUEST_SELECT_DELIVERY_METHODS.
            override fun onOrderShippingMethodClick(checkoutOrderItemInfo: CheckoutShippingPlanModel) {
                val intent = Intent(this@CheckoutShoppingCartActivity, ShippingMethodActivity::class.java)
                val checkoutDeliveryAndPaymentInfoPostModel = CheckoutDeliveryAndPaymentInfoPostModel()
                checkoutDeliveryAndPaymentInfoPostModel.bcOrderId = checkoutOrderItemInfo.bcOrderId
                checkoutDeliveryAndPaymentInfoPostModel.paymentMethod =
                    mCheckoutMainAdapter.findPaymentMethodModel()?.selectedPaymentMethod?.paymentMethod
                        ?: "COD"
                checkoutDeliveryAndPaymentInfoPostModel.deliveryInfoModel = mCheckoutMainAdapter.findShippingAddressModel().shippingAddressModel
                checkoutDeliveryAndPaymentInfoPostModel.preTotalPrice = checkoutOrderItemInfo.preTotalPrice
                intent.putExtra("DELIVERY_CHECKOUT_INFO", Gson().toJson(checkoutDeliveryAndPaymentInfoPostModel))
                intent.putExtra("DELIVERY_INFO", Gson().toJson(checkoutOrderItemInfo.deliveryMethod))
                openOtherActivityForResult(intent, REQUEST_SELECT_DELIVERY_METHODS)
            }
        })
        mCheckoutMainAdapter.setUsePointCallBackListener(object : CheckoutMainAdapter.OnUsePointCallBackListener {
            // Missing values default to 0, so a null row opens the dialog with no points to use.
            override fun onCheckoutUsePointClick(checkoutUsePointModel: CheckoutUsePointModel?) {
                initAddUsePointDialog(
                    checkoutUsePointModel?.maxUse ?: 0,
                    checkoutUsePointModel?.availablePoint ?: 0,
                    checkoutUsePointModel?.exchangeAmount ?: 0.0,
                    checkoutUsePointModel?.usePoint ?: 0
                )
            }

            override fun onCheckoutUsePointTooltipClick(checkoutUsePointModel: CheckoutUsePointModel?) {
                showTooltipDescriptionUsePoint(
                    checkoutUsePointModel?.maxUse ?: 0,
                    checkoutUsePointModel?.availablePoint ?: 0
                )
            }
        })
        mCheckoutMainAdapter.setAddNoteListener(object : CheckoutMainAdapter.OnAddNoteCallBackListener {
            // The dialog starts from the row's note and branch id. Its result goes to
            // AddNoteResultListener, and then checkoutUpdateOrder sends an update built from the
            // rows.
            override fun onAddNoteClick(checkoutNoteModel: CheckoutNoteModel) {
                val addNoteDialog = AddNoteDialog.newInstance(checkoutNoteModel?.note, checkoutNoteModel?.branchId ?: 0L)
                addNoteDialog.setListener { note, branchId ->
                    AddNoteResultListener(this@CheckoutShoppingCartActivity).onResultCallBack(note, branchId)
                    checkoutUpdateOrder()
                }
                addNoteDialog.show(supportFragmentManager, "addNoteFragment")
            }

        })
        mCheckoutMainAdapter.setOrderSummaryListener(object : CheckoutMainAdapter.OnOrderSummaryCallBackListener {
            // Free-shipping discounts open the promotion sheet with the second argument true;
            // product discounts below open it without that argument.
            override fun onDiscountFreeShippingClick(checkoutOrderSummaryModel: CheckoutOrderSummaryModel) {
                checkoutOrderSummaryModel?.let {
                    ItemPromotionDetailBottomSheet.newInstance(it.discountFreeShippingList ?: ArrayList(),true).show(supportFragmentManager, "DiscountItem")
                }
            }

        })

        // Editing billing info opens the same bottom sheet as the warning dialog's positive
        // choice.
        mCheckoutMainAdapter.setEditBillingInfoListener(object: CheckoutMainAdapter.OnEditBillingInfoCallBackListener {
            override fun onEditBillingClick(billingInfoModel: BillingInfoModel) {
                showBillingInfoBottomSheet(billingInfoModel)
            }
        })

        mCheckoutMainAdapter.setProductListener(object : CheckoutMainAdapter.OnProductCallBackListener {
            override fun onDiscountDetailClick(checkoutProductModel: CheckoutProductModel) {
                checkoutProductModel?.let {
                    ItemPromotionDetailBottomSheet.newInstance(it.shoppingCartModel?.itemTotalDiscounts ?: ArrayList()).show(supportFragmentManager, "DiscountItem")
                }
            }
        })
    }

    private fun showTooltipDescriptionUsePoint(maxUse: Long, availablePoint: Long) {
        UsePointTooltipDialog.newInstance(maxUse, availablePoint).show(supportFragmentManager, "UsePointTooltipDialog")
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_checkout_shopping_cart
    }


    /**
     * Sets up a white action bar with a centered black title. While an online payment is in
     * progress the back button asks for confirmation; otherwise it cancels the checkout session
     * and closes the screen once the cancel call returns, whether it succeeded or not.
     */
    fun initActionBar() {
        actionBar = findViewById(R.id.actionBar)
        mTvActionBarTitle = findViewById(R.id.activity_menu_collection_product_action_bar_basic_title)
        mRlActionBarBack = findViewById(R.id.activity_menu_collection_product_action_bar_basic_back)
        mTvCheckout = findViewById(R.id.tvCheckout)
        // ImageView.setColorFilter replaces the previous filter, so the SRC_IN black tint is the
        // one in effect.
        findViewById<ImageView>(R.id.action_bar_basic_img_back).apply {
            val colorBlack = ContextCompat.getColor(context, R.color.colorBlack)
            setColorFilter(colorBlack, android.graphics.PorterDuff.Mode.MULTIPLY)
            setColorFilter(colorBlack, PorterDuff.Mode.SRC_IN)
        }
        mRlActionBarBack.setOnClickListener {
            if (isPaymentOnlineInProgress) {
                confirmCancelCheckout()
            } else {
                cancelCheckout { finishActivityWithAnimation() }
            }
        }
        mTvActionBarTitle.text = getString(R.string.shopping_cart_label_checkout)
        mTvActionBarTitle.setTextColor(Color.parseColor("#000000"))
        mTvActionBarTitle.gravity = Gravity.CENTER
        actionBar.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    /**
     * Puts the error and its message on the shipping address row's model in both branches. Only a
     * laid-out holder is rebound at once; an off-screen row shows the error when next bound.
     */
    private fun showErrorUIForDeliveryAddress(errorMessage: String) {
        val deliveryAddressViewHolder = mCheckoutMainAdapter.findShippingAddressViewHolder(mRvCheckout)
        if (deliveryAddressViewHolder != null) {
            val shippingAddressIndex = mCheckoutMainAdapter.findShippingAddressModelIndex()
            if (shippingAddressIndex >= 0) {
                val model = mCheckoutMainAdapter.data[shippingAddressIndex] as? CheckoutShippingAddressModel
                model?.isError = true
                model?.errorMessage = errorMessage
                if(model != null) {
                    deliveryAddressViewHolder.bindData(model)
                }
            }
        } else {
            val shippingAddressIndex = mCheckoutMainAdapter.findShippingAddressModelIndex()
            if (shippingAddressIndex >= 0) {
                val model = mCheckoutMainAdapter.data[shippingAddressIndex] as? CheckoutShippingAddressModel
                model?.isError = true
                model?.errorMessage = errorMessage
            }
        }
    }

    /**
     * Replaces the payment row's options in place with the server list, creating the list if it is
     * missing. Fallback example: if "MOMO" is selected but no longer available, and the options
     * are [COD unavailable, BANK_TRANSFER available], BANK_TRANSFER is selected. With nothing
     * available the selection becomes null. With no payment row, any gives null and no fallback
     * runs.
     */
    private fun updatePaymentMethods(paymentMethods: List<CheckoutPaymentMethod>) {
        val paymentMethodHolder = mCheckoutMainAdapter.findPaymentMethodViewHolder(mRvCheckout)
        val paymentMethodModel = mCheckoutMainAdapter.findPaymentMethodModel()
        if(paymentMethodModel != null && paymentMethodModel.paymentMethods == null){
            paymentMethodModel.paymentMethods = arrayListOf()
        }
        paymentMethodModel?.paymentMethods?.clear()
        paymentMethodModel?.paymentMethods?.addAll(paymentMethods)
        // Fall back to the first available method when the selected one is no longer offered
        paymentMethodModel?.paymentMethods?.any { method-> paymentMethodModel.selectedPaymentMethod?.paymentMethod == method.paymentMethod && method.available == true }.apply {
            if (this == false) {
                val otherPaymentMethod = (paymentMethodModel?.paymentMethods?.firstOrNull { it.available == true })
                paymentMethodModel?.updateSelectedPaymentMethod(otherPaymentMethod)
            }
        }
        if (paymentMethodHolder != null) {
            paymentMethodModel?.let { paymentMethodHolder.bindData(it) }
        } else {
            val index = mCheckoutMainAdapter.findPaymentMethodModelIndex()
            if (index >= 0) {
                mCheckoutMainAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Applies a method picked on the payment method screen and redraws the payment row, directly
     * if it is laid out, otherwise by notifying its index.
     */
    private fun updateSelectedPaymentMethod(paymentMethod: CheckoutPaymentMethod?) {
        val paymentMethodHolder = mCheckoutMainAdapter.findPaymentMethodViewHolder(mRvCheckout)
        val paymentMethodModel = mCheckoutMainAdapter.findPaymentMethodModel()
        paymentMethodModel?.updateSelectedPaymentMethod(paymentMethod)
        if (paymentMethodHolder != null) {
            paymentMethodModel?.let { paymentMethodHolder.bindData(it) }
        } else {
            val index = mCheckoutMainAdapter.findPaymentMethodModelIndex()
            if (index >= 0) {
                mCheckoutMainAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Writes a new address into the shipping address row and clears its error flag; the earlier
     * errorMessage stays in the model. A laid-out holder is rebound at once, and an off-screen row
     * is updated on its next bind.
     */
    private fun updateDeliveryAddress(shippingAddress: DeliveryInfoModel?) {
        val deliveryAddressViewHolder = mCheckoutMainAdapter.findShippingAddressViewHolder(mRvCheckout)
        if (deliveryAddressViewHolder != null) {
            val shippingAddressIndex = mCheckoutMainAdapter.findShippingAddressModelIndex()
            if (shippingAddressIndex >= 0) {
                val model = mCheckoutMainAdapter.data[shippingAddressIndex] as? CheckoutShippingAddressModel
                model?.isError = false
                model?.shippingAddressModel = shippingAddress
                if(model != null) {
                    deliveryAddressViewHolder.bindData(model)
                }
            }
        } else {
            val shippingAddressIndex = mCheckoutMainAdapter.findShippingAddressModelIndex()
            if (shippingAddressIndex >= 0) {
                val model = mCheckoutMainAdapter.data[shippingAddressIndex] as? CheckoutShippingAddressModel
                model?.isError = false
                model?.shippingAddressModel = shippingAddress
            }
        }
    }

    /**
     * Replaces the discount row's selection in place and redraws it. It sends nothing to the
     * server, so callers follow it with checkoutUpdateOrder or rely on onActivityResult to send
     * the update.
     */
    fun updateSelectedDiscountCodes(selectedDiscountCodes: ArrayList<StoreCouponModel>) {
        val discountModel = mCheckoutMainAdapter.findDiscountModel()
        discountModel?.selectedDiscountCodes?.clear()
        discountModel?.selectedDiscountCodes?.addAll(selectedDiscountCodes)
        val discountHolder = mCheckoutMainAdapter.findDiscountViewHolder(mRvCheckout)
        if (discountHolder != null) {
            discountModel?.let { discountHolder.bindData(it) }
        } else {
            val index = mCheckoutMainAdapter.findDiscountModelIndex()
            if (index >= 0) {
                mCheckoutMainAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Puts the method chosen on the delivery method screen into the last shipping plan row with
     * that bcOrderId, wrapped with its provider name and type. A null id or no matching row does
     * nothing. onActivityResult sends the update request afterwards.
     */
    private fun updateSelectedDeliveryMethod(deliveryMethodSelected: DeliveryMethodOrder, bcOrderId: Long?) {
        if (bcOrderId == null) {
            return
        }
        val checkoutOrderItemInfo = mCheckoutMainAdapter.data.lastOrNull { it is CheckoutShippingPlanModel &&  it.bcOrderId == bcOrderId } as? CheckoutShippingPlanModel
        if(checkoutOrderItemInfo == null){
            return
        }
        checkoutOrderItemInfo.deliveryMethod = DeliveryOrderGroup(deliveryMethodSelected, deliveryMethodSelected.providerName, deliveryMethodSelected.providerType)
        val index = mCheckoutMainAdapter.data.indexOf(checkoutOrderItemInfo)
        if (index != -1) {
            mCheckoutMainAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Extras are read only for RESULT_OK, each in its own try, so a malformed extra skips just
     * that step. The address refresh and the update for discount, payment and delivery method
     * requests below run for any result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_PAYMENT_METHOD) {
                try {
                    // An empty or missing extra keeps the current selection.
                    val selectedPaymentMethodAsJson: String? = data?.getStringExtra("PAYMENT_METHOD")
                    if(selectedPaymentMethodAsJson != null && selectedPaymentMethodAsJson.isNotEmpty()) {
                        val selectedPaymentMethod: CheckoutPaymentMethod? = Gson().fromJson(
                            selectedPaymentMethodAsJson,
                            CheckoutPaymentMethod::class.java
                        )
                        updateSelectedPaymentMethod(selectedPaymentMethod)
                    }
                }catch (ex:Exception){

                }
            }
            if (requestCode == REQUEST_SELECT_DISCOUNT_CODE) {
                try {
                    val type: Type = object : TypeToken<ArrayList<StoreCouponModel?>?>() {}.type
                    val codes = data?.getStringExtra("DISCOUNT_CODES")
                    val selectedDiscountCodes: ArrayList<StoreCouponModel> =
                        Gson().fromJson(codes, type) as ArrayList<StoreCouponModel>
                    updateSelectedDiscountCodes(selectedDiscountCodes)
                }catch (ex:Exception){ }
            }
            // Three separate reads: the chosen address goes to the view model, the partner address
            // list replaces the stored one when present, and the full address is written into the
            // shipping address row.
            if (requestCode == REQUEST_SELECT_DELIVERY_ADDRESS) {
                try {
                    val myAddressAsJson = data?.getStringExtra("MY_ADDRESS")
                    val myAddress = Gson().fromJson(myAddressAsJson, CustomerProfileAddressModel::class.java)
                    mCheckoutShoppingCartViewModel.myAddress = myAddress
                } catch (ex: Exception){}
                try {
                    val customerAddresses = data?.getStringExtra("PARTNER_CUSTOMER_ADDRESSES")
                    if(customerAddresses != null && customerAddresses.isNotEmpty()){
                        val type: Type = object : TypeToken<ArrayList<CustomerProfileAddressModel>?>() {}.type
                        val response = Gson().fromJson<Any>(customerAddresses, type)
                        mCheckoutShoppingCartViewModel.partnerCustomerAddresses = response as ArrayList<CustomerProfileAddressModel>
                    }
                }catch (ex:Exception){}
                try {
                    val fullAddressAsJson = data?.getStringExtra("ADDRESS_FULL_DATA")
                    val customerAddressModel = Gson().fromJson(fullAddressAsJson, CustomerProfileAddressModel::class.java)
                    updateDeliveryAddress(customerAddressModel.convertToDeliveryInfoAddressModel())
                }catch (ex:Exception){ }
            }
            if (requestCode == REQUEST_SELECT_DELIVERY_METHODS) {
                try {
                    val deliveryMethodSelectedStringAsJson = data?.getStringExtra("DELIVERY_METHOD_SELECTED_DATA")
                    val deliveryMethodSelected = Gson().fromJson(deliveryMethodSelectedStringAsJson, DeliveryMethodOrder::class.java)
                    // A missing id gives 0, which matches only a shipping plan row whose bcOrderId
                    // is 0.
                    val bcOrderId = data?.getLongExtra("BC_ORDER_ID", 0L)
                    updateSelectedDeliveryMethod(deliveryMethodSelected, bcOrderId)
                }catch (ex: Exception){}
            }
            // The VNPT EPay screen reports success as result "00_000", and anything else as null.
            if (requestCode == Constants.REQUEST_CODE.VNPT_EPAY_REQUEST_PAYMENT) {
                try {
                    val isVnptEpaySuccess = data?.getBooleanExtra("is_VNPT_EPay_Success", false) ?: false
                    val result: String? = if (isVnptEpaySuccess) "00_000" else null
                    showOrderCompleteActivity(mCheckoutInitResponse?.bcOrderGroupId.toString(), result)
                }catch (e: Exception) {
                }
            }
        }
        // Returning from the address screen always refreshes the order for the current shipping address
        if(requestCode == REQUEST_SELECT_DELIVERY_ADDRESS) {
            // Builds the same request as checkoutUpdateOrder, minus the delivery methods, and
            // sends it through the address-change call, whose answer comes back through
            // liveDataUpdateOrderSummaryForCaseChangeShippingAddress. Used points travel inside
            // the discount part, so they are sent only when a discount row exists.
            val checkoutUpdateOrderRequest = CheckoutUpdateOrderRequest()
            val paymentMethodModel =
                mCheckoutMainAdapter.data.firstOrNull { it is CheckoutPaymentMethodModel } as? CheckoutPaymentMethodModel
            if (paymentMethodModel != null) {
                checkoutUpdateOrderRequest.paymentMethod =
                    paymentMethodModel.selectedPaymentMethod?.paymentMethod
            }
            val discountModel =
                mCheckoutMainAdapter.data.firstOrNull { it is CheckoutDiscountModel } as? CheckoutDiscountModel
            val checkoutUsePointModel =
                mCheckoutMainAdapter.data.firstOrNull { it is CheckoutUsePointModel } as? CheckoutUsePointModel
            if (discountModel != null) {
                val discountCodeSelected = arrayListOf<String>()
                discountModel.selectedDiscountCodes.forEach {
                    discountCodeSelected.add(it.couponCode)
                }
                checkoutUpdateOrderRequest.discount = Discount(discountCodeSelected, checkoutUsePointModel?.usePoint)
            }
            val shippingAddressModel =
                mCheckoutMainAdapter.data.firstOrNull { it is CheckoutShippingAddressModel } as? CheckoutShippingAddressModel
            if (shippingAddressModel != null) {
                checkoutUpdateOrderRequest.deliveryInfo = shippingAddressModel.shippingAddressModel
            }
            mCheckoutShoppingCartViewModel.checkoutUpdateOrderWhenChangeShippingAddress(mCheckoutInitResponse?.bcOrderGroupId.toString(), checkoutUpdateOrderRequest)
            // The ward check runs right away, using the address just sent and whatever order
            // response the view model holds at this moment.
            checkTikiWardCodeError(checkoutUpdateOrderRequest.deliveryInfo,mCheckoutShoppingCartViewModel.productCheckoutV2Response)
        }

        // For these three requests the order is also refreshed after a cancelled child screen,
        // using the rows as they were.
        if(arrayOf(REQUEST_SELECT_DISCOUNT_CODE, REQUEST_SELECT_PAYMENT_METHOD, REQUEST_SELECT_DELIVERY_METHODS).contains(requestCode)){
            checkoutUpdateOrder()
        }
    }



    /**
     * Builds the update request from the current rows: the selected payment method, the coupon
     * codes with the used points (only when a discount row exists), the shipping address, and one
     * delivery entry per shipping plan that has a method. Each entry takes the plan's bcOrderId or
     * 0, the provider type and the first delivery order's service id. Example: plan 55 with a
     * method and plan 56 without one give a single entry, for 55. The answer arrives through
     * liveDataUpdateOrderSummary.
     */
    fun checkoutUpdateOrder() {
        val checkoutUpdateOrderRequest = CheckoutUpdateOrderRequest()
        val paymentMethodModel =
            mCheckoutMainAdapter.data.firstOrNull { it is CheckoutPaymentMethodModel } as? CheckoutPaymentMethodModel
        if (paymentMethodModel != null) {
            checkoutUpdateOrderRequest.paymentMethod =
                paymentMethodModel.selectedPaymentMethod?.paymentMethod
        }
        val discountModel =
            mCheckoutMainAdapter.data.firstOrNull { it is CheckoutDiscountModel } as? CheckoutDiscountModel
        val checkoutUsePointModel =
            mCheckoutMainAdapter.data.firstOrNull { it is CheckoutUsePointModel } as? CheckoutUsePointModel
        if (discountModel != null) {
            val discountCodeSelected = arrayListOf<String>()
            discountModel.selectedDiscountCodes.forEach {
                discountCodeSelected.add(it.couponCode)
            }
            checkoutUpdateOrderRequest.discount = Discount(discountCodeSelected, checkoutUsePointModel?.usePoint)
        }
        val shippingAddressModel =
            mCheckoutMainAdapter.data.firstOrNull { it is CheckoutShippingAddressModel } as? CheckoutShippingAddressModel
        if (shippingAddressModel != null) {
            checkoutUpdateOrderRequest.deliveryInfo = shippingAddressModel.shippingAddressModel
        }
        val checkoutOrderItemInfos: List<CheckoutShippingPlanModel> = mCheckoutMainAdapter.data.filterIsInstance<CheckoutShippingPlanModel>()
        val deliveryMethodOrderUpdates: MutableList<DeliveryMethodOrderUpdate> = mutableListOf()
        checkoutOrderItemInfos.forEach { shippingPlan ->
            shippingPlan.deliveryMethod?.let {
                deliveryMethodOrderUpdates.add(DeliveryMethodOrderUpdate(shippingPlan.bcOrderId ?: 0L, it.providerType, it.deliveryOrders[0].deliveryServiceId))
            }
        }
        checkoutUpdateOrderRequest.allDeliveryMethods = deliveryMethodOrderUpdates
        mCheckoutShoppingCartViewModel.checkoutUpdateOrderWhenChangeDiscountCodeShippingMethodPaymentMethod(mCheckoutInitResponse?.bcOrderGroupId.toString(), checkoutUpdateOrderRequest)
    }

    /**
     * The dialog gets the limit, the balance, the exchange amount and the current choice. The
     * chosen points go into the use-point row, which is rebound at once if laid out, and an update
     * request follows.
     */
    private fun initAddUsePointDialog(maxPointCanUse: Long, availablePoint: Long, exchangeAmount: Double, usedPoint: Long){
        val addUsePointDialog = AddUsePointDialog.newInstance(maxPointCanUse, availablePoint, exchangeAmount, usedPoint)
        addUsePointDialog.setListener{ selectedPoint ->
            val usePointViewHolder = mCheckoutMainAdapter.findUsePointViewHolder(mRvCheckout)
            if (usePointViewHolder != null) {
                val usePointIndex = mCheckoutMainAdapter.findUsePointModelIndex()
                if (usePointIndex >= 0) {
                    val model = mCheckoutMainAdapter.data[usePointIndex] as? CheckoutUsePointModel
                    model?.usePoint = selectedPoint
                    if(model != null) {
                        usePointViewHolder.bindingViewWithCheckoutUsePointModel(model)
                    }
                }
            } else {
                val usePointIndex = mCheckoutMainAdapter.findUsePointModelIndex()
                if (usePointIndex >= 0) {
                    val model = mCheckoutMainAdapter.data[usePointIndex] as? CheckoutUsePointModel
                    model?.usePoint = selectedPoint
                }
            }
            checkoutUpdateOrder()
        }
        addUsePointDialog.show(supportFragmentManager, "addUsePointDialog")
    }

    /**
     * Contact name, phone and country are always required. For "VN" the address, locationCode,
     * districtCode and wardCode must also be set; for any other country, the address,
     * locationCode, city and zipCode. Example: country "US" with an empty zipCode fails, and a
     * null address model fails at the phone check.
     */
    private fun isValidShippingAddress(): Boolean {
        val shippingAddressModel = mCheckoutMainAdapter.findShippingAddressModel().shippingAddressModel
        if (shippingAddressModel?.phoneNumber.isNullOrEmpty()) {
            return false
        }
        if (shippingAddressModel?.contactName.isNullOrEmpty()) {
            return false
        }
        if (shippingAddressModel?.countryCode.isNullOrEmpty()) {
            return false
        }
        if (shippingAddressModel?.countryCode == "VN") {
            if (shippingAddressModel?.address.isNullOrEmpty()) {
                return false
            }
            if (shippingAddressModel?.locationCode.isNullOrEmpty()) {
                return false
            }
            if (shippingAddressModel?.districtCode.isNullOrEmpty()) {
                return false
            }
            if (shippingAddressModel?.wardCode.isNullOrEmpty()) {
                return false
            }
        } else {
            if (shippingAddressModel?.address.isNullOrEmpty()) {
                return false
            }
            if (shippingAddressModel?.locationCode.isNullOrEmpty()) {
                return false
            }
            if (shippingAddressModel?.city.isNullOrEmpty()) {
                return false
            }
            if (shippingAddressModel?.zipCode.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * The status bar turns white only when a mobile theme config is loaded.
     */
    override fun applyShopThemeMobileConfigs() {
        if (GoSellApplication.getInstance().mobileThemeConfig != null) {
            window.statusBarColor = ResourcesCompat.getColor(resources, R.color.colorWhite, null)
        }
    }

    /**
     * Opens the order complete screen with the group id, the result code and the isMisaConnected
     * flag, adding the billing row as JSON when that flag is set. It then finishes this screen, so
     * back does not return to checkout.
     */
    fun showOrderCompleteActivity(bcOrderGroupId: String, resultCode: String?) {
        hideLoadingDialog(0L)
        val intent = Intent(this, OrderCompleteActivity::class.java)
        val bundle = Bundle()
        bundle.putString("BC_GROUP_ORDER_ID", bcOrderGroupId)
        bundle.putString("RESULT_CODE", resultCode)
        bundle.putBoolean("IS_MISSA_CONNECTED", mCheckoutShoppingCartViewModel.isMisaConnected)
        if (mCheckoutShoppingCartViewModel.isMisaConnected == true) {
            intent.putExtra("BILLING_INFO", Gson().toJson(mCheckoutMainAdapter.findBillingInfoModel()))
        }
        intent.putExtras(bundle)
        openOtherActivityWithAnimation(intent)
        finish()
    }


    /**
     * Sets MainActivity.backToHome, then starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which
     * closes the activities above an existing MainActivity in its task.
     */
    fun goToHomeScreen() {
        MainActivity.backToHome = true
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        openOtherActivityWithAnimation(intent)
    }

    fun goToShopCartScreen() {
        finishActivityWithAnimation()
    }


    /**
     * The VNPAY URL is passed as it is, while the other three payment screens get the URL with
     * "windowType=0" replaced by "windowType=1". Each screen reports back under its
     * Constants.REQUEST_CODE value.
     */
    private fun goToVNPAYScreen(url: String) {
        val intent = Intent(this, WebViewVnPayActivity::class.java)
        intent.putExtra("WebviewUrl", url)
        openOtherActivityForResult(intent, Constants.REQUEST_CODE.VN_PAY_REQUEST_PAYMENT)
    }
    fun goToMomoScreen(url: String) {
        val intent = Intent(this, CCTPaymentMoMoActivity::class.java)
        intent.putExtra("WebviewUrl", url.replace("windowType=0", "windowType=1"))
        // itemType is set on the class itself, not in the intent, so it stays set for later
        // launches.
        CCTPaymentMoMoActivity.itemType = "PRODUCT"
        openOtherActivityForResult(intent, Constants.REQUEST_CODE.MOMO_REQUEST_PAYMENT)
    }
    private fun goToPaypalScreen(url: String) {
        val intent = Intent(this, CCTPaymentPayPalActivity::class.java)
        intent.putExtra("WebviewUrl", url.replace("windowType=0", "windowType=1"))
        // checkoutFrom and itemType are static fields, assigned before the launch.
        CCTPaymentPayPalActivity.checkoutFrom = "CheckoutShoppingCartActivity"
        CCTPaymentPayPalActivity.itemType = "PRODUCT"
        openOtherActivityForResult(intent, Constants.REQUEST_CODE.PAYPAL_REQUEST_PAYMENT)
    }
    private fun goToVNPTEpayScreen(url: String) {
        val intent = Intent(this, WebViewVnptEPayActivity::class.java)
        intent.putExtra("WebviewUrl", url.replace("windowType=0", "windowType=1"))
        openOtherActivityForResult(intent, Constants.REQUEST_CODE.VNPT_EPAY_REQUEST_PAYMENT)
    }
    /**
     * A new intent for the running instance leads straight to the order complete screen with its
     * RESULT_CODE. onNewIntent does not replace the intent that getIntent returns, so observers
     * that read intent still see the launch extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if(intent != null) {
            handleMomoOrPaypalPaymentCallback(intent)
        }
    }

    private fun showErrorDiscountDialog(errorParams: ArrayList<CheckoutErrorResponse.Params.PromoError>) {
        val discountErrorDialog = DiscountErrorDialog(errorParams) {
            // Drop the rejected codes from the selection and refresh the order
            val errorCodes = errorParams.map { error -> error.couponCode }
            val selectedDiscountCodes = mCheckoutMainAdapter.findDiscountModel()?.selectedDiscountCodes
                ?.filter { code -> code.couponCode !in errorCodes } ?: listOf()
            // Example: selected codes A, B and C with an error for B leave A and C.
            updateSelectedDiscountCodes(ArrayList(selectedDiscountCodes))
            checkoutUpdateOrder()
        }
        // The dialog cannot be dismissed, so its action runs (a copy rebuilt after a rotation closes without it).
        discountErrorDialog.isCancelable = false
        discountErrorDialog.show(supportFragmentManager, "DiscountError")
    }

    /**
     * The user cannot dismiss the countdown. When it ends, the screen is locked, the VNPAY page
     * opens and the dialog closes.
     */
    private fun showCountDownTimerDialogForVNPAYPayment(paymentMethod: String, url: String?) {
        val countDownDialog = CheckoutCountDownDialog()
        countDownDialog.setListener(object : CheckoutCountDownDialog.CountDownListener {
            override fun onDone() {
                handleVisibleViewPaymentOnlineInProgress(true)
                goToVNPAYScreen(url.toString())
                countDownDialog.dismissDialogWithAnimation()
            }
        })
        countDownDialog.isCancelable = false
        countDownDialog.show(supportFragmentManager, "DiscountError")
    }

    /**
     * Locks or unlocks the screen for an online payment and sets isPaymentOnlineInProgress to
     * match; the argument defaults to false. Locking hides the rows and the bottom bar behind a
     * notice and colors the action bar and status bar with the primary color, with a white back
     * icon. Unlocking restores the checkout title, the white bar, the black icon and a transparent
     * status bar.
     */
    fun handleVisibleViewPaymentOnlineInProgress(isShow: Boolean = false) {
        isPaymentOnlineInProgress = isShow
        if (isShow) {
            mTvActionBarTitle.text = getString(R.string.online_payment_in_progress_title)
            tvPreventInteractDueToPaymentOnline.visibility = View.VISIBLE
            mRvCheckout.visibility = View.GONE
            clBottom.visibility = View.GONE
            actionBar.setBackgroundColor(colorPrimaryConfig)
            mTvActionBarTitle.setTextColor(Color.WHITE)
            findViewById<ImageView>(R.id.action_bar_basic_img_back).apply {
                val colorWhite = ContextCompat.getColor(context, R.color.colorWhite)
                setColorFilter(colorWhite, android.graphics.PorterDuff.Mode.MULTIPLY)
                setColorFilter(colorWhite, PorterDuff.Mode.SRC_IN)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = colorPrimaryConfig
            }
        } else {
            mTvActionBarTitle.text = getString(R.string.shopping_cart_label_checkout)
            tvPreventInteractDueToPaymentOnline.visibility = View.GONE
            mRvCheckout.visibility = View.VISIBLE
            clBottom.visibility = View.VISIBLE
            actionBar.setBackgroundColor(Color.WHITE)
            mTvActionBarTitle.setTextColor(Color.BLACK)
            findViewById<ImageView>(R.id.action_bar_basic_img_back).apply {
                val colorBlack = ContextCompat.getColor(context, R.color.colorBlack)
                setColorFilter(colorBlack, android.graphics.PorterDuff.Mode.MULTIPLY)
                setColorFilter(colorBlack, PorterDuff.Mode.SRC_IN)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = Color.TRANSPARENT
            }
        }
    }

    /**
     * Asks before leaving while an online payment is open. The confirm button cancels the checkout
     * session and closes the screen, and the close button keeps the screen open.
     */
    private fun confirmCancelCheckout() {
        val titleMsg = getString(R.string.cancel_checkout_title)
        val detailMsg = getString(R.string.cancel_checkout_detail)
        val positiveBtnText = getString(R.string.cancel_checkout_button_close)
        val negativeBtnText = getString(R.string.dialog_title_confirm)
        val instance = ConfirmationDialog.getInstance(titleMsg, detailMsg, positiveBtnText, negativeBtnText)!!
        instance.setListener(object : ConfirmationDialog.ConfirmationDialogListener {
            override fun onPositiveClick() = choice(true)
            override fun onNegativeClick() = choice(false)
            // dismissAllowingStateLoss closes the dialog even if the activity state has already
            // been saved. Only the negative choice cancels the session.
            fun choice(isPositive: Boolean) {
                instance.dismissAllowingStateLoss()
                if (!isPositive) {
                    cancelCheckout { finishActivityWithAnimation() }
                }
            }
            override fun onSingleActionClick() {
            }
        })
        instance.show(supportFragmentManager, "cancel_checkout_dialog")
    }

    /**
     * Shown when an invoice is requested but no buyer name is set. The positive choice opens the
     * billing info sheet; the negative one saves billing info with isCustomerRequestInvoice false
     * and checks out without an invoice.
     */
    private fun showWarningNoBillingInfo(billingInfoModel: BillingInfoModel) {
        val titleMsg = getString(R.string.no_billing_info_warning_title)
        val detailMsg = getString(R.string.no_billing_info_warning_msg)
        val positiveBtnText = getString(R.string.no_billing_info_warning_skip)
        val negativeBtnText = getString(R.string.no_billing_info_warning_yes)
        val instance = ConfirmationDialog.getInstance(titleMsg, detailMsg, positiveBtnText, negativeBtnText)!!
        instance.setListener(object : ConfirmationDialog.ConfirmationDialogListener {
            override fun onPositiveClick() = choice(true)
            override fun onNegativeClick() = choice(false)
            fun choice(isPositive: Boolean) {
                instance.dismissAllowingStateLoss()
                if (isPositive) {
                    showBillingInfoBottomSheet(billingInfoModel)
                } else {
                    isCheckoutInProgress = true
                    billingInfoModel.isCustomerRequestInvoice = false
                    mCheckoutShoppingCartViewModel.saveGroupBillingInfo(mCheckoutInitResponse?.bcOrderGroupId.toString(), billingInfoModel, true)
                    processCheckout()
                }
            }
            override fun onSingleActionClick() {
            }
        })
        instance.show(supportFragmentManager, "cancel_checkout_dialog")
    }

    /**
     * A null model does nothing. Confirming marks the model as requesting an invoice by mail and
     * saves it without the checkout argument. The saved copy returns through
     * liveDataBillingInfoModel, whose observer copies it into the billing row.
     */
    fun showBillingInfoBottomSheet(billingInfoModel: BillingInfoModel?) {
        if (billingInfoModel != null) {
            BillingInfoBottomSheet.newInstance().setBillingInfoModel(billingInfoModel)
                .setActionListener(object : BillingInfoBottomSheet.ActionListener {
                    override fun onConfirm(data: BillingInfoModel) {
                        data.isCustomerRequestInvoice = true
                        data.isSendMail = data.isCustomerRequestInvoice
                        mCheckoutShoppingCartViewModel.saveGroupBillingInfo(mCheckoutInitResponse?.bcOrderGroupId.toString(), data)
                    }
                    override fun onCancel() {
                    }
                })
                .show(supportFragmentManager, "BILLING_INFO")
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the VNPAY web view: ask the server for the payment result
        if (isPaymentOnlineInProgress) {
            // The last payment row decides, and only "VISA" and "ATM" are queried. The group id
            // comes from the view model's current response, so nothing is asked before that
            // response exists.
            val paymentMethod = mCheckoutMainAdapter.data.lastOrNull { it is CheckoutPaymentMethodModel } as? CheckoutPaymentMethodModel
            if (paymentMethod?.selectedPaymentMethod?.paymentMethod == "VISA" || paymentMethod?.selectedPaymentMethod?.paymentMethod == "ATM") {
                val orderGroupId = mCheckoutShoppingCartViewModel.productCheckoutV2Response?.bcOrderGroupId
                orderGroupId?.let {
                    mCheckoutShoppingCartViewModel.getVNPAYPaymentStatus(orderGroupId.toString())
                }
            }
        }
    }

    /**
     * Cancels the checkout session on the server for the group id, or for 0 when the id is missing
     * or not a number. The loading dialog hides and the callback runs on success and on error
     * alike, so leaving the screen does not depend on the cancel result.
     */
    fun cancelCheckout(callBack: (() -> Unit)? = null) {
        val orderGroupId = mCheckoutInitResponse?.bcOrderGroupId?.toLongOrNull() ?: 0
        showLoadingDialog()
        GoSellApi.getGoSellService()
            .cancelCheckoutSession(orderGroupId)
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribeWith(object : SingleObserver<Any> {
                override fun onSubscribe(d: Disposable) {
                }
                override fun onSuccess(t: Any) {
                    hideLoadingDialog()
                    callBack?.invoke()
                }
                override fun onError(e: Throwable) {
                    hideLoadingDialog()
                    callBack?.invoke()
                }
            })
    }

    /**
     * Builds two rounded rectangles with 10dp corners in the primary color; the disabled one has
     * alpha 100 out of 255. A StateListDrawable uses the first matching state, so the not-enabled
     * entry must come before the empty state set, which matches everything.
     */
    private fun createButtonBackgroundPrimaryColor(): Drawable? {
        val radius = AppUtils.dpToPixel(10f, this).toFloat()
        val buttonRect = GradientDrawable()
        buttonRect.shape = GradientDrawable.RECTANGLE
        buttonRect.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        buttonRect.setColor(colorPrimaryConfig)
        val disabledDrawable = GradientDrawable()
        disabledDrawable.shape = GradientDrawable.RECTANGLE
        disabledDrawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        disabledDrawable.setColor(colorPrimaryConfig)
        disabledDrawable.alpha = 100
        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
        drawable.addState(intArrayOf(), buttonRect)
        return drawable
    }

    /**
     * Does nothing until the order response exists. Smart PayPal with "PAYPAL" selected completes
     * through the smart PayPal call. "BANK_TRANSFER", "COD", "CASH" and "DEBT" go through
     * checkoutComplete; "ATM", "MOMO", "VISA", "ZALO", "PAYPAL" and "VNPT_EPAY" go through the
     * online call. Any other or missing method does nothing. Every request body is built from the
     * response and the current rows, and the answers return through the observers.
     */
    fun processCheckout() {
        mCheckoutShoppingCartViewModel.productCheckoutV2Response?.let { responseInfo ->
            val selectedPaymentMethod = mCheckoutMainAdapter.data.firstOrNull { it is CheckoutPaymentMethodModel }.let { (it as? CheckoutPaymentMethodModel)?.selectedPaymentMethod?.paymentMethod }
            if (mCheckoutShoppingCartViewModel.isCheckoutSmartPaypal() && selectedPaymentMethod == "PAYPAL") {
                mCheckoutShoppingCartViewModel.checkoutCompleteWithSmartPaypal(
                    mCheckoutShoppingCartViewModel.makeCheckoutCompleteRequestModel(
                        responseInfo, mCheckoutMainAdapter.data
                    )
                )
                return
            }
            when (selectedPaymentMethod) {
                "BANK_TRANSFER", "COD", "CASH", "DEBT" -> {
                    val requestBody = mCheckoutShoppingCartViewModel.makeCheckoutCompleteRequestModel(
                        responseInfo, mCheckoutMainAdapter.data
                    )
                    mCheckoutShoppingCartViewModel.checkoutComplete(requestBody)
                }
                "ATM", "MOMO", "VISA", "ZALO", "PAYPAL", "VNPT_EPAY" -> {
                    val requestBody = mCheckoutShoppingCartViewModel.makeCheckoutCompleteRequestModel(
                        responseInfo, mCheckoutMainAdapter.data
                    )
                    mCheckoutShoppingCartViewModel.checkoutCompleteWithPaymentOnline(requestBody)
                }
            }
        }
    }

    companion object {
        /**
         * The payment launchers use request codes 1032, 1033, 1034 and 1042 from
         * Constants.REQUEST_CODE, so they must not collide with these.
         */
        const val REQUEST_SELECT_DISCOUNT_CODE = 1001
        const val REQUEST_SELECT_PAYMENT_METHOD = 1000
        const val REQUEST_SELECT_DELIVERY_ADDRESS = 1002
        const val REQUEST_CREATE_EDIT_ADDRESS = 1003
        const val REQUEST_SELECT_DELIVERY_METHODS = 1004
    }

}
