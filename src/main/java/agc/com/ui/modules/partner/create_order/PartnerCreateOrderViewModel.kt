/*
 * Keeps the state of an order that a partner builds in the app, and publishes every change to the
 * UI as a MutableLiveDataEvent. That state is the branch, a ShopCartDataV2 cart with its customer,
 * coupon codes, loyalty points, shipping service, payment method and note. Cart edits go through
 * shoppingCartData and end in refreshListData, which posts clones of the items with buy-x-get-y
 * badge and gift flags set. validateShoppingCartData sends the cart to the server for pricing,
 * stores the returned branch data, then chains checkCartItemBxgy and getPartnerPaymentMethods.
 * checkoutPartnerOrder builds its request from the same fields and sorts server errors into
 * separate LiveData. The cart and branch are saved to and restored from the PartnerOrderManagement
 * singleton, and loadInitialDataIfNeeded loads branches and the partner profile in parallel before
 * restoring.
 */
package agc.com.ui.modules.partner.create_order

import agc.com.GoSellApplication
import agc.com.rest.GoSellApi
import agc.com.rest.services.GoSellService
import agc.com.rx.RxFunctions.applyIOSchedulersSingle
import agc.com.shared.model.BranchModel
import agc.com.shared.model.loyalty.LoyaltyPointValueModel
import agc.com.ui.general.base.BaseViewModel
import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.ui.general.model.CustomerProfileAddressModel
import agc.com.ui.modules.partner.PartnerOrderManagement
import agc.com.ui.modules.partner.create_order.adapter.ShippingMethodAdapter.ShippingMethodData
import agc.com.ui.modules.partner.create_order.model.CheckoutErrorParams.CartItemErrorModel
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel
import agc.com.ui.modules.partner.create_order.model.ShopCartDataV2
import agc.com.ui.modules.partner.model.Discount
import agc.com.ui.modules.partner.model.PartnerCreateOrderRequest
import agc.com.ui.modules.partner.model.PartnerCreateOrderResponse
import agc.com.ui.modules.partner.model.PartnerProfileModel
import agc.com.ui.modules.partner.model.PartnerSettingsModel
import agc.com.ui.modules.partner.model.ResponsePartnerCreateOrder
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart.ProductCartItem
import agc.com.ui.modules.tabs.cart.product.model.BuyMoreToGetPoint
import agc.com.ui.modules.tabs.cart.product.model.CartDataBranch
import agc.com.ui.modules.tabs.cart.product.model.CheckoutErrorResponse
import agc.com.ui.modules.tabs.cart.product.model.CheckoutErrorResponse.Params.PromoError
import agc.com.ui.modules.tabs.cart.product.model.ProductCartItemRequest
import agc.com.ui.modules.tabs.home.model.BxgyCartItemVM
import agc.com.ui.modules.tabs.home.model.DeliveryOrderGroup
import agc.com.ui.modules.tabs.home.model.GsBxgyCheckCartRequest
import agc.com.ui.modules.tabs.home.model.GsBxgyCheckCartResponse
import agc.com.ui.modules.tabs.home.model.StoreCouponModel
import agc.com.utils.AppUtils
import agc.com.utils.CommonExtensions.removeItem

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver

import org.json.JSONObject

import retrofit2.Response

/**
 * LiveData fields are set with postValue, which Android allows from any thread, so the RxJava
 * callbacks below can post no matter which scheduler they finish on.
 */
class PartnerCreateOrderViewModel : BaseViewModel() {
    var selectedBranch: BranchModel? = null
        set(updateSelectedBranch) {
            shoppingCartData.branchId = updateSelectedBranch?.id ?: 0L
            field = updateSelectedBranch
        }
    /**
     * This is a var because updateDataFromPartnerOrder replaces it with the cart held by
     * PartnerOrderManagement; savePartnerOrder hands this same reference back to that singleton.
     */
    var shoppingCartData = ShopCartDataV2()
    /**
     * Created once for this ViewModel; getPartnerProfile and getStoreBranches fetch their own
     * service instead of using this field.
     */
    private val goSellService: GoSellService = GoSellApi.getGoSellService()
    var updateListData = MutableLiveData<MutableLiveDataEvent<ArrayList<BaseItemOfCart.ProductCartItem>>>()
    var showHideEmptyViewObserver = MutableLiveData<MutableLiveDataEvent<Boolean>>()
    var updateCustomerInfo = MutableLiveData<MutableLiveDataEvent<CustomerProfileListModel?>>()
    var updateOrderSummaryData = MutableLiveData<MutableLiveDataEvent<Void?>>()
    var validateMaxUsePoint = MutableLiveData<MutableLiveDataEvent<Long>>()
    var showLoading = MutableLiveData<MutableLiveDataEvent<Boolean>>()
    var createOrderObserver = MutableLiveData<MutableLiveDataEvent<Boolean>>()
    var errorServerTranslated = MutableLiveData<MutableLiveDataEvent<String>>()
    var listPaymentMethodObserver =
        MutableLiveData<MutableLiveDataEvent<ArrayList<String>>>()
    var errorInSufficient = MutableLiveData<Void?>()
    var errorCustomerNoDebt = MutableLiveData<MutableLiveDataEvent<Void?>>()
    var updateShippingMethod = MutableLiveData<MutableLiveDataEvent<ShippingMethodData>>()
    var checkValidAppliedBxgyPromoResult =
        MutableLiveData<MutableLiveDataEvent<GsBxgyCheckCartResponse>>()
    var errorBxgy = MutableLiveData<MutableLiveDataEvent<List<Long>>>()
    /**
     * The coupon codes in this list go into both the apply-cart request and the checkout request.
     * updateSelectedDiscountCodes replaces the list and clearAllCouponError prunes it.
     */
    var selectedDiscountCodes = ArrayList<StoreCouponModel>()
    var liveDataErrorDiscountCheckout =
        MutableLiveData<MutableLiveDataEvent<ArrayList<PromoError>>>()
    var liveDataErrorItemCheckout =
        MutableLiveData<MutableLiveDataEvent<ArrayList<CartItemErrorModel>>>()
    var liveDataErrorCheckout = MutableLiveData<MutableLiveDataEvent<String>>()
    /**
     * Maps a cart item's getCompareId(true) to the promotion ids that checkCartItemBxgy got back
     * for it. This class only adds or overwrites entries and never clears them.
     */
    var promoIdsMap = HashMap<String, ArrayList<Long>>()
    var deliveryMethod: DeliveryOrderGroup? = null
    var updateSelectedBranch = MutableLiveData<MutableLiveDataEvent<BranchModel?>>()
    var selectedPaymentMethod: String? = null
    var liveDataErrorDebt = MutableLiveData<MutableLiveDataEvent<ErrorDebtData>>()
    /**
     * Compared with the server's maxPointOrder in getMaxPointOrder to cap how many points can be
     * used; resetUsePointValue sets it back to 0.
     */
    var customerAvailablePoints = 0L
    /**
     * Sent as discount.usePoint in both generateRequestForApplyCart and checkoutPartnerOrder.
     */
    var usePoint = 0.0
    var selectedShippingService: ShippingMethodData? = null
    var usePointError: String? = null
    var availablePoint = 0.0
    val liveDataAvailablePoints = MutableLiveData<MutableLiveDataEvent<LoyaltyPointValueModel?>>()
    var liveDataTotalEarningPoint = MutableLiveData<MutableLiveDataEvent<Double>>()
    var liveDataBuyMoreToGetPoint = MutableLiveData<MutableLiveDataEvent<BuyMoreToGetPoint>>()
    /**
     * lastCustomerId and lastCheckTotalPrice record the pair used for the last payment-method
     * request, so getPartnerPaymentMethods skips a request when neither has changed.
     */
    private var lastCustomerId: Long? = null
    /**
     * Starts at -1.0, so the first call requests methods unless the cart total is itself -1.0.
     */
    private var lastCheckTotalPrice = -1.0

