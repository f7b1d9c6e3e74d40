/*
 * Loads one order's detail screen data and runs the actions offered on it: cancelling, re-ordering
 * one or all items, saving billing info, and fetching, viewing or downloading an invoice. Every
 * method calls a service through GoGoSellApi-style Rx Singles composed with
 * RxFunctions.applyIOSchedulersSingle and reports back by posting MutableLiveDataEvent values (or,
 * for the invoice link, through callbacks), while liveDataLoading is raised and cleared around
 * most requests. The re-order flows share state: isReOrderItem tells validateCartItem whether
 * errors belong to a single item or the whole order, and listValidItemForPartnerCart keeps the
 * usable items for addToPartnerCartItem. reOrderAllItem reads the order id from the last posted
 * order detail, so getOrderDetail has to have delivered first.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.GoSellApplication
import agc.com.R
import agc.com.rest.GoSellApi
import agc.com.rx.RxFunctions
import agc.com.shared.model.InvoiceLinkModel
import agc.com.shared.model.PayPalTransactionModel
import agc.com.shared.model.ReOrderAllItemResponse
import agc.com.shared.model.ReOrderItemError
import agc.com.shared.model.ValidatePartnerCartItemsResponse
import agc.com.shared.model.loyalty.LoyaltyPointDetailModel
import agc.com.ui.general.base.BaseViewModel
import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.ui.general.enums.DownloadInvoiceDataType
import agc.com.ui.general.model.AmazonImageModel
import agc.com.ui.general.model.request.DownloadMisaInvoiceRequest
import agc.com.ui.modules.partner.PartnerOrderManagement
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoRequest
import agc.com.ui.modules.tabs.cart.product.ProductShoppingCartV2Fragment
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart
import agc.com.ui.modules.tabs.home.model.OrderActionHistoryModel
import agc.com.ui.modules.tabs.home.model.OrderDetailModel
import agc.com.ui.modules.tabs.home.model.PaymentHistoryModel
import agc.com.ui.modules.tabs.home.model.ReOrderItemRequest
import agc.com.ui.modules.tabs.home.model.misaInvoice.MisaInvoiceModel
import agc.com.ui.modules.tabs.home.model.order_history.ProductOrderItemModel
import agc.com.ui.modules.tabs.me.order_history.model.OrderDeliveryInfoModel
import agc.com.utils.AppUtils
import agc.com.utils.CommonExtensions.toLongEx
import agc.com.utils.GoSellStatusSnackbar
import agc.com.utils.StringUtils
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.functions.Function7
import io.reactivex.observers.DisposableSingleObserver
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class OrderDetailViewModel : BaseViewModel() {
    /**
     * When set, getOrderDetail reuses this model instead of fetching the order again, but still
     * fetches the six related sources around it.
     */
    var orderDetail: OrderDetailModel? = null
    /**
     * Gets a model only when the order is a new order; a failed load posts an event holding null.
     */
    val liveDataOrderDetail = MutableLiveData<MutableLiveDataEvent<OrderDetailModel?>>()
    val liveDataCancelOrderResult = MutableLiveData<MutableLiveDataEvent<Boolean>>()
    var liveDataPayPalTransaction: MutableLiveData<MutableLiveDataEvent<PayPalTransactionModel?>> = MutableLiveData()
    /**
     * Posted with true in place of liveDataOrderDetail when the loaded order is not a new order.
     */
    var liveDataOldOrder: MutableLiveData<MutableLiveDataEvent<Boolean>> = MutableLiveData()
    val liveDataReOrder =
        MutableLiveData<MutableLiveDataEvent<ArrayList<ProductShoppingCartV2Fragment.BuyNowItemData>?>>()
    val liveDataReOrderPartnerCart =
        MutableLiveData<MutableLiveDataEvent<ArrayList<ValidatePartnerCartItemsResponse>?>>()
    /**
     * Errors for the single-item re-order flow; the matching error is also stored on the item
     * itself.
     */
    val liveDataReOrderItemErrors = MutableLiveData<MutableLiveDataEvent<List<ReOrderItemError>?>>()
    /**
     * Errors for the whole-order re-order flow, posted as a list without being attached to items.
     */
    val liveDataReOrderAllItemErrors = MutableLiveData<MutableLiveDataEvent<List<ReOrderItemError>?>>()
    /**
     * Reset to empty at the start of each validateCartItem call and filled only in the whole-order
     * flow when some items are inactive or out of stock.
     */
    var listValidItemForPartnerCart: List<ValidatePartnerCartItemsResponse> = mutableListOf()
    /**
     * Set by reOrderItem (true) and reOrderAllItem (false), then read by validateCartItem to pick
     * which error LiveData to post to.
     */
    var isReOrderItem = false
    val liveDataBillingInfo = MutableLiveData<MutableLiveDataEvent<BillingInfoModel?>>()
    val liveDataIsMisaEnabled = MutableLiveData<MutableLiveDataEvent<Boolean?>>()

    fun getOrderDetail(orderId: Long) {
        liveDataLoading.postValue(true)

        // The shop id is turned into a string; with no theme config an empty string is sent
        // instead.
        val themeId = if (GoSellApplication.getInstance().mobileThemeConfig != null)
            "" + GoSellApplication.getInstance().mobileThemeConfig.shopId
        else
            ""
        // Single.zip emits only after all seven sources succeed, and an error from any one fails
        // the whole zip. The last four sources turn their errors into Response.success(null) so
        // they can never fail it; only the order detail, payment history and action history calls
        // can end in onError.
        Single.zip(
                if (orderDetail != null) Single.just(Response.success(orderDetail))
                else GoSellApi.getOrderService3().getOrderDetail(orderId.toString(), AppUtils.getUserChangedLang()),
                GoSellApi.getMarketService().getOrderPaymentHistory(orderId),
                GoSellApi.getMarketService().getOrderActionHistory(orderId),
                GoSellApi.getGoSellService().getLoyaltyPointDetail(orderId.toString(), "ORDER").onErrorReturn {
                    // khi lỗi, trả về data null mà ko bị crash
                    Response.success(null)
                },
                GoSellApi.getGoSellService().getPartialDeliveryOrders(orderId, "UTC").onErrorReturn {
                    // khi lỗi, trả về data null mà ko bị crash
                    Response.success(null)
                },
                GoSellApi.getOrderService3().getBillingInfo(orderId.toString()).onErrorReturn { Response.success(null) },
                GoSellApi.getOrderService3().getMisaInvoice(themeId, orderId).onErrorReturn { Response.success(null) },

                Function7 { responseOrderDetail: Response<OrderDetailModel?>,
                            responseOrderPaymentHistory: Response<List<PaymentHistoryModel>>,
                            responseOrderActionHistory: Response<List<OrderActionHistoryModel>>,
                            responseLoyaltyPointDetail: Response<LoyaltyPointDetailModel?>,
                            responsePartialDeliveryOrders: Response<OrderDeliveryInfoModel?>,
                            responseBillingInfoModel: Response<BillingInfoModel?>,
                            responseMisaInvoice: Response<MisaInvoiceModel?> ->
                    if (responseOrderDetail.isSuccessful && responseOrderDetail.body() != null) {
                        val model = responseOrderDetail.body()!!
                        // These two bodies are copied as they are, so an unsuccessful history
                        // response leaves the field null rather than failing the load.
                        model.debtPaymentHistory = responseOrderPaymentHistory.body()
                        model.orderActionHistory = responseOrderActionHistory.body()

                        //set lại hạn sử dụng Điểm thưởng.
                        if (responseLoyaltyPointDetail.isSuccessful && responseLoyaltyPointDetail.body() != null) {
                            // The expiry date is copied only when there are points and a date, for
                            // example value 0 with any date leaves expiredDateLoyaltyPoint
                            // untouched.
                            if (responseLoyaltyPointDetail.body()!!.value > 0L && !StringUtils.isEmpty(responseLoyaltyPointDetail.body()!!.expiredDay)) {
                                model.expiredDateLoyaltyPoint = responseLoyaltyPointDetail.body()!!.expiredDay
                            }
                        }

                        //Danh sách đơn hàng (partial delivery)
                        if (responsePartialDeliveryOrders.isSuccessful && responsePartialDeliveryOrders.body() != null) {
                            // Each of these optional parts is attached only when its call
                            // succeeded with a body; a recovered error arrives here as a success
                            // with a null body and is skipped.
                            model.orderDeliveryInfoModel = responsePartialDeliveryOrders.body()
                        }

                        if (responseBillingInfoModel.isSuccessful && responseBillingInfoModel.body() != null) {
                            model.billingInfoModel = responseBillingInfoModel.body()
                        }

                        if (responseMisaInvoice.isSuccessful && responseMisaInvoice.body() != null) {
                            model.misaInvoiceModel = responseMisaInvoice.body()
                        }
                        return@Function7 model
                    }
                    // An unsuccessful order detail response yields a blank model, which onSuccess
                    // then routes by its isNewOrder value like any other model.
                    return@Function7 OrderDetailModel()
                }
            )
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(object : DisposableSingleObserver<OrderDetailModel>() {
                    override fun onSuccess(model: OrderDetailModel) {
                        liveDataLoading.postValue(false)
                        //Đơn hàng cũ
                        if (!model.isNewOrder) {
                            liveDataOldOrder.postValue(MutableLiveDataEvent(true))
                        } else {
                            liveDataOrderDetail.postValue(MutableLiveDataEvent(model))
                        }
                    }

                    override fun onError(e: Throwable) {
                        // The failure is signalled by an event holding null rather than through a
                        // separate error LiveData.
                        liveDataOrderDetail.postValue(MutableLiveDataEvent(null))
                        liveDataLoading.postValue(false)
                    }
                })
    }

    fun cancelOrder(orderId: Long) {
        val themeId = if (GoSellApplication.getInstance().mobileThemeConfig != null)
            "" + GoSellApplication.getInstance().mobileThemeConfig.shopId
        else
            ""
        GoSellApi.getGoSellService().cancelOrder(
            orderId,
            themeId
        )
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : DisposableSingleObserver<Response<OrderDetailModel>>() {
                override fun onSuccess(response: Response<OrderDetailModel>) {
                    // Only a successful response with a body counts as cancelled; a non-2xx
                    // response and a network error both post false.
                    if (response.isSuccessful && response.body() != null) {
                        liveDataCancelOrderResult.postValue(MutableLiveDataEvent(true))
                    } else {
                        liveDataCancelOrderResult.postValue(MutableLiveDataEvent(false))
                    }
                }

                override fun onError(e: Throwable) {
                    liveDataCancelOrderResult.postValue(MutableLiveDataEvent(false))
                }
            })
    }


    fun getPayPalTransaction(orderId: String?) {
        GoSellApi.getGoSellService().getPayPalTransaction(orderId)
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : DisposableSingleObserver<Response<PayPalTransactionModel>>() {
                override fun onSuccess(paypalTransactionModelResponse: Response<PayPalTransactionModel>) {
                    // Any response without a body, and any error, posts an event holding null so
                    // the observer always gets an answer.
                    if (paypalTransactionModelResponse.isSuccessful && paypalTransactionModelResponse.body() != null) {
                        liveDataPayPalTransaction.postValue(
                            MutableLiveDataEvent(
                                paypalTransactionModelResponse.body()
                            )
                        )
                    } else {
                        liveDataPayPalTransaction.postValue(MutableLiveDataEvent(null))
                    }
                }

                override fun onError(e: Throwable) {
                    liveDataPayPalTransaction.postValue(MutableLiveDataEvent(null))
                }
            })
    }

    fun reOrderItem(item: ProductOrderItemModel, branchId: Long?) {
        liveDataLoading.postValue(true)
        isReOrderItem = true
        // With partner ordering on, the item goes through partner cart validation instead; loading
        // was already raised and validateCartItem clears it in its own callbacks.
        if (PartnerOrderManagement.getInstance().isEnablePartnerOrder) {
            validateCartItem(arrayListOf(item), branchId)
            return
        }
        val themeId = if (GoSellApplication.getInstance().mobileThemeConfig != null)
            "" + GoSellApplication.getInstance().mobileThemeConfig.shopId
        else
            ""
        // The variation ids "0" and "-1" mean no variation and become null, as does any string
        // toLongOrNull cannot parse; "123" becomes 123.
        val request = ReOrderItemRequest(
            item.orderId.toLongOrNull(),
            item.itemId.toLongOrNull(),
            if (item.variationId != "0" && item.variationId != "-1") item.variationId.toLongOrNull() else null
        )
        GoSellApi.getGoSellService().reOrderItem(
            themeId,
            request
        )
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody?>>() {
                override fun onSuccess(response: Response<ResponseBody?>) {
                    liveDataLoading.postValue(false)
                    if (response.isSuccessful) {
                        // On success the caller gets a one-item list to buy, built from the same
                        // ids as the request plus the given branch.
                        liveDataReOrder.postValue(
                            MutableLiveDataEvent(
                                arrayListOf(
                                    ProductShoppingCartV2Fragment.BuyNowItemData(
                                        branchId,
                                        item.itemId.toLongOrNull(),
                                        if (item.variationId != "0" && item.variationId != "-1") item.variationId.toLongOrNull() else null
                                    )
                                )
                            )
                        )
                    } else {
                        try {

                            // A failed call is expected to carry a JSON error body; a missing body
                            // or invalid JSON throws and falls to the catch, which posts an event
                            // holding null.
                            val jsonObj = JSONObject(response.errorBody()!!.string())
                            if (jsonObj.has("params")) {
                                val listReOrderItemError: List<ReOrderItemError> =
                                    Gson().fromJson(jsonObj.get("params").toString(),
                                        object : TypeToken<List<ReOrderItemError?>?>() {}.type)
                                // Only the error whose compare id matches this item is stored on
                                // the item, while the full list is still posted.
                                val reOrderItemError =
                                    listReOrderItemError.firstOrNull { item.compareId == it?.getCompareId() }
                                if (reOrderItemError != null) {
                                    item.reOrderItemError = reOrderItemError
                                }
                                liveDataReOrderItemErrors.postValue(MutableLiveDataEvent(listReOrderItemError))
                                // The return stops here after errors were posted; an error body
                                // without "params" posts nothing beyond clearing loading.
                                return
                            }
                        } catch (ex: Exception) {
                            // Parsing failures are reported the same way as a network error, as an
                            // event holding null on liveDataReOrder.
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
     * isForceAddToCart defaults to false and is passed straight to the service.
     */
    fun reOrderAllItem(isForceAddToCart: Boolean = false) {
        liveDataLoading.postValue(true)
        isReOrderItem = false
        val themeId = if (GoSellApplication.getInstance().mobileThemeConfig != null)
            "" + GoSellApplication.getInstance().mobileThemeConfig.shopId
        else
            ""
        // The order id comes from the last event posted on liveDataOrderDetail; before any detail
        // was posted an empty string is sent.
        GoSellApi.getGoSellService().reOrderAllItem(
            themeId,
            liveDataOrderDetail.value?.peekContent()?.id?.toString() ?: "",
            isForceAddToCart
        )
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object :
                DisposableSingleObserver<Response<ArrayList<ReOrderAllItemResponse>>>() {
                override fun onSuccess(response: Response<ArrayList<ReOrderAllItemResponse>>) {
                    liveDataLoading.postValue(false)
                    if (response.isSuccessful) {
                        // Each response entry becomes one buy-now item with its branch, item and
                        // model ids, in the order the service returned them.
                        liveDataReOrder.postValue(MutableLiveDataEvent(response.body()!!
                            .map {
                                ProductShoppingCartV2Fragment.BuyNowItemData(
                                    it.branchId,
                                    it.itemId,
                                    it.modelId
                                )
                            }
                            .toMutableList() as ArrayList<ProductShoppingCartV2Fragment.BuyNowItemData>))
                    } else {
                        try {
                            val jsonObj = JSONObject(response.errorBody()!!.string())
                            if (jsonObj.has("params")) {
                                val listReOrderItemError: List<ReOrderItemError> =
                                    Gson().fromJson(jsonObj.get("params").toString(),
                                        object : TypeToken<List<ReOrderItemError?>?>() {}.type)

                                // Unlike the single-item flow, these errors are not matched to
                                // items here; only the list is posted.
                                liveDataReOrderAllItemErrors.postValue(MutableLiveDataEvent(
                                    listReOrderItemError
                                ))
                            }
                        } catch (ex: Exception) {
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
     * Checks items against the partner cart service and splits the outcome into a clean list,
     * single-item errors or whole-order errors, depending on isReOrderItem.
     */
    fun validateCartItem(items: ArrayList<ProductOrderItemModel>, branchId: Long?) {
        liveDataLoading.postValue(true)
        // Cleared first so items from an earlier validation cannot leak into this one.
        listValidItemForPartnerCart = mutableListOf()
        GoSellApi.getGoSellService().validatePartnerCartItems(
            branchId,
            items.map {
                // The same "0"/"-1" variation rule as reOrderItem applies, and the quantity is
                // converted with toLongEx(0).
                ReOrderItemRequest(
                    it.orderId.toLongOrNull(),
                    it.itemId.toLongOrNull(),
                    if (it.variationId != "0" && it.variationId != "-1") it.variationId.toLongOrNull() else null,
                    it.quantity.toLongEx(0)
                )
            } as MutableList<ReOrderItemRequest?>
        )
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object :
                DisposableSingleObserver<Response<ArrayList<ValidatePartnerCartItemsResponse>?>>() {
                override fun onSuccess(response: Response<ArrayList<ValidatePartnerCartItemsResponse>?>) {
                    liveDataLoading.postValue(false)
                    if (response.isSuccessful && response.body() != null) {
                        var isHasDeletedItem = false
                        response.body()!!.forEach {
                            // One inactive or out-of-stock entry is enough to switch the whole
                            // result to the error path.
                            if (!it.isActive || !it.isInStock) {
                                isHasDeletedItem = true
                            }
                            // Name and image are copied from the matching input item onto the
                            // response entry, since addToPartnerCartItem later builds cart items
                            // from productName and image.
                            items.firstOrNull { item -> item.compareId == it.getCompareId() }?.let { item ->
                                it.productName = item.name
                                it.image = item.avatarUrl
                            }
                        }
                        if (!isHasDeletedItem) {
                            // Only when every entry is active and in stock does the full body go
                            // to liveDataReOrderPartnerCart.
                            liveDataReOrderPartnerCart.postValue(MutableLiveDataEvent(response.body()))
                        } else {
                            val errors = response.body()!!
                                .filter {
                                    !it.isActive || !it.isInStock
                                }
                                .map {
                                    ReOrderItemError(
                                        it.itemId,
                                        null,
                                        it.modelId,
                                        when {
                                            !it.isActive -> "error.item.deleted"
                                            !it.isInStock -> "error.item.outOfStock"
                                            else -> ""
                                        }
                                    )
                                }
                            // In the single-item flow each item whose compare id matches an error
                            // gets that error stored on it, and the errors list is posted to the
                            // item error LiveData.
                            if (isReOrderItem) {
                                items.forEach { item ->
                                    val error =
                                        errors.firstOrNull { error -> item.compareId == error.getCompareId() }
                                    if (error != null) {
                                        item.reOrderItemError = error
                                    }
                                    liveDataReOrderItemErrors.postValue(MutableLiveDataEvent(
                                        errors
                                    ))
                                }
                            } else {
                                // In the whole-order flow the active, in-stock entries are kept
                                // here so they can still be added with addToPartnerCartItem while
                                // the errors for the rest are shown.
                                listValidItemForPartnerCart = response.body()!!.filter {
                                    it.isActive && it.isInStock
                                }
                                liveDataReOrderAllItemErrors.postValue(MutableLiveDataEvent(
                                    errors
                                ))
                            }
                        }
                    } else {
                        // An unsuccessful or empty response and a network error both post an event
                        // holding null to the partner cart LiveData.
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
     * Adds each validated entry to the partner shopping cart unless the cart already holds a
     * product with the same compare id, so existing cart lines are left as they are.
     */
    fun addToPartnerCartItem(items: List<ValidatePartnerCartItemsResponse>) {
        items.forEach { item ->
            if (PartnerOrderManagement.getInstance().shoppingCartData.getListProduct().firstOrNull { it.getCompareId(true) == item.getCompareId() } == null) {
                // A null quantity becomes 0, and the image URL is wrapped in an AmazonImageModel
                // for the cart item.
                PartnerOrderManagement.getInstance().addItemToShoppingCart(BaseItemOfCart.ProductCartItem(
                        itemId = item.itemId,
                        modelId = item.modelId,
                        quantity = item.quantity?.toLong() ?: 0L,
                        branchId = item.branchId,
                        name = item.productName,
                        imageDTO = AmazonImageModel(item.image)
                    ))
            }
        }
    }

    fun saveBillingInfo(orderId: String, data: BillingInfoModel) {
        // Null text fields are sent as empty strings; the billing type is passed as it is.
        val request = BillingInfoRequest(
            orderId,
            data.billingType,
            data.buyerName ?: "",
            data.buyerAddress ?: "",
            data.companyName ?: "",
            data.buyerEmail ?: "",
            data.buyerTaxIdentificationNumber ?: ""
        )
        request.isCustomerRequestInvoice = data.isCustomerRequestInvoice
        // Mail is sent only when the customer request flag is exactly true; null and false both
        // give false.
        request.isSendMail = request.isCustomerRequestInvoice == true
        liveDataLoading.postValue(true)
        GoSellApi.getOrderService3().saveBillingInfo(request)
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : DisposableSingleObserver<Response<BillingInfoModel>>() {
                override fun onSuccess(t: Response<BillingInfoModel>) {
                    liveDataLoading.postValue(false)
                    if (t.isSuccessful && t.body() != null) {
                        // A successful save posts the saved model returned by the service.
                        liveDataBillingInfo.postValue(
                            MutableLiveDataEvent(
                                t.body()
                            )
                        )
                    } else {
                        liveDataBillingInfo.postValue(null)
                    }
                }

                override fun onError(e: Throwable) {
                    liveDataLoading.postValue(false)
                    liveDataBillingInfo.postValue(null)
                }
            })
    }

    fun downloadMisaInvoice(invoiceNumber: String, orderId: Long?, downloadType: DownloadInvoiceDataType?) {
        liveDataLoading.postValue(true)
        val themeId = if (GoSellApplication.getInstance().mobileThemeConfig != null)
            "" + GoSellApplication.getInstance().mobileThemeConfig.shopId
        else
            ""
        // The request carries only the order id and the requested download data type; the shop id
        // goes separately as themeId.
        val request = DownloadMisaInvoiceRequest()
        request.orderId = orderId
        request.downloadDataType = downloadType
        GoSellApi.getOrderService3().downloadInvoice(
            themeId,
            request
        )
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody?>>() {
                override fun onSuccess(response: Response<ResponseBody?>) {
                    if (response.isSuccessful && response.body() != null) {
                        // The file is written right here in onSuccess, before loading is cleared
                        // below; orderId has to be non-null on this path.
                        saveFileToDisk(invoiceNumber, orderId!!, response.body()!!)
                    } else {
                        try {
                            // The service's "title" field is shown as the error message; if the
                            // error body is missing or not JSON, the generic download-failed text
                            // is shown instead.
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            GoSellStatusSnackbar.shortError(jObjError.get("title").toString(), delayMillis = 300)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            GoSellStatusSnackbar.shortError(AppUtils.getString(R.string.misa_download_invoice_failed), delayMillis = 300)
                        }
                    }
                    // Loading is cleared after both the save and the error branch.
                    liveDataLoading.postValue(false)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    liveDataLoading.postValue(false)
                }
            })
    }

    private fun saveFileToDisk(invoiceNumber: String, orderId: Long, body: ResponseBody) {
        try {
            // The extension comes from the response content subtype: "pdf" and "xml" keep theirs,
            // anything else, including no content type, becomes "zip".
            val formatAttachFile = when (body.contentType()?.subtype()) {
                "pdf" -> "pdf"
                "xml" -> "xml"
                else -> "zip"
            }
            // For invoice number A1 and order 42 a PDF is named "HD_A1_42_" followed by today's
            // date in ddMMyyyy form and ".pdf".
            val fileName = "HD_" + invoiceNumber + "_" + orderId + "_" +
                    SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(Date()) +
                    "." + formatAttachFile
            // The file goes to the public Downloads directory, and a file already there with the
            // same name is overwritten by FileOutputStream.
            val destinationFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                fileName
            )
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            var saved = false
            try {
                // The body is copied in 4096-byte chunks until read returns -1 at end of stream.
                val fileReader = ByteArray(4096)
                inputStream = body.byteStream()
                outputStream = FileOutputStream(destinationFile)
                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                }
                outputStream.flush()
                // The flag is set only after the full copy and flush, so the success message below
                // is never shown after a failed copy.
                saved = true
            } catch (e: IOException) {
                e.printStackTrace()
                GoSellStatusSnackbar.shortSuccess(AppUtils.getString(R.string.misa_download_invoice_failed), delayMillis = 300)
            } finally {
                // Both streams are closed whether or not the copy succeeded; an IOException thrown
                // by close is caught by the outer handler.
                inputStream?.close()
                outputStream?.close()
            }
            if (saved) {
                GoSellStatusSnackbar.shortSuccess(AppUtils.getString(R.string.misa_download_invoice_success), delayMillis = 300)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            GoSellStatusSnackbar.shortSuccess(AppUtils.getString(R.string.misa_download_invoice_failed), delayMillis = 300)
        }
    }

    /**
     * Reports through the two callbacks instead of LiveData, so the caller gets the link or a
     * message directly.
     */
    fun getInvoiceLinkView(orderId: Long?,
                           onSuccess: (String) -> Unit,
                           onError: (String) -> Unit) {
        GoSellApi.getOrderService3().getInvoiceLinkView(orderId)
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : DisposableSingleObserver<Response<InvoiceLinkModel?>>() {
                override fun onSuccess(invoiceLinkModel: Response<InvoiceLinkModel?>) {
                    if (invoiceLinkModel.isSuccessful && invoiceLinkModel.body() != null) {
                        // The caller receives the linkView string from the response body.
                        onSuccess(invoiceLinkModel.body()!!.linkView)
                    } else {
                        try {
                            // The "title" of the JSON error body goes to onError; when the body
                            // cannot be read or parsed the exception is only printed and no
                            // callback runs.
                            val jObjError = JSONObject(invoiceLinkModel.errorBody()!!.string())
                            onError(jObjError.getString("title"))
                        } catch (ex: JSONException) {
                            ex.printStackTrace()
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // A network error passes its toString text to onError.
                    onError(e.toString())
                }
            })
    }

    fun getIsMisaEnabled() {
        GoSellApi.getOrderService3().getIsMisaEnabled()
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : DisposableSingleObserver<Response<Boolean?>>() {
                override fun onSuccess(response: Response<Boolean?>) {
                    // Only a successful response with a body is posted; any other response or
                    // error leaves liveDataIsMisaEnabled unchanged.
                    if (response.isSuccessful && response.body() != null) {
                        liveDataIsMisaEnabled.postValue(MutableLiveDataEvent(response.body()))
                    }
                }

                override fun onError(e: Throwable) {

                }
            })
    }

}
