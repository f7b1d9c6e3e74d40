/*
 * Backs the redeem-gift screen by running three server calls and publishing each result as a
 * one-shot event on LiveData, with liveDataLoading set around every request. loadData fetches one
 * page of redeemable items and records the server's total count. validate remembers the chosen
 * item and checks it with the server. addRedeemGiftItemToCart builds its cart request from that
 * remembered item, so validate must run first.
 */
package agc.com.ui.modules.loyalty_points

import agc.com.GoSellApplication
import agc.com.R
import agc.com.rest.GoSellApi
import agc.com.rx.RxFunctions
import agc.com.ui.general.base.BaseViewModel
import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.ui.modules.loyalty_points.model.RedeemCampaignModel
import agc.com.ui.modules.loyalty_points.model.RedeemValidationReponseModel
import agc.com.ui.modules.loyalty_points.model.RedeemValidationRequestModel
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel
import agc.com.ui.modules.tabs.home.model.AddCartRequest
import agc.com.utils.AppUtils

import android.util.Log

import androidx.lifecycle.MutableLiveData

import io.reactivex.observers.DisposableSingleObserver

import java.io.IOException

import retrofit2.Response

class GsRedeemGiftListModel : BaseViewModel() {
    /**
     * Total item count taken from the X-Total-Count header of the last page response; it keeps its
     * previous value when the header is missing or not numeric.
     */
    var totalRedeemGiftItems = 0
    private var isLoadingGiftList = false
    var pageSize = 20

    var loyaltyRedeemCampaignObserver: MutableLiveData<MutableLiveDataEvent<List<RedeemCampaignModel>>> = MutableLiveData()
    var loyaltyValidateRedeemObserver: MutableLiveData<MutableLiveDataEvent<RedeemValidationReponseModel>> = MutableLiveData()
    /**
     * Carries either the cart from a successful add or a String error message from the validate
     * and add-to-cart failure paths, so observers have to check the payload type.
     */
    var loyaltyAddToCartRedeemObserver: MutableLiveData<MutableLiveDataEvent<Any>> = MutableLiveData()
    /**
     * Set by validate and read by createAddToCartRequestModel; because it is lateinit, reading it
     * before any validate call throws UninitializedPropertyAccessException.
     */
    private lateinit var currentRedeemCampaignModel: RedeemCampaignModel