    var allowPartnerCreateCustomer = false
    var note: String? = null

    /**
     * Reads AppUtils again on every access, so each use of this property fetches the current list.
     */
    val storeActiveBranches: List<BranchModel>?
        get() = AppUtils.getStoreActiveBranches()

    val customerData: CustomerProfileListModel?
        get() = shoppingCartData.customer

    /**
     * Sets selectedBranch to the first branch flagged isDefault and returns it. If no branch is
     * default, it returns the first active branch without assigning selectedBranch, and it returns
     * null when there are no branches. Example: with [A, B(default)], selectedBranch becomes B;
     * with [A, C], A is returned and selectedBranch is left unchanged.
     */
    fun getStoreDefaultBranch(): BranchModel? {
        for (branch in AppUtils.getStoreActiveBranches()) {
            if (branch.isDefault) {
                selectedBranch = branch
                return selectedBranch
            }
        }
        return if (AppUtils.getStoreActiveBranches().size > 0) AppUtils.getStoreActiveBranches()[0] else null
    }

    /**
     * Selects by list index. A negative or too-large index returns null and leaves the current
     * branch in place; for example, position 3 with three branches returns null.
     */
    fun updateSelectedBranch(position: Int): BranchModel? {
        if (storeActiveBranches != null && position >= 0 && storeActiveBranches!!.size > position) {
            selectedBranch = storeActiveBranches!![position]
            return selectedBranch
        }
        return null
    }

    /**
     * Rebuilds the list shown in the UI from the cart. It posts the empty-view flag first and then
     * the decorated items.
     */
    fun refreshListData() {
        //FILL EMPTY CART
        if (shoppingCartData.getListProduct().isEmpty()) {
            // With an empty cart, an empty list is still posted so that stale rows are cleared,
            // along with the empty-view flag.
            updateListData.postValue(MutableLiveDataEvent(java.util.ArrayList()))
            showHideEmptyViewObserver.postValue(MutableLiveDataEvent(true))
            return
        }
        showHideEmptyViewObserver.postValue(MutableLiveDataEvent(false))
        // The flags set below are written to these clone() results and not to the items stored in
        // shoppingCartData.
        val listData: MutableList<ProductCartItem> = shoppingCartData!!.getListProduct()
            .map { x ->
                x.clone()
            }.toMutableList()

        //SET BXGY
        val markedBxgyIdSet = mutableSetOf<Long>()
        // Only the first item of each bxgyId group gets the main badge. Example: items with bxgyId
        // 5, 5 and 7 get isMainBxGyItem true, false and true.
        for (item in listData) {
            if (item.inBxgyPromotion()) { // Mark item that has bxgy promotion to display badge at starting cart item
                item.isMainBxGyItem =
                    !markedBxgyIdSet.contains(item.bxgyId)     // If not displayed this badge before
                item.bxgyId?.let {
                    markedBxgyIdSet.add(it)
                }
            }

            // A gift inside a buy-x-get-y promotion takes its giftMethod from the selected
            // promotion for its bxgyId. A null bxgyId is looked up as -1L.
            if (item.inBxgyPromotion() && item.isGift()) {
                val selectedBxgyPromo =
                    this.shoppingCartData!!.getSelectedBxgyPromo(
                        item.bxgyId ?: -1L
                    )
                item.giftMethod = selectedBxgyPromo?.giftInfo?.giftMethod
            }
            // Deleted items are always shown unselected, whatever their stored selection.
            item.isSelected = item.isSelected && item.deleted != true
        }
        updateListData.postValue(MutableLiveDataEvent(ArrayList(listData)))
    }

