/*
 * Fills one shipping-plan row on the order-complete screen from a model's delivery method. It
 * always shows the provider name, and adds a second, language-dependent service-name line only
 * when the first delivery order names a service different from the provider. If the delivery
 * method is null, nothing is set, so the row keeps whatever text and visibility it already had.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders

import agc.com.R
import agc.com.ui.modules.partner.create_order.adapter.ShippingMethodAdapter
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteShippingPlanModel
import agc.com.utils.AppUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class OrderCompleteShippingPlanViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val layoutId = R.layout.item_order_complete_shipping_plan
    val tvProviderName: TextView = itemView.findViewById(R.id.tvProviderName)
    val tvServiceName: TextView = itemView.findViewById(R.id.tvServiceName)

    fun bindView(model: OrderCompleteShippingPlanModel) {
        model.deliveryMethod?.let { deliveryMethod ->
            tvProviderName.text = deliveryMethod.providerName
            val deliveryOrders = deliveryMethod.deliveryOrders
            // Only the first delivery order is read. An empty list, or a service name equal to the
            // provider name, hides the service line so the same name is not shown twice.
            if (deliveryOrders.isNotEmpty() && deliveryOrders[0].serviceName != deliveryMethod.providerName) {
                tvServiceName.visibility = View.VISIBLE
                // Service name based on the user's language
                val serviceName = if (AppUtils.getUserChangedLang()
                        .equals("vi", ignoreCase = true)
                ) {
                    // For Vietnamese, the order of preference is the Vietnamese name, then the
                    // English name, then the mapped display name, and finally the raw service
                    // name.
                    if (deliveryOrders[0].shippingServiceNameVi.isNotEmpty()) {
                        deliveryOrders[0].shippingServiceNameVi
                    } else if (deliveryOrders[0].shippingServiceNameEn.isNotEmpty()) {
                        deliveryOrders[0].shippingServiceNameEn
                    } else {
                        // Fall back to the known shipping service's display name
                        val mappedService = ShippingMethodAdapter.ShippingService.fromServiceName(deliveryOrders[0].serviceName)
                        mappedService?.getDisplayName(tvServiceName.context)
                            ?: deliveryOrders[0].serviceName
                    }
                } else {
                    // Any language other than "vi" skips the Vietnamese field and starts with the
                    // English name.
                    if (deliveryOrders[0].shippingServiceNameEn.isNotEmpty()) {
                        deliveryOrders[0].shippingServiceNameEn
                    } else {
                        // Fall back to the known shipping service's display name
                        val mappedService = ShippingMethodAdapter.ShippingService.fromServiceName(deliveryOrders[0].serviceName)
                        mappedService?.getDisplayName(tvServiceName.context)
                            ?: deliveryOrders[0].serviceName
                    }
                }
                tvServiceName.text = serviceName
            } else {
                // GONE, not INVISIBLE, so the row takes no space for the missing line.
                tvServiceName.visibility = View.GONE
            }
        }
    }
}
