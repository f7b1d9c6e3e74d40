/*
 * Loads one promotion's detail by discount id from the REST service and hands it to observers as
 * one-shot events.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.select_promotion

import agc.com.rest.GoSellApi
import agc.com.rest.response.BeeCowResponse
import agc.com.rest.response.RestError
import agc.com.rx.RxFunctions
import agc.com.ui.general.base.BaseViewModel
import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.ui.modules.tabs.cart.promotion.model.PromotionDetailModel
import androidx.lifecycle.MutableLiveData
import retrofit2.Response

class DiscountCodeDetailViewModel : BaseViewModel() {

    var liveDataPromotionDetail = MutableLiveData<MutableLiveDataEvent<PromotionDetailModel?>>()
    var liveDataLoadingEvent = MutableLiveData<MutableLiveDataEvent<Boolean>>()

    fun getPromotionDetail(discountId: Long) {
        // Loading is raised before the request; onData and onError both post false, so each
        // finished request clears it.
        liveDataLoadingEvent.postValue(MutableLiveDataEvent(true))
        GoSellApi.getGoSellService()
            .getPromotionDetail(discountId)
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object : BeeCowResponse<Response<PromotionDetailModel?>>() {
                override fun onData(response: Response<PromotionDetailModel?>) {
                    // Success wraps the body, itself possibly null, in an event; an unsuccessful
                    // status posts a bare null with no event, so observers must accept null.
                    if (response.isSuccessful) liveDataPromotionDetail.postValue(MutableLiveDataEvent(response.body())) else liveDataPromotionDetail.postValue(
                        null
                    )
                    liveDataLoadingEvent.postValue(MutableLiveDataEvent(false))
                }

                // Errors only clear loading; the detail LiveData keeps its last value.
                override fun onError(error: RestError) {
                    liveDataLoadingEvent.postValue(MutableLiveDataEvent(false))
                }
            })
    }

}
