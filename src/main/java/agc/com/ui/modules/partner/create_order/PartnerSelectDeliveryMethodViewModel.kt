/*
 * Fetches shipping plan fees for a delivery request and publishes them, plus a loading flag, as
 * one-shot LiveData events. A screen calls getDeliveryMethod, sees loading go true then false, and
 * gets the fee list only on a successful response with a body.
 */
package agc.com.ui.modules.partner.create_order

import agc.com.rest.GoSellApi
import agc.com.rx.RxFunctions
import agc.com.ui.general.base.BaseViewModel
import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.ui.modules.partner.create_order.model.DeliveryMethodRequestModel
import agc.com.ui.modules.partner.create_order.model.ShippingPlanFeeDataModelV2
import agc.com.utils.LogUtils

import androidx.lifecycle.MutableLiveData

import io.reactivex.observers.DisposableSingleObserver

import java.util.ArrayList

import retrofit2.Response

class PartnerSelectDeliveryMethodViewModel : BaseViewModel() {
    var liveDataDeliveryMethod = MutableLiveData<MutableLiveDataEvent<ArrayList<ShippingPlanFeeDataModelV2>>>()
    var liveDataLoadingEvent = MutableLiveData<MutableLiveDataEvent<Boolean>>()

    fun getDeliveryMethod(info: DeliveryMethodRequestModel) {
        liveDataLoadingEvent.postValue(MutableLiveDataEvent(true))

        // postValue, unlike setValue, may be called from any thread, so these callbacks work
        // whichever scheduler they run on.
        GoSellApi.getOrderService3().calcShippingPlanFeeV2(info).compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(object : DisposableSingleObserver<Response<ArrayList<ShippingPlanFeeDataModelV2>>>() {
                    override fun onSuccess(listResponse: Response<ArrayList<ShippingPlanFeeDataModelV2>>) {
                        // A non-2xx response or a null body posts no list; only the loading flag
                        // is reset below.
                        if (listResponse.isSuccessful && listResponse.body() != null) {
                            liveDataDeliveryMethod.postValue(MutableLiveDataEvent(listResponse.body()))
                        }
                        liveDataLoadingEvent.postValue(MutableLiveDataEvent(false))
                    }

                    // Failures are only logged: observers see loading end but receive neither a
                    // list nor an error event.
                    override fun onError(e: Throwable) {
                        LogUtils.d(e.toString())
                        // There's an error
                        liveDataLoadingEvent.postValue(MutableLiveDataEvent(false))
                    }
                })
    }
}