    fun loadData(pageIndex: Int) {
        liveDataLoading.postValue(true)
        GoSellApi.getOrderService3().getGsRedeemCampaignItemsInSegments(GoSellApplication.getInstance().getMobileThemeConfig().shopId, pageIndex, pageSize)
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : DisposableSingleObserver<Response<List<RedeemCampaignModel>>>() {
                override fun onSuccess(response: Response<List<RedeemCampaignModel>>) {
                    try {
                        // A missing header fails the !! check and a value such as "abc" fails
                        // toInt; both are caught, so a header of 45 sets the count to 45 while a
                        // bad one leaves it unchanged.
                        totalRedeemGiftItems = response.headers().get("X-Total-Count")!!.toInt()
                    } catch (e: Exception) {
                        e.message?.let { Log.d("Can not parse value X-Total-Count: {}", it) }
                    }
                    // A successful response with no body, or an error status, posts no event; only
                    // the loading flag is cleared.
                    if (response.isSuccessful && response.body() != null) {
                        loyaltyRedeemCampaignObserver.postValue(MutableLiveDataEvent(response.body()))
                    }
                    liveDataLoading.postValue(false)
                }

                override fun onError(e: Throwable) {
                    liveDataLoading.postValue(false)
                }
            })
    }

    fun validate(redeemCampaignModel: RedeemCampaignModel) {
        // Stored before the request so that a later addRedeemGiftItemToCart works on this same
        // item.
        currentRedeemCampaignModel = redeemCampaignModel

        liveDataLoading.postValue(true)
        GoSellApi.getOrderService3().validateGsRedeemCampaignItem(createRedeemValidateRequestModel(currentRedeemCampaignModel))
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : DisposableSingleObserver<Response<RedeemValidationReponseModel>>() {
                override fun onSuccess(response: Response<RedeemValidationReponseModel>) {
                    if (response.isSuccessful && response.body() != null) {
                        // The loading flag is left on here; only the failure branches clear it.
                        loyaltyValidateRedeemObserver.postValue(MutableLiveDataEvent(response.body()))
                    } else {
                        liveDataLoading.postValue(false)
                        loyaltyAddToCartRedeemObserver.postValue(MutableLiveDataEvent(AppUtils.getString(R.string.error_toast_something_went_wrong)))
                    }
                }

                override fun onError(e: Throwable) {
                    liveDataLoading.postValue(false)
                    loyaltyAddToCartRedeemObserver.postValue(MutableLiveDataEvent(AppUtils.getString(R.string.error_toast_something_went_wrong)))
                }
            })
    }

    fun addRedeemGiftItemToCart() {
        liveDataLoading.postValue(true)
        val request = createAddToCartRequestModel()
        GoSellApi.getMarketService().addToCart(request)
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : DisposableSingleObserver<Response<ShoppingCartInfoModel>>() {
                override fun onSuccess(response: Response<ShoppingCartInfoModel>) {
                    if (response != null) {
                        if (response.isSuccessful && response.body() != null) {
                            loyaltyAddToCartRedeemObserver.postValue(MutableLiveDataEvent(response.body()))
                        } else if (response.code() == 400) {
                            // Error message from API
                            var errMessageFromApi = ""
                            try {
                                // string() reads and consumes the error body; an IOException
                                // leaves the message empty, which falls through to the generic
                                // error.
                                errMessageFromApi = response.errorBody()?.string() ?: ""
                            } catch (ignored: IOException) {
                                ignored.printStackTrace()
                            }
                            // Any of these error keys in the body gets the product-unavailable
                            // message; other 400 bodies get the generic one.
                            if (errMessageFromApi.contains("error.item.notFound") || errMessageFromApi.contains("error.item.deleted") || errMessageFromApi.contains("error.item.outOfStock")) {
                                loyaltyAddToCartRedeemObserver.postValue(MutableLiveDataEvent(AppUtils.getString(R.string.redeem_error_message_product_unavailable)))
                            } else {
                                loyaltyAddToCartRedeemObserver.postValue(MutableLiveDataEvent(AppUtils.getString(R.string.error_toast_something_went_wrong)))
                            }
                        }
                    }

                    // Reached for every response, including error codes other than 400, which post
                    // no message and only end the loading state.
                    liveDataLoading.postValue(false)
                }

                override fun onError(e: Throwable) {
                    liveDataLoading.postValue(false)
                    loyaltyAddToCartRedeemObserver.postValue(MutableLiveDataEvent(AppUtils.getString(R.string.error_toast_something_went_wrong)))
                }
            })
    }

    fun createAddToCartRequestModel(): AddCartRequest {
        val request = AddCartRequest()
        // Null fields on the campaign item are skipped, leaving AddCartRequest's own values;
        // modelId is sent as text, so a modelId of 12 becomes "12".
        currentRedeemCampaignModel.branchId?.let { request.branchId = it }
        currentRedeemCampaignModel.itemId?.let { request.itemId = it }
        currentRedeemCampaignModel.modelId?.let { request.modelId = it.toString() }
        currentRedeemCampaignModel.campaignId?.let { request.redeemCampaignId = it }
        request.giftType = "REDEEM_GIFT"
        request.quantity = 1
        request.langKey = AppUtils.getGoSellUserCache().langKey
        return request
    }

    fun createRedeemValidateRequestModel(redeemCampaignModel: RedeemCampaignModel): RedeemValidationRequestModel {
        val request = RedeemValidationRequestModel()
        // Unlike the cart request, fields are copied as they are, so a null campaign, item or
        // model id is sent as null.
        request.campaignId = redeemCampaignModel.campaignId
        request.itemId = redeemCampaignModel.itemId
        request.modelId = redeemCampaignModel.modelId
        request.storeId = GoSellApplication.getInstance().getMobileThemeConfig().shopId
        request.userId = AppUtils.getGoSellUserCache().id
        return request
    }
}
