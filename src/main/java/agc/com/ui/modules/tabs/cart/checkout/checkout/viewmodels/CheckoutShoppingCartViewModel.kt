/*
 * Keeps the state of one checkout screen for an order group. It fetches the server's order
 * snapshot (ProductCheckoutV2Response), turns it into a flat list of row models for a
 * RecyclerView, refreshes it when the discount, shipping or payment choice changes, and builds the
 * completion request from the snapshot plus the rows the screen edited. Every network call goes
 * through RxFunctions.applyIOSchedulersSingle and reports back only by postValue on LiveData
 * fields, usually switching liveDataShowLoading on before the call and off in the callbacks. The
 * field mProductCheckoutV2Response is the shared state: fetch and update callbacks replace it on
 * success, and dataCheckoutForRecyclerView reads it together with isMisaConnected and
 * paypalOrderId, so those must be set before the rows are built. Error messages from the
 * completion calls are matched by substring, first in isRedeemError and then in
 * handleCheckoutError, which decide which error LiveData the screen receives.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.viewmodels

import agc.com.GoSellApplication
import agc.com.rest.GoSellApi
import agc.com.rest.response.BeeCowResponse
import agc.com.rest.response.RestError
import agc.com.rx.RxFunctions
import agc.com.shared.model.BranchModel
import agc.com.shared.model.VNPAYPaymentStatusResponse
import agc.com.ui.general.base.BaseViewModel
import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.ui.general.model.CustomerProfileAddressModel
import agc.com.ui.modules.barcode.model.CustomerProfileModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutBaseModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutBranchNameModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutDiscountModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutNoteModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutOrderSummaryModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutPaymentMethodModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutProductModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutShippingAddressModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutShippingPlanModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutUsePointModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.DebtLimitationErrorModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.DebtValidation
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.RedeemValidation
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutCompleteRequestModel
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutCompleteResponse
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrder
import agc.com.ui.modules.tabs.cart.checkout.model.DirectDiscount
import agc.com.ui.modules.tabs.cart.checkout.model.LstBcOrder
import agc.com.ui.modules.tabs.cart.product.model.CheckoutErrorResponse
import agc.com.ui.modules.tabs.cart.product.model.CheckoutErrorResponse.Params.PromoError
import agc.com.ui.modules.tabs.cart.product.model.CheckoutUpdateOrderRequest
import agc.com.ui.modules.tabs.cart.product.model.Discount
import agc.com.ui.modules.tabs.cart.product.model.OrderItemInfo
import agc.com.ui.modules.tabs.cart.product.model.ProductCheckoutV2Response
import agc.com.utils.AppUtils

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonElement

import io.reactivex.observers.DisposableSingleObserver

import retrofit2.Response

class CheckoutShoppingCartViewModel : BaseViewModel() {

    /**
     * One loading flag shared by most requests here; each request sets it to true when it starts
     * and posts false from its own callback.
     */
    var liveDataShowLoading = MutableLiveData<Boolean>()
    /**
     * Posted by getCustomerProfile_2; it carries a null model when the request fails or returns an
     * empty body.
     */
    val liveDataCustomerProfile = MutableLiveData<MutableLiveDataEvent<CustomerProfileModel>>()
    /**
     * Written only by a successful getBillingInfo; it is not posted to any LiveData.
     */
    private var mBillingInfo: BillingInfoModel? = null
    /**
     * saveGroupBillingInfo posts the saved list wrapped in an event. On failure, both billing
     * calls post a plain null, so observers must accept a null value as well as an event holding
     * one.
     */
    var liveDataBillingInfoModel = MutableLiveData<MutableLiveDataEvent<List<BillingInfoModel>>>()
    val liveDataIsMisaEnabled = MutableLiveData<MutableLiveDataEvent<Boolean>>()
    private var mProductCheckoutV2Response: ProductCheckoutV2Response? = null
    /**
     * Pass-through to mProductCheckoutV2Response, so a caller can seed or replace the snapshot
     * without a fetch.
     */
    var productCheckoutV2Response: ProductCheckoutV2Response?
        get() = mProductCheckoutV2Response
        set(value) {
            mProductCheckoutV2Response = value
        }
    var customerProfile: CustomerProfileModel? = null
    /**
     * Posted by getOrderDetail and getOrderDetailSmartPaypal. A null value means the request
     * failed or the body was empty, and in that case the stored snapshot is left as it was.
     */
    var liveDataProductCheckoutV2Response = MutableLiveData<ProductCheckoutV2Response>()
    var partnerCustomerAddresses = arrayListOf<CustomerProfileAddressModel>()
    var myAddress: CustomerProfileAddressModel? = null
    /**
     * Success channel of checkoutComplete; a response with a null body posts nothing.
     */
    var liveDataCheckoutCodOrDebtOrBankTransferSuccess = MutableLiveData<MutableLiveDataEvent<CheckoutCompleteResponse>>()
    /**
     * Success channel of checkoutCompleteWithPaymentOnline.
     */
    var liveDataCheckoutOnlinePaymentSuccess = MutableLiveData<MutableLiveDataEvent<CheckoutCompleteResponse>>()
    var liveDataCompleteSmartPaypalOrder = MutableLiveData<MutableLiveDataEvent<ProductCheckoutV2Response>>()
    /**
     * Carries "PAYER_CANNOT_PAY", "error.order.checkout" or null, as chosen in
     * checkoutCompleteWithSmartPaypal's error handler.
     */
    var liveDataCompleteSmartPaypalOrderError = MutableLiveData<MutableLiveDataEvent<String?>>()
    /**
     * Both update LiveData fields are fed by the same checkoutUpdateOrder endpoint. Keeping them
     * separate lets the screen tell an address change apart from a discount, shipping or payment
     * change.
     */
    var liveDataUpdateOrderSummary = MutableLiveData<ProductCheckoutV2Response>()
    var liveDataUpdateOrderSummaryForCaseChangeShippingAddress = MutableLiveData<ProductCheckoutV2Response>()
    /**
     * handleCheckoutError posts the parsed promo errors here, or a null event when the message
     * matched none of its known keys.
     */
    var liveDataErrorDiscountCheckout = MutableLiveData<MutableLiveDataEvent<ArrayList<PromoError>>>()
    var liveDataErrorSessionExpired = MutableLiveData<Boolean>()
    /**
     * Carries the name of the RedeemValidation constant whose value was found in the error
     * message.
     */
    var liveDataBackToCart = MutableLiveData<String>()
    var liveDataVNPAYPaymentStatus = MutableLiveData<MutableLiveDataEvent<VNPAYPaymentStatusResponse>>()
    /**
     * Holds which debt rule failed, and for the overdue case also the overdue amount parsed from
     * the error body.
     */
    var liveDataErrorDebtValidation = MutableLiveData<DebtLimitationErrorModel>()
    /**
     * Set only by a successful getIsMisaEnabled. When true, a BillingInfoModel row is inserted
     * after the shipping address row.
     */
    var isMisaConnected: Boolean = false
    /**
     * Copied unchanged into each request built by makeCheckoutCompleteRequestModel.
     */
    var membershipId: Long? = null
    var paypalOrderId: String? = null
    var bcGroupIdForSmartPaypal: String = ""

    /**
     * A non-empty paypalOrderId switches row building into the flow that preselects the "PAYPAL"
     * option.
     */
    fun isCheckoutSmartPaypal(): Boolean {
        return !paypalOrderId.isNullOrEmpty()
    }

    /**
     * Builds a new row list on every read, or an empty list when there is no snapshot. Rows come
     * in this order: address, optional billing, then for each order its branch name, product rows,
     * note and shipping plan, followed by discount, optional points, payment method and summary.
     * Example: one order with two items, billing off and points off gives 1+1+2+1+1+1+1+1 = 9
     * rows. The rows are new objects each time, so edits made in one list are lost when the
     * property is read again.
     */
    val dataCheckoutForRecyclerView: MutableList<CheckoutBaseModel>
        get() {
        mProductCheckoutV2Response?.let {
            val arr = mutableListOf<CheckoutBaseModel>()

            //obj1
            CheckoutShippingAddressModel().also {
                // For "VN", the location, district and ward codes must all be present. If any one
                // is null or empty, all three are cleared to "". The row holds the same
                // deliveryInfo object as the snapshot, so this clearing also changes the
                // snapshot's deliveryInfo.
                val countryCode = mProductCheckoutV2Response?.deliveryInfo?.countryCode
                if (countryCode == "VN") {
                    //countryCode VN
                    val locationCode = mProductCheckoutV2Response?.deliveryInfo?.locationCode
                    val districtCode = mProductCheckoutV2Response?.deliveryInfo?.districtCode
                    val wardCode = mProductCheckoutV2Response?.deliveryInfo?.wardCode

                    if (!locationCode.isNullOrEmpty() && !districtCode.isNullOrEmpty() && !wardCode.isNullOrEmpty()) {
                        it.shippingAddressModel = mProductCheckoutV2Response?.deliveryInfo
                    } else {
                        it.shippingAddressModel = mProductCheckoutV2Response?.deliveryInfo
                        it.shippingAddressModel?.locationCode = ""
                        it.shippingAddressModel?.districtCode = ""
                        it.shippingAddressModel?.wardCode = ""
                    }
                } else {
                    it.shippingAddressModel = mProductCheckoutV2Response?.deliveryInfo
                }
                arr.add(it)
            }

            //obj6
            if (isMisaConnected) {
                BillingInfoModel().also {
                    arr.add(it)
                }
            }
            //vòng lặp list order
            mProductCheckoutV2Response!!.orders!!.forEach { order ->
                //obj2 ProductCheckoutV2Response.Order.branchName
                arr.add(CheckoutBranchNameModel(BranchModel().also {
                    it.name = order.branchName
                    // A null branch id becomes 0L, so that branch row has id 0.
                    it.id = order.branchId ?: 0L
                }))

                //obj3
                //danh sach san pham
                val orderItems = order.orderItems ?: arrayListOf()

                //danh sach san pham binh thuong
                val normalItems: Map<Long?, List<OrderItemInfo>> = orderItems.filter {
                    // Items whose giftType is null or anything other than "BUY_X_GET_Y" count as
                    // normal. Both the normal items and the gifts are grouped by bxgyId, so gifts
                    // can be placed after their own buy group.
                    it.giftType?.isGift() != true
                }.groupBy { it.bxgyId }

                //danh sach tang pham
                val giftItems = orderItems.filter { it.giftType?.isGift() == true }.groupBy { it.bxgyId }.toMutableMap()

                // groupBy keeps the order in which keys first appear. For a group with a non-null
                // bxgyId, the matching gifts are removed from giftItems and added right after the
                // group's items. Example: normal items A and B with bxgyId 5 plus gift G with
                // bxgyId 5 give rows A, B, G. Gifts whose bxgyId matches no normal group,
                // including gifts with a null bxgyId, are never added as rows.
                normalItems.forEach {
                    it.key?.let { id ->
                        val itemGiftInGroupServiceId = giftItems.remove(id)
                        it.value.forEach { item ->
                            arr.add(CheckoutProductModel(item, order.branchId))
                        }
                        if (!itemGiftInGroupServiceId.isNullOrEmpty()) {
                            itemGiftInGroupServiceId.forEach { item ->
                                arr.add(CheckoutProductModel(item, order.branchId))
                            }
                        }
                    } ?: run {
                        it.value.forEach { item ->
                            arr.add(CheckoutProductModel(item, order.branchId))
                        }
                    }
                }

                //obj4
                arr.add(CheckoutNoteModel(null, order.branchId, order.orderId))

                //obj5
                CheckoutShippingPlanModel().also {
                    // Only the first delivery method of the order is used. An order with no
                    // delivery methods gets an error row that carries only bcOrderId, so
                    // makeCheckoutCompleteRequestModel later finds no delivery order for it.
                    it.deliveryMethod = order.deliveryMethods?.firstOrNull()
                    it.bcOrderId = order.orderId
                    it.preTotalPrice = order?.preTotalPrice

                    if (it.deliveryMethod != null) {
                        arr.add(it)
                    } else {
                        arr.add(CheckoutShippingPlanModel(isError = true, bcOrderId = order.orderId))
                    }
                }
            }

            //obj9
            arr.add(CheckoutDiscountModel())

            //obj10
            val exchangePoint = mProductCheckoutV2Response?.loyaltyPointInfo
            // The points row is added only when loyalty is both enabled and checkouted. It starts
            // unchosen with 0 points used, and any missing limits default to 0.
            if (exchangePoint?.enabled == true && exchangePoint.checkouted == true) {
                arr.add(CheckoutUsePointModel(
                    false,
                    mProductCheckoutV2Response?.loyaltyPointInfo?.maxUsedPoint ?: 0L,
                    mProductCheckoutV2Response?.loyaltyPointInfo?.availablePoint ?: 0L,
                    0L,
                    exchangeAmount = mProductCheckoutV2Response?.loyaltyPointInfo?.exchangeAmount ?: 0.00
                ))
            }

            //obj11-1
            CheckoutPaymentMethodModel().also {
                // paymentMethods is a new list, but addAll copies references to the snapshot's own
                // option objects. The selected flags set below therefore stay on the snapshot and
                // carry over into later builds.
                it.paymentMethods = arrayListOf()
                it.paymentMethods?.apply {
                    addAll(mProductCheckoutV2Response?.paymentOptionsAll ?: arrayListOf())
                }

                //chọn trước 1 phương thức thanh toán đầu tiên
                if (isCheckoutSmartPaypal()) {
                    it.paymentMethods?.forEach {
                        it.selected = false
                    }
                    it.paymentMethods?.firstOrNull {
                        it.available == true && it.paymentMethod == "PAYPAL"
                    }?.selected = true
                } else {
                    it.paymentMethods?.firstOrNull { it.available == true }?.selected = true
                }
                arr.add(it)
            }
            //obj12
            val totalPriceItemOnly = mProductCheckoutV2Response?.totalPriceItemOnly
            // The summary shows the totals exactly as the server computed them; only totalItem is
            // narrowed to Int.
            val totalDiscountAmount = mProductCheckoutV2Response?.totalDiscountAmount
            val totalTaxAmount = mProductCheckoutV2Response?.totalTaxAmount
            val debt = mProductCheckoutV2Response?.debt
            val totalPrice = mProductCheckoutV2Response?.totalPrice
            val shippingFeeAmount = mProductCheckoutV2Response?.shippingFeeAmount
            val totalDiscounts = mProductCheckoutV2Response?.totalDiscounts

            arr.add(
                CheckoutOrderSummaryModel(
                    totalPriceItemOnly,
                    totalDiscountAmount,
                    totalTaxAmount,
                    debt,
                    totalPrice,
                    shippingFeeAmount,
                    totalDiscounts,
                    quantity = mProductCheckoutV2Response?.totalItem?.toInt()
                ))
            return arr
        }
        return arrayListOf()
    }

    //tìm 1 chi nhánh có thông tin Location đầy đủ
    fun findBranchHasLocation(): BranchModel? {
        // Goes through the orders in order and, for each one, through the active store branches.
        // It returns the first matching branch that has a geoLocation right away. If none has one,
        // it returns the first match found. Example: orders for branches 3 and 7, where 3 has no
        // location and 7 does, return 7; if neither has a location, it returns 3. It returns null
        // with no snapshot, no orders or no match.
        val storeActiveBranches = AppUtils.getStoreActiveBranches()

        mProductCheckoutV2Response?.orders?.also {
            var branch: BranchModel? = null
            it.forEach { order ->
                val branchId = order.branchId
                storeActiveBranches.forEach { branchAct ->
                    val branchIdx = branchAct.id
                    if (branchId != null && branchId == branchIdx) {
                        if (branch == null) branch = branchAct
                        if (branchAct.geoLocation != null)
                            return branchAct
                    }
                }
            }
            return branch //ưu tiên trả ra kho có thông tin Location trước
        }
        return null
    }

    /**
     * Loads the snapshot for an order group. On success the body is both posted and stored as the
     * state used for row building and for later requests.
     */
    fun getOrderDetail(bcOrderGroupId: String) {
        liveDataShowLoading.postValue(true)
        addToDisposable(
            GoSellApi.getOrderService3().getOrderDetail(bcOrderGroupId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object :
                    DisposableSingleObserver<Response<ProductCheckoutV2Response>>() {
                    override fun onSuccess(response: Response<ProductCheckoutV2Response>) {
                        liveDataShowLoading.postValue(false)
                        if (response.isSuccessful && response.body() != null) {
                            liveDataProductCheckoutV2Response.postValue(response.body())
                            mProductCheckoutV2Response = response.body()
                        } else {
                            liveDataProductCheckoutV2Response.postValue(null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        liveDataShowLoading.postValue(false)
                        liveDataProductCheckoutV2Response.postValue(null)
                    }

                })
        )
    }

    /**
     * The paypalOrderId parameter hides the property of the same name, so this call does not set
     * it. isCheckoutSmartPaypal depends on the caller setting the property.
     */
    fun getOrderDetailSmartPaypal(bcOrderGroupId: String, paypalOrderId: String) {
        liveDataShowLoading.postValue(true)
        disposable.add(
            GoSellApi.getGoSellService()
                .getSmartPaypalOrderDetail(paypalOrderId, bcOrderGroupId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object :
                    DisposableSingleObserver<Response<ProductCheckoutV2Response>>() {
                    override fun onSuccess(response: Response<ProductCheckoutV2Response>) {
                        liveDataShowLoading.postValue(false)
                        if (response.isSuccessful && response.body() != null) {
                            liveDataProductCheckoutV2Response.postValue(response.body())
                            mProductCheckoutV2Response = response.body()
                        } else {
                            liveDataProductCheckoutV2Response.postValue(null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        liveDataShowLoading.postValue(false)
                        liveDataProductCheckoutV2Response.postValue(null)
                    }

                })
        )
    }

    /**
     * Returns a starting request with payment "COD", an empty discount list, the given delivery
     * info and no delivery methods. Callers then overwrite the fields they are changing.
     */
    fun makeCheckoutUpdateOrderRequest(input: ProductCheckoutV2Response): CheckoutUpdateOrderRequest {
        return CheckoutUpdateOrderRequest().also {
            it.paymentMethod = "COD"
            it.discount = Discount(arrayListOf())
            it.deliveryInfo = input.deliveryInfo
            it.allDeliveryMethods = arrayListOf()
        }
    }

    /**
     * On success, the new snapshot replaces the stored one and is posted for the summary. On
     * failure, only the loading flag is cleared and the earlier snapshot stays in use.
     */
    fun checkoutUpdateOrderWhenChangeDiscountCodeShippingMethodPaymentMethod(
        bcOrderGroupId: String,
        request: CheckoutUpdateOrderRequest
    ) {
        // khi thay đổi mã giảm giá
        // khi thay đổi phương thức giao hàng
        // khi thay đổi phương thức thanh toán
        // đều sử dụng api này
        liveDataShowLoading.postValue(true)
        addToDisposable(
            GoSellApi.getOrderService3().checkoutUpdateOrder(bcOrderGroupId, request)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object :
                    DisposableSingleObserver<Response<ProductCheckoutV2Response>>() {
                    override fun onSuccess(response: Response<ProductCheckoutV2Response>) {
                        liveDataShowLoading.postValue(false)
                        if (response.isSuccessful && response.body() != null) {
                            liveDataUpdateOrderSummary.postValue(response.body())
                            mProductCheckoutV2Response = response.body()
                        }
                    }

                    override fun onError(e: Throwable) {
                        liveDataShowLoading.postValue(false)
                    }
                })
        )
    }

    /**
     * Same endpoint and handling as the discount, shipping and payment update; only the LiveData
     * that receives the result differs.
     */
    fun checkoutUpdateOrderWhenChangeShippingAddress(
        bcOrderGroupId: String,
        request: CheckoutUpdateOrderRequest
    ) {
        liveDataShowLoading.postValue(true)
        addToDisposable(
            GoSellApi.getOrderService3().checkoutUpdateOrder(bcOrderGroupId, request)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object :
                    DisposableSingleObserver<Response<ProductCheckoutV2Response>>() {
                    override fun onSuccess(response: Response<ProductCheckoutV2Response>) {
                        liveDataShowLoading.postValue(false)
                        if (response.isSuccessful && response.body() != null) {
                            liveDataUpdateOrderSummaryForCaseChangeShippingAddress.postValue(response.body())
                            mProductCheckoutV2Response = response.body()
                        }
                    }

                    override fun onError(e: Throwable) {
                        liveDataShowLoading.postValue(false)
                    }
                })
        )
    }

    fun getCustomerProfile_2() {
        // Uses the shop id from the theme config and the id of the cached user. Both callbacks
        // post an event, so observers always get an answer.
        GoSellApi.getGoSellService()
            .getCustomerProfile(
                GoSellApplication.getInstance().mobileThemeConfig.shopId,
                AppUtils.getGoSellUserCache().id
            )
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : DisposableSingleObserver<Response<CustomerProfileModel>>() {
                override fun onSuccess(customerProfileModelResponse: Response<CustomerProfileModel>) {
                    if (customerProfileModelResponse.isSuccessful && customerProfileModelResponse.body() != null) {
                        liveDataCustomerProfile.postValue(
                            MutableLiveDataEvent(
                                customerProfileModelResponse.body()
                            )
                        )
                    } else {
                        liveDataCustomerProfile.postValue(MutableLiveDataEvent(null))
                    }
                }

                override fun onError(e: Throwable) {
                    liveDataCustomerProfile.postValue(MutableLiveDataEvent(null))
                }

            })
    }

    /**
     * A server error first goes through isRedeemError. If it matches, only liveDataBackToCart is
     * posted; otherwise handleCheckoutError sends it to the session, promo or debt channels.
     */
    fun checkoutComplete(request: CheckoutCompleteRequestModel) {
        liveDataShowLoading.postValue(true)
        GoSellApi.getOrderService3().checkoutComplete(request)
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : BeeCowResponse<Response<CheckoutCompleteResponse>>() {
                override fun onData(data: Response<CheckoutCompleteResponse>) {
                    liveDataShowLoading.postValue(false)
                    if (data != null && data.body() != null) {
                        liveDataCheckoutCodOrDebtOrBankTransferSuccess.postValue(
                            MutableLiveDataEvent(
                                data.body()
                            )
                        )
                    }
                }

                override fun onError(error: RestError?) {
                    if (!isRedeemError(error))
                        handleCheckoutError(error)
                    liveDataShowLoading.postValue(false)
                }
            })
    }

    /**
     * Same error routing as checkoutComplete, but success goes to the online-payment channel.
     */
    fun checkoutCompleteWithPaymentOnline(request: CheckoutCompleteRequestModel) {
        liveDataShowLoading.postValue(true)
        GoSellApi.getOrderService3().checkoutCompletePaymentOnline(request)
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : BeeCowResponse<Response<CheckoutCompleteResponse>>() {
                override fun onData(data: Response<CheckoutCompleteResponse>) {
                    liveDataShowLoading.postValue(false)
                    if (data != null && data.body() != null) {
                        liveDataCheckoutOnlinePaymentSuccess.postValue(MutableLiveDataEvent(data.body()))
                    }
                }

                override fun onError(error: RestError?) {
                    if (!isRedeemError(error))
                        handleCheckoutError(error)
                    liveDataShowLoading.postValue(false)
                }
            })
    }

    fun checkoutCompleteWithSmartPaypal(request: CheckoutCompleteRequestModel) {
        liveDataShowLoading.postValue(true)
        GoSellApi.getGoSellService().completeSmartPaypalOrderV3(request)
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : BeeCowResponse<Response<ProductCheckoutV2Response>>() {
                override fun onData(data: Response<ProductCheckoutV2Response>) {
                    liveDataShowLoading.postValue(false)
                    if (data != null && data.body() != null) {
                        liveDataCompleteSmartPaypalOrder.postValue(MutableLiveDataEvent(data.body()))
                    }
                }

                override fun onError(error: RestError?) {
                    // Matches are checked in order. A message containing "PAYER_CANNOT_PAY" or
                    // "ORDER_NOT_APPROVED" is reported as "PAYER_CANNOT_PAY", then one containing
                    // "error.order.checkout" is reported as that key, and any other non-empty
                    // message gives a null event. A null error or empty message only clears
                    // loading. Errors here skip isRedeemError and handleCheckoutError.
                    if (error != null && !error.message.isNullOrEmpty()) {
                        //thêm logic check tài khoản paypal
                        if (error.message?.contains("PAYER_CANNOT_PAY") == true || error.message?.contains("ORDER_NOT_APPROVED") == true) {
                            liveDataCompleteSmartPaypalOrderError.postValue(MutableLiveDataEvent("PAYER_CANNOT_PAY"))
                            liveDataShowLoading.postValue(false)
                            return
                        }

                        if (error.message?.contains("error.order.checkout") == true) {
                            liveDataCompleteSmartPaypalOrderError.postValue(MutableLiveDataEvent("error.order.checkout"))
                            liveDataShowLoading.postValue(false)
                            return
                        }

                        liveDataCompleteSmartPaypalOrderError.postValue(MutableLiveDataEvent(null))
                        liveDataShowLoading.postValue(false)
                        return
                    }
                    liveDataShowLoading.postValue(false)
                }

            })
    }

    /**
     * Whether the cancel succeeds or fails, the payment methods for the same group are requested
     * again afterwards. A failure also goes through handleCheckoutError first.
     */
    fun cancelOrderOnlinePaymentV3(bcOrderGroupId: Long) {
        liveDataShowLoading.postValue(true)
        GoSellApi.getOrderService3().checkoutCancelOrderOnlinePayment(bcOrderGroupId)
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : BeeCowResponse<Response<JsonElement>>() {
                override fun onData(data: Response<JsonElement>) {
                    liveDataShowLoading.postValue(false)
                    if (data != null) {
                        val x = data.body()

                    }
                    getPaymentMethodOnlinePayment(bcOrderGroupId)
                }

                override fun onError(error: RestError?) {
                    handleCheckoutError(error)
                    getPaymentMethodOnlinePayment(bcOrderGroupId)
                    liveDataShowLoading.postValue(false)
                }
            })
    }

    /**
     * The result is not reported: both callbacks do nothing.
     */
    fun cancelCheckoutSessionV2(bcServiceOrderGroupId: Long) {
        disposable.add(
            GoSellApi.getGoSellService().cancelCheckoutSession(bcServiceOrderGroupId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object : DisposableSingleObserver<Response<JsonElement>>() {
                    override fun onSuccess(t: Response<JsonElement>) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    /**
     * Requests the group's payment methods with the flag set to true. Errors go through
     * handleCheckoutError; on success only the loading flag is cleared.
     */
    fun getPaymentMethodOnlinePayment(bcOrderGroupId: Long) {
        liveDataShowLoading.postValue(true)
        GoSellApi.getOrderService3().getPaymentMethod(bcOrderGroupId, true)
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : BeeCowResponse<Response<JsonElement>>() {
                override fun onData(data: Response<JsonElement>) {
                    liveDataShowLoading.postValue(false)
                    if (data != null) {
                        val x = data.body()
                    }
                }

                override fun onError(error: RestError?) {
                    handleCheckoutError(error)
                    liveDataShowLoading.postValue(false)
                }
            })
    }

    /**
     * Declared as a member extension, so it can only be called inside this class. It is an exact,
     * case-sensitive match, and row building reaches it through a safe call, so a null giftType
     * counts as not a gift.
     */
    fun String.isGift(): Boolean {
        return this == "BUY_X_GET_Y"
    }

    fun makeCheckoutCompleteRequestModel(
        data: ProductCheckoutV2Response,
        arr: List<CheckoutBaseModel>
    ): CheckoutCompleteRequestModel {
        // Combines the snapshot with the row list the screen edited. The group id goes through
        // toString and then toLongOrNull, so an id that is not a number becomes null instead of
        // throwing. paymentMethod comes from the first payment row's selectedPaymentMethod and
        // sets returnUrl: "ATM" and "VISA" use newThemeEngineUrl as it is, "VNPT_EPAY" adds a path
        // to it, "MOMO" and "PAYPAL" use fixed app-scheme callbacks, and any other value,
        // including null, gets "".
        return CheckoutCompleteRequestModel().also { body ->

            body.bcOrderGroupId = data.bcOrderGroupId?.toString()?.toLongOrNull()

            body.deliveryInfo = data.deliveryInfo

            // Fully qualified because the Discount imported at the top is the update-request type,
            // not this completion-request type.
            val discount = agc.com.ui.modules.tabs.cart.checkout.model.Discount()

            // Only the first points row and the first discount row are read. Without a discount
            // row, couponCodes is null instead of an empty list.
            val checkoutUsePointModel = arr.filterIsInstance<CheckoutUsePointModel>().firstOrNull()
            val checkoutDiscountModel = arr.filterIsInstance<CheckoutDiscountModel>().firstOrNull()

            //usePoint
            discount.usePoint = checkoutUsePointModel?.usePoint

            //couponCodes
            if (checkoutDiscountModel != null) {
                discount.couponCodes = checkoutDiscountModel.selectedDiscountCodes?.map { it.couponCode }
            } else {
                discount.couponCodes = null
            }

            // Always sends an empty DirectDiscount object.
            discount.directDiscount = DirectDiscount()
            body.discount = discount

            //lst BcOrder
            val lstBcOrder = arrayListOf<LstBcOrder>()

            // mutableMapOf keeps insertion order, so lstBcOrder follows the order of data.orders.
            // A repeated orderId collapses into one entry that keeps the later order's points.
            val keys = mutableMapOf<Long?, Long?>() //orderId (bcOrderId)
            val notes = mutableMapOf<Long?, String?>() //bcOrderId - note

            val deliveryOrders = mutableMapOf<Long?, DeliveryMethodOrder?>() //bcOrderId -  deliveryOrder
            val usePoints = mutableMapOf<Long?, Long>()
            val earningPoints = mutableMapOf<Long?, Long>()

            //Keys
            data.orders?.forEach {
                keys[it.orderId] = it.orderId
                // Missing point values are sent as 0.
                earningPoints[it.orderId] = it?.earningPoint ?: 0L
                usePoints[it.orderId] = it?.usePoint ?: 0L
            }

            //Notes
            arr.filterIsInstance<CheckoutNoteModel>().forEach { n ->
                notes[n.bcOrderId] = n.note
            }

            //Delivery Orders
                arr.filterIsInstance<CheckoutShippingPlanModel>().forEach { it ->
                    val bcOrderId = it.bcOrderId
                    // Each order uses the first delivery order of the method its shipping-plan row
                    // shows. An error row has no method, so its serviceId and providerType are
                    // sent as null.
                    val firstDeliveryOrder = it.deliveryMethod?.deliveryOrders?.firstOrNull()
                    deliveryOrders[bcOrderId] = firstDeliveryOrder
                }

            // One LstBcOrder per order id, filled from the maps by that id. Example: order 11 with
            // a note row "ring bell" and a plan whose first delivery order has serviceId S gives
            // (11, S, "ring bell", that providerType, usePoint, earningPoint). An order with no
            // note row gets a null note.
            keys.forEach { entries ->
                lstBcOrder.add(
                    LstBcOrder(
                        entries.key,
                        deliveryOrders[entries.key]?.deliveryServiceId,
                        notes[entries.key],
                        deliveryOrders[entries.key]?.providerType,
                        usePoints[entries.key],
                        earningPoints[entries.key]
                    )
                )
            }

            //add
            body.lstBcOrder = lstBcOrder

            //partnerCode
            body.partnerCode = ""

            //storeId
            body.storeId = GoSellApplication.getInstance().mobileThemeConfig.shopId


            //paymentMethodEnum & returnUrl
            body.paymentMethod =
                arr.filterIsInstance<CheckoutPaymentMethodModel>().firstOrNull()?.selectedPaymentMethod?.paymentMethod
            //return url
            when (body.paymentMethod) {
                "MOMO" -> body.returnUrl = "shop-momo-app.example://orderservices2/api/payment/result/momo"
                "ATM" -> body.returnUrl =
                    GoSellApplication.getInstance().mobileThemeConfig.newThemeEngineUrl
                "VISA" -> body.returnUrl =
                    GoSellApplication.getInstance().mobileThemeConfig.newThemeEngineUrl
                "PAYPAL" -> body.returnUrl = "shop-paypal-app.example://shopping-cart/paypal-smart-checkout/create-order/callback"
                "VNPT_EPAY" -> body.returnUrl =
                    GoSellApplication.getInstance().mobileThemeConfig.newThemeEngineUrl + "/orderservices2/api/payment/result/vnptepay"
                else -> body.returnUrl = ""
            }

            //membership id
            body.membershipId = membershipId
        }
    }

    /**
     * The message is parsed as JSON into CheckoutErrorResponse before any matching. A null message
     * or one Gson cannot parse throws, the catch swallows it, and nothing is posted. The first
     * substring that matches wins. Both "error.order.expired" and "nextValueNotAllowed" count as
     * an expired session. The three debt keys are separate strings, and none of them contains
     * another. A message with "promoErrors" posts params?.promoErrors, which may be null.
     */
    fun handleCheckoutError(error: RestError?) {
        if (error == null) return
        try {
            val mes = error.message!!
            val errorCheckout = Gson().fromJson(mes, CheckoutErrorResponse::class.java)
            when {
                mes.contains("error.order.expired") -> liveDataErrorSessionExpired.postValue(
                    true
                )
                mes.contains("error.order.status.nextValueNotAllowed") -> liveDataErrorSessionExpired.postValue(
                    true
                )
                mes.contains("promoErrors") -> {
                    liveDataErrorDiscountCheckout.postValue(
                        MutableLiveDataEvent(
                            errorCheckout.params?.promoErrors
                        )
                    )
                }
                mes.contains("error.order.customer.debt.validation") -> {
                    liveDataErrorDebtValidation.postValue(DebtLimitationErrorModel(DebtValidation.BOTH))
                }
                mes.contains("error.order.customer.debt.overdue.validation") -> {
                    liveDataErrorDebtValidation.postValue(
                        DebtLimitationErrorModel(
                            DebtValidation.OVERDUE_DEBT,
                            errorCheckout.overdueDebt
                        )
                    )
                }
                mes.contains("error.order.customer.debt.exceed.validation") -> {
                    liveDataErrorDebtValidation.postValue(
                        DebtLimitationErrorModel(
                            DebtValidation.EXCEED_DEBT
                        )
                    )
                }
                else -> liveDataErrorDiscountCheckout.postValue(MutableLiveDataEvent(null))
            }
        } catch (e: Exception) {}
    }

    fun isRedeemError(error: RestError?): Boolean {
        // RedeemValidation values are checked in enum order, since toSet keeps insertion order.
        // The first value found in the message posts its constant name and returns true. A null
        // message makes the !! throw, which is caught, so the method returns false and the caller
        // moves on to handleCheckoutError.
        if (error == null) return false
        try {
            RedeemValidation.values().toSet().forEach {
                val mes = error.message!!
                if (mes.contains(it.value)) {
                    liveDataBackToCart.postValue(it.name)
                    return true
                }
            }
        } catch (e: Exception) {}
        return false
    }

    fun getVNPAYPaymentStatus(bcOrderGroupId: String) {
        liveDataShowLoading.postValue(true)
        // The shop id is turned into a string by concatenation. The status value is sent exactly
        // as written.
        val shopId: String = "" + GoSellApplication.getInstance().mobileThemeConfig.shopId
        val status = "PR2"
        GoSellApi.getGoSellService()
            .getVNPAYPaymentStatus(shopId, status, bcOrderGroupId)
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : BeeCowResponse<Response<VNPAYPaymentStatusResponse>>() {
                // A response with a null body posts nothing, while an error posts a null event.
                // Observers therefore hear nothing back in the first case.
                override fun onData(data: Response<VNPAYPaymentStatusResponse>) {
                    liveDataShowLoading.postValue(false)
                    if (data != null) {
                        val vnpayPaymentStatus = data.body()
                        if (vnpayPaymentStatus != null) {
                            liveDataVNPAYPaymentStatus.postValue(MutableLiveDataEvent(vnpayPaymentStatus))
                        }
                    }
                }

                override fun onError(error: RestError?) {
                    liveDataVNPAYPaymentStatus.postValue(MutableLiveDataEvent(null))
                    liveDataShowLoading.postValue(false)
                }
            })
    }

    /**
     * Only a successful, non-null answer changes isMisaConnected; on error the flag keeps its
     * current value.
     */
    fun getIsMisaEnabled() {
        GoSellApi.getOrderService3().getIsMisaEnabled()
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : DisposableSingleObserver<Response<Boolean>>() {
                override fun onSuccess(response: Response<Boolean>) {
                    if (response.isSuccessful && response.body() != null) {
                        // Updates the flag read by getDataCheckoutForRecyclerView; the screen builds
                        // its rows again when the flag is posted.
                        isMisaConnected = response.body() == true
                        liveDataIsMisaEnabled.postValue(MutableLiveDataEvent(response.body()))
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * A successful body is only stored in mBillingInfo. Nothing is posted on success, while both
     * failure paths post null to the billing LiveData.
     */
    fun getBillingInfo(bcOrderGroupId: String) {
        liveDataShowLoading.postValue(true)
        addToDisposable(
            GoSellApi.getOrderService3().getBillingInfo(bcOrderGroupId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object :
                    DisposableSingleObserver<Response<BillingInfoModel>>() {
                    override fun onSuccess(response: Response<BillingInfoModel>) {
                        liveDataShowLoading.postValue(false)
                        if (response.isSuccessful && response.body() != null) {
                            mBillingInfo = response.body()
                        } else {
                            liveDataBillingInfoModel.postValue(null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        liveDataShowLoading.postValue(false)
                        liveDataBillingInfoModel.postValue(null)
                    }

                })
        )
    }

    /**
     * Uses liveDataLoading from the base class, and onError also clears liveDataShowLoading. When
     * isCheckoutInProgress is true, a success returns at once without clearing loading or posting
     * the list. onError clears the loading flags only when isCheckoutInProgress is true. The
     * service takes the data first and then the order id.
     */
    fun saveGroupBillingInfo(
        bcOrderId: String,
        data: BillingInfoModel,
        isCheckoutInProgress: Boolean = false
    ) {
        liveDataLoading.postValue(true)
        GoSellApi.getOrderService3().saveGroupBillingInfo(data, bcOrderId)
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : DisposableSingleObserver<Response<List<BillingInfoModel>>>() {
                override fun onSuccess(response: Response<List<BillingInfoModel>>) {
                    if (isCheckoutInProgress) return
                    liveDataLoading.postValue(false)
                    if (response.isSuccessful && response.body() != null) {
                        liveDataBillingInfoModel.postValue(MutableLiveDataEvent(response.body()))
                    } else {
                        liveDataBillingInfoModel.postValue(null)
                    }
                }

                override fun onError(e: Throwable) {
                    if (!isCheckoutInProgress) return
                    liveDataShowLoading.postValue(false)
                    liveDataLoading.postValue(false)
                }
            })
    }
}
