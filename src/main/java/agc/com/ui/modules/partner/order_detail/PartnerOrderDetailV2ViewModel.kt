/*
 * Loads a partner order's detail and re-adds its items to a cart, publishing every outcome as
 * one-shot LiveData events. getPartnerOrderDetail must run first, because reOrderItem and
 * reOrderAllItem read the order id from the last detail event. When partner ordering is enabled,
 * reOrderItem routes through validateCartItem, which checks activity and stock, then posts either
 * the validated list or error entries. Otherwise the store's re-order endpoints are called
 * directly. The isReOrderItem flag set by the re-order calls tells validateCartItem which error
 * event to use, and listValidItemForPartnerCart keeps the usable entries for addToPartnerCartItem.
 */
package agc.com.ui.modules.partner.order_detail

import agc.com.GoSellApplication
import agc.com.rest.GoSellApi
import agc.com.rx.RxFunctions
import agc.com.shared.model.ReOrderAllItemResponse
import agc.com.shared.model.ReOrderItemError
import agc.com.shared.model.ValidatePartnerCartItemsResponse
import agc.com.ui.general.base.BaseViewModel
import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.ui.general.model.AmazonImageModel
import agc.com.ui.modules.partner.PartnerOrderManagement
import agc.com.ui.modules.tabs.cart.product.ProductShoppingCartV2Fragment.BuyNowItemData
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart
import agc.com.ui.modules.tabs.home.model.ReOrderItemRequest
import agc.com.ui.modules.tabs.home.model.partner_order.PartnerOrderDetailModel
import agc.com.ui.modules.tabs.home.model.partner_order.PartnerOrderErrorModel
import agc.com.ui.modules.tabs.home.model.partner_order.PartnerOrderItemModel

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

class PartnerOrderDetailV2ViewModel : BaseViewModel() {
    /**
     * Only the detail request's subscription is added to this container.
     */
    val disposable = CompositeDisposable()

    /**
     * Posted only for orders the server flags as new. reOrderItem and reOrderAllItem read its
     * current value through peekContent to get the order id and store branch.
     */
    val liveDataPartnerOrderDetail = MutableLiveData<MutableLiveDataEvent<PartnerOrderDetailModel>>()
    /**
     * Posted with true instead of the detail event when the order loads but is not flagged as new.
     */
    val liveDataPartnerOldOrder = MutableLiveData<MutableLiveDataEvent<Boolean>>()
    /**
     * Carries the parsed server error body. It carries null when there is no body, the body cannot
     * be read or parsed, or the request itself fails.
     */
    val liveDataError = MutableLiveData<MutableLiveDataEvent<PartnerOrderErrorModel?>>()
    /**
     * Holds the buy-now items after a successful re-order. A null content signals that the
     * re-order failed.
     */
    val liveDataReOrder = MutableLiveData<MutableLiveDataEvent<ArrayList<BuyNowItemData>?>>()
    val liveDataReOrderItemErrors = MutableLiveData<MutableLiveDataEvent<List<ReOrderItemError>?>>()
    val liveDataReOrderAllItemErrors = MutableLiveData<MutableLiveDataEvent<List<ReOrderItemError>?>>()
    /**
     * reOrderItem sets this to true and reOrderAllItem sets it to false. validateCartItem reads it
     * to choose between the per-item and all-items error events.
     */
    var isReOrderItem: Boolean = false
    val liveDataReOrderPartnerCart = MutableLiveData<MutableLiveDataEvent<ArrayList<ValidatePartnerCartItemsResponse>?>>()

    /**
     * Reset to empty at the start of each validation. It is filled only in the all-items error
     * path, and only with entries that are both active and in stock.
     */
    var listValidItemForPartnerCart: List<ValidatePartnerCartItemsResponse> = arrayListOf()

