/*
 * Fetches the delivery methods available for a checkout and publishes them to observers through
 * two LiveData streams. getDeliveryMethod raises the loading flag and sends the checkout info to
 * the order service. On a usable reply it stamps the first result's order group id onto that
 * result's delivery orders before posting the list. The loading flag is lowered on both the
 * success and error paths, so an observing screen can clear its progress indicator.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_delivery_method

import agc.com.rest.GoSellApi
import agc.com.rx.RxFunctions
import agc.com.ui.general.base.BaseViewModel
import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrder
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryMethodResponseModel
import agc.com.ui.modules.tabs.home.model.DeliveryOrderGroup
import agc.com.utils.LogUtils
import androidx.lifecycle.MutableLiveData
import io.reactivex.observers.DisposableSingleObserver
import retrofit2.Response

class CheckoutSelectDeliveryMethodViewModel : BaseViewModel() {

    /**
     * Receives a list only when the call succeeded with a non-empty body; failed calls and empty
     * replies post nothing here.
     */
    var liveDataDeliveryMethod: MutableLiveData<MutableLiveDataEvent<List<DeliveryMethodResponseModel>>> = MutableLiveData()
    var liveDataLoadingEvent = MutableLiveData<MutableLiveDataEvent<Boolean>>()

    fun getDeliveryMethod(info: CheckoutDeliveryAndPaymentInfoPostModel) {
        // postValue may be called from any thread, so these updates do not depend on which thread
        // the Rx callbacks run on.
        liveDataLoadingEvent.postValue(MutableLiveDataEvent(true))
        GoSellApi.getOrderService3()
                    .checkoutDeliveryInfo(info)
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(object : DisposableSingleObserver<Response<List<DeliveryMethodResponseModel>>>() {
                        override fun onSuccess(listResponse: Response<List<DeliveryMethodResponseModel>>) {
                            if (listResponse.isSuccessful && listResponse.body() != null && listResponse.body()!!.isNotEmpty()) {
                                 // Runs before posting so observers get orders that already carry
                                 // the id; the emptiness check above keeps data[0] from throwing.
                                 setBcOrderIdForDeliveryOrder(listResponse.body()!!)
                                 liveDataDeliveryMethod.postValue(MutableLiveDataEvent(listResponse.body()))
                            }
                            liveDataLoadingEvent.postValue(MutableLiveDataEvent(false))
                        }

                        override fun onError(e: Throwable) {
                            LogUtils.d(e.toString())
                            liveDataLoadingEvent.postValue(MutableLiveDataEvent(false))
                        }
                    })
    }


    // Copies the order group id of the first result onto every delivery order it contains
    fun setBcOrderIdForDeliveryOrder(data: List<DeliveryMethodResponseModel>) {
        // Only the first response element is read; delivery orders in later elements keep their
        // bcOrderId unchanged.
        data[0].apply {
            for(item: DeliveryOrderGroup in deliveryOrderGroups) {
                for(itemDelivery: DeliveryMethodOrder in item.deliveryOrders) {
                    itemDelivery.bcOrderId = bcOrderGroupId
                }
            }
        }
    }

}
