/*
 * Drives a checkout coupon picker. It searches the shop's coupons by keyword, checks one typed
 * code, and asks the server to apply one chosen coupon to the cart's items. Results reach the
 * screen only through the LiveData fields, each value wrapped in a MutableLiveDataEvent.
 * isFromPartner and customerFromPartner are state shared by the search and apply calls, so set
 * them before calling. applyDiscountCode takes the user and customer ids from customerFromPartner
 * when isFromPartner is true, and from the app's caches otherwise.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.select_promotion

import agc.com.GoSellApplication
import agc.com.rest.GoSellApi
import agc.com.rx.RxFunctions.applyIOSchedulersSingle
import agc.com.ui.general.base.BaseViewModel
import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel
import agc.com.ui.modules.tabs.cart.product.model.ErrorCouponCode
import agc.com.ui.modules.tabs.cart.product.model.OrderInfo
import agc.com.ui.modules.tabs.cart.product.model.RequestApplyMultipleDiscountCode
import agc.com.ui.modules.tabs.cart.product.model.RequestOrderItemInfo
import agc.com.ui.modules.tabs.home.model.StoreCouponModel
import agc.com.utils.AppUtils
import agc.com.utils.LogUtils

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver

import com.google.gson.reflect.TypeToken

import retrofit2.Response

class CheckoutSelectDiscountCodeViewModel : BaseViewModel() {
    /**
     * Filled only when a search returns success with a body; failed or empty responses post
     * nothing, so observers keep the last list.
     */
    var liveDataCoupons: MutableLiveData<MutableLiveDataEvent<List<StoreCouponModel>>> =
        MutableLiveData()
    var liveDataCouponSuccess: MutableLiveData<MutableLiveDataEvent<StoreCouponModel>> =
        MutableLiveData()
    var liveDataCouponFailed: MutableLiveData<MutableLiveDataEvent<StoreCouponModel>> =
        MutableLiveData()
    /**
     * Carries the checked coupon, or null when the code was rejected, the body was missing or the
     * call errored, so one observer handles every outcome.
     */
    var liveDataCheckCouponCode: MutableLiveData<MutableLiveDataEvent<StoreCouponModel?>> =
        MutableLiveData()
    /**
     * Also sent as the last search parameter.
     */
    var isFromPartner = false
    var customerFromPartner: CustomerProfileListModel? = null

    /**
     * The coupon type filter is fixed to "COUPON", and the shop id comes from the application's
     * theme config.
     */
    fun searchProductCoupons(keyword: String, userId: String, platform: String) {
        GoSellApi.getOrderService3()
            .searchDiscountCodes(
                GoSellApplication.getInstance().mobileThemeConfig.shopId,
                "COUPON",
                keyword,
                userId,
                platform,
                isFromPartner
            )
            .compose(applyIOSchedulersSingle())
            .subscribe(object : DisposableSingleObserver<Response<List<StoreCouponModel>>>() {
                override fun onSuccess(listResponse: Response<List<StoreCouponModel>>) {
                    // A non-2xx response or a null body is dropped silently; only the error path
                    // logs anything.
                    if (listResponse.isSuccessful && listResponse.body() != null) {
                        liveDataCoupons.postValue(MutableLiveDataEvent(listResponse.body()!!))
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtils.d(e.toString())
                }
            })
    }

    fun checkCouponCode(couponCode: String) {
        // The subscription is added to the base class's disposable, unlike the search and apply
        // calls.
        disposable.add(
            GoSellApi.getOrderService3().checkCouponCode(couponCode)
                .compose(applyIOSchedulersSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Response<StoreCouponModel>>() {
                    override fun onSuccess(response: Response<StoreCouponModel>) {
                        if (response.isSuccessful && response.body() != null) {
                            liveDataCheckCouponCode.postValue(MutableLiveDataEvent(response.body()))
                        } else {
                            liveDataCheckCouponCode.postValue(MutableLiveDataEvent(null))
                        }
                    }

                    override fun onError(e: Throwable) {
                        liveDataCheckCouponCode.postValue(MutableLiveDataEvent(null))
                    }
                })
        )
    }

    fun applyDiscountCode(
        discountCode: StoreCouponModel,
        orderInfo: ArrayList<OrderInfo>,
        paymentMethod: String?,
        shippingProvider: String?,
        platform: String?
    ) {
        val code = RequestApplyMultipleDiscountCode()
        if (isFromPartner) {
            // The partner customer's userId is a string; toLongOrNull turns a missing or
            // non-numeric value into null, so the request goes out without a user id instead of
            // throwing.
            code.userId = customerFromPartner?.userId?.toLongOrNull()
            code.customerId = customerFromPartner?.id
        } else {
            code.userId = AppUtils.getGoSellUserCache().id
            code.customerId = AppUtils.getCustomerId()
        }
        code.paymentMethod = paymentMethod
        code.platform = platform
        // The provider list is set only when a provider was chosen; null or "" leaves the field as
        // the request object built it.
        if (!shippingProvider.isNullOrEmpty()) {
            code.shippingProviders = arrayListOf(shippingProvider)
        }
        // Only the one selected coupon is sent, even though the request carries a list.
        val codes = ArrayList<String>()
        codes.add(discountCode.couponCode)
        code.coupons = codes

        val requests = ArrayList<RequestOrderItemInfo>()
        // Flattens every order's items into one list, each tagged with its order's branchId. For
        // example, orders with 2 and 3 items give 5 request items, and an order whose orderItems
        // is null or empty adds none.
        for (one in orderInfo) {
            if (!one.orderItems.isNullOrEmpty()) {
                for (item in one.orderItems!!) {
                    val request = RequestOrderItemInfo()
                    request.branchId = one.branchId
                    request.itemId = item.itemId
                    request.modelId = item.modelId
                    request.price = item.sellingPrice
                    request.quantity = item.quantity
                    request.totalPrice = item.totalAmount

                    requests.add(request)
                }
            }
        }
        code.items = requests

        GoSellApi.getOrderService3().applyMultiCouponCode(code)
            .compose(applyIOSchedulersSingle())
            .subscribe(object : DisposableSingleObserver<Response<String>>() {
                override fun onSuccess(response: Response<String>) {
                    if (response.isSuccessful) {
                        val str = response.body()
                        // The body lists coupon errors; an empty list means the code was applied
                        val listType = object : TypeToken<ArrayList<ErrorCouponCode?>?>() {}.type
                        // A successful response with a null or empty body makes fromJson return
                        // null, which is reported as a rejection.
                        val list: ArrayList<ErrorCouponCode>? =
                            Gson().fromJson(str, listType)
                        // Success needs a parsed, empty error list; any listed error counts as a
                        // rejection.
                        if (list != null && list.isEmpty()) {
                            liveDataCouponSuccess.postValue(MutableLiveDataEvent(discountCode))
                        } else {
                            liveDataCouponFailed.postValue(MutableLiveDataEvent(discountCode))
                        }
                    } else {
                        // A non-2xx response still passes the coupon, so the screen can tell which
                        // code failed.
                        liveDataCouponFailed.postValue(
                            MutableLiveDataEvent(
                                discountCode
                            )
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    // On a transport error the failure event carries null rather than the coupon.
                    liveDataCouponFailed.postValue(MutableLiveDataEvent(null))
                }
            })
    }

    /**
     * Adds nothing beyond the base class's cleanup.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
