/*
 * Takes promotion errors from a failed checkout, removes the rejected coupons from the selected
 * discounts and then asks the activity to update the order. For example, errors naming coupon A
 * with selected coupons [A, B] leave [B].
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout

import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutDiscountModel
import agc.com.ui.modules.tabs.cart.product.model.CheckoutErrorResponse
import agc.com.ui.modules.tabs.home.model.StoreCouponModel

class DiscountErrorDialogAction(private val errorParams: ArrayList<CheckoutErrorResponse.Params.PromoError>, private val activity: CheckoutShoppingCartActivity) : () -> Unit {
    override fun invoke() {
        // This map is used as a set of rejected coupon codes, and errors without a code are
        // skipped.
        val hashMapDeletedCoupon = linkedMapOf<String, String>(
        ).apply {
            errorParams.forEach {
                it.errors?.forEach {
                    it.couponCode?.run {
                        put(this, this)
                    }
                }
            }
        }

        val discountModel =
            activity.mCheckoutMainAdapter.data.findLast {
                it is CheckoutDiscountModel
            } as? CheckoutDiscountModel
        val newListCoupon = ArrayList<StoreCouponModel>()
        discountModel?.let { discountModel ->
            for (discount in discountModel.selectedDiscountCodes) {
                // Removing the code means each rejected code drops only its first match, so with a
                // selection of [A, A] and an error for A, one A stays.
                val remove = hashMapDeletedCoupon.remove(discount.couponCode)
                if (remove == null) {
                    newListCoupon.add(discount)
                }
            }
        }
        // If there is no discount row, the list is empty and all selected codes are cleared.
        activity.updateSelectedDiscountCodes(newListCoupon)
        activity.checkoutUpdateOrder()
    }

}