    /**
     * storeId is not used. The request depends only on orderId and languageKey.
     */
    fun getPartnerOrderDetail(storeId: Long, orderId: Long, languageKey: String?) {
        disposable.add(GoSellApi.getOrderService3().getPartnerOrderDetail(orderId, languageKey)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object : DisposableSingleObserver<Response<PartnerOrderDetailModel>>() {
                    override fun onSuccess(t: Response<PartnerOrderDetailModel>) {
                        // Both conditions are checked before body() is dereferenced with !!.
                        if (t.isSuccessful && t.body() != null) {
                            if (t.body()!!.isNewOrder) {
                                liveDataPartnerOrderDetail.postValue(MutableLiveDataEvent(t.body()!!))
                            } else {
                                liveDataPartnerOldOrder.postValue(MutableLiveDataEvent(true))
                            }
                        } else {
                            if (t.errorBody() != null) {
                                try {
                                    // string() consumes the OkHttp error body, so it can only be
                                    // read once.
                                    val errorJson = t.errorBody()!!.string()
                                    val errorModel = Gson().fromJson(errorJson, PartnerOrderErrorModel::class.java)
                                    liveDataError.postValue(MutableLiveDataEvent(errorModel))
                                } catch (e: IOException) {
                                    liveDataError.postValue(MutableLiveDataEvent(null))
                                    e.printStackTrace()
                                } catch (e: JsonParseException) {
                                    liveDataError.postValue(MutableLiveDataEvent(null))
                                    e.printStackTrace()
                                }
                            } else {
                                run { liveDataError.postValue(MutableLiveDataEvent(null)) }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        liveDataError.postValue(MutableLiveDataEvent(null))
                    }
                }))
    }

    /**
     * Turns on loading and marks the flow as single-item before choosing which request to make.
     */
    fun reOrderItem(item: PartnerOrderItemModel) {
        liveDataLoading.postValue(true)
        isReOrderItem = true
        // This is null when no detail event has been posted yet or the id is not numeric. For
        // example, "abc" yields null, and the request is still sent with a null order id.
        var orderId = liveDataPartnerOrderDetail.value?.peekContent()?.orderInfo?.orderId?.toLongOrNull()

        // With partner ordering enabled, the branch comes from the partner manager's current
        // branch; otherwise it comes from the order detail's store branch.
        val branchId =
                if (PartnerOrderManagement.getInstance().isEnablePartnerOrder)
                    PartnerOrderManagement.getInstance().branch.id
                else {
                    liveDataPartnerOrderDetail.value?.peekContent()?.storeBranch?.id
                }

        if (PartnerOrderManagement.getInstance().isEnablePartnerOrder) {
            validateCartItem(arrayListOf(item), orderId, branchId)
        } else {

            // Falls back to an empty store id when no theme config is loaded. The appended ""
            // leaves the string unchanged.
            val storeId = if (GoSellApplication.getInstance().mobileThemeConfig != null) {
                GoSellApplication.getInstance().mobileThemeConfig.shopId.toString() + ""
            } else {
                ""
            }
            // A variation id of 0 or less is sent as null.
            val reOrderItemRequest = ReOrderItemRequest(orderId, item.itemId, if (item.variationId > 0) item.variationId else null)
            GoSellApi.getGoSellService().reOrderItem(storeId, reOrderItemRequest)
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                        override fun onSuccess(t: Response<ResponseBody>) {
                            liveDataLoading.postValue(false)
                            if (t.isSuccessful) {
                                // The buy-now list holds just this one item, paired with the
                                // branch chosen above.
                                liveDataReOrder.postValue(MutableLiveDataEvent(arrayListOf(BuyNowItemData(branchId, item.itemId, if (item.variationId > 0) item.variationId else null))))
                            } else {
                                // on error, read the item errors from the response params and attach the matching one to the item
                                try {
                                    // If the error body is missing, the !! throws and control
                                    // lands in the catch below, which posts a null re-order event.
                                    val jObjError = JSONObject(t.errorBody()!!.string())
                                    if (jObjError.has("params")) {
                                        val jObjParam = jObjError.get("params")
                                        val gson = Gson()
                                        val listErroItems = gson.fromJson<List<ReOrderItemError>>(jObjParam.toString(), object : TypeToken<List<ReOrderItemError>>() {}.type)
                                        // Matches by compare id and stores the error on the
                                        // caller's item object itself.
                                        listErroItems.find { it?.getCompareId() == item.compareId }?.let { item.reOrderItemError = it }
                                        // The list is posted even when no entry matched. If
                                        // "params" is absent, nothing is posted, although loading
                                        // has already been turned off.
                                        liveDataReOrderItemErrors.postValue(MutableLiveDataEvent(listErroItems))
                                    }
                                } catch (e: Exception) {
                                    liveDataReOrder.postValue(MutableLiveDataEvent(null))
                                }
                            }
                        }

                        override fun onError(e: Throwable) {
                            liveDataLoading.postValue(false)
                            liveDataReOrder.postValue(MutableLiveDataEvent(null))
                        }
                    })
        }
    }

    /**
     * isForceAddToCart is passed straight to the server. This path never goes through
     * validateCartItem, even with partner ordering enabled.
     */
    fun reOrderAllItem(isForceAddToCart: Boolean = false) {
        liveDataLoading.postValue(true)
        isReOrderItem = false
        val orderId = liveDataPartnerOrderDetail.value?.peekContent()?.orderInfo?.orderId?.toLongOrNull()

        val storeId = if (GoSellApplication.getInstance().mobileThemeConfig != null) {
            GoSellApplication.getInstance().mobileThemeConfig.shopId.toString() + ""
        } else {
            ""
        }
        // A null orderId is sent as the text "null", because toString() is called on the nullable
        // value.
        GoSellApi.getGoSellService().reOrderAllItem(storeId, orderId.toString(), isForceAddToCart)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(object : DisposableSingleObserver<Response<ArrayList<ReOrderAllItemResponse>>>() {
                    override fun onSuccess(t: Response<ArrayList<ReOrderAllItemResponse>>) {
                        liveDataLoading.postValue(false)
                        if (t.isSuccessful) {
                            // Each response entry becomes one buy-now item that keeps its own
                            // branch, item and model ids.
                            liveDataReOrder.postValue(MutableLiveDataEvent(t.body()!!.map { BuyNowItemData(it.branchId, it.itemId, it.modelId) }.run { ArrayList(this) }))
                        } else {
                            // on error, read the item errors from the response params
                            try {
                                val jObjError = JSONObject(t.errorBody()!!.string())
                                if (jObjError.has("params")) {
                                    val jObjParam = jObjError.get("params")
                                    val gson = Gson()
                                    val listErroItems = gson.fromJson<List<ReOrderItemError>>(jObjParam.toString(), object : TypeToken<List<ReOrderItemError>>() {}.type)
                                    // No single item is updated here. The whole error list goes to
                                    // the all-items error event.
                                    liveDataReOrderAllItemErrors.postValue(MutableLiveDataEvent(listErroItems))
                                }
                            } catch (e: Exception) {
                                liveDataReOrder.postValue(MutableLiveDataEvent(null))
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        liveDataLoading.postValue(false)
                        liveDataReOrder.postValue(MutableLiveDataEvent(null))
                    }
                })
    }

    /**
     * Clearing the valid list before the request ensures a result from an earlier validation does
     * not carry over.
     */
    fun validateCartItem(items: ArrayList<PartnerOrderItemModel>, orderId: Long?, branchId: Long?) {
        liveDataLoading.postValue(true)
        listValidItemForPartnerCart = arrayListOf()

        GoSellApi.getGoSellService().validatePartnerCartItems(branchId, items.map {
            // Only a negative variation id becomes null here, so 0 is sent as 0, whereas
            // reOrderItem also sends 0 as null. Quantity is included in this request.
            ReOrderItemRequest(orderId, it.itemId, if (it.variationId < 0) null else it.variationId, it.quantity)
        }).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(object : DisposableSingleObserver<Response<ArrayList<ValidatePartnerCartItemsResponse>>>() {
            override fun onSuccess(t: Response<ArrayList<ValidatePartnerCartItemsResponse>>) {
                liveDataLoading.postValue(false)
                if (t.isSuccessful && t.body() != null) {
                    val validItems = t.body()!!

                    var hasInvalidItem = false
                    // A single pass both flags any inactive or out-of-stock entry and copies the
                    // name and image from the request item with the same compare id.
                    validItems.forEach { item ->
                        if (!item.isActive || !item.isInStock) hasInvalidItem = true
                        val foundItem = items.find { pojoItem -> pojoItem.compareId == item.getCompareId() }
                        foundItem?.let {
                            item.productName = it.name
                            item.image = it.imageUrl
                        }
                    }

                    // The full list is posted on the cart event only when every entry is both
                    // active and in stock.
                    if (!hasInvalidItem) liveDataReOrderPartnerCart.postValue(MutableLiveDataEvent(validItems))
                    else {
                        // if exist item inactive or out of stock, show error
                        val listErroItems = validItems.filter { !(it.isActive && it.isInStock) }
                                .map {
                                    // Each bad entry becomes an error with a message key. Inactive
                                    // is checked first, so an entry that is both inactive and out
                                    // of stock gets "error.item.deleted". After the filter above,
                                    // the empty-key branch is never reached.
                                    ReOrderItemError(it.itemId, null, it.modelId, when {
                                        !it.isActive -> {
                                            "error.item.deleted"
                                        }
                                        !it.isInStock -> {
                                            "error.item.outOfStock"
                                        }
                                        else -> ""
                                    })
                                }

                        // The single-item flow attaches each matching error to its request item.
                        // The same error list is posted once per request item, so a one-item
                        // request posts it once.
                        if (isReOrderItem) {
                            items.forEach { reOrderItem ->
                                listErroItems.find { it.getCompareId() == reOrderItem.compareId }?.let { reOrderItem.reOrderItemError = it }
                                liveDataReOrderItemErrors.postValue(MutableLiveDataEvent(listErroItems))
                            }
                        } else {
                            // The all-items flow keeps the good entries for a later
                            // addToPartnerCartItem call. For example, if three entries come back
                            // and one is out of stock, two are kept.
                            listValidItemForPartnerCart = validItems.filter { it.isActive && it.isInStock }
                            liveDataReOrderAllItemErrors.postValue(MutableLiveDataEvent(listErroItems))
                        }
                    }

                } else {
                    // Both an unsuccessful response and a null body post null on the cart event
                    // rather than on an error event.
                    liveDataReOrderPartnerCart.postValue(MutableLiveDataEvent(null))
                }
            }

            override fun onError(e: Throwable) {
                liveDataLoading.postValue(false)
                liveDataReOrderPartnerCart.postValue(MutableLiveDataEvent(null))
            }
        })
    }

    /**
     * Adds one cart line per entry through the partner manager, in list order. A null quantity
     * becomes 0.
     */
    fun addToPartnerCartItem(items: List<ValidatePartnerCartItemsResponse>) {
        items.forEach { partnerItem ->
            PartnerOrderManagement.getInstance().addItemToShoppingCart(BaseItemOfCart.ProductCartItem(
                    partnerItem.itemId, partnerItem.modelId, partnerItem.quantity
                    ?: 0, name = partnerItem.productName, imageDTO = AmazonImageModel(partnerItem.image), branchId = partnerItem.branchId
            ))
        }
    }
}
