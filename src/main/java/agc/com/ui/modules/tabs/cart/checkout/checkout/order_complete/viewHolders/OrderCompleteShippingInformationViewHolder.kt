/*
 * Fills the recipient rows from model.deliveryInfoModel, while the address comes from
 * model.address. When the delivery info is null, the name and phone are set to empty text and the
 * email row is hidden. Each view is set on every bind, so a recycled row keeps nothing from its
 * earlier order.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders

import agc.com.R
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteShippingInformationModel

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Who receives the order and where: contact name, phone (with its code), email when there is one,
 * and the full address.
 */
class OrderCompleteShippingInformationViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val layoutId = R.layout.item_order_complete_shipping_information

    val tvShippingName: TextView = itemView.findViewById(R.id.tvShippingName)
    val tvShippingPhoneNumber: TextView = itemView.findViewById(R.id.tvShippingPhoneNumber)
    val tvShippingEmail: TextView = itemView.findViewById(R.id.tvShippingEmail)
    val tvShippingAddress: TextView = itemView.findViewById(R.id.tvShippingAddress)

    fun bindView(model: OrderCompleteShippingInformationModel) {
        val deliveryInfo = model.deliveryInfoModel
        tvShippingName.text = deliveryInfo?.contactName
        val phoneCode = deliveryInfo?.phoneCode
        // Example: code "+1" and number "2345" show "(+1) 2345"; a null or empty code shows the
        // number alone.
        tvShippingPhoneNumber.text = if (phoneCode.isNullOrEmpty()) {
            deliveryInfo?.phoneNumber
        } else {
            "($phoneCode) ${deliveryInfo.phoneNumber}"
        }
        // Both branches set visibility, so a recycled row that showed an email hides it again when
        // the new order has none.
        if (deliveryInfo?.email.isNullOrEmpty()) {
            tvShippingEmail.visibility = View.GONE
        } else {
            tvShippingEmail.visibility = View.VISIBLE
            tvShippingEmail.text = deliveryInfo?.email
        }
        tvShippingAddress.text = model.address
    }
}
