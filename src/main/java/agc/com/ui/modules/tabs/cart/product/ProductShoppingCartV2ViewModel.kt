/*
 * Shopping-cart screen state that loads a shop's cart from the server, lets the user select items,
 * change quantities and attach buy-x-get-y promotions, and then starts checkout. The server's
 * branches are flattened into one list of header, product and footer rows held in
 * currentCartItems. Local edits change that list, and editCartItem then sends the whole list to
 * applyShopCart and rebuilds the list from the reply. After each rebuild, getAppliedBxGyInfo and
 * checkAvailableBxGysForAllCartItems fetch promotion details and update the rows, then post the
 * list again. The fragment receives every result through one-shot LiveData events.
 */
package agc.com.ui.modules.tabs.cart.product

import agc.com.GoSellApplication
import agc.com.rest.GoSellApi
import agc.com.rx.RxFunctions
import agc.com.ui.general.base.BaseViewModel
import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.ui.modules.partner.create_order.model.BxgyCartItemModel
import agc.com.ui.modules.partner.create_order.model.CheckoutErrorParams
import agc.com.ui.modules.partner.create_order.model.ProductData
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem
import agc.com.ui.modules.tabs.cart.product.model.ApplyShopCartRequest
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart
import agc.com.ui.modules.tabs.cart.product.model.BranchesShopCartDataV2
import agc.com.ui.modules.tabs.cart.product.model.CartDataBranch
import agc.com.ui.modules.tabs.cart.product.model.CheckoutErrorResponse
import agc.com.ui.modules.tabs.cart.product.model.CheckoutInitResponse
import agc.com.ui.modules.tabs.cart.product.model.ProductCartItemRequest
import agc.com.ui.modules.tabs.cart.product.model.ProductShopCartDataV2
import agc.com.ui.modules.tabs.cart.product.promotion.ShopCartSummaryBottomSheet
import agc.com.ui.modules.tabs.home.model.BxgyCartItemVM
import agc.com.ui.modules.tabs.home.model.ComboInfo
import agc.com.ui.modules.tabs.home.model.GetPromotionListInfoRequest
import agc.com.ui.modules.tabs.home.model.GsBxgyCheckCartRequest
import agc.com.ui.modules.tabs.home.model.GsBxgyCheckCartResponse
import agc.com.ui.modules.tabs.home.model.Promo
import agc.com.utils.AppUtils
import agc.com.utils.BCNumberFormat
import agc.com.utils.CommonExtensions.removeItem
import agc.com.utils.CommonExtensions.toArrayList
import agc.com.utils.CommonExtensions.toLongEx
import agc.com.utils.Constants

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import kotlin.text.toLongOrNull
import retrofit2.Response

import java.util.concurrent.TimeUnit

/**
 * Owns the only mutable copy of the cart rows. Each public mutator changes currentCartItems in
 * place, and the LiveData posts hand out that same list object.
 */
class ProductShoppingCartV2ViewModel : BaseViewModel() {

    /**
     * Last cart body the server returned. Each apply request reads its membershipId, so it stays
     * null until the first successful load or apply, and an empty cart resets it to null.
     */
    var shopCartData: BranchesShopCartDataV2? = null
    var preventReloadCart: Boolean = false
    /**
     * True when at least one product row is selected, as computed by checkSelectedItems.
     */
    var enableBtnContinueObservable = MutableLiveData<Boolean>()

    /*base data*/
    private var shopCartSummaryData: ShopCartSummaryBottomSheet.ShopCartSummaryData? = null
    /**
     * When set before loadShoppingCartData, only the matching plain items of the loaded cart start
     * selected. The load clears it afterwards.
     */
    private var buyNowItemData: ArrayList<ProductShoppingCartV2Fragment.BuyNowItemData>? = null
    /**
     * true asks for a debounced apply. checkoutShopCart emits false, which replaces any pending
     * true inside the debounce window, so a queued edit is dropped instead of racing the
     * checkout's own apply.
     */
    private val editCartSubject = PublishSubject.create<Boolean>()

    /*live data*/
    var liveDataShowLoading = MutableLiveData<Boolean>()
    /**
     * Posts the live currentCartItems list itself rather than a copy. It posts null once the cart
     * has no rows left.
     */
    var liveDataShoppingCartData = MutableLiveData<MutableLiveDataEvent<ArrayList<BaseItemOfCart>?>>()
    /**
     * False both when some products are unselected and when none are selected.
     */
    var liveDataAllCartSelected = MutableLiveData<MutableLiveDataEvent<Boolean>>()
    /**
     * Holds the checkout body on success, or null for a failure that has no item or promotion
     * errors to show.
     */
    var liveDataCheckout = MutableLiveData<MutableLiveDataEvent<CheckoutInitResponse?>>()
    /**
     * Promotion errors taken from a failed checkout's error body.
     */
    var liveDataErrorDiscountCheckout = MutableLiveData<MutableLiveDataEvent<ArrayList<CheckoutErrorResponse.Params.PromoError>?>>()
    /**
     * Item errors taken from a failed checkout's error body. Each error list is posted on its own,
     * so both can fire for one checkout.
     */
    var liveDataErrorItemCheckout =
        MutableLiveData<MutableLiveDataEvent<ArrayList<CheckoutErrorParams.CartItemErrorModel>?>>()
    var liveDataScrollToPosition = MutableLiveData<MutableLiveDataEvent<Int?>>()
    /**
     * Carries the server's total from the last saved summary. It is not summed locally, so
     * selection or quantity changes only show up after an apply.
     */
    var liveDataSubtotalChange = MutableLiveData<MutableLiveDataEvent<Double?>>()
    /**
     * Null after any failed load or apply, 0.0 when a successful body has no value.
     */
    var liveDataTotalEarningPoint = MutableLiveData<MutableLiveDataEvent<Double?>>()
    var liveDataShowAskToLogin = MutableLiveData<MutableLiveDataEvent<Unit?>>()
    var liveDataSomethingWentWrong = MutableLiveData<MutableLiveDataEvent<Unit?>>()

    /*data*/
    private var currentCartItems: ArrayList<BaseItemOfCart> = arrayListOf()

