/*
 * RecyclerView adapter listing promo-code errors from a checkout error response, one row per entry
 * in data. Each row shows a sentence built from the coupon code plus a phrase chosen by errorType,
 * and a line of the coupon's allowed payment methods. The list is held by reference, so changes to
 * it appear only after the caller notifies the adapter.
 */
package agc.com.ui.modules.tabs.cart.product.adapter

import agc.com.R
import agc.com.databinding.ItemDiscountCodeErrorBinding
import agc.com.ui.modules.tabs.cart.product.model.CheckoutErrorResponse
import agc.com.utils.StringUtils
import agc.com.utils.ViewExtension.highlightSubTexts
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

class DiscountCodeErrorAdapter(val data: ArrayList<CheckoutErrorResponse.Params.PromoError.Error> = arrayListOf()) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class DiscountViewHolder(val binding: ItemDiscountCodeErrorBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
                ItemDiscountCodeErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiscountViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only DiscountViewHolder is created in onCreateViewHolder, so this check passes for every
        // row.
        if (holder is DiscountViewHolder) {
            val err = data[position]
            // Text is the formatted coupon line, a space, then the phrase for errorType; an
            // unrecognised errorType leaves the trailing space and no phrase.
            holder.binding.tvErrorDetail.text =
                    "${
                        holder.binding.tvPaymentMethodAvailable.context.getString(
                            R.string.txt_error_discount_code,
                            err.couponCode
                        )
                    } " + "${
                        when (err.errorType) {
                            "discount.error.not.available" -> {
                                holder.binding.tvErrorDetail.context.getString(R.string.discount_not_available_highlight_2)
                            }
                            "discount.error.changed" -> {
                                holder.binding.tvErrorDetail.context.getString(R.string.discount_changed_highlight)
                            }
                            else -> ""
                        }
                    }"
            // The same two highlight strings and the light italic font are passed to
            // highlightSubTexts for every errorType.
            holder.binding.tvErrorDetail.highlightSubTexts(
                arrayOf(
                    holder.binding.tvErrorDetail.context.getString(R.string.discount_not_available_highlight_2),
                    holder.binding.tvErrorDetail.context.getString(R.string.discount_changed_highlight_2)
                ),
                typeface = ResourcesCompat.getFont(
                    holder.binding.tvErrorDetail.context,
                    R.font.nunito_lightitalic
                )
            )

            // couponPaymentMethod is split on "/", and each code is rendered by
            // StringUtils.renderPaymentMethod and followed by ", "; for "a/b" this gives the two
            // rendered names, each followed by ", ". A null value skips the loop and leaves list
            // empty.
            val paymentMethods = err.couponPaymentMethod
            var list = ""
            paymentMethods?.split("/")?.forEach {
                list +=
                        (StringUtils.renderPaymentMethod(
                            it,
                            holder.binding.tvPaymentMethodAvailable.context
                        ) + ", ")
            }
            // Drop the trailing separator
            if (list.endsWith(", ")) list = list.substring(0, list.length - 2)
            // With no payment methods the template is filled with an empty string rather than
            // being hidden.
            holder.binding.tvPaymentMethodAvailable.text =
                    holder.binding.tvPaymentMethodAvailable.context.getString(
                        R.string.txt_payment_method_available,
                        list
                    )
        }

    }

}
