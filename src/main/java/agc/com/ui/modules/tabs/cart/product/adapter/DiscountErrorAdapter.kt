/*
 * Renders checkout promotion errors as a list with one row per promotion entry. getItemViewType
 * gives "COUPON" entries a row holding a nested list, and all other entries a plain text row.
 * onCreateViewHolder inflates the binding that matches the chosen type. A plain row joins every
 * error of its entry into one text block and then styles the message phrases. A coupon row passes
 * its errors to a nested DiscountCodeErrorAdapter, and a recycled row keeps and refills the
 * adapter it already has.
 */
package agc.com.ui.modules.tabs.cart.product.adapter

import agc.com.R
import agc.com.databinding.ItemDiscountErrorBinding
import agc.com.databinding.ItemListDiscountCodeErrorBinding
import agc.com.ui.modules.tabs.cart.product.model.CheckoutErrorResponse
import agc.com.utils.ViewExtension.highlightSubTexts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

class DiscountErrorAdapter(private val data: ArrayList<CheckoutErrorResponse.Params.PromoError>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder checks only itemTypeNormal,
     * so any other value inflates the coupon list layout.
     */
    var itemTypeNormal : Int = 1
    var itemTypeListDiscount : Int = 2

    class ViewHolder(val binding: ItemDiscountErrorBinding) : RecyclerView.ViewHolder(binding.root)
    class DiscountListViewHolder(val binding: ItemListDiscountCodeErrorBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Builds the name part of one error line. For POINT, point 50 gives "50" plus the lowercased
     * point word. WHOLESALE formats quantity and name into a resource string. Any other code uses
     * the error's name, or empty text when the name is null.
     */
    private fun getDiscountName(context: Context, promoName: String?, error: CheckoutErrorResponse.Params.PromoError.Error): String {
        return when (promoName) {
            "POINT" -> {
                val point = error.point
                // Lowercasing with Locale.ROOT keeps the result the same whatever the device
                // locale is.
                val word = context.getString(R.string.general_point)
                "$point ${word.lowercase(Locale.ROOT)}"
            }
            "WHOLESALE" -> {
                context.getString(R.string.error_discount_campaign_name, error.quantity, error.name)
            }
            else -> {
                error.name ?: ""
            }
        }
    }

    /**
     * Turns a promotion code into a localized label; an unknown code is shown as it is, and the
     * empty string passed for a null promoName stays empty.
     */
    private fun parseDiscountType(context: Context, type: String): String {
        return when (type) {
            "MEMBERSHIP" -> context.getString(R.string.general_membership)
            "FLASH_SALE" -> context.getString(R.string.flash_sale)
            "DISCOUNT_CAMPAIGN" -> context.getString(R.string.general_discount_campaign_1)
            "POINT" -> context.getString(R.string.general_point)
            "BUY_X_GET_Y" -> context.getString(R.string.general_buy_x_get_y)
            "WHOLESALE" -> context.getString(R.string.general_wholesale)
            "COUPON" -> context.getString(R.string.discount_codes)
            else -> type
        }
    }

    /**
     * Returns 0 for unknown codes, which setCompoundDrawablesRelativeWithIntrinsicBounds treats as
     * no start icon.
     */
    private fun getDiscountIcon(promoName: String): Int {
        return when (promoName) {
            "MEMBERSHIP" -> R.drawable.ic_membership_circle
            "FLASH_SALE" -> R.drawable.ic_flash_sale_circle
            "DISCOUNT_CAMPAIGN" -> R.drawable.ic_discount_campaign_circle
            "POINT" -> R.drawable.ic_point_circle
            "BUY_X_GET_Y" -> R.drawable.ic_buyx_gety_circle
            "WHOLESALE" -> R.drawable.ic_whole_sale_pricing_circle
            "COUPON" -> R.drawable.ic_discount_code_circle
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == itemTypeNormal){
            val dataBinding = ItemDiscountErrorBinding.inflate(
               LayoutInflater.from(parent.context),
               parent,
               false
            )
            ViewHolder(dataBinding)
        }else{
            val binding = ItemListDiscountCodeErrorBinding.inflate(
               LayoutInflater.from(parent.context),
               parent,
               false
            )
            DiscountListViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null promoName does not equal "COUPON", so that entry gets the plain row.
        return if(data[position].promoName == "COUPON") itemTypeListDiscount else itemTypeNormal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder){
            holder.binding.tvDiscountType.text = parseDiscountType(holder.binding.tvDiscountType.context, data[position].promoName ?: "")
            holder.binding.tvDiscountType.setCompoundDrawablesRelativeWithIntrinsicBounds(
               getDiscountIcon(data[position].promoName ?: ""),
               0,
               0,
               0
            )
            // Each error becomes one line of "<name> <message>"; an unrecognised errorType leaves
            // only the name and a trailing space, and a null errors list sets the text to null.
            holder.binding.tvErrorDetail.text = data[position].errors?.joinToString(separator = "\n") { e ->
                "${getDiscountName(holder.binding.tvErrorDetail.context, data[position].promoName, e)} ${when (e.errorType) {
                    "discount.error.not.available" -> holder.binding.tvErrorDetail.context.getString(R.string.discount_not_available_highlight_2)
                    "discount.error.changed" -> holder.binding.tvErrorDetail.context.getString(R.string.discount_changed_highlight_2)
                    else -> ""
                }}"
            }
            // Styles every occurrence of these message strings in the joined text with the light
            // italic font, so the explanation stands apart from the discount names.
            holder.binding.tvErrorDetail.highlightSubTexts(arrayOf(
               holder.binding.tvErrorDetail.context.getString(R.string.discount_not_available_highlight_2),
               holder.binding.tvErrorDetail.context.getString(R.string.discount_changed_highlight)
            ), typeface = ResourcesCompat.getFont(holder.binding.tvErrorDetail.context, R.font.nunito_lightitalic))
        }else if(holder is DiscountListViewHolder){
            holder.binding.tvDiscountType.text = parseDiscountType(holder.binding.tvDiscountType.context, data[position].promoName ?: "")
            holder.binding.tvDiscountType.setCompoundDrawablesRelativeWithIntrinsicBounds(
               getDiscountIcon(data[position].promoName ?: ""),
               0,
               0,
               0
            )
            // A fresh vertical layout manager is attached on every bind, replacing the one a
            // recycled row already had.
            holder.binding.rv.layoutManager = LinearLayoutManager(holder.binding.rv.context, LinearLayoutManager.VERTICAL, false)
            // The nested list sits inside the outer list, so it is not marked as a scroll
            // container of its own.
            holder.binding.rv.isScrollContainer = false

            // Reuse the nested adapter when the recycled view already has one
            val rvAdapter = holder.binding.rv.adapter
            when (rvAdapter) {
                !is DiscountCodeErrorAdapter -> {
                    // A null errors list becomes an empty list, so the nested adapter always
                    // receives a non-null list.
                    val adapter = DiscountCodeErrorAdapter(data[position].errors ?: arrayListOf())
                    holder.binding.rv.adapter = adapter
                }
                else -> {
                    (rvAdapter as DiscountCodeErrorAdapter).let {
                        // Replaces the nested adapter's contents in place with this entry's
                        // errors. notifyDataSetChanged is then needed because no finer change
                        // events are sent.
                        it.data.clear()
                        it.data.addAll(data[position].errors ?: arrayListOf())
                        it.notifyDataSetChanged()
                    }
                }
            }
        }
    }

}
