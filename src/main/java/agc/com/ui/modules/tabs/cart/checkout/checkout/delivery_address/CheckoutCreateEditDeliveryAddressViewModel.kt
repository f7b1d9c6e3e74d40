/*
 * Does two independent jobs for the address form and reports each through a one-shot
 * MutableLiveDataEvent. The phone lookup uses AddressUtils' country list when it is filled,
 * otherwise loads it, then posts the first match. The save sends the request with RxFunctions' IO
 * scheduling and always ends by posting a result, which is true only for a successful HTTP status.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.delivery_address

import agc.com.rest.GoSellApi
import agc.com.rx.RxFunctions
import agc.com.ui.general.base.BaseViewModel
import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.ui.general.model.ISO3166Model
import agc.com.ui.general.model.request.RequestUpdateCustomerAddress
import agc.com.ui.modules.address.AddressUtils

import androidx.lifecycle.MutableLiveData

import io.reactivex.observers.DisposableSingleObserver

import retrofit2.Response

/**
 * Backs the address form: finds the country of a phone code (for its label) and saves the address
 * to the customer's profile. The inherited liveDataLoading covers the save.
 */
class CheckoutCreateEditDeliveryAddressViewModel : BaseViewModel() {

    val liveDataPhoneCountry = MutableLiveData<MutableLiveDataEvent<ISO3166Model>>()
    val liveDataUpdateCustomerAddressResult = MutableLiveData<MutableLiveDataEvent<Boolean>>()

    /**
     * phoneCode is written with or without its "+", e.g. "+84". The first country with that code
     * is posted; nothing is posted when none has it.
     */
    fun getPhoneCountryByPhoneCode(phoneCode: String) {
        // removePrefix only strips a leading "+", so "+84" and "84" both give "84".
        val code = phoneCode.removePrefix("+")
        // A filled list avoids the request, while an empty one, for example before the first load,
        // triggers getListCountries.
        if (AddressUtils.lstCountry.isNotEmpty()) {
            postPhoneCountry(AddressUtils.lstCountry, code)
            return
        }
        AddressUtils.getListCountries(object : AddressUtils.OnListISO3166ModelResponse {
            override fun onSuccess(lstData: MutableList<ISO3166Model>?) {
                // A null list counts as empty, so nothing is posted.
                postPhoneCountry(lstData ?: emptyList(), code)
            }

            override fun onError() {
            }
        })
    }

    private fun postPhoneCountry(countries: List<ISO3166Model>, code: String) {
        // The codes are compared as text through toString, so "84" matches a phoneCode of 84, but
        // the written form must match exactly.
        countries.firstOrNull { it.phoneCode.toString() == code }?.let {
            liveDataPhoneCountry.postValue(MutableLiveDataEvent(it))
        }
    }

    /**
     * Posts true once the server has saved the address, false otherwise.
     */
    fun updateCustomerAddress(request: RequestUpdateCustomerAddress) {
        // postValue rather than setValue, so the call works from any thread; both callbacks switch
        // the loading flag off again.
        liveDataLoading.postValue(true)
        addToDisposable(
            GoSellApi.getGoSellService().updateCustomerAddress(request)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object : DisposableSingleObserver<Response<String>>() {
                    override fun onSuccess(response: Response<String>) {
                        liveDataLoading.postValue(false)
                        // isSuccessful is true only for 2xx statuses, so a 4xx or 5xx reply still
                        // arrives in onSuccess and posts false.
                        liveDataUpdateCustomerAddressResult.postValue(MutableLiveDataEvent(response.isSuccessful))
                    }

                    override fun onError(e: Throwable) {
                        liveDataLoading.postValue(false)
                        liveDataUpdateCustomerAddressResult.postValue(MutableLiveDataEvent(false))
                    }
                })
        )
    }
}