    /**
     * Add new ProductCartItem in an MUTABLE ProductShopCartData
     */
    fun addProductToCart(data: ProductCartItem?) {
        // A null item is ignored. Otherwise the current branch's id and name are stamped onto the
        // item before it is added, so that item carries the branch it was added under.
        data?.let {
            shoppingCartData!!.addShoppingCartItem(it.apply {
                branchId = selectedBranch?.id
                branchName = selectedBranch?.name
            })
            refreshListData()
        }
    }

    /**
     * Delete BaseItemOfCart in an MUTABLE ProductShopCartData
     */
    fun removeProductInCart(data: ProductCartItem?) {
        // After a buy-x-get-y gift is removed, the cart is told to undo the promotion once no gift
        // items remain for that bxgyId. Example: removing the last gift of bxgyId 9 calls
        // handleCartItemsAfterBreakBxGyCondition(9, branchId), while removing one of two gifts
        // does not.
        data?.let {
            shoppingCartData!!.removeShoppingCartItem(data)
            //REMOVE FREE ITEM
            if ((it.bxgyId ?: 0L) > 0L && it.isGift()) {
                val bxgyItems = shoppingCartData!!.getBxgyGiftItems(it.bxgyId ?: 0L)
                if (bxgyItems.isEmpty())
                    shoppingCartData!!.handleCartItemsAfterBreakBxGyCondition(
                        it.bxgyId,
                        it.branchId
                    )
            }
            refreshListData()
        }
    }

    /**
     * Update BaseItemOfCart in an MUTABLE ProductShopCartData
     */
    fun updateProductInCart(data: ProductCartItem) {
        // Works on a clone and raises any quantity of 0 or below to 1, so a quantity of 0 or -2
        // becomes 1. It does not refresh the list, so the caller decides when the UI is redrawn.
        val updateProduct = data.clone()

        if (updateProduct.quantity <= 0) updateProduct.quantity = 1
        shoppingCartData!!.updateShoppingCartItem(updateProduct)
    }

    fun clearShoppingCartItems() {
        shoppingCartData!!.clearListItems()
        refreshListData()
    }

    /**
     * Stores the customer in the cart and posts it even when it is null, so the UI can also show
     * that a customer was removed.
     */
    fun addCustomerToCart(data: CustomerProfileListModel?) {
        shoppingCartData!!.addCustomer(data)
        updateCustomerInfo.postValue(MutableLiveDataEvent(data))
    }

    /**
     * Sends the cart to the server to get prices, discounts and points, then continues with the
     * bxgy check and the payment methods. An empty cart is cleared locally and no request is made.
     */
    fun validateShoppingCartData() {
        // The earning-point display is zeroed first, so an old value is not shown while the
        // request is pending or after it fails.
        resetTotalEarningPoint()

        val isCartEmpty = shoppingCartData.getListProduct().isEmpty()
        if (isCartEmpty) {
            shoppingCartData.clearCartData()
            updateOrderSummaryData.postValue(MutableLiveDataEvent(null))
            showLoading.postValue(MutableLiveDataEvent(false))

            return
        }
        showLoading.postValue(MutableLiveDataEvent(true))
        // The request comes from generateRequestForApplyCart, which returns null when no branch is
        // selected.
        val resToGetCart: Single<Response<ResponsePartnerCreateOrder>> =
            GoSellApi.getOrderService3()
                .applyPartnerShopCart(generateRequestForApplyCart())
        addToDisposable(resToGetCart
            .compose(applyIOSchedulersSingle())
            .subscribeWith(object :
                DisposableSingleObserver<Response<ResponsePartnerCreateOrder>>() {
                override fun onSuccess(response: Response<ResponsePartnerCreateOrder>) {
                    showLoading.postValue(MutableLiveDataEvent(false))

                    if (response.isSuccessful && response.body() != null) {
                        // The server's branch data replaces the local pricing. The selected branch
                        // id is then stamped onto every returned item, so those items carry that
                        // id and not any id the server returned.
                        shoppingCartData.branchesData = response.body()!!
                        shoppingCartData.branchesData.branches?.forEach { branch ->
                            branch.items?.forEach { item ->
                                item.branchId = selectedBranch?.id
                            }
                        }

                        // Looks up the promotions these items could join; that call ends in
                        // refreshListData, so the list is redrawn after the new prices are stored.
                        checkCartItemBxgy()
                        updateOrderSummaryData.postValue(MutableLiveDataEvent(null))

                        // Earning points of the selected branch
                        val selectedShoppingCart =
                            shoppingCartData.branchesData?.branches?.find { it.branchId == (selectedBranch?.id
                                ?: 0L) }

                        selectedShoppingCart?.let { cart ->
                            if (cart.buyMoreToGetPoint != null) {
                                liveDataBuyMoreToGetPoint.postValue(
                                    MutableLiveDataEvent(
                                        cart.buyMoreToGetPoint
                                    )
                                )
                            } else {
                                liveDataTotalEarningPoint.postValue(
                                    MutableLiveDataEvent(
                                        shoppingCartData.branchesData.totalEarningPoint
                                    )
                                )
                            }
                        } ?: kotlin.run {
                            liveDataTotalEarningPoint.postValue(MutableLiveDataEvent(0.0))
                        }

                        // maxUsePoint is read after branchesData has been replaced, so it uses the
                        // new maxPointOrder.
                        validateMaxUsePoint.postValue(MutableLiveDataEvent(maxUsePoint))
                    } else {
                        // When the server rejects the request or returns no body, the list is
                        // redrawn from the local cart only.
                        refreshListData()
                    }
                    // Runs after every onSuccess, whether or not the server accepted the request,
                    // but not after onError.
                    getPartnerPaymentMethods()
                }

                override fun onError(e: Throwable) {
                    showLoading.postValue(MutableLiveDataEvent(false))
                    refreshListData()
                }
            }))
    }

