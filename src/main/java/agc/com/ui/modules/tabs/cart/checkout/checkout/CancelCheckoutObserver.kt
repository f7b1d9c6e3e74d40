/*
 * Ends a cancel-checkout request the same way whatever the outcome. The optional callback runs and
 * the loading dialog is hidden, and the response status is never read.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout

import com.google.gson.JsonElement
import io.reactivex.observers.DisposableSingleObserver
import retrofit2.Response

class CancelCheckoutObserver(private val callBack: (() -> Unit)?,
                             private val activity: CheckoutShoppingCartActivity) : DisposableSingleObserver<Response<JsonElement>>() {
    override fun onSuccess(t: Response<JsonElement>) {
        callBack?.invoke()
        activity.hideLoadingDialog()
    }

    override fun onError(e: Throwable) {
        callBack?.invoke()
        activity.hideLoadingDialog()
    }

}
