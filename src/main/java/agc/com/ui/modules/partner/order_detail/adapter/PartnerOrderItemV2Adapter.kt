/*
 * Shows the items of a partner order in a RecyclerView, with each row showing image, name, prices,
 * variation, quantity, promotion label and a re-order button. Rows whose buy-x-get-y data marks
 * them as gifts get their own view type, so gift styling is applied once when the row is created,
 * while the rest is set in bindData on every bind. Clicks and the all-items-failed result go out
 * through CallBackListener. updateErrorForItem writes re-order errors onto the shared item objects
 * and then rebinds every row.
 */
package agc.com.ui.modules.partner.order_detail.adapter

import agc.com.R
import agc.com.databinding.ItemOrderDetailItemBinding
import agc.com.shared.model.ReOrderItemError
import agc.com.ui.modules.tabs.home.model.partner_order.PartnerOrderItemModel
import agc.com.utils.AppUtils
import agc.com.utils.BCNumberFormat
import agc.com.utils.StringUtils
import agc.com.utils.ViewExtension
import agc.com.utils.ViewExtension.setSafeOnClickListener

import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class PartnerOrderItemV2Adapter(val colorPrimaryConfig: Int) :
    RecyclerView.Adapter<PartnerOrderItemV2Adapter.PartnerOrderItemViewHolder>() {

    /**
     * Optional: every callback goes through a safe call, so events that happen before setListener
     * is called are simply dropped.
     */
    private var listener: CallBackListener? = null

    /**
     * Entries may be null. getAllProductItem filters them out, and onBindViewHolder leaves them
     * unbound.
     */
    private val orderItems: MutableList<PartnerOrderItemModel?> = mutableListOf()

    companion object {
        private const val TYPE_PRODUCT = 1
        private const val TYPE_GIFT = 2
    }

    fun setListener(listener: CallBackListener) {
        this.listener = listener
    }

    /**
     * A null item or a missing gift flag counts as a product. Separate types mean a holder styled
     * as a gift is only reused for gift rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (orderItems[position]?.gsOrderBXGYDTO?.isGift == true) {
            TYPE_GIFT
        } else {
            TYPE_PRODUCT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerOrderItemViewHolder {
        val binding = ItemOrderDetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Gift styling is set only here, at creation, and bindData never undoes it, so it relies
        // on the view type split above.
        if (viewType == TYPE_GIFT) {
            binding.root.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.color_fffbf4))
            (binding.ivItemImage.layoutParams as LinearLayout.LayoutParams).apply {
                width = parent.context.resources.getDimensionPixelSize(R.dimen.image_gift_size)
                height = parent.context.resources.getDimensionPixelSize(R.dimen.image_gift_size)
                marginStart = AppUtils.dpToPixel(18f, parent.context)
            }
            binding.tvLabelGift.visibility = View.VISIBLE
            binding.tvItemName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        }
        // This view only ever shows the undiscounted line total, so the strikethrough is set once
        // per holder rather than on each bind.
        binding.tvSellingPriceXQuantity.paintFlags =
            binding.tvSellingPriceXQuantity.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvAddToCart.background = ViewExtension.createButtonBackground(
            parent.context,
            colorPrimaryConfig,
            8f
        )
        return PartnerOrderItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PartnerOrderItemViewHolder, position: Int) {
        orderItems[position]?.let { holder.bindData(it) }
    }

    override fun getItemCount(): Int = orderItems.size

    /**
     * Replaces the contents with a copy of the given list; a null list leaves the adapter empty.
     */
    fun setOrderItems(orderItems: List<PartnerOrderItemModel>?) {
        this.orderItems.clear()
        orderItems?.let { this.orderItems.addAll(it) }
    }

    /**
     * update lỗi cho từng item và thông báo tất cả item có lỗi hay không
     */
    fun updateErrorForItem(errors: List<ReOrderItemError?>?) {
        // This starts true and turns false as soon as one item has no matching error. An empty
        // item list therefore reports true.
        var isAllItemError = true
        orderItems.forEach { item ->
            val error = errors?.find { item != null && item.compareId == it?.getCompareId() }
            if (error != null) {
                item!!.reOrderItemError = error
            } else {
                isAllItemError = false
            }
        }
        notifyDataSetChanged()
        listener?.isAllReOrderItemError(isAllItemError)
    }

    /**
     * Returns a new list with nulls removed, so callers can change it without touching the
     * adapter's data.
     */
    fun getAllProductItem(): ArrayList<PartnerOrderItemModel> {
        return ArrayList(orderItems.filterNotNull())
    }

    inner class PartnerOrderItemViewHolder(
        private val binding: ItemOrderDetailItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The !! below requires a non-null item; onBindViewHolder only ever passes one.
         */
        fun bindData(orderItem: PartnerOrderItemModel?) {
            if (orderItem?.isShowBxgyLabel == true) {
                binding.tvBxGyName.text = orderItem.gsOrderBXGYDTO?.bxgyName
                binding.tvBxGyName.visibility = View.VISIBLE
            } else {
                binding.tvBxGyName.visibility = View.GONE
            }

            binding.ivItemImage.loadImage(orderItem!!.imageUrl)
            binding.tvItemName.text = orderItem.name
            binding.tvItemPrice.text = BCNumberFormat.formatPriceWithCurrencySymbol(
                true,
                orderItem.price
            )
            // When a discount applies, the original price is struck through and the discounted
            // price is shown. The else branch clears the flag because recycled holders may still
            // carry it from an earlier item.
            if (orderItem.price != orderItem.priceAfterDiscount) {
                binding.tvItemPriceAfterDiscount.text = BCNumberFormat.formatPriceWithCurrencySymbol(
                    true,
                    orderItem.priceAfterDiscount
                )
                binding.tvItemPriceAfterDiscount.visibility = View.VISIBLE
                binding.tvItemPrice.paintFlags =
                    binding.tvItemPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.tvItemPriceAfterDiscount.visibility = View.GONE
                binding.tvItemPrice.paintFlags =
                    binding.tvItemPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            if (!StringUtils.isEmpty(orderItem.variationName)) {
                binding.tvItemVariation.visibility = View.VISIBLE
                // For example, "Red|Large|[100P3rc3nt]" becomes "Red|Large" here and then "Red |
                // Large" below.
                val variationName = if (orderItem.variationName.contains("[100P3rc3nt]")) {
                    orderItem.variationName.replace("|[100P3rc3nt]", "")
                } else {
                    orderItem.variationName
                }
                binding.tvItemVariation.text = variationName.replace("|", " | ")
            } else {
                binding.tvItemVariation.visibility = View.GONE
            }

            binding.tvItemQuantity.text = " x ${orderItem.quantity}"

            // For example, quantity 3 at price 50 gives 150. It is shown struck through only when
            // the item has discounts.
            val sellingPriceXQuantity = orderItem.quantity * orderItem.price
            if (!orderItem.itemTotalDiscounts.isNullOrEmpty()) {
                binding.tvSellingPriceXQuantity.visibility = View.VISIBLE
                binding.tvSellingPriceXQuantity.text =
                    BCNumberFormat.formatPriceWithCurrencySymbol(
                        true,
                        sellingPriceXQuantity
                    )
            } else {
                binding.tvSellingPriceXQuantity.visibility = View.GONE
            }

            binding.tvTotalAmount.text =
                BCNumberFormat.formatPriceWithCurrencySymbol(
                    true,
                    orderItem.totalAmount
                )
            if (!orderItem.itemTotalDiscounts.isNullOrEmpty()) {
                binding.llPromotionLabel.visibility = View.VISIBLE
            } else {
                binding.llPromotionLabel.visibility = View.GONE
            }
            // The click handler reads the item back from the tag, so it always reports the item
            // currently bound to this row.
            binding.llPromotionLabel.tag = orderItem
            binding.llPromotionLabel.setOnClickListener {
                listener?.showPromotionDetail(it.tag as PartnerOrderItemModel)
            }

            if (!StringUtils.isEmpty(orderItem.conversionUnitName)) {
                binding.tvItemConversionUnit.visibility = View.VISIBLE
                binding.tvItemConversionUnit.text = orderItem.conversionUnitName
            } else {
                binding.tvItemConversionUnit.visibility = View.GONE
            }

            // Only gift rows set this text, and only gift-type holders show the label. A
            // promotionType of "FREE" picks the gifts text, and any other value picks the
            // promotional discount text.
            if (orderItem.gsOrderBXGYDTO?.isGift == true) {
                binding.tvLabelGift.text = if (orderItem.gsOrderBXGYDTO?.promotionType == "FREE") {
                    binding.tvLabelGift.context.getString(R.string.gifts)
                } else {
                    binding.tvLabelGift.context.getString(R.string.promotional_discount)
                }
            }

            // The click is routed through the safe-click extension and passes this bound item to
            // the listener to re-order it.
            binding.tvAddToCart.setSafeOnClickListener {
                listener?.onReOrder(orderItem)
            }
            // An error attached by updateErrorForItem is shown as text built from its errorCode.
            // Without one the view is hidden, which resets rows that have been recycled.
            orderItem.reOrderItemError?.run {
                binding.tvErrorReOrder.visibility = View.VISIBLE
                binding.tvErrorReOrder.text =
                    StringUtils.parseItemError(
                        this.errorCode,
                        binding.tvErrorReOrder.context
                    )
            } ?: kotlin.run {
                binding.tvErrorReOrder.visibility = View.GONE
            }
        }
    }

    /**
     * Implemented by the screen that owns the adapter. isAllReOrderItemError is called once for
     * each updateErrorForItem call, after the rows have been refreshed.
     */
    interface CallBackListener {
        fun showPromotionDetail(orderItem: PartnerOrderItemModel)
        fun onReOrder(item: PartnerOrderItemModel)
        fun isAllReOrderItemError(allItemError: Boolean)
    }
}
