/*
 * Loads two parts of a finished order, the checkout detail and the billing info, through one-shot
 * Single requests keyed by the same group id, and passes the results to observers through
 * LiveData. Both requests share one loading flag: each sets it to true when it starts and false on
 * any outcome. A failed or empty reply is posted as null, so observers must treat null as failure.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete

import agc.com.rest.GoSellApi
import agc.com.rx.RxFunctions
import agc.com.ui.general.base.BaseViewModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoModel
import agc.com.ui.modules.tabs.cart.product.model.ProductCheckoutV2Response

import androidx.lifecycle.MutableLiveData

import io.reactivex.observers.DisposableSingleObserver

import retrofit2.Response

class OrderCompleteViewModel: BaseViewModel() {
    private var mProductCheckoutV2Response: ProductCheckoutV2Response? = null
    /**
     * Both requests write this flag. When they overlap, it shows whichever posted last, so it can
     * read false while the other call is still running.
     */
    var liveDataShowLoading: MutableLiveData<Boolean> = MutableLiveData()
    var liveDataProductCheckoutV2Response: MutableLiveData<ProductCheckoutV2Response> = MutableLiveData()
    var liveBillingInfoModelResponse: MutableLiveData<BillingInfoModel> = MutableLiveData()

    /**
     * resultCode may be null and is passed unchanged to the request.
     */
    fun getOrderCompleteDetail(bcGroupId: String, resultCode:String?) {
        liveDataShowLoading.postValue(true)
        // The subscription is handed to addToDisposable instead of being kept in this class.
        addToDisposable(GoSellApi.getOrderService3().getOrderCompleteDetail(bcGroupId, resultCode).compose(RxFunctions.applyIOSchedulersSingle()).subscribeWith(object: DisposableSingleObserver<Response<ProductCheckoutV2Response>>() {
            override fun onSuccess(t: Response<ProductCheckoutV2Response>) {
                liveDataShowLoading.postValue(false)
                // A 2xx status with no body counts as a failure, the same as a non-2xx status, and
                // both post null.
                if (t.isSuccessful && t.body() != null) {
                    liveDataProductCheckoutV2Response.postValue(t.body())
                    mProductCheckoutV2Response = t.body()
                }
                else {
                    liveDataProductCheckoutV2Response.postValue(null)
                }
            }

            // Network and parsing errors arrive here instead of onSuccess and are reported the
            // same way as an error status.
            override fun onError(e: Throwable) {
                liveDataShowLoading.postValue(false)
                liveDataProductCheckoutV2Response.postValue(null)
            }

        }))
    }

    fun getOrderBillingInfo(bcGroupId: String) {
        liveDataShowLoading.postValue(true)
        addToDisposable(GoSellApi.getOrderService3().getBillingInfo(bcGroupId).compose(RxFunctions.applyIOSchedulersSingle()).subscribeWith(object: DisposableSingleObserver<Response<BillingInfoModel>>() {
            override fun onSuccess(t: Response<BillingInfoModel>) {
                liveDataShowLoading.postValue(false)
                // This uses the same success rule as the detail call, but the billing model goes
                // to its own LiveData.
                if (t.isSuccessful && t.body() != null) {
                    liveBillingInfoModelResponse.postValue(t.body())
                }
                else {
                    liveBillingInfoModelResponse.postValue(null)
                }
            }

            override fun onError(e: Throwable) {
                liveDataShowLoading.postValue(false)
                liveBillingInfoModelResponse.postValue(null)
            }
        }))
    }
}
