/*
 * Responds to actions from the checkout list rows. The payment, discount and address choices each
 * open another screen for a result. They pass the current checkout state as JSON extras, built
 * with Gson from the adapter's row models and the view model, and the activity handles the result
 * by request code. Deleting a discount changes the discount row in place, redraws it and then asks
 * for the order to be recalculated.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout

import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutMainAdapter
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.findDeliveryMethodModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.findDiscountModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.findDiscountViewHolder
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.findPaymentMethodModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.findShippingAddressModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.delivery_address.CheckoutCreateEditDeliveryAddressActivity
import agc.com.ui.modules.tabs.cart.checkout.checkout.delivery_address.DeliveryAddressesActivity
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.convertToCustomerAddressModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.select_payment_method.CheckoutSelectPaymentMethodActivity
import agc.com.ui.modules.tabs.cart.checkout.checkout.select_promotion.CheckoutSelectDiscountCodeActivity
import agc.com.ui.modules.tabs.home.model.StoreCouponModel
import agc.com.utils.AppUtils
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson

class RvCheckoutListener(private val view: RecyclerView, private val activity: CheckoutShoppingCartActivity) : CheckoutMainAdapter.CheckoutListener {
    override fun onSelectPaymentMethod() {
        val intent = Intent(view.context, CheckoutSelectPaymentMethodActivity::class.java)
        val paymentMethodsModel = activity.mCheckoutMainAdapter.findPaymentMethodModel()
        // Gson turns a missing payment model or list into the text "null", so the picker always
        // receives this extra.
        intent.putExtra("PAYMENT_METHOD", Gson().toJson(paymentMethodsModel?.paymentMethods))
        // The request codes here must match those handled by the activity's result handler.
        activity.openOtherActivityForResult(intent, CheckoutShoppingCartActivity.REQUEST_SELECT_PAYMENT_METHOD)
    }

    override fun onSelectDiscountCode() {
        val intent = Intent(view.context, CheckoutSelectDiscountCodeActivity::class.java)
        val discountCodeModel = activity.mCheckoutMainAdapter.findDiscountModel()
        // The orders and selected codes let the discount screen check coupons against the current
        // cart.
        intent.putExtra("CART_ITEM", Gson().toJson(activity.mCheckoutShoppingCartViewModel.productCheckoutV2Response?.orders))
        intent.putExtra("DISCOUNT_CODES", Gson().toJson(discountCodeModel?.selectedDiscountCodes))

        val paymentMethod = activity.mCheckoutMainAdapter.findPaymentMethodModel()
        // Unlike the other extras, this is the raw payment method value rather than JSON, and it
        // is null when none is selected.
        intent.putExtra("PAYMENT_METHOD", paymentMethod?.selectedPaymentMethod?.paymentMethod)

        // The provider type comes from the delivery method row, with a safe call on the chosen
        // delivery method.
        intent.putExtra("SHIPPING_PROVIDER", activity.mCheckoutMainAdapter.findDeliveryMethodModel().deliveryMethod?.providerType)
        intent.putExtra("PLATFORM", "APP")

        activity.openOtherActivityForResult(intent, CheckoutShoppingCartActivity.REQUEST_SELECT_DISCOUNT_CODE)
    }

    override fun onSelectDeliveryAddress() {
        // Logged-in users get the address list, while guests go straight to the address form. Both
        // use the same request code, so the activity handles either result the same way.
        if (AppUtils.getGoSellUserCache().isLogged()) {
            val shippingAddressModel = activity.mCheckoutMainAdapter.findShippingAddressModel()
            val intent = Intent(view.context, DeliveryAddressesActivity::class.java)
            // The branch that has a location goes along with the address, serialized the same way
            // for both screens.
            val branchModel = activity.mCheckoutShoppingCartViewModel.findBranchHasLocation()
            intent.putExtra("BRANCH", Gson().toJson(branchModel))
            intent.putExtra("ADDRESS_FULL_DATA",
                Gson().toJson(shippingAddressModel.shippingAddressModel?.convertToCustomerAddressModel()))
            // Both extras are added only when an address of the user exists, but the customer
            // profile is sent even if it is null.
            if (activity.mCheckoutShoppingCartViewModel.myAddress != null) {
                intent.putExtra("MY_ADDRESS", Gson().toJson(activity.mCheckoutShoppingCartViewModel.myAddress))
                intent.putExtra("CUSTOMER_PROFILE", Gson().toJson(activity.mCheckoutShoppingCartViewModel.customerProfile))
            }
            // Partner customer addresses are left out entirely when the list is empty.
            if (activity.mCheckoutShoppingCartViewModel.partnerCustomerAddresses.isNotEmpty()) {
                intent.putExtra("PARTNER_CUSTOMER_ADDRESSES",
                    Gson().toJson(activity.mCheckoutShoppingCartViewModel.partnerCustomerAddresses))
            }
            activity.openOtherActivityForResult(intent, CheckoutShoppingCartActivity.REQUEST_SELECT_DELIVERY_ADDRESS)
        } else {
            val intent = Intent(view.context, CheckoutCreateEditDeliveryAddressActivity::class.java)
            // Guests get only the branch and the current address, converted to the customer
            // address model for editing.
            val shippingAddressModel = activity.mCheckoutMainAdapter.findShippingAddressModel().shippingAddressModel?.convertToCustomerAddressModel()
            val branchModel = activity.mCheckoutShoppingCartViewModel.findBranchHasLocation()
            intent.putExtra("BRANCH", Gson().toJson(branchModel))
            intent.putExtra("ADDRESS_FULL_DATA", Gson().toJson(shippingAddressModel))
            activity.openOtherActivityForResult(intent, CheckoutShoppingCartActivity.REQUEST_SELECT_DELIVERY_ADDRESS)
        }
    }

    override fun onDeleteDiscountCode(discountCode: StoreCouponModel) {
        val discountCodeModel = activity.mCheckoutMainAdapter.findDiscountModel()
        // The code is removed by its coupon code, and nothing happens if there is no discount row.
        discountCodeModel?.deleteSelectedDiscountCode(discountCode.couponCode)
        discountCodeModel?.let {
            // Only a visible discount holder is redrawn right away. Otherwise the row picks up the
            // change when it is next bound.
            val viewHolder = activity.mCheckoutMainAdapter.findDiscountViewHolder(activity.mRvCheckout)
            viewHolder?.bindData(it)
        }
        // The order is recalculated even when no discount row was found.
        activity.checkoutUpdateOrder()
    }

}