    /**
     * Builds the pricing request for the single selected branch. It returns null when no branch is
     * selected or the cart is empty, and is private, used only by validateShoppingCartData.
     */
    private fun generateRequestForApplyCart(): PartnerCreateOrderRequest? {
        selectedBranch?.let {
            if (shoppingCartData!!.getListProduct() == null || shoppingCartData!!.getListProduct().isEmpty()) return null
        } ?: kotlin.run {
            return null
        }
        val requestData = PartnerCreateOrderRequest()

        requestData.storeId = GoSellApplication.getInstance().mobileThemeConfig.shopId

        shoppingCartData.customer?.let { customer ->
            customer.userId?.let { customerUserId ->
                requestData.userId = customerUserId.toLongOrNull()
            }

            requestData.customerId = customer.id
        }

        // Falls back to "vi" when the user cache or its langKey is null.
        requestData.langKey = AppUtils.getGoSellUserCache()?.langKey ?: "vi"
        requestData.platform = "ANDROID"

        requestData.branches = arrayListOf()
        // The request always holds exactly one branch entry, the selected one, and it includes
        // every cart item, selected or not.
        requestData.branches!!.add(
            CartDataBranch(
                0,
                branchId = selectedBranch!!.id,
                branchName = selectedBranch!!.name,
                items = ArrayList(shoppingCartData.getListProduct().map {
                    it.intoProductCartRequest()
                })
            )
        )

        //add index to item
        var index = 0
        // Renumbers the request items 0, 1, 2 … in cart order, overwriting the index copied from
        // each item by intoProductCartRequest.
        requestData.branches!![0].items?.forEach {
            it.index = index++
        }

        requestData.membershipId = shoppingCartData.membershipId

        val discountRequest = Discount()
        // couponCodes is set only when codes are selected; usePoint is always sent, including 0.0.
        if (selectedDiscountCodes.isNotEmpty()) {
            discountRequest.couponCodes = arrayListOf()
            selectedDiscountCodes.forEach { discount ->
                discountRequest.couponCodes?.add(discount.couponCode)
            }
        }
        discountRequest.usePoint = usePoint
        requestData.discount = discountRequest

        // delivery fee
        requestData.selfDeliveryFee = selectedShippingService?.fee

        return requestData
    }

    /**
     * Maps a cart item to the request item field by field, copying the item's own index; only
     * generateRequestForApplyCart renumbers these indexes.
     */
    private fun ProductCartItem.intoProductCartRequest() = ProductCartItemRequest(
        index = index,
        itemId = itemId,
        modelId = modelId,
        quantity = quantity,
        selected = isSelected,
        giftType = giftType,
        bxgyId = bxgyId,
        flashSaleId = flashSaleId,
        discountCampaignId = discountCampaignId,
        wholesalePricingId = wholesalePricingId,
        itemTotalDiscounts = itemTotalDiscounts
    )

