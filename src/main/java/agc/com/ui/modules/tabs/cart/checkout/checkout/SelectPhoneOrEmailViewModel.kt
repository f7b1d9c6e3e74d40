/*
 * Requests the current user's saved phones and emails for the configured shop and copies each
 * successful answer into a public list that the form reads. Both calls run through RxFunctions' IO
 * scheduling and are registered with the base class's disposables. Nothing is posted when data
 * arrives, so callers simply read fullListPhoneData and fullListEmailData, which stay empty until
 * a reply has come in.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout

import agc.com.GoSellApplication
import agc.com.rest.GoSellApi
import agc.com.rx.RxFunctions
import agc.com.ui.general.base.BaseViewModel
import agc.com.ui.modules.tabs.cart.checkout.model.CustomerDataSelectMainModel
import agc.com.ui.modules.tabs.cart.checkout.model.CustomerEmailResponseModel
import agc.com.ui.modules.tabs.cart.checkout.model.CustomerPhoneResponseModel
import agc.com.utils.AppUtils

import io.reactivex.observers.DisposableSingleObserver

import retrofit2.Response

/**
 * Loads the phones and emails saved on the customer's profile, which the address form offers in
 * its pick lists. The lists stay empty until (and unless) they arrive.
 */
class SelectPhoneOrEmailViewModel : BaseViewModel() {

    /**
     * The same list objects last for the view model's life, and each success clears and refills
     * them, so references held elsewhere see the new entries.
     */
    val fullListPhoneData = ArrayList<CustomerDataSelectMainModel>()
    val fullListEmailData = ArrayList<CustomerDataSelectMainModel>()

    fun getCustomerPhoneList() {
        addToDisposable(
            GoSellApi.getGoSellService()
                .getCustomerPhoneList(getShopId(), AppUtils.getGoSellUserCache().id.toString())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object : DisposableSingleObserver<Response<ArrayList<CustomerPhoneResponseModel>>>() {
                    override fun onSuccess(response: Response<ArrayList<CustomerPhoneResponseModel>>) {
                        fillList(fullListPhoneData, response)
                    }

                    // A failed request leaves the list as it was, which is empty on the first try.
                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    fun getCustomerEmailList() {
        addToDisposable(
            GoSellApi.getGoSellService()
                .getCustomerEmailList(getShopId(), AppUtils.getGoSellUserCache().id.toString())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object : DisposableSingleObserver<Response<ArrayList<CustomerEmailResponseModel>>>() {
                    override fun onSuccess(response: Response<ArrayList<CustomerEmailResponseModel>>) {
                        fillList(fullListEmailData, response)
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    /**
     * Accepts both response types because both element types are passed as
     * CustomerDataSelectMainModel. An HTTP error or an empty body leaves the list untouched, so a
     * 404, for example, keeps any earlier entries.
     */
    private fun fillList(list: ArrayList<CustomerDataSelectMainModel>, response: Response<out List<CustomerDataSelectMainModel>?>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            list.clear()
            list.addAll(body)
        }
    }

    private fun getShopId(): Long = GoSellApplication.getInstance().mobileThemeConfig.shopId
}