    /**
     * Promotions applied in the cart, keyed by promoId converted to Int. Lookups use
     * bxgyId?.toInt() with 0 or -1 for rows without a promotion.
     */
    private var mapAppliedBxgy: HashMap<Int, Promo> = hashMapOf()
    /**
     * Maps a product's compare id to the ids of the bxgy promotions the server says it can still
     * join. Only checkAvailableBxGysForAllCartItems fills it, overwriting per compare id.
     */
    var mapProductBxgyPromotions: HashMap<String, ArrayList<Long?>> = hashMapOf()

    init {
        // The subscription lives in the base class's disposable, so it ends together with the
        // other requests.
        disposable.add(
            editCartSubject.debounce(DELAY_EDIT_CART_ITEM, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only true values trigger an apply. Several updateCart calls 200 ms apart
                    // yield a single apply 500 ms after the last one.
                    if (it) editCartItem()
                })
    }

    /*functions*/
    fun loadShoppingCartData() {
        // Fetches the whole cart for the shop. A successful reply takes one of two paths: buy-now
        // selection, or the server's own selection.
        liveDataShowLoading.postValue(true)
        disposable.add(
            GoSellApi.getOrderService3()
                .getShoppingCartData(GoSellApplication.getInstance().mobileThemeConfig.shopId, null)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object : DisposableSingleObserver<Response<BranchesShopCartDataV2>>() {
                    override fun onSuccess(response: Response<BranchesShopCartDataV2>) {
                        if (response.isSuccessful && response.body() != null) {
                            // Buy-now path. Rows are built with the buy-now selection, the data is
                            // cleared so a later reload keeps the server's selection, and the new
                            // selection is pushed with an apply. That apply's reply then does the
                            // summary, subtotal and promotion work, which is why this branch
                            // returns early.
                            if (buyNowItemData != null) {
                                generateItemsForCart(response.body()?.branches ?: arrayListOf(), buyNowItemData)
                                resetBuyNowItemData()
                                editCartItem()
                                // Looks at the list just built from the load, before the apply's
                                // reply replaces it.
                                scrollToTopBuyNowItem()
                                return
                            } else {
                                // Normal path. The server's own isSelected flags are kept, and
                                // deleted items start unselected.
                                generateItemsForCart(response.body()?.branches ?: arrayListOf())
                                liveDataTotalEarningPoint.postValue(MutableLiveDataEvent(response.body()?.totalEarningPoint ?: 0.0)) // the số tiền sẽ nhận
                            }

                            // Must run before updateSubTotal below, which reads this summary.
                            saveShopCartSummaryData(response.body())

                            // Both calls are asynchronous and post the list themselves.
                            // checkAvailableBxGysForAllCartItems also clears the loading
                            // indicator, even when it makes no request.
                            getAppliedBxGyInfo()
                            checkAvailableBxGysForAllCartItems()
                            checkSelectedItems()
                            // Set last, so requests built during this callback still carry the
                            // previous membershipId.
                            shopCartData = response.body()
                        } else {
                            // A failed load shows an empty list, not null, and the subtotal below
                            // reuses any summary saved earlier.
                            currentCartItems.clear()
                            liveDataShoppingCartData.postValue(MutableLiveDataEvent(currentCartItems))
                            liveDataTotalEarningPoint.postValue(MutableLiveDataEvent(null))
                            liveDataShowLoading.postValue(false)
                        }
                        // Reached on the normal success path and on the failure path, but not in
                        // buy-now mode.
                        updateSubTotal()
                    }

                    override fun onError(e: Throwable) {
                        liveDataTotalEarningPoint.postValue(MutableLiveDataEvent(null))
                        liveDataShowLoading.postValue(false)
                    }

                })
        )
    }

    private fun scrollToTopBuyNowItem() {
        // Index of the first selected product row, or -1 when none is selected, in which case
        // nothing is posted.
        var pos = -1
        for (i in currentCartItems.indices) {
            if(currentCartItems[i] is BaseItemOfCart.ProductCartItem && (currentCartItems[i] as BaseItemOfCart.ProductCartItem).isSelected) {
                pos = i
                break
            }
        }
        if (pos > -1 && pos < currentCartItems.size)
            liveDataScrollToPosition.postValue(MutableLiveDataEvent(pos))
    }

    /**
     * Sends the current rows to applyShopCart, then rebuilds the rows and summary from the reply.
     * With no rows at all it sends nothing and clears the cart data and summary, so the subtotal
     * posts null. A branch whose products were all deleted still has its header and footer, so it
     * does not count as empty.
     */
    private fun editCartItem(){
        if (currentCartItems.isEmpty()) {
            shopCartData = null
            liveDataShoppingCartData.postValue(MutableLiveDataEvent(null))
            saveShopCartSummaryData(null)
            updateSubTotal()
            return
        }
        // Cleared in the callback below, and again by the promotion checks started on success.
        liveDataShowLoading.postValue(true)
        addToDisposable(
            GoSellApi.getOrderService3().applyShopCart(generateRequestForApplyCart())
                                        .compose(RxFunctions.applyIOSchedulersSingle())
                                        .subscribeWith(object : DisposableSingleObserver<Response<BranchesShopCartDataV2>>() {
                                            override fun onSuccess(response: Response<BranchesShopCartDataV2>) {
                                                liveDataShowLoading.postValue(false)
                                                if (response.isSuccessful && response.body() != null) {
                                                    currentCartItems.clear()
                                                    generateItemsForCart(response.body()?.branches ?: arrayListOf())
                                                    liveDataTotalEarningPoint.postValue(MutableLiveDataEvent(response.body()?.totalEarningPoint ?: 0.0))
                                                    // Runs after the rebuild because it reads the new
                                                    // rows' isSelected flags.
                                                    checkSelectedItems()
                                                    saveShopCartSummaryData(response.body())
                                                    updateSubTotal()
                                                    getAppliedBxGyInfo()
                                                    checkAvailableBxGysForAllCartItems()
                                                    shopCartData = response.body()
                                                } else {
                                                    // The locally edited rows are kept as they are, and
                                                    // only an error signal is posted.
                                                    liveDataTotalEarningPoint.postValue(MutableLiveDataEvent(null))
                                                    liveDataSomethingWentWrong.postValue(MutableLiveDataEvent(null))
                                                }
                                            }

                                            override fun onError(e: Throwable) {
                                                liveDataTotalEarningPoint.postValue(MutableLiveDataEvent(null))
                                                liveDataShowLoading.postValue(false)
                                                liveDataSomethingWentWrong.postValue(MutableLiveDataEvent(null))
                                            }
                                        })
        )
    }

    /**
     * Two steps. First an apply with every row, so the server matches the screen. Then a checkout
     * request that holds only the selected products.
     */
    fun checkoutShopCart() {
        liveDataShowLoading.postValue(true)
        // Cancels a pending debounced apply, since the apply below replaces it.
        editCartSubject.onNext(false)

        addToDisposable(
            GoSellApi.getOrderService3().applyShopCart(generateRequestForApplyCart())
                .doOnError {
                    liveDataShowLoading.postValue(false)
                    liveDataSomethingWentWrong.postValue(MutableLiveDataEvent(null))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    if (!response.isSuccessful || response.body() == null) {
                        liveDataShowLoading.postValue(false)
                        liveDataSomethingWentWrong.postValue(MutableLiveDataEvent(null))
                        return@flatMap Single.error<Response<CheckoutInitResponse>>(IllegalStateException("Apply cart failed"))
                    }
                    // The checkout request is built from the rows the server just returned. The
                    // summary and shopCartData are not refreshed on this path.
                    generateItemsForCart(response.body()?.branches ?: arrayListOf())
                    // Each branch keeps its entry in the checkout request even when none of its
                    // products is selected, because entries come from the header rows.
                    GoSellApi.getOrderService3()
                                .checkoutShopCart(generateRequestForApplyCart(isCheckoutReq = true))
                        .subscribeOn(Schedulers.io())
                        .doOnError {
                            checkAvailableBxGysForAllCartItems()
                            liveDataCheckout.postValue(MutableLiveDataEvent(null))
                        }
                }

                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object : DisposableSingleObserver<Response<CheckoutInitResponse>>() {
                    override fun onSuccess(response: Response<CheckoutInitResponse>) {
                        // kiểm tra đăng nhập
                        if (!response.isSuccessful && response.code() == 403) {
                            liveDataShowLoading.postValue(false)
                            liveDataShowAskToLogin.postValue(MutableLiveDataEvent(null))
                            checkAvailableBxGysForAllCartItems()
                        } else {
                            if (response.isSuccessful && response.body() != null) {
                                liveDataCheckout.postValue(MutableLiveDataEvent(response.body()))
                            } else {
                                // Other failures are read from the error body. A missing body
                                // makes the !! throw, which lands in the catch and is treated as a
                                // generic failure.
                                checkAvailableBxGysForAllCartItems()

                                try {
                                    val responseError: CheckoutErrorResponse = Gson()
                                        .fromJson(response.errorBody()!!.string(), CheckoutErrorResponse::class.java)

                                    if (responseError?.params?.promoErrors?.isNullOrEmpty() == false)
                                        liveDataErrorDiscountCheckout.postValue(MutableLiveDataEvent(responseError?.params?.promoErrors))

                                    if (responseError?.params?.itemErrors?.isNullOrEmpty() == false)
                                        liveDataErrorItemCheckout.postValue(MutableLiveDataEvent(responseError?.params?.itemErrors))

                                    // A generic failure is reported only when neither list carries
                                    // an entry.
                                    if (responseError?.params?.promoErrors.isNullOrEmpty() && responseError?.params?.itemErrors.isNullOrEmpty())
                                        liveDataCheckout.postValue(MutableLiveDataEvent(null))
                                } catch (e: Exception) {
                                    checkAvailableBxGysForAllCartItems()
                                    liveDataCheckout.postValue(MutableLiveDataEvent(null))
                                }


                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    // bxgy
    private fun getAppliedBxGyInfo() {
        // Collects the distinct promotion ids on the rows and fetches their details in one
        // request. Each row's giftMethod is then copied from its promotion.
        var promoList = hashSetOf<Long>()
        currentCartItems.filterIsInstance<BaseItemOfCart.ProductCartItem>().forEach {
            if (it.inBxgyPromotion()) {
                // The !! relies on inBxgyPromotion() being true only for rows whose bxgyId is set.
                promoList.add(it.bxgyId!!)
            }
        }

        // No promotions means no request. The loading indicator is then cleared by
        // checkAvailableBxGysForAllCartItems.
        if (promoList.isEmpty())
            return

        disposable.add(
            GoSellApi.getGoSellService()
                .getPromotionInfo(GetPromotionListInfoRequest(shopId = GoSellApplication.getInstance().mobileThemeConfig.shopId,
                    promotionIds = ArrayList(promoList)))
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object : DisposableSingleObserver<Response<ArrayList<Promo>>>() {
                    override fun onSuccess(result: Response<ArrayList<Promo>>) {
                        liveDataShowLoading.postValue(false)
                        if (result.isSuccessful && result.body() != null) {

                            result.body()!!.forEach {
                                // Keys are Ints, so two Long ids can share a key. For example,
                                // 4294967297 and 1 both map to 1.
                                mapAppliedBxgy[it.promoId.toInt()] = it
                            }

                            currentCartItems.filterIsInstance<BaseItemOfCart.ProductCartItem>().forEach {
                                // The second check compares the stored promotion's full Long id
                                // with the row's, so a row never takes the giftMethod of a
                                // different promotion that landed on the same Int key.
                                if (mapAppliedBxgy.containsKey(it.bxgyId?.toInt() ?: -1) && mapAppliedBxgy[it.bxgyId?.toInt() ?: -1]?.promoId?.toLong() == it.bxgyId) {
                                    it.giftMethod = mapAppliedBxgy[it.bxgyId?.toInt() ?: -1]?.giftInfo?.giftMethod
                                }
                            }

                            // Posts the rows again, because the giftMethod values changed after
                            // the earlier post.
                            liveDataShoppingCartData.postValue(MutableLiveDataEvent(currentCartItems))
                        }
                    }

                    override fun onError(e: Throwable) {
                        liveDataShowLoading.postValue(false)
                    }

                })
        )
    }

    /**
     * For each branch, asks the server which buy-x-get-y promotions its plain rows could join,
     * then writes the results onto those rows. Rows already in a promotion are not sent.
     */
    private fun checkAvailableBxGysForAllCartItems() {
        var responseObservable = mutableListOf<Single<PromotionData>>()

        val cartItems = currentCartItems.filterIsInstance<BaseItemOfCart.ProductCartItem>()
        // Rows with a null branchId form their own group, which the check below skips.
        val groupedByBranchId: Map<Long?, List<BaseItemOfCart.ProductCartItem>> = cartItems.groupBy { it.branchId }
        for (item in groupedByBranchId) {
            val currentBranchId = item.key
            if(currentBranchId != null) {
                val compareIds = mutableListOf<BxgyCartItemVM>()
                for (cartItem in item.value) {
                    if (! cartItem.inBxgyPromotion()) {
                        compareIds.add(
                            BxgyCartItemVM(cartItem.itemId, if (cartItem.modelId != null && cartItem.modelId!! > -1) cartItem.modelId else null, null)
                        )
                    }
                }
                // No request is made for a branch whose rows are all in a promotion already.
                if (compareIds.isNotEmpty()) {
                    val requestObservable = GoSellApi.getGoSellService()
                        .getPromotionListWithBranch(GsBxgyCheckCartRequest(
                            branchId = currentBranchId,
                            items = compareIds,
                            customerId = AppUtils.getCustomerId(),
                            platform = "APP",
                            shopId = GoSellApplication.getInstance().mobileThemeConfig.shopId,
                            userId = AppUtils.getGoSellUserCache().id
                        )).flatMap {
                            // Turns an unsuccessful reply into an error, so the fallback below
                            // handles it the same way as a network error.
                            promotionCheckForBranch(currentBranchId, it)
                        }
                        .onErrorReturn { PromotionData(-1, null) }
                    responseObservable.add(requestObservable)
                }
            }
        }

        // Nothing to check. The rows are posted and loading ends right away.
        if (responseObservable.isEmpty()) {
            liveDataShoppingCartData.postValue(MutableLiveDataEvent(currentCartItems))
            liveDataShowLoading.postValue(false)
            return
        }

        // zip waits for every branch and hands back the results in the order the requests were
        // added.
        Single.zip(responseObservable) {
            for (i in responseObservable.indices) {
                val resp = it[i] as PromotionData
                if (resp.branchId!! > -1) {
                    val branchId = resp.branchId
                    val currentBranchCartItems = currentCartItems
                        .filterIsInstance<BaseItemOfCart.ProductCartItem>()
                        .filter { it.branchId == branchId }

                    for (cart in currentBranchCartItems) {

                        resp.promotions.items?.forEach { promoForItem ->
                            if (cart.getCompareId(true) == promoForItem.compareId) {
                                mapProductBxgyPromotions[promoForItem.compareId] =
                                    promoForItem.promoInfos
                                        .map { promoInfo -> promoInfo.promoId }
                                        .toArrayList()

                                // A name is set only when exactly one promotion fits. With two or
                                // more, the row keeps its previous bxgyName.
                                if (promoForItem.promoInfos?.size == 1) {
                                    cart.bxgyName = promoForItem.promoInfos[0].name
                                }
                                cart.availablePromotion = promoForItem.availablePromotion
                            }
                        }


                    }
                }
            }
            return@zip true
        }
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : SingleObserver<Boolean> {
                // Posts the rows with the updated promotion fields and ends loading.
                override fun onSuccess(done: Boolean) {
                    liveDataShowLoading.postValue(false)
                    liveDataShoppingCartData.postValue(MutableLiveDataEvent(currentCartItems))
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    liveDataShowLoading.postValue(false)
                }

            })
    }

    /**
     * The bxgy promotions the server found for one branch's items. An unsuccessful response fails,
     * so the caller's fallback marks the branch as unchecked.
     */
    private fun promotionCheckForBranch(branchId: Long, response: Response<GsBxgyCheckCartResponse>): Single<PromotionData> =
        if (response.isSuccessful && response.body() != null) Single.just(PromotionData(branchId, response.body()))
        else Single.error(IllegalStateException("Promotion check failed for branch $branchId"))

    /**
     * Builds the apply or checkout body from currentCartItems in list order. Each header opens a
     * branch entry, and each product is added to the entries whose branchId matches. A product
     * that comes before its branch's header matches no entry yet and is left out. Footer rows are
     * ignored.
     */
    private fun generateRequestForApplyCart(isCheckoutReq: Boolean = false): ApplyShopCartRequest {
        val applyShopCartRequest = ApplyShopCartRequest()
        applyShopCartRequest.storeId = GoSellApplication.getInstance().mobileThemeConfig.shopId
        applyShopCartRequest.userId = AppUtils.getGoSellUserCache().id
        applyShopCartRequest.branches = arrayListOf()
        // Falls back to "vi" when the cached user or its langKey is null.
        applyShopCartRequest.langKey =  if (AppUtils.getGoSellUserCache() != null && AppUtils.getGoSellUserCache().langKey != null) AppUtils.getGoSellUserCache().langKey else "vi"
        applyShopCartRequest.platform = "ANDROID"

        val requestBody = arrayListOf<CartDataBranch>()
        currentCartItems.forEach { cartItem ->
            if (cartItem is BaseItemOfCart.ProductCartItem || cartItem is BaseItemOfCart.BranchHeader) {
                if (cartItem is BaseItemOfCart.BranchHeader){
                    requestBody.add(
                        CartDataBranch(
                            index = cartItem.index,
                            name = cartItem.branchName,
                            branchId = cartItem.branchId,
                            items = arrayListOf()
                        )
                    )
                } else {
                    cartItem as BaseItemOfCart.ProductCartItem
                    // An apply sends every product with its isSelected flag. A checkout sends only
                    // the selected ones.
                    if (!isCheckoutReq || cartItem.isSelected) {
                        requestBody.forEach {
                            if (it.branchId == cartItem.branchId) {
                                it.items?.add(cartItem.intoProductCartRequest())
                            }
                        }
                    }
                }
            }
        }
        applyShopCartRequest.branches = requestBody

        // Null until a load or apply has succeeded.
        applyShopCartRequest.membershipId = shopCartData?.membershipId
        applyShopCartRequest.partnerCode = AppUtils.getPartnerRefCode()
        applyShopCartRequest.customerId = AppUtils.getCustomerIdOrNull()

        return applyShopCartRequest
    }

    /**
     * Flattens the server's branches into header, products and footer for each branch, and
     * replaces currentCartItems with the result. Branches with null or empty items are dropped.
     * The product objects from the reply are used directly, and their branch fields and selection
     * are written onto them.
     */
    private fun generateItemsForCart(cartBranches: ArrayList<ProductShopCartDataV2>, buyNowItems: ArrayList<ProductShoppingCartV2Fragment.BuyNowItemData>? = null): ArrayList<BaseItemOfCart> {
        val data = arrayListOf<BaseItemOfCart>()
        // Shared across all branches. Only the first row of each promotion id in the whole cart is
        // its main row; for ids 7, 7, 9 the flags are true, false, true.
        val bxgyIds = hashSetOf<Long>()
        cartBranches.filter { !it.items.isNullOrEmpty() }.forEach { branch ->
            var isAnySelectItem = false
            branch.items?.forEach { item ->
                item.branchId = branch.branchId
                item.branchName = branch.branchName

                if (item.inBxgyPromotion()) {
                    item.isMainBxGyItem = !bxgyIds.contains(item.bxgyId)
                    item.bxgyId?.let { bxgyIds.add(it) }
                }

                // In buy-now mode, a plain row is selected only when a buy-now entry matches its
                // branch, item and model, and every promotion row is unselected. Otherwise the
                // server flag is kept unless the item is marked deleted.
                item.isSelected =
                    if (buyNowItems != null) {
                        if (item.bxgyId == null) {
                            val inRequestItem = buyNowItems.find { it.branchId == item.branchId && it.itemId == item.itemId && it.modelId == item.modelId }
                            inRequestItem != null
                        } else
                            false
                    } else {
                        item.isSelected && item.deleted != true
                    }

                if (item.isSelected)
                    isAnySelectItem = true
            }

            // The header is checked when any of its products is selected.
            data.add(
                BaseItemOfCart.BranchHeader(
                    branchId = branch.branchId,
                    branchName = branch.branchName,
                    isChecked = isAnySelectItem,
                    index = branch.index
                )
            )
            data.addAll(branch.items!!)
            data.add(
                BaseItemOfCart.BranchFooter(
                    branchId = branch.branchId,
                    earningPoint = branch.earningPoint,
                    buyMoreToGetPoint = branch.buyMoreToGetPoint
                )
            )
        }
        currentCartItems = data

        return data
    }

    /**
     * Selects or clears every product and header, then applies at once instead of waiting for the
     * debounce.
     */
    fun selectDeselectAllItem(isSelect: Boolean) {
        currentCartItems.forEach { cartItem ->
            if (cartItem is BaseItemOfCart.ProductCartItem) {
                cartItem.isSelected = isSelect
            } else if (cartItem is BaseItemOfCart.BranchHeader) {
                cartItem.isChecked = isSelect
            }
        }
        liveDataShoppingCartData.postValue(MutableLiveDataEvent(currentCartItems))
        updateSubTotal()
        editCartItem()
    }

    /**
     * With no product rows, both all-selected and the continue button come out false. With 2 of 3
     * selected, all-selected is false and the button is enabled.
     */
    private fun checkSelectedItems() {
        var isAllUnselected = true
        var isSelectedAll = true
        currentCartItems.forEach { cartItem ->
            if (cartItem is BaseItemOfCart.ProductCartItem) {
                if (!cartItem.isSelected)
                    isSelectedAll = false
                else
                    isAllUnselected = false
            }
        }

        liveDataAllCartSelected.postValue(MutableLiveDataEvent(if (isAllUnselected) false else isSelectedAll))
        enableBtnContinueObservable.postValue(!isAllUnselected)
    }

    /**
     * Copies a toggle from the row the list shows onto the matching row in currentCartItems. It
     * changes state locally only, with no request.
     */
    fun changeCheckedItem(data: BaseItemOfCart) {
        if (data is BaseItemOfCart.BranchHeader) {
            // set checked/uncheck for all product items of the branch
            currentCartItems.forEach {
                // A branch header toggle sets that header and all products of the branch.
                if (it is BaseItemOfCart.BranchHeader && it.branchId == data.branchId) {
                    it.isChecked = data.isChecked
                } else if (it is BaseItemOfCart.ProductCartItem && it.branchId == data.branchId) {
                    it.isSelected = data.isChecked
                }
            }
        } else if (data is BaseItemOfCart.ProductCartItem ) {

            if(!data.inBxgyPromotion()){
                // A plain product is matched by compare id, and only the first match changes.
                val item = currentCartItems.firstOrNull { item -> item is BaseItemOfCart.ProductCartItem && item.getCompareId(true, true) ==  data.getCompareId(true, true)}
                if (item != null)
                    (item as BaseItemOfCart.ProductCartItem).isSelected = data.isSelected
            } else {
                // A promotion row toggles every row with the same bxgyId together, in any branch,
                // so buy items and gifts of one promotion share one selection.
                currentCartItems.forEach {
                    if (it is BaseItemOfCart.ProductCartItem && it.inBxgyPromotion() && it.bxgyId == data.bxgyId) {
                        it.isSelected = data.isSelected
                    }
                }
            }

        }
        checkSelectedItems()
        // Posts the stored server total, which does not change until the next apply.
        updateSubTotal()
    }

    private fun updateSubTotal() {
        // Posts null when no summary has been saved.
        liveDataSubtotalChange.postValue(MutableLiveDataEvent(shopCartSummaryData?.total))
    }

    fun changeCartItemQuantity(data: BaseItemOfCart.ProductCartItem) {
        // Matches by the widest compare id and changes only the quantity locally. The new total
        // needs a later updateCart.
        val item = currentCartItems.firstOrNull { it is BaseItemOfCart.ProductCartItem && it.getCompareId(true, true, true) == data.getCompareId(true, true, true)  }
        if (item != null)
            (item as BaseItemOfCart.ProductCartItem).quantity = data.quantity
        updateSubTotal()
    }

    /**
     * Removes the row the list shows (a clone of the cart's) by its compare id. The loading
     * indicator is expected to be cleared by the apply that follows.
     */
    fun deleteCartItem(data: BaseItemOfCart.ProductCartItem) {
        liveDataShowLoading.postValue(true)
        // Neither posts the list nor applies. A branch whose last product is removed keeps its
        // header and footer until the next apply reply rebuilds the list.
        currentCartItems.removeItem { it is BaseItemOfCart.ProductCartItem && it.getCompareId(true, true, true) == data.getCompareId(true, true, true) }
    }

    fun updateCart() {
        // Goes through the debounce, so quick edits are merged into one apply.
        editCartSubject.onNext(true)
    }

    fun updateBxGyPromo(cartItem: ShoppingCartItem){
        // Turns a plain row into the buy row of a promotion. The promotion's other selected combo
        // items and then its gifts are inserted just below it, the promotion is recorded, and the
        // cart is applied.
        val bxgyId = cartItem.promo.promoId.toLong()
        val branchId = cartItem.branchId

        var pos = -1
        for (i in currentCartItems.indices) {
            val item = currentCartItems[i]
            // Only rows not already in a promotion can take this one.
            if (item is BaseItemOfCart.ProductCartItem && item.bxgyId == null && item.getCompareId(true, false, true) == cartItem.compareIdWithBranch) {
                pos = i
                break
            }
        }

        // With no matching row, the cart is left untouched and nothing is applied.
        if (pos < 0)
            return

        val thisItem = currentCartItems[pos] as BaseItemOfCart.ProductCartItem
        // The !! requires the caller to supply a quantity.
        thisItem.quantity =  cartItem.quantity!!
        thisItem.bxgyId = bxgyId
        thisItem.branchId = branchId

        // New rows start right after the buy row. For a row at 4 with two extra combo items and
        // one gift, they land at 5, 6 and 7.
        pos += 1
        cartItem.promo.comboInfo.forEach { comboItem ->
            if (comboItem.isSelected && comboItem.compareId != thisItem.getCompareId(true)) {
                val newItem = comboItem.intoProductCartItem(bxgyId, branchId)
                currentCartItems.add(pos, newItem)
                pos += 1
            }
        }

        cartItem.promo.giftInfo.comboInfo.forEach { comboItem ->
            if (comboItem.isSelected) {
                // Gift rows carry the BUY_X_GET_Y gift type, which marks them apart from buy rows.
                val newItem = comboItem.intoProductCartItem(bxgyId, branchId, Constants.BuyXGetY.BUY_X_GET_Y)
                currentCartItems.add(pos, newItem)
                pos += 1
            }
        }

        // Recorded at once so later edits can find this promotion before the apply reply arrives.
        mapAppliedBxgy[cartItem.promo.promoId.toInt()] = cartItem.promo

        editCartItem()
    }

    fun removeAppliedBxgyPromotion(bxgy: BxgyCartItemModel) {
        // The branch comes from the first combo item, and the method returns when the list or that
        // branchId is null.
        val branchId = bxgy.bxgyComboItems?.get(0)?.branchId ?: return
        // Drops the promotion's gift rows in that branch.
        currentCartItems.removeItem { it is BaseItemOfCart.ProductCartItem && it.branchId == branchId && it.isGift() && it.bxgyId == bxgy.bxgyPromoId }
        bxgy.bxgyComboItems?.forEach { giftItem ->
            var item = currentCartItems.firstOrNull { it is BaseItemOfCart.ProductCartItem && it.branchId != null && it.branchId!! == branchId && !it.isGift() && !it.inBxgyPromotion() && it.getCompareId(true) == giftItem.compareId }

            // When a plain row for the same product exists, the promotion's quantity is merged
            // into it and the promotion row is removed. Plain 2 plus combo 3 gives 5.
            if (item != null) {
                (item as BaseItemOfCart.ProductCartItem).quantity += giftItem.buyingQuantity

                currentCartItems.removeItem { it is BaseItemOfCart.ProductCartItem && it.branchId == branchId && !it.isGift() && it.inBxgyPromotion() && it.getCompareId(true) == giftItem.compareId }
            } else {
                item = currentCartItems.firstOrNull { it is BaseItemOfCart.ProductCartItem && it.branchId != null && it.branchId!! == branchId && !it.isGift() && it.inBxgyPromotion() && it.getCompareId(true) == giftItem.compareId }
                // With no plain row to merge into, the promotion row stays and just loses its
                // bxgyId.
                if (item != null) {
                    (item as BaseItemOfCart.ProductCartItem).bxgyId = null
                }
            }

        }

        editCartItem()
    }

    /**
     * Replaces a promotion's gifts with the newly chosen ones and sets its buy rows to the new
     * quantities, then applies.
     */
    fun editBxGyPromotion(bxgy: BxgyCartItemModel) {
        val branchId = bxgy.bxgyComboItems?.get(0)?.branchId ?: return
        // Unlike the removal method, this drops gift rows of the promotion in every branch.
        currentCartItems.removeItem { it is BaseItemOfCart.ProductCartItem && it.isGift() && it.bxgyId == bxgy.bxgyPromoId }
        bxgy.bxgyGiftItems?.forEach { giftItem ->
            val newItem = giftItem.intoProductCartItem(bxgy.bxgyPromoId, Constants.BuyXGetY.BUY_X_GET_Y)
            // New gifts are appended after the last footer. The request builder files them by
            // branchId, and the apply reply rebuilds the order.
            currentCartItems.add(newItem)
        }
        bxgy.bxgyComboItems?.forEach { giftItem ->
            val item = currentCartItems.firstOrNull { it is BaseItemOfCart.ProductCartItem && it.branchId != null && it.branchId!! == branchId && !it.isGift() && it.bxgyId != null && it.bxgyId!! == bxgy.bxgyPromoId && it.getCompareId(true) == giftItem.compareId }
            if (item != null) {
                (item as BaseItemOfCart.ProductCartItem).quantity = giftItem.buyingQuantity
            }
        }
        editCartItem()
    }

    /**
     * True when changing the item's quantity to newQuantity would bring the promotion's buy side
     * below what its current gifts need. Unknown promotions return false.
     */
    fun isBreakPromotionCondition(item: BaseItemOfCart.ProductCartItem, newQuantity: Long): Boolean {
        val currentPromo = mapAppliedBxgy[item.bxgyId?.toInt() ?: 0] ?: return false
        // With maxQty at 0 or unset, the factor below stays 1.
        val maxQty = currentPromo.giftInfo?.maxQty ?: 0

        val groupItems = currentCartItems.filterIsInstance<BaseItemOfCart.ProductCartItem>().filter { it.isGift() && item.branchId == it.branchId && item.bxgyId == it.bxgyId  }
        var totalQuantity = 0
        groupItems.forEach {
            totalQuantity += it.quantity.toInt()
        }
        // The factor is the number of gift sets the current gifts add up to. While the total gift
        // quantity is below maxQty, the integer division gives 0, so the factor is 1, for example
        // 1 gift against a maxQty of 2.
        val factor = if (maxQty > 0 && totalQuantity / maxQty > 0)
            (BCNumberFormat.roundUp(totalQuantity.toDouble() / maxQty)).toInt()
        else 1

        // Any-items promotion. The promotion's buy rows are summed across branches, with the
        // edited row counted at newQuantity.
        if (currentPromo.appliesTo == "ANY_ITEMS") {
            if (currentPromo.anyItemsInfo != null) {
                val minQuantity = currentPromo.anyItemsInfo.conditionValue.toLong()
                val currentBuyItems = currentCartItems.filterIsInstance<BaseItemOfCart.ProductCartItem>().filter { !it.isGift() && it.bxgyId != null && it.bxgyId == item.bxgyId }
                // Amount type: the sum of price times quantity is compared with conditionValue
                // times the factor.
                if (currentPromo.anyItemsInfo.typeCondition == "ANY_ITEMS_MINIMUM_PURCHASE_AMOUNT") {
                    var currentTotal = if (currentBuyItems.isNotEmpty()) currentBuyItems.map { if (it.getCompareId(true) == item.getCompareId(true)) (newQuantity * (it.sellingPrice ?: 0.0)) else (it.quantity * (it.sellingPrice ?: 0.0)) }.sum() else 0.0

                    if (currentTotal < minQuantity * factor) {
                        return true
                    }
                } else {
                    // Quantity type. For example, a conditionValue of 3 and a factor of 2 against
                    // rows of 4 and a new 1 gives 5 < 6, which returns true.
                    val totalQty = if (currentBuyItems.isNotEmpty()) currentBuyItems.map { if (it.getCompareId(true) == item.getCompareId(true)) newQuantity.toInt() else it.quantity.toInt() }.sum() else 0

                    if (totalQty < minQuantity * factor)
                        return true
                }
            }
        } else if (currentPromo.comboInfo  != null && currentPromo.comboInfo.size > 0) {
            // Combo promotion. Each combo is checked, and one unmet combo is enough to return
            // true.
            for (combo in currentPromo.comboInfo) {
                if (combo.itemModels != null && combo.itemModels.isNotEmpty()){
                    var comboQuantity = 0
                    currentCartItems.filterIsInstance<BaseItemOfCart.ProductCartItem>().forEach {
                        if (!it.isGift()) {
                            // The sum counts the edited row at newQuantity plus other non-gift
                            // rows of the same product, promotion and gift type. The sum does not
                            // depend on which combo is being checked.
                            comboQuantity += if (item.getCompareId(true, true) == it.getCompareId(true, true))
                                newQuantity.toInt()
                            else if (item.bxgyId == it.bxgyId && item.giftType == it.giftType && item.itemId == it.itemId)
                                it.quantity.toInt()
                            else
                                0
                        }
                    }

                    if (comboQuantity < combo.requireQty * factor) {
                        return true
                    }
                } else {
                    // A combo without models counts only when it is this item, comparing
                    // newQuantity alone with requireQty times the factor.
                    if (item.getCompareId(true) == combo.compareId && newQuantity < factor.toLong() * combo.requireQty) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun setBuyNowItemData(buyNowItemData: ArrayList<ProductShoppingCartV2Fragment.BuyNowItemData>) {
        // Must be called before loadShoppingCartData to affect the selection.
        this.buyNowItemData = buyNowItemData
    }

    fun resetBuyNowItemData() {
        buyNowItemData = null
    }

    private fun saveShopCartSummaryData(data: BranchesShopCartDataV2?) {
        // With null data every field is null, so the next subtotal post is null. totalDiscounts is
        // filled from totalDiscountAmount and othersDiscounts from totalDiscounts.
        shopCartSummaryData = ShopCartSummaryBottomSheet.ShopCartSummaryData(
            totalPriceItemOnly = data?.totalPriceItemOnly,
            totalDiscounts = data?.totalDiscountAmount,
            total = data?.totalPrice,
            othersDiscounts = data?.totalDiscounts
        )
    }

    fun getSummaryShopCartData() = shopCartSummaryData

    fun convertProductCartItemIntoShopCartItem(data: BaseItemOfCart.ProductCartItem) =
        ShoppingCartItem().also { it ->
            it.branchId = data.branchId?.toLong() ?: -1
            it.itemId = data.itemId
            it.modelId = data.modelId
            it.bxgyId = data.bxgyId
            it.giftType = data.giftType
            it.quantity = data.quantity
            it.image = data.imageDTO
            // Every converted item gets MAX_QUANTITY as remaining stock instead of a real stock
            // figure.
            it.remainingStock = MAX_QUANTITY
            it.orgPrice = data.orgPrice
            it.price = data.sellingPrice
            it.name = data.name
            it.conversionUnitName = data.conversionUnitName
            it.modelName = data.getModelName()
        }

    /**
     * Arguments are positional, so their order must follow ProductCartItemRequest's constructor.
     */
    private fun BaseItemOfCart.ProductCartItem.intoProductCartRequest() =
        ProductCartItemRequest(
            index,
            itemId,
            modelId,
            if (quantity <= 0) 1 else quantity,
            isSelected,
            giftType,
            bxgyId,
            flashSaleId,
            discountCampaignId,
            wholesalePricingId,
            itemTotalDiscounts,
            redeemCampaignId,
        )

    /**
     * The !! requires a non-null quantity on the source item.
     */
    fun ShoppingCartItem.intoProductCartItem(bxgyId: Long) =
        BaseItemOfCart.ProductCartItem(
            branchId = this.branchId,
            itemId = this.itemId,
            modelId = this.modelId,
            quantity = this.quantity!!,
            giftType = this.giftType,
            bxgyId = bxgyId
        )

    /**
     * A modelId that does not parse as a Long becomes null.
     */
    fun ProductData.intoProductCartItem(bxgyId: Long, giftType: String? = null) =
        BaseItemOfCart.ProductCartItem(
            branchId = this.branchId,
            itemId = this.itemId.toLongEx(),
            modelId = this.modelId?.toLongOrNull(),
            quantity = this.buyingQuantity,
            giftType = giftType,
            bxgyId = bxgyId
        )

    /**
     * A modelId of 0 or less is stored as null, so 0 becomes null here, while the promotion check
     * sends only values above -1.
     */
    private fun ComboInfo.intoProductCartItem(bxgyId: Long, branchId: Long, giftType: String? = null) =
        BaseItemOfCart.ProductCartItem(
            branchId = branchId,
            itemId = this.itemId.toLongEx(),
            modelId = if (this.modelId > 0) this.modelId else null,
            quantity = this.buyingQuantity.toLong(),
            imageDTO = this.image,
            giftType = giftType,
            bxgyId = bxgyId
        )

    fun generateDataForEditBxgyPromotion(cartItem: BaseItemOfCart.ProductCartItem): BxgyCartItemModel? {
        // Builds the input for the promotion editor from the stored promotion and the branch's
        // current buy and gift rows. The stored Promo object is changed in place.
        val bxgy = mapAppliedBxgy[cartItem.bxgyId?.toInt() ?: 0] ?: return null

        bxgy.giftInfo?.comboInfo?.forEach {
            // Every call writes the row's branch onto the shared gift combo entries.
            it.branchId = cartItem.branchId
        }

        // Each call resets maxQuantityOrg to the current maxQty.
        bxgy.giftInfo?.let { it.maxQuantityOrg = it.maxQty }

        val currentItems = currentCartItems.filterIsInstance<BaseItemOfCart.ProductCartItem>().filter { it.branchId == cartItem.branchId && !it.isGift() && it.inBxgyPromotion() && it.bxgyId == cartItem.bxgyId }.map { convertProductCartItemIntoShopCartItem(it) }.toArrayList()
        val currentGifts = currentCartItems.filterIsInstance<BaseItemOfCart.ProductCartItem>().filter { it.branchId == cartItem.branchId && it.isGift() && it.inBxgyPromotion() && it.bxgyId == cartItem.bxgyId }.map { convertProductCartItemIntoShopCartItem(it) }.toArrayList()
        return BxgyCartItemModel(bxgy, currentItems, currentGifts)
    }

    /**
     * Returns an empty string when the promotion is not known.
     */
    fun getBxGyPromotionName(bxgyId: Long?) = mapAppliedBxgy[bxgyId?.toInt() ?: 0]?.promoName ?: ""

    /**
     * Dissolves a promotion whose condition no longer holds. All its gift rows are removed, and
     * the branch's buy rows are merged into plain rows or detached, then the cart is applied.
     */
    fun handleCartItemsAfterBreakBxGyCondition(bxgyId: Long?, branchId: Long?) {
        bxgyId ?: return
        liveDataShowLoading.postValue(true)
        // Gift rows of this promotion are removed in every branch.
        currentCartItems.removeItem { it is BaseItemOfCart.ProductCartItem && it.isGift() && it.bxgyId == bxgyId }

        val items = currentCartItems.filterIsInstance<BaseItemOfCart.ProductCartItem>().filter { !it.isGift() && it.branchId == branchId && bxgyId == it.bxgyId}
        items.forEach { giftItem ->
            var item = currentCartItems.firstOrNull { it is BaseItemOfCart.ProductCartItem && !it.inBxgyPromotion() && giftItem.getCompareId(true) == it.getCompareId(true) }

            if (item != null) {
                (item as BaseItemOfCart.ProductCartItem).quantity += giftItem.quantity

                // Removes only this exact row object, not other rows with the same compare id.
                currentCartItems.removeItem { it === giftItem }
            } else {
                // With no plain row to merge into, the row stays and leaves the promotion.
                giftItem.bxgyId = null
            }
        }

        editCartItem()
    }

    fun refreshCartItems() {
        // Posts the current rows again, with no request.
        liveDataShoppingCartData.postValue(MutableLiveDataEvent(currentCartItems))
    }

    fun scrollToFirstErrorCartItem() {
        var pos = -1
        for ((index, baseItemOfCart) in currentCartItems.withIndex()) {
            // Stops at the first product row that has item errors, and posts nothing when none
            // has.
            if ((baseItemOfCart as? BaseItemOfCart.ProductCartItem)?.itemErrors?.isNullOrEmpty() == false) {
                pos = index
                break
            }
        }
        if (pos in 0 until currentCartItems.size)
            liveDataScrollToPosition.postValue(MutableLiveDataEvent(pos))
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the debounce stream so no queued apply fires after the view model is cleared.
        editCartSubject.onComplete()
    }

    companion object {
        /**
         * Debounce window in milliseconds for updateCart.
         */
        private const val DELAY_EDIT_CART_ITEM = 500L
        /**
         * Stock limit given to items passed to the promotion editor.
         */
        const val MAX_QUANTITY = 100000L
    }
}