    /**
     * Submits the order. It returns without posting anything when no partner profile is loaded.
     * selectedBranch and selectedShippingService must be set before calling, because both are
     * dereferenced with !!.
     */
    fun checkoutPartnerOrder() {
        if (GoSellApplication.getInstance().partnerProfile == null) {
            return
        }
        val checkoutRequest = PartnerCreateOrderRequest()

        // Same parsing as in the apply request: a non-numeric userId becomes null.
        checkoutRequest.userId = shoppingCartData.customer?.userId?.toLongOrNull()
        checkoutRequest.customerId = shoppingCartData.customer?.id
        checkoutRequest.deliveryInfo = shoppingCartData.customer?.deliveryInfoModel

        checkoutRequest.partnerCode =
            GoSellApplication.getInstance().partnerProfile.partnerCode
        checkoutRequest.storeId = GoSellApplication.getInstance().mobileThemeConfig.shopId
        checkoutRequest.note = note
        checkoutRequest.langKey = AppUtils.getGoSellUserCache().langKey

        checkoutRequest.branches = arrayListOf()
        checkoutRequest.branches!!.add(
            CartDataBranch(
                0,
                branchId = selectedBranch!!.id,
                branchName = selectedBranch!!.name,
                items = ArrayList(shoppingCartData.getListProduct().map {
                    it.intoProductCartRequest()
                })
            )
        )

        checkoutRequest.paymentMethod = selectedPaymentMethod

        checkoutRequest.membershipId = shoppingCartData.membershipId
        // The received amount and tax are taken from the cart totals, not recomputed here.
        checkoutRequest.receivedAmount = shoppingCartData.totalAmount
        checkoutRequest.taxAmount = shoppingCartData.totalTaxAmount

        // deliveryMethod carries the service's parent name, and deliveryServiceId carries its own
        // id.
        checkoutRequest.deliveryMethod = selectedShippingService?.parentName

        checkoutRequest.deliveryServiceId = selectedShippingService!!.id
        // The self-delivery fee is added only when the parent name equals "selfdelivery" ignoring
        // case, so "SelfDelivery" matches.
        if (selectedShippingService!!.parentName.equals("selfdelivery", ignoreCase = true)) {
            checkoutRequest.selfDeliveryFee = selectedShippingService!!.fee
        }

        //SUBMIT PLATFORM
        checkoutRequest.platform = "ANDROID"

        //DISCOUNTS PARAMS
        val discountRequest = Discount()
        // Coupon codes and usePoint are built the same way as in generateRequestForApplyCart.
        if (selectedDiscountCodes.isNotEmpty()) {
            discountRequest.couponCodes = arrayListOf()
            selectedDiscountCodes.forEach { discount ->
                discountRequest.couponCodes?.add(discount.couponCode)
            }
        }
        discountRequest.usePoint = usePoint
        checkoutRequest.discount = discountRequest

        checkoutRequest.pointAmount = shoppingCartData.totalPointAmount

        showLoading.postValue(MutableLiveDataEvent(true))
        disposable.add(
            GoSellApi.getOrderService3()
                .checkoutPartnerOrder(checkoutRequest)
                .compose(applyIOSchedulersSingle())
                .subscribeWith(object :
                    DisposableSingleObserver<Response<PartnerCreateOrderResponse>>() {
                    override fun onSuccess(response: Response<PartnerCreateOrderResponse>) {
                        showLoading.postValue(MutableLiveDataEvent(false))
                        // Any 2xx status counts as a created order; the response body is not read.
                        if (response.isSuccessful) {
                            createOrderObserver.postValue(MutableLiveDataEvent(true))
                        } else {
                            try {
                                // The error body is read as a string once and parsed as JSON. A
                                // null body, invalid JSON or a missing overdueDebt field throws
                                // into the catch below, which posts false.
                                val errorJson = response.errorBody()!!.string()
                                val jsonObj = JSONObject(errorJson)
                                // A 400 status with an errorKey is checked against the three
                                // customer-debt keys. A key outside this list posts nothing
                                // further, and the loader has already been hidden.
                                if (response.code() == 400 && jsonObj.has("errorKey")) {
                                    val key = jsonObj.getString("errorKey")
                                    val errors = listOf(
                                        "error.order.customer.debt.exceed.validation",
                                        "error.order.customer.debt.overdue.validation",
                                        "error.order.customer.debt.validation"
                                    )

                                    if (errors.contains(key)) {
                                        // Only the overdue key carries an overdueDebt amount; the
                                        // other two debt keys use the 0.0 default of
                                        // ErrorDebtData.
                                        if (key == "error.order.customer.debt.overdue.validation") {
                                            liveDataErrorDebt.postValue(
                                                MutableLiveDataEvent(
                                                    ErrorDebtData(
                                                        errorKey = key,
                                                        overdueDebt = jsonObj.getDouble("overdueDebt")
                                                    )
                                                )
                                            )
                                        } else {
                                            liveDataErrorDebt.postValue(
                                                MutableLiveDataEvent(
                                                    ErrorDebtData(
                                                        errorKey = key
                                                    )
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    // Any other error body is parsed with Gson into
                                    // CheckoutErrorResponse.
                                    val checkoutErrorResponse = Gson().fromJson(
                                        errorJson, CheckoutErrorResponse::class.java
                                    )

                                    val messageArr = arrayListOf(
                                        "error.order.tax.amount.notMatch",
                                        "error.customer.not.available"
                                    )
                                    // These two message keys are posted as they are to
                                    // liveDataErrorCheckout, and the promo and item errors are
                                    // then skipped.
                                    if (messageArr.contains(checkoutErrorResponse.message)) {
                                        liveDataErrorCheckout.postValue(MutableLiveDataEvent(checkoutErrorResponse.message))
                                    } else {
                                        // Promo errors and item errors are posted independently,
                                        // so both can fire for one response. An empty but non-null
                                        // list is still posted.
                                        checkoutErrorResponse.params?.promoErrors?.let {
                                            liveDataErrorDiscountCheckout.postValue(
                                                MutableLiveDataEvent(it)
                                            )
                                        }
                                        checkoutErrorResponse.params?.itemErrors?.let {
                                            liveDataErrorItemCheckout.postValue(
                                                MutableLiveDataEvent(
                                                    it
                                                )
                                            )
                                        }
                                        // A plain failure is posted only when neither error list
                                        // has entries. Example: params with promoErrors = [] and
                                        // itemErrors = null posts the empty promo list and also
                                        // false.
                                        if (checkoutErrorResponse.params?.promoErrors.isNullOrEmpty() && checkoutErrorResponse.params?.itemErrors.isNullOrEmpty()) {
                                            createOrderObserver.postValue(
                                                MutableLiveDataEvent(
                                                    false
                                                )
                                            )
                                        }
                                    }
                                }

                            } catch (e: Exception) {
                                createOrderObserver.postValue(MutableLiveDataEvent(false))
                            }
                        }
                    }

                    // Network or parsing failures of the call itself end the checkout with false.
                    override fun onError(e: Throwable) {
                        showLoading.postValue(MutableLiveDataEvent(false))
                        createOrderObserver.postValue(MutableLiveDataEvent(false))
                    }
                })
        )
    }

    /**
     * Does nothing without a customer. Otherwise it blanks the customer's text address and then
     * sets the structured address, which may be null, before posting the customer.
     */
    fun updateCustomerDeliveryInfo(customerDeliveryInfo: CustomerProfileAddressModel?) {
        if (shoppingCartData.customer == null) return

        // RE-UPDATE CUSTOMER AND THEIR DELIVERY INFO
        shoppingCartData.customer?.let { customer ->
            customer.setCustomerAddress("")
            customer.customerAddress = customerDeliveryInfo
        }

        updateCustomerInfo.postValue(MutableLiveDataEvent(shoppingCartData.customer))
    }

    /**
     * The customer must be set, because of the !!; a customer with no address returns false.
     * Addresses outside Vietnam need address or address2, plus locationCode, zipCode and
     * countryCode. Other addresses need address, wardCode, districtCode, locationCode and
     * countryCode. Example: a Vietnamese address with an empty wardCode fails even if every other
     * field is filled.
     */
    fun validateCustomerAddress(): Boolean {
        val customerInfo = customerData!!
        val customerAddress = customerInfo.customerAddress ?: return false
        return if (customerAddress.isOutSideVietnamAddress) {
            (
                (
                    customerAddress.address.isNullOrEmpty().not() ||
                        customerAddress.address2.isNullOrEmpty().not()
                    ) &&
                    customerAddress.locationCode.isNullOrEmpty().not() &&
                    customerAddress.zipCode.isNullOrEmpty().not() &&
                    customerAddress.countryCode.isNullOrEmpty().not()
                )
        } else {
            customerAddress.address.isNullOrEmpty()
                .not() && customerAddress.wardCode.isNullOrEmpty()
                .not() && customerAddress.districtCode.isNullOrEmpty()
                .not() && customerAddress.locationCode.isNullOrEmpty()
                .not() && customerAddress.countryCode.isNullOrEmpty().not()
        }
    }

    /**
     * Marks the saved order as active, stores the branch, cart and note in PartnerOrderManagement,
     * and writes them to local storage. When no branch is selected, getStoreDefaultBranch may
     * assign selectedBranch here as a side effect.
     */
    fun savePartnerOrder(note: String?) {
        PartnerOrderManagement.getInstance().isEnablePartnerOrder = true
        PartnerOrderManagement.getInstance().branch =
            selectedBranch ?: getStoreDefaultBranch()

        // Stamps the current branch id onto every item before saving, so the stored items match
        // the stored branch.
        shoppingCartData.getListProduct().onEach {
            it.branchId = selectedBranch?.id
        }
        PartnerOrderManagement.getInstance().shoppingCartData = shoppingCartData
        PartnerOrderManagement.getInstance().note = note
        PartnerOrderManagement.getInstance().saveDataToLocal()
    }

    fun clearPartnerOrder() {
        PartnerOrderManagement.getInstance().clearData()
    }

    /**
     * Restores the cart, branch and note saved by savePartnerOrder and returns true. When no order
     * is active, it saves the current state, which also marks it active, and returns false.
     */
    fun updateDataFromPartnerOrder(): Boolean {
        val isEnable = PartnerOrderManagement.getInstance().isEnablePartnerOrder
        if (!isEnable) {
            // DISABLE
            savePartnerOrder(null)
            return false
        }

        // The saved cart replaces the current one; the selectedBranch setter below then writes its
        // id into this cart's branchId.
        shoppingCartData = PartnerOrderManagement.getInstance().shoppingCartData
        // With no saved branch, the default branch is chosen and the saved cart's items are
        // cleared.
        if (PartnerOrderManagement.getInstance().branch == null) {
            selectedBranch = getStoreDefaultBranch()
            clearSavedBranchAndListProduct()
        } else {
            // The saved branch is kept only if its id is still among the active branches. Example:
            // saved id 12 with active ids [3, 7] falls back to the default branch and clears the
            // saved items.
            val oldBranch = PartnerOrderManagement.getInstance().branch
            if (AppUtils.getStoreActiveBranches().size > 0) {
                var isFound = false
                for (model in AppUtils.getStoreActiveBranches()) {
                    if (model.id == oldBranch!!.id) {
                        isFound = true
                        break
                    }
                }
                if (isFound) {
                    selectedBranch = oldBranch
                } else {
                    clearSavedBranchAndListProduct()
                }
            } else {
                clearSavedBranchAndListProduct()
            }
        }
        note = PartnerOrderManagement.getInstance().note
        return true
    }

    /**
     * Selects the default branch and empties the item list of the cart held by
     * PartnerOrderManagement, so products from a branch that is gone or unknown are dropped.
     */
    private fun clearSavedBranchAndListProduct() {
        selectedBranch = getStoreDefaultBranch()
        //UPDATE CART IN LOCAL TO CLEAR CART
        if (PartnerOrderManagement.getInstance().shoppingCartData != null) {
            PartnerOrderManagement.getInstance().shoppingCartData
                .clearListItems()
        }
    }

    /**
     * Loads whether the partner may create customers. An unsuccessful response, a missing body or
     * a network error leaves the flag false.
     */
    fun getPartnerSetting() {
        val storeId: Long = GoSellApplication.getInstance().mobileThemeConfig.shopId
        disposable.add(
            goSellService.getPartnerSettings(storeId)
                .compose(applyIOSchedulersSingle())
                .subscribeWith(object :
                    DisposableSingleObserver<Response<PartnerSettingsModel>>() {
                    override fun onSuccess(response: Response<PartnerSettingsModel>) {
                        allowPartnerCreateCustomer =
                            if (response.isSuccessful && response.body() != null) {
                                response.body()!!.allowPartnerCreateCustomer!!
                            } else {
                                false
                            }
                    }

                    override fun onError(e: Throwable) {
                        allowPartnerCreateCustomer = false
                    }
                }))
    }

    /**
     * Requests payment methods for the current customer and cart total, but only when that pair
     * differs from the last request. Example: customer 10 with the same total as before sends no
     * request. The pair is recorded before sending, so a failed request is not repeated for the
     * same pair.
     */
    private fun getPartnerPaymentMethods() {
        val storeId = GoSellApplication.getInstance().mobileThemeConfig.shopId
        if (lastCustomerId != shoppingCartData.customer?.id || lastCheckTotalPrice != shoppingCartData.totalAmount) {
            lastCustomerId = shoppingCartData.customer?.id
            lastCheckTotalPrice = shoppingCartData.totalAmount
            disposable.add(
                goSellService.getPaymentMethodForPartner(
                    storeId,
                    lastCustomerId,
                    lastCheckTotalPrice
                )
                    .compose(applyIOSchedulersSingle())
                    .subscribeWith(object :
                        DisposableSingleObserver<Response<ArrayList<String>>>() {
                        override fun onSuccess(response: Response<ArrayList<String>>) {
                            val listPaymentMethod: ArrayList<String>? = response.body()
                            if (response.isSuccessful
                                && listPaymentMethod != null && listPaymentMethod.isNotEmpty()
                            ) {
                                // If the current choice is still offered, nothing changes and the
                                // list is not posted again. Otherwise the first method is chosen
                                // and the list is posted. Example: with methods [A, B] and B
                                // selected, B stays selected.
                                if (selectedPaymentMethod.isNullOrEmpty().not() && listPaymentMethod.contains(
                                        selectedPaymentMethod
                                    )
                                ) {
                                    // Remain previous payment method
                                    return
                                } else {
                                    selectedPaymentMethod = listPaymentMethod[0]
                                    listPaymentMethodObserver.postValue(
                                        MutableLiveDataEvent(
                                            listPaymentMethod
                                        )
                                    )
                                }
                            } else {
                                // An unsuccessful or empty response clears the choice to an empty
                                // string and posts an empty list.
                                selectedPaymentMethod = ""
                                listPaymentMethodObserver.postValue(
                                    MutableLiveDataEvent(
                                        arrayListOf()
                                    )
                                )
                            }
                        }

                        override fun onError(e: Throwable) {

                        }
                    })
            )
        }
    }


    /**
     * Sends the non-gift items to the buy-x-get-y check so the UI can see which promotions still
     * apply. The answer arrives later through checkValidAppliedBxgyPromoResult. It returns false
     * without a request when there is nothing to check, and true once the request has been sent.
     */
    fun checkValidAppliedBxgyPromoWhenRemovingCustomer(): Boolean {
        val bxgyCartItems = shoppingCartData!!.getListProduct().map {
            // A null bxgyId counts as 0L, which passes the >= 0 test, so items outside any
            // promotion are included too; only gifts are left out.
            return@map if ((it.bxgyId ?: 0L) >= 0L && !it.isGift()) {
                BxgyCartItemVM(
                    itemId = it.itemId, modelId = it.modelId, bxgyId = it.bxgyId
                )
            } else null
        }.filter { it != null } as ArrayList<BxgyCartItemVM>

        if (bxgyCartItems.isEmpty()) return false

        val currentCustomer =
            if (shoppingCartData!!.customer != null) shoppingCartData!!.customer!!.id else null
        val checkRequest = GsBxgyCheckCartRequest(
            selectedBranch!!.id,
            bxgyCartItems,
            currentCustomer,
            "APP",
            GoSellApplication.getInstance().mobileThemeConfig.shopId,
            shoppingCartData.customer?.userId?.toLongOrNull()
        )

        val resToCheckPromotions = goSellService.getPromotionListWithBranch(checkRequest)
        disposable.add(resToCheckPromotions.compose(applyIOSchedulersSingle())
            .subscribeWith(object : DisposableSingleObserver<Response<GsBxgyCheckCartResponse>>() {
                override fun onSuccess(response: Response<GsBxgyCheckCartResponse>) {

                    if (response.isSuccessful && response.body() != null) {
                        checkValidAppliedBxgyPromoResult.postValue(
                            MutableLiveDataEvent(
                                response.body()
                            )
                        )
                    }
                }

                override fun onError(e: Throwable) {

                }
            }))
        return true
    }

    /**
     * Asks the server which buy-x-get-y promotions the plain items could join. It returns at once
     * for an empty cart and ends in refreshListData on every other path.
     */
    fun checkCartItemBxgy() {
        if (shoppingCartData.getListProduct().isEmpty()) return

        val bxgyCartItems = shoppingCartData!!.getListProduct().map {
            // Only items outside any promotion that are not gifts are sent, with bxgyId null.
            // Example: a cart of one gift and one promoted item sends nothing and only redraws the
            // list.
            if (!it.inBxgyPromotion() && !it.isGift()) BxgyCartItemVM(
                itemId = it.itemId,
                modelId = it.modelId,
                bxgyId = null
            )
            else null
        }.filter { it != null } as ArrayList<BxgyCartItemVM>

        if (bxgyCartItems.isEmpty()) {
            refreshListData()
            return
        }

        val checkRequest = GsBxgyCheckCartRequest(
            selectedBranch!!.id,
            bxgyCartItems,
            shoppingCartData!!.customer?.id,
            "APP",
            GoSellApplication.getInstance().mobileThemeConfig.shopId,
            shoppingCartData.customer?.userId?.toLongOrNull()
        )

        val resToCheckPromotions = goSellService.getPromotionListWithBranch(checkRequest)
        disposable.add(resToCheckPromotions.compose(applyIOSchedulersSingle())
            .subscribeWith(object : DisposableSingleObserver<Response<GsBxgyCheckCartResponse>>() {
                override fun onSuccess(response: Response<GsBxgyCheckCartResponse>) {

                    if (response.isSuccessful && response.body() != null) {
                        // Server items are matched to cart items by getCompareId(true). These
                        // writes go to the cart's own items, so the clones made in refreshListData
                        // carry them.
                        shoppingCartData!!.getListProduct().forEach { cartItem ->
                            response.body()?.items?.forEach { checkedItem ->
                                if (cartItem.getCompareId(true) == checkedItem.compareId) {
                                    // A promotion name is copied only when exactly one promotion
                                    // applies; with two or more, bxgyName keeps its old value.
                                    if (checkedItem.promoInfos?.size == 1)
                                        cartItem.bxgyName = checkedItem.promoInfos!![0].name

                                    cartItem.availablePromotion =
                                        checkedItem.availablePromotion

                                    val promoIds = ArrayList(checkedItem.promoInfos.map { it.promoId })

                                    promoIdsMap[cartItem.getCompareId(true)] = promoIds
                                }
                            }
                        }
                        refreshListData()
                    } else {
                        refreshListData()
                    }
                }

                override fun onError(e: Throwable) {
                    refreshListData()
                }
            }))
    }

    /**
     * Empties the old list object and then adopts the caller's list itself, so later removals in
     * clearAllCouponError change the caller's list as well.
     */
    fun updateSelectedDiscountCodes(discountCodes: ArrayList<StoreCouponModel>) {
        selectedDiscountCodes.clear()
        selectedDiscountCodes = discountCodes
    }

    /**
     * Does nothing unless loyalty is enabled. Otherwise it posts the body, which is null for an
     * unsuccessful response, or null on a network error.
     */
    fun getCustomerAvailablePoints(storeId: Long, customerId: String) {
        if (!isLoyaltyEnable()) return

        disposable.add(
            goSellService.getLoyaltyEarnedPoints(storeId, customerId)
                .compose(applyIOSchedulersSingle())
                .subscribeWith(object :
                    DisposableSingleObserver<Response<LoyaltyPointValueModel?>>() {
                    override fun onSuccess(response: Response<LoyaltyPointValueModel?>) {
                        liveDataAvailablePoints.postValue(MutableLiveDataEvent(response.body()))
                    }

                    override fun onError(e: Throwable) {
                        liveDataAvailablePoints.postValue(MutableLiveDataEvent(null))
                    }
                })
        )
    }

    /**
     * Returns the smaller of the customer's points and the server's per-order limit, with a
     * missing limit read as 0. Example: 300 available with a limit of 500 gives 300; 800 available
     * gives 500.
     */
    private fun getMaxPointOrder(): Long {
        val customerMaxPointOrder = shoppingCartData!!.branchesData.maxPointOrder ?: 0L
        if (customerAvailablePoints < customerMaxPointOrder)
            return this.customerAvailablePoints
        return customerMaxPointOrder
    }

    /**
     * Zeroes every point value, including the cart's maxPointOrder, so maxUsePoint stays 0 until
     * the next successful validation sets a new limit.
     */
    fun resetUsePointValue() {
        this.customerAvailablePoints = 0L
        this.shoppingCartData?.branchesData?.maxPointOrder = 0L
        this.availablePoint = 0.0
        this.usePoint = 0.0
        this.usePointError = null
    }

    private fun resetTotalEarningPoint() {
        liveDataTotalEarningPoint.postValue(MutableLiveDataEvent(0.0))
    }

    fun isLoyaltyEnable(): Boolean {
        // A missing loyalty setting counts as disabled.
        return GoSellApplication.getInstance().loyaltySetting?.enabled ?: false
    }

    /**
     * Computed on every read, so it follows the latest branchesData and customerAvailablePoints.
     */
    val maxUsePoint: Long get() {
        return getMaxPointOrder()
    }

    /**
     * Removes from selectedDiscountCodes every coupon named in a server error. Errors with a null
     * or empty couponCode are skipped, so the next apply or checkout request leaves out the
     * rejected codes.
     */
    fun clearAllCouponError(errorParams: ArrayList<PromoError>) {
        errorParams.forEach {
            it.errors?.forEach { e ->
                if (e.couponCode.isNullOrEmpty().not()) {
                    selectedDiscountCodes.removeItem { item -> item.couponCode == e.couponCode }
                }
            }
        }
    }

    /**
     * Sends a request only for data that is not cached, and wraps cached data in Single.just. The
     * list therefore always holds the branches at index 0 and the partner profile at index 1,
     * which is the order the zip function reads.
     */
    fun loadInitialDataIfNeeded() {
        val requests = arrayListOf<Single<out Any?>>()
        var needReloadBranch = false
        // Branch
        if (AppUtils.getStoreActiveBranches().isNullOrEmpty()) {
            needReloadBranch = true
            requests.add(
                getStoreBranches(
                    storeId =
                        GoSellApplication.getInstance().mobileThemeConfig.shopId
                )
            )
        } else {
            requests.add(Single.just(Response.success(AppUtils.getStoreActiveBranches())))
        }
        // Partner
        if (GoSellApplication.getInstance().partnerProfile == null) {
            requests.add(
                getPartnerProfile(
                    GoSellApplication.getInstance().mobileThemeConfig.shopId,
                    AppUtils.getGoSellUserCache().id
                )
            )
        } else {
            requests.add(Single.just(Response.success(GoSellApplication.getInstance().partnerProfile)))
        }

        if (requests.isEmpty()) return

        showLoading.postValue(MutableLiveDataEvent(true))
        // Both helpers turn errors into Response.success(null), so the zip still completes.
        // Missing branches become an empty list and the profile becomes null.
        Single.zip(
            requests
        ) {
            val respondBranch = it[0] as Response<List<BranchModel?>?>
            val respondPartnerProfile = it[1] as Response<PartnerProfileModel?>

            // The stored partner profile is overwritten on every run, also when the cached value
            // was reused.
            GoSellApplication.getInstance()
                .partnerProfile = (respondPartnerProfile.body())

            respondBranch.body() ?: arrayListOf()
        }
            .flatMap { branches ->
                AppUtils.updateStoreBranches(branches as List<BranchModel?>?)
            }
            .compose(applyIOSchedulersSingle())
            .subscribe(object : DisposableSingleObserver<List<BranchModel?>?>() {
                override fun onSuccess(data: List<BranchModel?>) {
                    showLoading.postValue(MutableLiveDataEvent(false))
                    // The saved order is restored and the branch posted only when branches had to
                    // be fetched; with cached branches, this method restores nothing.
                    if (needReloadBranch) {
                        updateDataFromPartnerOrder()
                        updateSelectedBranch.postValue(
                            MutableLiveDataEvent(
                                selectedBranch
                            )
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    showLoading.postValue(MutableLiveDataEvent(false))
                }
            })
    }


    /**
     * storeId and userId must be non-null because of the !!. Request errors become a successful
     * response with a null body.
     */
    private fun getPartnerProfile(
        storeId: Long?,
        userId: Long?
    ): Single<Response<PartnerProfileModel?>> {
        val goSellService = GoSellApi.getGoSellService()

        return goSellService.getPartnerProfile(storeId!!, userId!!)
            .onErrorReturn {
                Response.success(null)
            }
    }

    /**
     * Request errors become a successful response with a null body, which loadInitialDataIfNeeded
     * turns into an empty branch list.
     */
    private fun getStoreBranches(storeId: Long): Single<Response<List<BranchModel?>?>> {
        return GoSellApi.getGoSellService().getBranches(storeId, 0, 1000000)
            .onErrorReturn {
                Response.success(null)
            }
    }

    /**
     * Carries the debt error key to the UI; overdueDebt is filled only for the overdue key and is
     * 0.0 otherwise.
     */
    data class ErrorDebtData(
        val errorKey: String,
        val overdueDebt: Double = 0.0
    )
}
