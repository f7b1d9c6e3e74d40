/*
 * Binds checkout payment methods to rows. Each row shows a name from StringUtils, an icon chosen
 * by the method code, and a marked or plain look taken from isSelected. The owner fills the list
 * with setPaymentMethods and sets a listener, and a tap on an available row reports that method.
 * The adapter never changes isSelected itself. Moving the mark after a tap therefore takes updated
 * items from the owner followed by a refresh.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.select_payment_method

import agc.com.R
import agc.com.ui.modules.tabs.cart.product.model.CheckoutPaymentMethod
import agc.com.utils.StringUtils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * The payment methods the checkout offers, the selected one marked. A method that is not available
 * for this order is dimmed and cannot be picked; picking another one reports it to the listener.
 */
class PaymentMethodAdapter : RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {

    interface CallBackListener {
        fun onSelectPaymentMethod(selectedPaymentMethod: CheckoutPaymentMethod)
    }

    /**
     * The adapter's own list: adding or removing items in the caller's list does not reach the
     * rows until setPaymentMethods is called again.
     */
    private val paymentMethods = ArrayList<CheckoutPaymentMethod>()
    /**
     * Nullable, so taps made before setListener do nothing.
     */
    private var listener: CallBackListener? = null

    /**
     * Replaces the list; the caller refreshes the view.
     */
    fun setPaymentMethods(paymentMethods: List<CheckoutPaymentMethod>) {
        this.paymentMethods.clear()
        this.paymentMethods.addAll(paymentMethods)
    }

    fun setListener(listener: CallBackListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_checkout_payment_method, parent, false)
        return PaymentMethodViewHolder(view)
    }

    override fun getItemCount(): Int = paymentMethods.size

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.bindData(paymentMethods[position])
    }

    inner class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivIconPayment: ImageView = view.findViewById(R.id.ivTooltip)
        private val ivIconSelected: ImageView = view.findViewById(R.id.ivIconSelected)
        private val tvPaymentMethodName: TextView = view.findViewById(R.id.tvPaymentMethodName)

        fun bindData(paymentMethod: CheckoutPaymentMethod) {
            val context = itemView.context
            // Only an exact true counts as available; false or null dims the row to 0.4 alpha and
            // leaves it unclickable.
            val isAvailable = paymentMethod.available == true
            itemView.alpha = if (isAvailable) 1f else 0.4f
            // The click listener is cleared as well as set because holders are recycled; otherwise
            // a row that was available before would keep its old click.
            itemView.setOnClickListener(if (isAvailable) View.OnClickListener { listener?.onSelectPaymentMethod(paymentMethod) } else null)

            // Both branches set the background and the font, because a recycled row may still
            // carry the other state.
            if (paymentMethod.isSelected) {
                ivIconSelected.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_selected_payment_method, null)
                tvPaymentMethodName.typeface = ResourcesCompat.getFont(context, R.font.nunito_bold)
            } else {
                ivIconSelected.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_search_hash_tag, null)
                tvPaymentMethodName.typeface = ResourcesCompat.getFont(context, R.font.nunito_regular)
            }
            tvPaymentMethodName.text = StringUtils.renderPaymentMethod(paymentMethod.paymentMethod, context)
            // Codes are matched exactly and case-sensitively. Any other code clears the icon, so a
            // recycled row does not show the previous method's image.
            when (paymentMethod.paymentMethod) {
                "COD" -> ivIconPayment.setImageResource(R.mipmap.ic_payment_cod)
                "ATM" -> ivIconPayment.setImageResource(R.mipmap.ic_payment_atm)
                "PAYPAL" -> ivIconPayment.setImageResource(R.mipmap.ic_payment_paypal_logo)
                "VISA" -> ivIconPayment.setImageResource(R.mipmap.ic_payment_credit)
                "ZALO" -> ivIconPayment.setImageResource(R.mipmap.ic_payment_zalo_pay_logo)
                "BANK_TRANSFER" -> ivIconPayment.setImageResource(R.mipmap.ic_payment_bank_transfer)
                "DEBT" -> ivIconPayment.setImageResource(R.mipmap.ic_payment_debt)
                "MOMO" -> ivIconPayment.setImageResource(R.mipmap.ic_payment_momo_logo)
                else -> ivIconPayment.setImageDrawable(null)
            }
        }
    }
}
