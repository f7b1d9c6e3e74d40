/*
 * Pairs an optional branch with the coupons chosen for it, and reports the DISCOUNT view type for
 * the checkout list.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.models

import agc.com.shared.model.BranchModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutBaseModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutItemViewType
import agc.com.ui.modules.tabs.home.model.StoreCouponModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CheckoutDiscountModel(

    @Expose
    @SerializedName("branchModel")
    var branchModel: BranchModel? = null
) : CheckoutBaseModel() {

    var selectedDiscountCodes: ArrayList<StoreCouponModel> = ArrayList()

    override fun getItemViewType(): CheckoutItemViewType {
        return CheckoutItemViewType.DISCOUNT
    }

    fun deleteSelectedDiscountCode(code: String) {
        selectedDiscountCodes.forEach {
            if (it.couponCode == code) {
                selectedDiscountCodes.remove(it)
                // Returning right after removal ends the loop before iteration goes on over the
                // changed list; with duplicate codes, only the first match is removed, and an
                // unknown code changes nothing.
                return
            }
        }
    }
}
